/*
 * Each emitted signed-in flag makes the view model fetch data for that state.
 */
package app.caldefen.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class LoggedInStateCollector(private val viewModel: CaldeFenViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.fetchData(value)
    }
}
