/*
 * Binds the saved cards layout as an MVI view. In init, the binding factory is called once to set
 * the title, the back button and the list. Adapter callbacks turn card and question taps into
 * RemoveCardAction events. renderModel toggles the loading overlay and gives the adapter a copy of
 * the model's items.
 */
package app.savedcards3

import savedcards.ui.SavedCardsAdapter
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SavedCardsBinding
import app.di2.ResourceIds
import okhttp3.internal.toImmutableList
import app.savedcards3.Model as SavedCardsViewState
import ui.item.CardItemUiModel
import ui.item.QuestionItemUiModel
import ru.caldefen.presentation.util.adapter.bindAdapter
import ui.binding.BaseMviView

class SavedCardsViewHolder(
    binding: () -> SavedCardsBinding
) : BaseMviView<SavedCardsBinding, SavedCardsViewState, RemoveCardAction>(binding) {

    /**
     * Built lazily on first use, which happens in init when the list is bound; its callbacks emit
     * events through this view.
     */
    private val adapter: SavedCardsAdapter by lazy {
        SavedCardsAdapter(::onQuestionClick, ::onDeleteCardClick)
    }

    init {
        with(binding()) {
            actionBarLayout.title.text = context.getString(ResourceIds.saved_cards_title)
            // Back taps are reported as AddCardClicked.
            actionBarLayout.backIcon.setOnClickListener { emitEvent(RemoveCardAction.AddCardClicked) }
            savedCardsList.layoutManager = LinearLayoutManager(context)
            savedCardsList.bindAdapter(adapter, this)
            // Set the item animator's duration to zero
            savedCardsList.itemAnimator?.changeDuration = 0L
        }
    }

    private fun onDeleteCardClick(card: CardItemUiModel) {
        emitEvent(RemoveCardAction.OnCardDeleteClicked(card))
    }

    private fun onQuestionClick(question: QuestionItemUiModel) {
        // Only the question's type is forwarded, not the item itself.
        emitEvent(RemoveCardAction.OnQuestionClicked(question.type))
    }

    override fun renderModel(binding: SavedCardsBinding, model: SavedCardsViewState) {
        binding.loadingLayout.root.isVisible = model.isLoading

        // A fresh copy has a new reference, so the adapter still diffs it even if model.items was
        // changed in place.
        adapter.items = model.items.toImmutableList()
    }
}
