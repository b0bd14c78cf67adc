/*
 * Provides one process-wide LogStore that passes subscribe and clear calls to a single private
 * callback holder, so all callers share the same listeners.
 */
package app.log

import app.analytics.LogStore
import app.functions.Mapper
import app.logs.LogEntry

/**
 * Singleton that forwards listener requests to internal callback holder
 */
object LogForwarder : LogStore {

    /**
     * Created once with the object; each subscribe call replaces the listeners set earlier.
     */
    private val callbacks = LogCallbacks()

    override fun subscribe(
        onNewLog: Mapper<LogEntry?, Unit>,
        clearLogs: Mapper<String?, Unit>
    ) = callbacks.subscribe(onNewLog, clearLogs)

    override fun clearLogEntries(label: String?) = callbacks.clearLogEntries(label)
}
