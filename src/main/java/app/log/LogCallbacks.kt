/*
 * Keeps the most recently subscribed pair of log listeners and passes each clear request, with its
 * label, to the clear listener.
 */
package app.log

import app.analytics.LogStore
import app.functions.Mapper
import app.logs.LogEntry

/**
 * Internal holder for log callbacks
 */
internal class LogCallbacks : LogStore {

    private var onNewLogListener: ((LogEntry) -> Unit)? = null
    private var clearLogsListener: ((String?) -> Unit)? = null

    override fun subscribe(
        onNewLog: Mapper<LogEntry?, Unit>,
        clearLogs: Mapper<String?, Unit>
    ) {
        onNewLogListener = onNewLog
        clearLogsListener = clearLogs
    }

    override fun clearLogEntries(label: String?) {
        // Before any subscribe call the listener is null, so a clear request does nothing.
        clearLogsListener?.invoke(label)
    }
}
