/*
 * Forwards each emitted Boolean to the view model's fetchData, one value at a time in emission
 * order.
 */
package app.specificproduct

import kotlinx.coroutines.flow.FlowCollector

internal class FetchDataCollector(private val viewModel: SpecificProductViewModel) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        handleFetchData(value)
    }

    private suspend fun handleFetchData(value: Boolean) {
        viewModel.fetchData(value)
    }
}
