/*
 * Forwards every emitted CartState, in order, to the view model's processCartState, suspending
 * until that call returns.
 */
package app.specificproduct

import basket.CartState
import kotlinx.coroutines.flow.FlowCollector

internal class CartStateCollector(private val viewModel: SpecificProductViewModel) : FlowCollector<CartState> {

    override suspend fun emit(value: CartState) {
        handleCartState(value)
    }

    private suspend fun handleCartState(value: CartState) {
        viewModel.processCartState(value)
    }
}
