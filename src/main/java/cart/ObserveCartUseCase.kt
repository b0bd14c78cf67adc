package cart

import app.api2.CartService
import app.domain.base.FlowUseCase
import basket.CartState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow

class ObserveCartUseCase(
    private val cartLocalSource: CartService,
    coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, CartState>(coroutineDispatcher) {

    /**
     * Returns the source's StateFlow as is, so collectors get the current value immediately, which
     * may be null.
     */
    override fun createFlow(parameters: Unit): StateFlow<CartState?> {
        return cartLocalSource.observeCart()
    }
}
