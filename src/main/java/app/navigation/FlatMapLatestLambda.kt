/*
 * Picks which Boolean flow to forward for a login flag: city-change flags when logged in,
 * otherwise the login flow.
 */
package app.navigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// 4. Лямбда для flatMapLatest
class FlatMapLatestLambda(private val viewModel: SearchViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, loggedIn: Boolean) {
        val result: Flow<Boolean> = if (loggedIn) {
            BooleanMapFlow(viewModel.getCityChangesFlow())
        } else {
            // This subscription happens before the login flow is fetched.
            viewModel.onSubscribeCityChanges()
            viewModel.getLoggedInFlow()
        }
        // Suspends until the chosen flow completes.
        collector.emitAll(result)
    }
}
