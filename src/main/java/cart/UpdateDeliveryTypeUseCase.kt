/*
 * Forwards a delivery type to the cart service's setDeliveryType as a coroutine use case that runs
 * on the given dispatcher.
 */
package cart

import app.api2.CartService
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher

class UpdateDeliveryTypeUseCase(
    private val cartLocalSource: CartService,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<UpdateDeliveryTypeUseCase.Params, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params) =
        cartLocalSource.setDeliveryType(parameters.deliveryType)

    /**
     * The type is nullable, and a null is forwarded unchanged.
     */
    data class Params(val deliveryType: String?)
}
