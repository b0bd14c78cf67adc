/*
 * Feeds each collected CartState into the view model's processCartState, one emission at a time.
 */
package app.productlist

import basket.CartState
import kotlinx.coroutines.flow.FlowCollector

class CartStateCollector(private val viewModel: ProductListViewModel) : FlowCollector<CartState> {
    override suspend fun emit(cart: CartState) {
        viewModel.processCartState(cart)
    }
}
