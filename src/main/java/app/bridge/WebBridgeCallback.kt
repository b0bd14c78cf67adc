package app.bridge

/**
 * Callback interface for WebBridge.
 */
interface WebBridgeCallback {
    /**
     * Receives a push: its title and body, id, the date it came and its data, each possibly absent
     * but the date.
     */
    fun onRequest(title: String?, body: String?, pushId: String?, formattedDate: String, data: Map<String, String>?)
    fun onMessage(json: String)
}
