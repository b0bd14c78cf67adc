/*
 * Feeds saved-card lists to a RecyclerView through three delegates (card list, subtitle and
 * question) and computes diffs with the async list differ. Click callbacks go through private
 * forwarders to the constructor lambdas. The diff callback attaches an EXPANDED_CHANGED payload
 * when a question's expansion flips, so the question delegate can skip a full rebind.
 */
package savedcards.ui

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import app.list.diff.Identifiable
import app.list.diff.ItemIdDiffCallback
import ui.item.CardItemUiModel
import ui.item.QuestionItemUiModel

class SavedCardsAdapter(
    private val questionClickListener: (item: QuestionItemUiModel) -> Unit,
    private val onDeleteListener: (item: CardItemUiModel) -> Unit
) : AsyncListDifferDelegationAdapter<Identifiable>(diffCallback) {

    private fun onQuestionClick(item: QuestionItemUiModel) {
        questionClickListener.invoke(item)
    }

    private fun onDeleteCardClick(item: CardItemUiModel) {
        onDeleteListener.invoke(item)
    }

    init {
        delegatesManager.addDelegate(createCardListDelegate(::onDeleteCardClick))
                .addDelegate(cardAdapterDelegate())
                .addDelegate(questionAdapterDelegate(::onQuestionClick))
    }

    companion object {

        private val diffCallback = DiffCallback()

        private class DiffCallback : ItemIdDiffCallback<Identifiable>() {

            override fun getChangePayload(
                oldItem: Identifiable,
                newItem: Identifiable
            ): Any? {
                val payload = ArrayList<Any>()
                if (oldItem is QuestionItemUiModel
                    && newItem is QuestionItemUiModel
                    && oldItem.isExpanded != newItem.isExpanded
                ) {
                    payload.add(FavoritesListener.EXPANDED_CHANGED)
                }

                // Returning null instead of an empty list gives a full bind. For example, two
                // question items whose text differs but whose isExpanded is equal produce no
                // marker, so the row is fully rebound.
                return if (payload.isEmpty()) null else payload
            }
        }
    }
}
