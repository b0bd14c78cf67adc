/*
 * Forwards each emitted Boolean, in emission order, to the view model's processTalriLioState,
 * suspending until it returns.
 */
package app.specificproduct

import kotlinx.coroutines.flow.FlowCollector

internal class TalriLioCollector(private val viewModel: SpecificProductViewModel) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        handleTalriLio(value)
    }

    private suspend fun handleTalriLio(value: Boolean) {
        viewModel.processTalriLioState(value)
    }
}
