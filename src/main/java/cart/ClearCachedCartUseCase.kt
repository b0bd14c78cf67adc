/*
 * Clears the locally stored cart through the interactor on the injected dispatcher. It takes no
 * input and returns nothing.
 */
package cart

import app.cart.interactor.CartInteractor
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class ClearCachedCartUseCase(
    private val cartInteractor: CartInteractor,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<Unit, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit) {
        cartInteractor.clearLocalCart()
    }
}
