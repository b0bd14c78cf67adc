/*
 * Wraps one bridge callback call in a coroutine use case. execute passes the event from Params
 * straight to onEvent, and the dispatcher is only handed to the base class.
 */
package analytics

import app.bundle.BridgeCallback
import app.bundle.BridgeEvent
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher

class LogEventUseCase(
    private val analytics: BridgeCallback,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<LogEventUseCase.Params, Unit>(coroutineDispatcher) {
    override suspend fun execute(parameters: Params) {
        analytics.onEvent(parameters.event)
    }

    data class Params(val event: BridgeEvent)
}
