/*
 * Logs a cart flow failure via the view model, ignoring the collector, so nothing is emitted.
 */
package app.specificproduct

import basket.CartState
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeToCartErrorHandler(private val viewModel: SpecificProductViewModel) {

    suspend operator fun invoke(e: FlowCollector<CartState>, th: Throwable) {
        viewModel.logFailure(th)
    }
}
