/*
 * Supplies an adapter delegate for OperatorStatusUiModel entries in a chat list that inflates
 * ChatWriteStatusBinding.
 */
package app.chat.attachment

import app.binding.ChatWriteStatusBinding
import app.chat2.ChatUiModel
import app.chat2.OperatorStatusUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun shopAdapterDelegate(): AdapterDelegate<List<ChatUiModel>> {
    // The configuration block is empty, so no per-item data is bound and every matching entry
    // shows the layout as inflated.
    return adapterDelegateViewBinding<OperatorStatusUiModel, ChatUiModel, ChatWriteStatusBinding>(
        { layoutInflater, root -> ChatWriteStatusBinding.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is OperatorStatusUiModel },
    ) {
    }
}
