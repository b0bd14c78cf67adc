package logging;

import android.util.Log;

/**
 * Shared debug logger: writes each message to the debug log under one tag.
 */
public final class DebugLogger {
    private static final String TAG = "DebugLogger";
    private static final DebugLogger INSTANCE = new DebugLogger();

    private DebugLogger() {
    }

    public static DebugLogger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d(TAG, message);
    }
}
