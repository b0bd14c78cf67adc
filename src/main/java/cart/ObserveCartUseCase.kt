package cart

import app.api2.CartService
import app.domain.base.FlowUseCase
import basket.CartState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ObserveCartUseCase(
    private val cartLocalSource: CartService,
    coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, CartState?>(coroutineDispatcher) {

    /**
     * Returns the source's flow as is; its values may be null.
     */
    override fun createFlow(parameters: Unit): Flow<CartState?> {
        return cartLocalSource.observeCart()
    }
}
