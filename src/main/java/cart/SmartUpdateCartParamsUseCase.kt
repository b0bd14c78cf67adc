/*
 * Changes only the cart's cityId. It reads the local cart, and if the requested city differs, it
 * sends a copy with the new city to the remote repository and returns that reply.
 */
package cart

import app.api2.CartRepository
import app.api2.CartService
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.cart.Cart

/**
 * Обновляет в корзине ТОЛЬКО cityId, и только если он изменился
 */
class SmartUpdateCartParamsUseCase(
    private val cartLocalSource: CartService,
    private val cartRemoteSource: CartRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<SmartUpdateCartParamsUseCase.Params, Cart>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): Cart {
        val firstCart = cartLocalSource.getCart()

        // If the city is the same, the local cart is returned as is and no remote call is made.
        if (parameters.cityId == firstCart.cityId) {
            return firstCart
        }

        return cartRemoteSource.setCart(firstCart.copy(cityId = parameters.cityId))
    }

    data class Params(val cityId: String)
}
