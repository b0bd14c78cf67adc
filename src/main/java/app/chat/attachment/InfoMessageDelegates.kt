/*
 * Supplies a chat-list adapter delegate that inflates a binding for info-message entries and shows
 * each entry's message text.
 */
package app.chat.attachment

import app.binding.ChatInfoMessageBinding
import app.chat2.ChatUiModel
import app.chat2.InfoMessageUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

public fun createInfoMessageDelegate(): AdapterDelegate<List<ChatUiModel>> = adapterDelegateViewBinding<InfoMessageUiModel, ChatUiModel, ChatInfoMessageBinding>({ layoutInflater, root -> ChatInfoMessageBinding.inflate(layoutInflater, root, false) }) {
    bind {
        // Runs on every bind, so a recycled view always gets the new item's text.
        binding.infoMessage.setText(item.message)
    }
}
