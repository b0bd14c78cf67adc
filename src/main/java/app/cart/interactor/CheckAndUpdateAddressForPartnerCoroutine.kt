/*
 * Works like the address check but for a partner shop: the cart is set to regular delivery with
 * both the address id and the shop id.
 */
package app.cart.interactor

import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.delivery.DeliveryCode

class CheckAndUpdateAddressForPartnerCoroutine(
    private val shopId: String,
    private val addressId: Int,
    private val interactor: CartInteractor,
){
    suspend operator fun invoke(): Warning? {

        // Only the warning comes back to the caller; null means the response carried none.
        return interactor.setCart(
            Cart(
                delivery = DeliveryCode.DELIVERY.serverValue,
                addressId = addressId,
                shopId = shopId
            )
        ).warning
    }
}
