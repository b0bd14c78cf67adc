/*
 * An event has a string key and a data map whose values may be null.
 */
package app.bundle

interface BridgeEvent {
    val key: String
    val data: Map<String, Any?>
}
