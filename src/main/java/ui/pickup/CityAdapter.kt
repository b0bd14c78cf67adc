/*
 * Shows pickup shops as list rows and hands the tapped shop model to the listener.
 */
package ui.pickup

import app.adapter.ListAdapterBase
import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import app.ui.model.PickupShopUiModel

class CityAdapter(
    listener: (PickupShopUiModel) -> Unit
) : ListAdapterBase<Identifiable>(diffCallback = IdentityDiffCallback) {

    init {
        // The delegate reports only a position; the cast holds because this is the only delegate
        // added.
        delegatesManager.addDelegate(createPickupDelegate { position ->
            listener(items[position] as PickupShopUiModel)
        })
    }
}
