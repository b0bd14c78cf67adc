/*
 * Immutable value record with url, header strings and nullable payload and duration, compared by
 * content.
 */
package app.logs

data class NetworkLogEntry(
    val id: String,
    val isOutgoing: Boolean,
    val url: String,
    val payload: String?,
    val headers: List<String>,
    val duration: Long?,
    val timestamp: Long,
)
