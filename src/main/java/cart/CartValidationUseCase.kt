/*
 * Checks synchronously whether a cart can be ordered: city, shop and delivery code must be
 * non-empty, and the two delivery codes also need an address.
 */
package cart

import app.domain.base.SyncUseCase
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.delivery.DeliveryCode
import basket.CartParams
import basket.fromCart

class CartValidationUseCase : SyncUseCase<CartValidationUseCase.Params, Boolean>() {
    override fun run(data: Params): Boolean = with(data.cart) {
        // Delivery orders additionally require a delivery address
        return !cityId.isNullOrEmpty()
                && !shopId.isNullOrEmpty()
                && !delivery.isNullOrEmpty()
                && when (delivery) {
            DeliveryCode.DELIVERY.serverValue -> addressId != null
            // Fast delivery follows the same address rule. Any other non-empty code passes once
            // city and shop are set, so a fast-delivery cart with a null addressId gives false.
            DeliveryCode.FAST_DELIVERY.serverValue -> addressId != null
            else -> true
        }
    }

    data class Params(val cart: CartParams) {

        /**
         * Lets callers pass a domain Cart, which fromCart converts to CartParams before
         * validation.
         */
        constructor(cart: Cart) : this(
            cart.fromCart()
        )
    }
}
