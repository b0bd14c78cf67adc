/*
 * Builds a list adapter delegate that takes only DateSplitterUiModel entries of a chat list,
 * inflates ChatDateSplitterBinding for them and shows each entry's date text.
 */
package app.chat.attachment

import app.binding.ChatDateSplitterBinding
import app.chat2.ChatUiModel
import app.chat2.DateSplitterUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun productAdapterDelegate(): AdapterDelegate<List<ChatUiModel>> {
    return adapterDelegateViewBinding<DateSplitterUiModel, ChatUiModel, ChatDateSplitterBinding>(
        { layoutInflater, root -> ChatDateSplitterBinding.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is DateSplitterUiModel },
    ) {
        bind {
            // Runs on every bind, so a recycled view always gets the current item's date.
            binding.tvDate.text = item.date
        }
    }
}
