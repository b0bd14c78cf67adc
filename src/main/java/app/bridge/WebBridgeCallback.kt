package app.bridge

/**
 * Callback interface for WebBridge.
 */
interface WebBridgeCallback {
    /**
     * Receives a push message: its title and body, its id, the date it came and its data.
     */
    fun onRequest(title: String?, body: String?, pushId: String?, formattedDate: String, data: Map<String, String>?)
    fun onMessage(json: String)
}
