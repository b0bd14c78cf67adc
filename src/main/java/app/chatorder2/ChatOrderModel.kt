/*
 * Render data: page URL, enabled flag, and optional title string resource.
 */
package app.chatorder2

data class ChatOrderModel(val url: String, val isChatOrderEnabled: Boolean, val title: Int?) {

    override fun toString(): String =
        "Model(url=$url, isChatOrderEnabled=$isChatOrderEnabled, title=$title)"
}
