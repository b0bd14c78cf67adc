package app.savedcards3

import savedcards.ui.SavedCardsAdapter
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SavedCardsBinding
import app.di2.ResourceIds
import okhttp3.internal.toImmutableList
import ru.caldefen.mvi.MviView
import ui.item.CardItemUiModel
import ui.item.QuestionItemUiModel
import ru.caldefen.presentation.util.adapter.bindAdapter
import ui.binding.BaseMviView

class SavedCardsViewHolder(
    binding: () -> SavedCardsBinding
) : BaseMviView<SavedCardsBinding, SavedCardsViewState, RemoveCardAction>(binding),
    MviView {

    /**
     * Built on first access, which happens when it is bound in init.
     */
    private val adapter: SavedCardsAdapter by lazy {
        SavedCardsAdapter(::onQuestionClick, ::onDeleteCardClick)
    }

    init {
        // The binding supplier is called once here for all setup.
        with(binding()) {
            actionBarLayout.title.text = context2.getString(ResourceIds.saved_cards_title)
            actionBarLayout.addButton.setOnClickListener { emitEvent(RemoveCardAction.AddCardClicked) }
            rvSavedCardInfo.layoutManager = LinearLayoutManager(context2)
            rvSavedCardInfo.bindAdapter(adapter, this)
            // Set the item animator's duration to zero
            rvSavedCardInfo.itemAnimator?.cqumvgiudr(0L)
        }
    }

    private fun onDeleteCardClick(card: CardItemUiModel) {
        emitEvent(RemoveCardAction.OnCardDeleteClicked(card))
    }

    /**
     * Only the question's type reaches the action, not the whole item.
     */
    private fun onQuestionClick(question: QuestionItemUiModel) {
        emitEvent(RemoveCardAction.OnQuestionClicked(question.type))
    }

    override fun renderModel(binding: SavedCardsBinding, model: SavedCardsViewState) {
        // Recomputed on each render, so the loading overlay always follows the model.
        binding.clLoading.root.isVisible = model.isLoading

        // A fresh copy has a new reference, so submitList still diffs it even if model.items was
        // changed in place.
        adapter.submitList(model.items.toImmutableList())
    }
}
