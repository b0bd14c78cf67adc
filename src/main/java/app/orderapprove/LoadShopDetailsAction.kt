/*
 * Applies a loaded shop to the order-approve store, pairing it with the cart and address fixed at
 * construction.
 */
package app.orderapprove

import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore
import ru.caldefen.domain.model.address.AddressModel
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.shop.Shop

class LoadShopDetailsAction(private val outer: OrderApproveExecutors,
                            private val cart: Cart,
                        private val address: AddressModel) {

    suspend fun value(shop: Shop) {
        // The two updates are dispatched in order: first the shop data, then the visibility
        // switch.
        outer.dispatch(OrderApproveFragmentStore.Update.CartShopUpdated(cart, address, shop))
        outer.dispatch(OrderApproveFragmentStore.Update.ChangeMainContentVisibility(true))
    }

}
