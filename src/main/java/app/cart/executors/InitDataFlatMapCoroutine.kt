/*
 * Emits every value of one flow into the collector, with the flow chosen by the login flag.
 */
package app.cart.executors

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class InitDataFlatMapCoroutine(private val cartExecutor: CartExecutor) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, loggedIn: Boolean){
        collector.emitAll(if(loggedIn) LoggedInCartFlow(cartExecutor.cartStateFlow)
            else {
            // On the logged-out path, the pending step runs before pendingFlow is emitted.
            cartExecutor.runPendingStep()
            cartExecutor.pendingFlow
        })
    }
}
