/*
 * Sends the user id in Params to the bridge callback's onMessage method, wrapped as a coroutine
 * use case whose dispatcher only goes to the base class.
 */
package analytics

import app.bundle.BridgeCallback
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher

class SetUserIdUseCase(
    private val analytics: BridgeCallback,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<SetUserIdUseCase.Params, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params) {
        analytics.onMessage(parameters.userId)
    }

    /**
     * A null user id is passed on unchanged, because nothing here checks it.
     */
    data class Params(val userId: String?)
}
