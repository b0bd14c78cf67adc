/*
 * Wraps the cart service's clearCart call as a coroutine use case that runs on the given
 * dispatcher and takes and returns Unit.
 */
package cart

import app.api2.CartService
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher

class ClearCartAddressUseCase(
    private val cartLocalSource: CartService,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit) =
        cartLocalSource.clearCart()
}
