/*
 * Immutable value record whose label and payload may be null, while message is always present.
 */
package app.logs

data class LogEntry(
    val id: String,
    val label: String?,
    val message: String,
    val payload: String?,
    val isPersisted: Boolean,
    val timestamp: Long,
)
