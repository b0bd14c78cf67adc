/*
 * Forwards a boolean flow chosen by login state into the collector.
 */
package ru.caldefen.presentation.screen.brinera

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class FlatMapLatestLambda(private val viewModel: BrineRaViewModel) {
    // Picks the source flow to forward depending on the login state
    suspend operator fun invoke(collector: FlowCollector<Boolean>, loggedIn: Boolean) {
        val flow: Flow<Boolean>
        if (loggedIn) {
            // Logged in: forwards only the flag from each login-and-city pair.
            flow = MappedFlow(viewModel.subscribeToLoggedInAndCity())
        }
        else {
            // Called before emitAll, which suspends until the forwarded flow completes.
            viewModel.subscribeToCityChanges()
            flow = viewModel.subscribeToLoggedIn()
        }
        collector.emitAll(flow)
    }

}
