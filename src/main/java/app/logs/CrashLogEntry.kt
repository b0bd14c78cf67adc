/*
 * Immutable value record holding an id, exception text, stacktrace and timestamp, compared field
 * by field.
 */
package app.logs

data class CrashLogEntry(
    val id: String,
    val exception: String,
    val stacktrace: String,
    val timestamp: Long,
)
