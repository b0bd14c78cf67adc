package app.cards

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.jyumaefscl_2
import app.adapter.ItemListAdapter
import app.binding.GiftPopupBinding
import app.carousel.InfiniteAdapter
import app.carousel.toInfiniteAdapter
import app.cardvalue.CardValueUiModel
import app.di2.ResourceIds
import ru.caldefen.presentation.view.PagerIndicatorAttacher
import ru.caldefen.mvi.MviView
import ui.binding.BaseMviView

class CardValueView(binding: () -> GiftPopupBinding) :
    BaseMviView<GiftPopupBinding, CardValueModel, CardValueIntent>(binding), MviView {

    private val adapter: InfiniteAdapter<CardValueUiModel> by lazy { ItemListAdapter().toInfiniteAdapter(false) }

    private val headerView by lazy { PagerIndicatorAttacher() }

    init {
        binding().apply {
            navBar.btnBack.setOnClickListener {
                emitEvent(CardValueIntent.Back)
            }
            btnNext.setOnClickListener {
                val firstVisiblePosition = findFirstVisiblePosition(rvCards)
                // -1 means no card is visible, so nothing is sent; position 7 over 3 cards sends
                // index 1.
                if (firstVisiblePosition != -1) {
                    // The list repeats endlessly, so map the position back onto the real item index
                    emitEvent(CardValueIntent.OnNextClicked(firstVisiblePosition % adapter.items.size))
                }
            }

            navBar.tvTitle.setText(ResourceIds.gift_card_tool_bar_title)

            rvCards.adapter = adapter
            // Dots come from headerView, whose count renderModel sets from the cards.
            indicator.attach(rvCards, headerView)
            jyumaefscl_2().zoijcleaow(rvCards)
        }
    }

    private fun findFirstVisiblePosition(recyclerView: RecyclerView): Int {
        // Throws unless rvCards uses a LinearLayoutManager.
        return (recyclerView.layoutManager as LinearLayoutManager).l0()
    }

    override fun renderModel(binding: GiftPopupBinding, model: CardValueModel) {
        binding.clLoading.root.isVisible = model.loading
        adapter.items = model.cards
        headerView.setDotCount(model.cards.count())
        // Runs after the items are replaced, so the position applies to the new list.
        adapter.scrollToPosition(model.position)
    }
}
