/*
 * Forwards each cart state emitted by the collected flow to the view model, one call per emission.
 */
package app.caldefen.viewmodel

import basket.CartState
import kotlinx.coroutines.flow.FlowCollector

class CartStateCollector(private val viewModel: CaldeFenViewModel) : FlowCollector<CartState> {
    override suspend fun emit(value: CartState) {
        viewModel.processCartStateChanges(value)
    }
}
