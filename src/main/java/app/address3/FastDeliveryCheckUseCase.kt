/*
 * Tells whether an address payload's flow is one of the two fast-delivery entry points, as a
 * synchronous true or false check.
 */
package app.address3

import navigation.EntryPoint
import app.domain.base.SyncUseCase
import ru.caldefen.domain.model.payload.address.AddressPayload

class FastDeliveryCheckUseCase : SyncUseCase<FastDeliveryCheckUseCase.Params, Boolean>() {
    /**
     * Any other flow value yields false.
     */
    override fun run(parameters: Params) =
            parameters.payload.flow == EntryPoint.FAST_DELIVERY || parameters.payload.flow == EntryPoint.FAST_DELIVERY_CART

    data class Params(
            val payload: AddressPayload,
    )

}
