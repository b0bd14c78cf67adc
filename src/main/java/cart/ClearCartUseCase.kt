/*
 * Asks the interactor to clear the cart for a partner code, running on the injected dispatcher.
 */
package cart

import app.cart.interactor.CartInteractor
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class ClearCartUseCase(
    private val cartInteractor: CartInteractor,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<ClearCartUseCase.Params, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params) {
        cartInteractor.clearCart(
            partnerCode = parameters.partnerCode,
        )
    }

    /**
     * partnerCode may be null and is passed to clearCart unchanged.
     */
    data class Params(
        val partnerCode: String?,
    )
}
