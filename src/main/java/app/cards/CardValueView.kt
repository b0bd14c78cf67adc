/*
 * Renders the card value screen as an endlessly repeating, snapping card carousel with page dots,
 * a loading overlay and back and next buttons. Back sends the Back intent. Next reads the first
 * visible carousel position and sends it folded into the real card range. Each model sets the
 * loading overlay, replaces the cards, resets the dot count and scrolls to the model's position.
 */
package app.cards

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.adapter.ItemListAdapter
import app.binding.GiftPopupBinding
import app.carousel.InfiniteAdapter
import app.carousel.toInfiniteAdapter
import app.cardvalue.CardValueUiModel
import app.di2.ResourceIds
import ru.caldefen.presentation.view.PagerIndicatorAttacher
import ui.binding.BaseMviView

class CardValueView(binding: () -> GiftPopupBinding) :
    BaseMviView<GiftPopupBinding, Model, CardValueIntent>(binding) {

    /**
     * Shared by the next-click handler, which reads its item count, and by renderModel, which
     * fills it.
     */
    private val adapter: InfiniteAdapter<CardValueUiModel> by lazy { ItemListAdapter().toInfiniteAdapter(false) }

    private val headerView by lazy { PagerIndicatorAttacher() }

    init {
        binding().apply {
            navBar.backIcon.setOnClickListener {
                emitEvent(CardValueIntent.Back)
            }
            btnNext.setOnClickListener {
                val firstVisiblePosition = findFirstVisiblePosition(rvCards)
                // The click is skipped when findFirstVisibleItemPosition gives -1, meaning no item
                // is shown. Otherwise, with 3 cards, a raw position of 7 is sent as 7 % 3 = 1, the
                // second card.
                if (firstVisiblePosition != -1) {
                    // The list repeats endlessly, so map the position back onto the real item index
                    emitEvent(CardValueIntent.OnNextClicked(firstVisiblePosition % adapter.getItems().size))
                }
            }

            navBar.title.setText(ResourceIds.gift_card_tool_bar_title)

            rvCards.adapter = adapter
            // Dots follow headerView, and renderModel sets their count from the cards.
            indicator.attachToPager(rvCards, headerView)
            // Makes scrolling settle on one card at a time, as a pager does.
            PagerSnapHelper().attachToRecyclerView(rvCards)
        }
    }

    private fun findFirstVisiblePosition(recyclerView: RecyclerView): Int {
        // Requires rvCards to use a LinearLayoutManager; any other type makes this cast throw
        // ClassCastException.
        return (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    }

    override fun renderModel(binding: GiftPopupBinding, model: Model) {
        binding.loading.root.isVisible = model.isLoading
        // Items are set before scrolling, so model.position refers to the new list.
        adapter.setItems(model.cardList)
        // The dot count follows the real number of cards, not the repeated carousel positions.
        binding.indicator.setDotCount(model.cardList.count())
        adapter.scrollToPosition(model.position)
    }
}
