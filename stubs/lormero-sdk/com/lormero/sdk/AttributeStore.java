// Stand-in for the fraud-prevention SDK's attribute store (the SDK is not served): keeps the attributes, login,
// session id and custom events the app sets, and hands them to the SDK's service while one is attached.
package com.lormero.sdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AttributeStore {

    static final String LOGIN = "Login";
    static final String SESSION_ID = "SessionId";

    private final Map<String, String> values = new LinkedHashMap<>();
    private final Map<String, Integer> formats = new LinkedHashMap<>();
    private final List<String> customEvents = new ArrayList<>();
    private MobileSdkService service = null;

    public synchronized void set(String name, String value, int format) {
        values.put(name, value);
        formats.put(name, format);
        if (service != null) service.putAttribute(name, value, format);
    }

    public void setLogin(String login) {
        set(LOGIN, login, MobileSdk.FORMAT_CLEAR_TEXT);
    }

    public void setSessionId(String sessionId) {
        set(SESSION_ID, sessionId, MobileSdk.FORMAT_CLEAR_TEXT);
    }

    public synchronized void addCustomEvent(String event) {
        customEvents.add(event);
        if (service != null) service.addCustomEvent(event);
    }

    /** Attaches the service (null detaches) and hands it everything stored so far. */
    public synchronized void attach(MobileSdkService srv) {
        service = srv;
        if (srv == null) return;
        for (Map.Entry<String, String> entry : values.entrySet()) {
            srv.putAttribute(entry.getKey(), entry.getValue(), formats.get(entry.getKey()));
        }
        for (String event : customEvents) srv.addCustomEvent(event);
        customEvents.clear();
    }
}
