/*
 * Writes the given cart to CartService on the injected dispatcher. It returns that same cart
 * instance rather than a value read back from the service.
 */
package cart

import app.api2.CartService
import app.domain.base.CoroutineUseCase
import ru.caldefen.domain.model.cart.Cart
import kotlinx.coroutines.CoroutineDispatcher

class SetCachedCartUseCase(
    private val cartLocalSource: CartService,
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<SetCachedCartUseCase.Params, Cart>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): Cart {
        cartLocalSource.updateCart(parameters.cart)
        return parameters.cart
    }

    data class Params(val cart: Cart)
}
