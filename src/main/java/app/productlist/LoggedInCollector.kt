/*
 * Stores each collected flag in the view model's loading field, then calls updateUi so the refresh
 * reads the new value.
 */
package app.productlist

import kotlinx.coroutines.flow.FlowCollector

class LoggedInCollector(private val viewModel: ProductListViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleLoggedIn(value)
    }

    private suspend fun handleLoggedIn(loggedIn: Boolean) {
        viewModel.loading = loggedIn
        viewModel.updateUi()
    }
}
