/*
 * Builds a cart from just the fast-delivery code and the given address id, sends it through
 * CartInteractor.setCart, and returns the response's warning.
 */
package app.cart.interactor

import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.delivery.DeliveryCode

class CheckAndUpdateAddressCoroutine(
    private val addressId: Int,
    private val interactor: CartInteractor,
){
    suspend operator fun invoke(): Warning? {

        // Only the warning is kept; the returned cart is discarded.
        return interactor.setCart(
            Cart(
                delivery = DeliveryCode.FAST_DELIVERY.serverValue,
                addressId = addressId
            )
        ).warning
    }
}
