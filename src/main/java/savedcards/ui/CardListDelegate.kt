/*
 * Builds the delegate for a row holding a whole list of saved cards, drawn as a nested
 * RecyclerView with a flexbox layout manager. On each bind it toggles the empty view, sets up the
 * nested list, and gives the cards to a new CardsAdapter whose delete taps go to onDeleteListener.
 */
package savedcards.ui

import androidx.core.view.isVisible
import app.binding.ItemSavedCardsListBinding
import app.list.diff.Identifiable
import com.google.android.flexbox.FlexboxLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ui.item.CardItemUiModel
import ui.item.CardsItemUiModel

fun createCardListDelegate(
    onDeleteListener: (CardItemUiModel) -> Unit
): AdapterDelegate<List<Identifiable>> {

    return adapterDelegateViewBinding<CardsItemUiModel, Identifiable, ItemSavedCardsListBinding>(
        { layoutInflater, root -> ItemSavedCardsListBinding.inflate(layoutInflater, root, false) },
        { item, _ , _ ->
            item is CardsItemUiModel
        }
    ) {

        bind {

            // The nested list still gets an adapter when cards is empty; it just shows no rows.
            binding.emptyView.isVisible = item.cards.isEmpty()

            // Flexbox layout options for the card list
            val flexboxLayoutManager = FlexboxLayoutManager(context)
            // These calls run on every bind, on a fresh layout manager; the decoration is added once.
            flexboxLayoutManager.flexWrap = 1
            flexboxLayoutManager.flexDirection = 0
            flexboxLayoutManager.justifyContent = 0
            flexboxLayoutManager.alignItems = 0

            binding.cardsList.layoutManager = flexboxLayoutManager
            // Checking the count stops repeated binds of a reused row from stacking spacing
            // decorations.
            if (binding.cardsList.itemDecorationCount == 0) {
                binding.cardsList.addItemDecoration(SpacingItemDecoration())
            }
            val savedCardsAdapter = CardsAdapter { onDeleteListener(it) }
            binding.cardsList.adapter = savedCardsAdapter
            // Assigning items submits the cards to the adapter's async list differ.
            savedCardsAdapter.items = item.cards
        }
    }
}
