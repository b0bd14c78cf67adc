/*
 * Shows ShopUi rows through a single delegate and passes the clicked shop object straight to the
 * callback.
 */
package ui.pickup

import app.adapter.ListAdapterBase
import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import app.order.ui.ShopUi

class ShopAdapter(
    onShopClicked: (shop: ShopUi) -> Unit
) : ListAdapterBase<Identifiable>(
    diffCallback = IdentityDiffCallback,
) {
    init {
        delegatesManager.addDelegate(createShopDelegate(onShopClicked))
    }
}
