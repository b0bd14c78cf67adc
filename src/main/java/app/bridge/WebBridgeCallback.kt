package app.bridge

/**
 * Callback interface for WebBridge.
 */
interface WebBridgeCallback {
    /**
     * Receives a bridge request; headers are passed along with the JSON payload.
     */
    fun onRequest(actionType: String, id: String, hierarchy: String, json: String, headers: Map<String, String>)
    fun onMessage(json: String)
}
