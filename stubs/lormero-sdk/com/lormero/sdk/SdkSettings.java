// Stand-in for the fraud-prevention SDK's settings (the SDK is not served): holds what the app configures (customer,
// URLs, headers, formats, capabilities, keys, listener) and the running activity tracker, for the SDK's service.
package com.lormero.sdk;

import android.content.Context;
import android.webkit.WebView;

import java.net.URL;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class SdkSettings {

    private static boolean debug = false;
    private static Context context = null;
    private static String customerId = null;
    private static String targetUrl = null;
    private static String logUrl = null;
    private static URL globalIdUrl = null;
    private static long keepAliveTimeoutMs = 0;
    private static int maxPackagesPerCert = 0;
    private static String pubKey = null;
    private static Set<String> publicKeys = new HashSet<>();
    private static String webViewUserAgent = null;
    private static SessionListener sessionListener = null;
    private static ActivityTracker activityTracker = null;
    private static final Map<String, String> headers = new HashMap<>();
    private static final Map<String, Integer> formats = new HashMap<>();
    private static final Set<MobileSdk.Capability> capabilities = EnumSet.noneOf(MobileSdk.Capability.class);

    private SdkSettings() {
    }

    public static synchronized void enableDebug() { debug = true; }
    public static synchronized boolean isDebug() { return debug; }

    public static synchronized void initialize(Context ctx) { context = ctx.getApplicationContext(); }

    public static synchronized void setCustomerId(String id) { customerId = id; }
    public static synchronized String getCustomerId() { return customerId; }

    public static synchronized void setTargetUrl(String url) { targetUrl = url; }
    public static synchronized String getTargetUrl() { return targetUrl; }

    public static synchronized void setLogUrl(String url) { logUrl = url; }
    public static synchronized void setGlobalIdUrl(URL url) { globalIdUrl = url; }
    public static synchronized void setKeepAliveTimeout(long millis) { keepAliveTimeoutMs = millis; }
    public static synchronized void setMaxPackagesPerCert(int count) { maxPackagesPerCert = count; }
    public static synchronized void setPubKey(String key) { pubKey = key; }

    public static synchronized void setPublicKeys(Set<String> keys) {
        publicKeys = keys != null ? new HashSet<>(keys) : new HashSet<>();
    }

    public static synchronized void setHeader(String name, String value) { headers.put(name, value); }

    public static synchronized void setFormat(String param, int flag) { formats.put(param, flag); }

    /** The format set for the parameter, clear text when none was set. */
    public static synchronized int getFormat(String param) {
        Integer flag = formats.get(param);
        return flag != null ? flag : MobileSdk.FORMAT_CLEAR_TEXT;
    }

    public static synchronized void enableCapability(MobileSdk.Capability capability) { capabilities.add(capability); }
    public static synchronized void disableCapability(MobileSdk.Capability capability) { capabilities.remove(capability); }

    public static synchronized Set<MobileSdk.Capability> getCapabilities() {
        return capabilities.isEmpty() ? EnumSet.noneOf(MobileSdk.Capability.class) : EnumSet.copyOf(capabilities);
    }

    public static synchronized void registerWebView(WebView webView) {
        webViewUserAgent = webView.getSettings().getUserAgentString();
    }

    public static synchronized String getWebViewUserAgent() { return webViewUserAgent; }

    public static synchronized void setSessionListener(SessionListener listener) { sessionListener = listener; }
    public static synchronized SessionListener getSessionListener() { return sessionListener; }

    public static synchronized void setActivityTracker(ActivityTracker tracker) { activityTracker = tracker; }
    public static synchronized ActivityTracker getActivityTracker() { return activityTracker; }
}
