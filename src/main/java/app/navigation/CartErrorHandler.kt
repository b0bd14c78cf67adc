/*
 * Handles a cart-state flow error by passing the Throwable to the view model's showError, without
 * emitting anything.
 */
package app.navigation

import basket.CartState
import kotlinx.coroutines.flow.FlowCollector

// 2. Лямбда для обработки ошибок cartState
class CartErrorHandler(private val viewModel: SearchViewModel) {
    suspend operator fun invoke(collector: FlowCollector<CartState>, error: Throwable) {
        viewModel.showError(error)
    }
}
