/*
 * Reads the cart from CartService on the injected dispatcher and returns it as is, without storing
 * or changing anything.
 */
package cart

import app.api2.CartService
import app.domain.base.CoroutineUseCase
import ru.caldefen.domain.model.cart.Cart
import kotlinx.coroutines.CoroutineDispatcher

class GetCachedCartUseCase(
    private val cartLocalSource: CartService,
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<Unit, Cart>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): Cart {
        return cartLocalSource.getCart()
    }
}
