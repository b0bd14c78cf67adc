/*
 * Inflates the text-message row layout into its view binding without attaching it to the parent,
 * because RecyclerView adds the row itself.
 */
package app.chat.attachment

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ChatMessageReceiverBinding

object ManagerMessageBindingInflater : (LayoutInflater, ViewGroup) -> ChatMessageReceiverBinding {

    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ChatMessageReceiverBinding =
        ChatMessageReceiverBinding.inflate(layoutInflater, root, false)
}
