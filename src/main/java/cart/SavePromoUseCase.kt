/*
 * Passes a promo code string to the cart service's applyPromoCode as a result use case that runs
 * on the given dispatcher.
 */
package cart

import app.api2.CartService
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class SavePromoUseCase(
    private val cartLocalSource: CartService,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<SavePromoUseCase.Params, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params) =
        cartLocalSource.applyPromoCode(parameters.promo)

    data class Params(val promo: String)
}
