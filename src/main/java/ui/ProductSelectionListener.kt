/*
 * A fun interface that is handed a LogEntry, so a lambda can implement it.
 */
package ui

import app.logs.LogEntry

fun interface ProductSelectionListener {
    fun onResult(entry: LogEntry)
}
