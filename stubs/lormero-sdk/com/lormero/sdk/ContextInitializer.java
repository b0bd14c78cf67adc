// Stand-in for the fraud-prevention SDK's context holder (the SDK is not served): keeps the application context for
// the SDK's own classes.
package com.lormero.sdk;

import android.content.Context;

public final class ContextInitializer {

    private static Context appContext = null;

    private ContextInitializer() {
    }

    public static synchronized void initialize(Context ctx) {
        appContext = ctx.getApplicationContext();
    }
}
