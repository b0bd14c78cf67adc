/*
 * User actions the view emits; ChatOrderState maps each onto a store intent.
 */
package app.chatorder2

sealed class ChatOrderIntent {
    object ActionBarClick : ChatOrderIntent()
    object FileChooserRequest : ChatOrderIntent()
    object FileChooserDismiss : ChatOrderIntent()
}
