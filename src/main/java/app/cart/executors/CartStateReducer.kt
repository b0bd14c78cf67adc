package app.cart.executors

import basket.CartBannerState
import store2.Reducer
import ru.caldefen.domain.feature.cart.store.CartStore
import ru.caldefen.domain.feature.cart.store.CartStore.FavoritesController as CartEvent

class CartStateReducer: Reducer<CartStore.State, CartEvent> {

    /**
     * Each branch copies the state, so fields a branch does not name keep their values.
     */
    override fun CartStore.State.reduce(result: CartEvent): CartStore.State {
        return when (result) {
            is CartEvent.Loader -> {
                copy(
                    isLoading = result.isVisible
                )
            }
            is CartEvent.CartInfoUpdated -> {
                // isPartnerCart follows the cart's partner code: it is true whenever the code is
                // non-null and non-empty.
                copy(
                    isPartnerCart = !result.cart.partnerCode.isNullOrEmpty(),
                    cart = result.cart,
                    address = result.address,
                    shop = result.shop,
                    restaurant = result.restaurant,
                    warningState = result.warningState,
                    promoState = result.promocodeState,
                    promo = result.promocode
                )
            }
            is CartEvent.WarningStateChanged -> {
                copy(
                    warningState = result.warningState
                )
            }
            is CartEvent.OrderSendStatusChanged -> {
                copy(
                    isOrderSend = result.isSend
                )
            }
            is CartEvent.PromoChanged -> {
                copy(
                    promoState = result.promoState,
                    promo = result.promo
                )
            }
            is CartEvent.PromoStateChanged -> {
                copy(
                    promoState = result.promoState
                )
            }
            // Clearing the banner also resets isPartnerCart to false.
            CartEvent.Clear -> {
                // The cleared cart has no promo code: the state drops it as the screen clears its
                // input, or the two would keep resetting each other.
                copy(
                    isPartnerCart = false,
                    warningState = CartBannerState.EMPTY,
                    promo = "",
                    promoState = basket.PromoCodeState.NOT_ENTERED
                )
            }
            is CartEvent.ChangeProductQuantity -> {
                // A null basket stays null, and every item with a matching id gets the new
                // quantity.
                val products = cart.basket?.map {
                    if (it.id == result.productId) {
                        it.copy(quantity = result.quantity)
                    } else it
                }
                copy(
                    cart = cart.copy(
                        basket = products
                    )
                )
            }
            // No branch here sets isCartFetched back to false.
            CartEvent.Reload -> {
                copy(
                    isCartFetched = true
                )
            }
        }
    }
}
