package app.cart.executors

import basket.CartBannerState
import store2.Reducer
import ru.caldefen.domain.feature.cart.store.CartStore
import ru.caldefen.domain.feature.cart.store.CartStore.CartEvent

class CartStateReducer: Reducer<CartStore.State, CartEvent> {

    /**
     * Each branch copies the state, so fields a branch does not name keep their values.
     */
    override fun CartStore.State.reduce(result: CartEvent): CartStore.State {
        return when (result) {
            is CartEvent.Loader -> {
                copy(
                    isLoading = result.isLoading
                )
            }
            is CartEvent.CartInfoUpdated -> {
                // isEmpty follows the cart message: it is true whenever the message is non-null
                // and non-empty.
                copy(
                    isEmpty = !result.cart.message.isNullOrEmpty(),
                    cart = result.cart,
                    finalAddress = result.address,
                    finalDelivery = result.delivery,
                    restaurant = result.restaurant,
                    bannerState = result.banner,
                    promoState = result.promoState,
                    promoCode = result.promoCode
                )
            }
            is CartEvent.WarningStateChanged -> {
                copy(
                    bannerState = result.warning
                )
            }
            is CartEvent.OrderSendStatusChanged -> {
                copy(
                    isSendingOrder = result.isSending
                )
            }
            is CartEvent.PromoChanged -> {
                copy(
                    promoState = result.promoState,
                    promoCode = result.promoCode
                )
            }
            is CartEvent.PromoStateChanged -> {
                copy(
                    promoState = result.promoState
                )
            }
            // Clearing the banner also resets isEmpty to false.
            CartEvent.ClearBanner -> {
                copy(
                    isEmpty = false,
                    bannerState = CartBannerState.EMPTY
                )
            }
            is CartEvent.ChangeProductQuantity -> {
                // A null basket stays null, and every item with a matching id gets the new
                // quantity.
                val products = cart.basket?.map {
                    if (it.id == result.productId) {
                        it.copy(quantity = result.amount)
                    } else it
                }
                copy(
                    cart = cart.copy(
                        basket = products
                    )
                )
            }
            // No branch here sets isProcessing back to false.
            CartEvent.Processing -> {
                copy(
                    isProcessing = true
                )
            }
        }
    }
}
