/*
 * Applies loaded restaurant details to the order-approve store, pairing them with the cart and
 * address fixed at construction.
 */
package app.orderapprove

import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore
import ru.caldefen.domain.model.address.AddressModel
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.restaurants.RestaurantDetails

class LoadRestaurantDetailsAction(private val outer: OrderApproveExecutors,
                                  private val cart: Cart,
                        private val address: AddressModel) {
    suspend fun value(details: RestaurantDetails) {
        // The cart update is dispatched first, so the main content is made visible only after the
        // restaurant data is in the store.
        outer.dispatch(OrderApproveFragmentStore.Update.CartRestaurantUpdated(cart, address, details))
        outer.dispatch(OrderApproveFragmentStore.Update.ChangeMainContentVisibility(true))
	}
}
