package app.bridge

/**
 * Callback interface for WebBridge.
 */
interface WebBridgeCallback {
    /**
     * Receives a bridge request; headers are passed along with the JSON payload.
     */
    fun onRequest(title: String?, body: String?, pushId: String?, formattedDate: String, data: Map<String, String>?)
    fun onMessage(json: String)
}
