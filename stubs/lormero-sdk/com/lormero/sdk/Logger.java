// Stand-in for the fraud-prevention SDK's logger (the SDK is not served): writes to logcat (debug and info lines only
// when debug logs are on) and, between start() and shutdown(), hands every line to the app's logs handler.
package com.lormero.sdk;

import android.content.Context;
import android.util.Log;

public final class Logger {

    public enum LogLevel { NO, ERROR, WARN, INFO, VERBOSE }

    private static GIBLogsHandler logsHandler = null;
    private static Context context = null;
    private static boolean started = false;

    private Logger() {
    }

    public static synchronized void init(Context ctx) {
        context = ctx;
    }

    public static synchronized void start() {
        started = context != null;
    }

    public static synchronized void shutdown() {
        started = false;
    }

    public static synchronized void setLogsHandler(GIBLogsHandler handler) {
        logsHandler = handler;
    }

    public static void debug(String tag, String message) {
        write(LogLevel.VERBOSE, tag, message);
    }

    public static void info(String tag, String message) {
        write(LogLevel.INFO, tag, message);
    }

    public static void warn(String tag, String message) {
        write(LogLevel.WARN, tag, message);
    }

    private static synchronized void write(LogLevel level, String tag, String message) {
        if (level == LogLevel.ERROR || level == LogLevel.WARN || SdkSettings.isDebug()) {
            Log.println(level == LogLevel.ERROR ? Log.ERROR : level == LogLevel.WARN ? Log.WARN : Log.DEBUG, tag, message);
        }
        if (started && logsHandler != null) {
            logsHandler.onLog(level, tag, message);
        }
    }
}
