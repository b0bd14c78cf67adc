/*
 * Shows a question list in a RecyclerView through one view-binding delegate and diffs new lists in
 * the background. The delegate reports only a row position, which the adapter turns back into the
 * clicked item. The diff sends a partial-update payload only when the expanded state changes.
 */
package app.faq

import app.list.diff.ItemIdDiffCallback
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import faq.ui.QuestionItemBrineRaUiModel

class QuestionAdapter(
    private val clickListener: (QuestionItemBrineRaUiModel) -> Unit,
) : AsyncListDifferDelegationAdapter<QuestionItemBrineRaUiModel>(diffCallback) {

    init {
        // The item is looked up in the current differ list at click time, so the callback gets the
        // item that row shows then.
        delegatesManager.addDelegate(
            createAdapterDelegate { position -> clickListener.invoke(items[position]) },
        )
    }

    companion object {
        private val diffCallback = object :
            ItemIdDiffCallback<QuestionItemBrineRaUiModel>() {

            override fun getChangePayload(
                oldItem: QuestionItemBrineRaUiModel,
                newItem: QuestionItemBrineRaUiModel,
            ): Any? {
                val payloads = mutableListOf<Any?>()
                if (oldItem.isExpanded != newItem.isExpanded) {
                    payloads.add(ItemVariant.DefaultVariant)
                }

                // Only an expansion change yields a payload. Returning null instead of an empty
                // list makes RecyclerView rebind the whole row, for example when only the answer
                // text changed.
                return payloads.ifEmpty { null }
            }
        }
    }
}
