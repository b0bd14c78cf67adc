/*
 * Read-side log contract: subscribe with entry and error callbacks, or clear entries by optional
 * filter.
 */
package app.analytics

import app.functions.Mapper
import app.logs.LogEntry

interface LogStore {
    fun subscribe(onEntry: Mapper<LogEntry?, Unit>, onError: Mapper<String?, Unit>)
    fun clearLogEntries(filter: String? = null)
}
