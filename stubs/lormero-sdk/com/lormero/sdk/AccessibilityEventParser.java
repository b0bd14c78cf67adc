// Stand-in for the fraud-prevention SDK's accessibility event parser (the SDK is not served): describes an event that
// a view sends up as one line (event type, host and source view classes).
package com.lormero.sdk;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityEventParser {

    private AccessibilityEventParser() {
    }

    public static String parse(ViewGroup host, View child, AccessibilityEvent event) {
        return AccessibilityEvent.eventTypeToString(event.getEventType())
                + " " + host.getClass().getSimpleName()
                + "/" + child.getClass().getSimpleName();
    }
}
