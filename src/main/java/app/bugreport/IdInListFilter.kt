/*
 * Matches log entries whose id appears in the given list of ids.
 */
package app.bugreport

import app.logs.LogEntry

internal class IdInListFilter(
    private val ids: List<String>
) : (LogEntry) -> Boolean {
    override fun invoke(logEntry: LogEntry) = logEntry.id in ids
}
