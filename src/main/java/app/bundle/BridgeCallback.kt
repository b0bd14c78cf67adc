/*
 * Receives either a nullable JSON message string or a structured BridgeEvent.
 */
package app.bundle

interface BridgeCallback {
    fun onMessage(json: String?)

    fun onEvent(event: BridgeEvent)
}
