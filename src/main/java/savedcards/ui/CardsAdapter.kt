/*
 * Shows saved cards through an async-diffing delegation adapter with a single card-row delegate,
 * forwarding each row's delete tap to the listener given at construction.
 */
package savedcards.ui

import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ui.item.CardItemUiModel

class CardsAdapter(
    onDeleteListener: (CardItemUiModel) -> Unit
) : AsyncListDifferDelegationAdapter<Identifiable>(IdentityDiffCallback) {

    private val deleteListener: (CardItemUiModel) -> Unit = onDeleteListener

    init {
        delegatesManager.addDelegate(createCardItemDelegate(::onDeleteClicked))
    }

    private fun onDeleteClicked(model: CardItemUiModel) {
        deleteListener.invoke(model)
    }

}
