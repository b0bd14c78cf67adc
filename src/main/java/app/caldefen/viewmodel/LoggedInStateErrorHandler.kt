/*
 * Reports a signed-in flow error through the view model, emitting no value in its place.
 */
package app.caldefen.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class LoggedInStateErrorHandler(private val viewModel: CaldeFenViewModel) {
    
    suspend fun handle(flowCollector: FlowCollector<in Boolean>, throwable: Throwable) {
        viewModel.reportError(throwable)
    }
}
