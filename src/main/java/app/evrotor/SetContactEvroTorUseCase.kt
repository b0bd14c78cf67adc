/*
 * Sends a shop event: execute fetches the device token, then passes it with the shop id to the
 * repository, on the dispatcher handed to the base use case.
 */
package app.evrotor

import app.api2.RecommendationRepository
import app.domain.base.CoroutineUseCase
import app.sync.TokenProvider
import kotlinx.coroutines.CoroutineDispatcher

class SetContactEvroTorUseCase(
    private val deviceUtils: TokenProvider,
    private val evroTorEventRemoteSource: RecommendationRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<SetContactEvroTorUseCase.Params, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params) {
        evroTorEventRemoteSource.sendShopEvent(
            deviceId = deviceUtils.fetchToken(),
            shopId = parameters.shopId
        )
    }

    /**
     * A null shopId is passed on to sendShopEvent unchanged.
     */
    data class Params(
        val shopId: String?
    )
}
