/*
 * Contract for recording outgoing or incoming network calls and subscribing to logged entries with
 * an error callback.
 */
package app.analytics

import kotlin.jvm.functions.Function0
import app.functions.Mapper
import app.logs.NetworkLogEntry

interface NetworkLogger {
    fun subscribe(onEntry: Mapper<NetworkLogEntry?, Unit>, onError: Function0<Unit>)
    /**
     * Timestamp and id defaults are evaluated on every call, so each entry gets fresh values
     * unless supplied.
     */
    fun logNetwork(
        isOutgoing: Boolean,
        url: String,
        payload: String,
        headers: List<String>? = null,
        duration: Long? = null,
        timestamp: Long = currentTimeMillis(),
        id: String = randomUuid()
    )
}
