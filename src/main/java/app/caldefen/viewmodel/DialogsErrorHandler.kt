/*
 * Logs a flow error as non-fatal through the view model, emitting nothing to the collector.
 */
package app.caldefen.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class DialogsErrorHandler(
    private val viewModel: CaldeFenViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<DialogCommand>, error: Throwable) {
        viewModel.logNonFatal(error)
    }
}
