package ui.pickup

import adapter.ListAdapterBase
import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import app.order.ui.ShopUi

/**
 * The only delegate matches ShopUi items.
 */
class ShopAdapter(
    onShopClicked: (shop: ShopUi) -> Unit
) : ListAdapterBase<Identifiable>(
    diffCallback = IdentityDiffCallback.instance,
    delegates = createShopDelegate(onShopClicked)
)
