/*
 * Reports that a recommendation block was viewed: execute fetches the device token and sends it
 * with the block id and shop id to the repository, on the base use case's dispatcher.
 */
package app.evrotor

import app.api2.RecommendationRepository
import app.domain.base.CoroutineUseCase
import app.sync.TokenProvider
import kotlinx.coroutines.CoroutineDispatcher

class WatchRecommendationEvroTorUseCase(
    private val deviceUtils: TokenProvider,
    private val evroTorEventRemoteSource: RecommendationRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<WatchRecommendationEvroTorUseCase.Params, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params) {
        evroTorEventRemoteSource.sendBlockView(
            deviceId = deviceUtils.fetchToken(),
            recommendationBlockId = parameters.recommendationBlockId,
            shopId = parameters.shopId
        )
    }

    /**
     * Only shopId may be null; the recommendation block id is always required.
     */
    data class Params(
        val recommendationBlockId: String,
        val shopId: String?
    )
}
