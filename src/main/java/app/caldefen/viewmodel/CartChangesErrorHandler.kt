/*
 * Hands an error from the cart state flow to the view model's error report, emitting nothing in
 * its place.
 */
package app.caldefen.viewmodel

import basket.CartState
import kotlinx.coroutines.flow.FlowCollector

class CartChangesErrorHandler(private val viewModel: CaldeFenViewModel) {
    suspend fun handle(flowCollector: FlowCollector<in CartState>, throwable: Throwable) {
        viewModel.reportError(throwable)
    }
}
