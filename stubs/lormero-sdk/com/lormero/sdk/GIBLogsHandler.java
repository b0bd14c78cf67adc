// Stand-in for the fraud-prevention SDK's log handler (the SDK is not served): receives each line the SDK's logger
// writes, so the app can show the SDK's status while integrating it.
package com.lormero.sdk;

public interface GIBLogsHandler {
    void onLog(Logger.LogLevel level, String tag, String message);
}
