// Stand-in for the fraud-prevention SDK's collection service (the SDK is not served). No server is reached: the
// service keeps the app's attributes (formatted as SdkSettings says: clear, hashed or left out) and custom events,
// logs the accessibility events the tracker passes on, and opens a local session whose id goes to the app's
// SessionListener and into the cookies.
package com.lormero.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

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

    public class LocalBinder extends Binder {
        public MobileSdkService getService() {
            return MobileSdkService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private final Map<String, String> collected = new LinkedHashMap<>();
    private final Map<String, String> cookies = new HashMap<>();
    private final List<String> customEvents = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public synchronized void startCollection() {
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
            tracker.setListener(event -> Logger.debug("MobileSdkService", event));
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

    synchronized void putAttribute(String name, String value, int format) {
        put(name, value, format);
    }

    synchronized void addCustomEvent(String event) {
        customEvents.add(event);
    }

    /** Clear text keeps the value, any other format keeps its SHA-256; both bits keep both; disabled leaves it out. */
    private void put(String name, String value, int format) {
        if (value == null || format == MobileSdk.FORMAT_DISABLED) return;
        boolean clear = (format & MobileSdk.FORMAT_CLEAR_TEXT) != 0;
        if (clear) collected.put(name, value);
        if (format != MobileSdk.FORMAT_CLEAR_TEXT) collected.put(clear ? name + "Hash" : name, sha256(value));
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
