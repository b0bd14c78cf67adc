/*
 * Pairs each cart state with an address fetched through the factory's address use case, or with
 * null.
 */
package app.cart.executors

import app.address3.GetAddressUseCase
import basket.CartState
import ru.caldefen.domain.model.address.AddressModel
import ru.caldefen.domain.model.delivery.DeliveryCode

class SubscribeToCartCoroutine(private val factory: CartExecutorsFactory){
    suspend operator fun invoke(it: CartState): Pair<CartState, AddressModel?>
        = when(it) {
            is CartState.Filled -> {
                val addressId = it.cart.addressId
                // The lookup runs only for a filled cart that has an addressId and a delivery
                // other than pickup's server value, so a pickup order yields (state, null).
                if(addressId != null && it.cart.delivery != DeliveryCode.PICKUP.serverValue) factory.getAddressUseCase(GetAddressUseCase.Params(addressId))
                else null
            }
            else -> null
        }.let { addressModel ->
        it to addressModel
    }

}
