// Stand-in for the fraud-prevention SDK's collection service (the SDK is not served). No server is reached: the
// service collects plain device and app values (formatted as SdkSettings says: clear, hashed or left out), keeps the
// app's attributes and custom events and the accessibility events the tracker passes on, keeps its install id in the
// backup file, and opens a local session whose id goes to the app's SessionListener and into the cookies.
package com.lormero.sdk;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MobileSdkService extends Service {

    static final String COOKIE_SESSION = "session_id";
    private static final String PARAM_INSTALL_ID = "InstallID";

    public class LocalBinder extends Binder {
        public MobileSdkService getService() {
            return MobileSdkService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private final Map<String, String> collected = new LinkedHashMap<>();
    private final Map<String, String> cookies = new HashMap<>();
    private final List<String> customEvents = new ArrayList<>();
    private final List<String> accessibilityEvents = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public synchronized void startCollection() {
        collectDevice();
        if (SdkSettings.getCapabilities().contains(MobileSdk.Capability.ActivityCollectionCapability)) {
            enableCapability(MobileSdk.Capability.ActivityCollectionCapability);
        }
        String session = UUID.randomUUID().toString();
        cookies.put(COOKIE_SESSION, session);
        Logger.info("MobileSdkService", "Session opened");
        SessionListener listener = SdkSettings.getSessionListener();
        if (listener != null) listener.onSessionOpened(session);
    }

    public synchronized void enableCapability(MobileSdk.Capability capability) {
        ActivityTracker tracker = SdkSettings.getActivityTracker();
        if (capability == MobileSdk.Capability.ActivityCollectionCapability && tracker != null) {
            tracker.setListener(this::addAccessibilityEvent);
        }
    }

    public synchronized void disableCapability(MobileSdk.Capability capability) {
        ActivityTracker tracker = SdkSettings.getActivityTracker();
        if (capability == MobileSdk.Capability.ActivityCollectionCapability && tracker != null) {
            tracker.setListener(null);
        }
    }

    public synchronized Map<String, String> getCookies() {
        return new HashMap<>(cookies);
    }

    /** The values collected so far, attributes and custom events included. */
    public synchronized Map<String, String> getCollected() {
        Map<String, String> all = new LinkedHashMap<>(collected);
        if (!customEvents.isEmpty()) all.put(MobileSdk.PARAM_CUSTOM_EVENTS, String.join(";", customEvents));
        return all;
    }

    synchronized void putAttribute(String name, String value, int format) {
        put(name, value, format);
    }

    synchronized void addCustomEvent(String event) {
        customEvents.add(event);
    }

    private synchronized void addAccessibilityEvent(String event) {
        accessibilityEvents.add(event);
    }

    private void collectDevice() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        put(MobileSdk.PARAM_ANDROID_ID, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        put(MobileSdk.PARAM_PHONE_BRAND, Build.BRAND);
        put(MobileSdk.PARAM_PHONE_MANUFACTURER_MODEL, Build.MODEL);
        put(MobileSdk.PARAM_PHONE_DEVICE, Build.DEVICE);
        put(MobileSdk.PARAM_PHONE_PRODUCT, Build.PRODUCT);
        put(MobileSdk.PARAM_ANDROID_RELEASE, Build.VERSION.RELEASE);
        put(MobileSdk.PARAM_ANDROID_SDK_INT, String.valueOf(Build.VERSION.SDK_INT));
        put(MobileSdk.PARAM_DISPLAY_WIDTH, String.valueOf(metrics.widthPixels));
        put(MobileSdk.PARAM_DISPLAY_HEIGHT, String.valueOf(metrics.heightPixels));
        put(MobileSdk.PARAM_DISPLAY_DENSITY_DPI, String.valueOf(metrics.densityDpi));
        put(MobileSdk.PARAM_APP_VERSION, appVersion());
        put(MobileSdk.PARAM_WEB_VIEW_USER_AGENT, SdkSettings.getWebViewUserAgent());
        put(MobileSdk.PARAM_TIMESTAMP_MILLIS, String.valueOf(System.currentTimeMillis()));
        put(MobileSdk.PARAM_UPTIME_MILLIS, String.valueOf(SystemClock.uptimeMillis()));
        if (SdkSettings.getCapabilities().contains(MobileSdk.Capability.GlobalIdentificationCapability)) {
            put(PARAM_INSTALL_ID, installId());
        }
    }

    private void put(String name, String value) {
        put(name, value, SdkSettings.getFormat(name));
    }

    /** Clear text keeps the value, any other format keeps its SHA-256; both bits keep both; disabled leaves it out. */
    private void put(String name, String value, int format) {
        if (value == null || format == MobileSdk.FORMAT_DISABLED) return;
        boolean clear = (format & MobileSdk.FORMAT_CLEAR_TEXT) != 0;
        if (clear) collected.put(name, value);
        if (format != MobileSdk.FORMAT_CLEAR_TEXT) collected.put(clear ? name + "Hash" : name, sha256(value));
    }

    private String appVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private String installId() {
        File file = new File(getFilesDir(), BackupPaths.getBackupFile());
        try {
            if (file.isFile()) {
                try (BufferedReader in = new BufferedReader(new FileReader(file))) {
                    return in.readLine();
                }
            }
            String id = UUID.randomUUID().toString();
            try (FileWriter out = new FileWriter(file)) {
                out.write(id);
            }
            return id;
        } catch (IOException e) {
            Logger.warn("MobileSdkService", "Install id not stored: " + e.getMessage());
            return null;
        }
    }

    private static String sha256(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
