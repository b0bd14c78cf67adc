/*
 * Builds the adapter delegate for plain operator text messages. Rows for OperatorMessageUiModel
 * items are inflated from the message layout and filled by ManagerMessageBinder through the
 * adapterDelegateViewBinding DSL.
 */
package app.chat.attachment

import app.binding.ChatMessageReceiverBinding
import app.chat2.ChatUiModel
import app.chat2.OperatorMessageUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createManagerMessageDelegate(): AdapterDelegate<List<ChatUiModel>> =
    adapterDelegateViewBinding<OperatorMessageUiModel, ChatUiModel, ChatMessageReceiverBinding>(
        ManagerMessageBindingInflater,
        { item, _, _ -> item is OperatorMessageUiModel },
        ManagerParentInflater,
        ManagerMessageBinder,
    )
