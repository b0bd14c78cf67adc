/*
 * Sends a click event to the recommendation repository for one recommended product in one block,
 * tagged with the device token and an optional shop id. The dispatcher is only handed on to the
 * ResultUseCase base.
 */
package app.evrotor

import app.api2.RecommendationRepository
import app.domain.base.ResultUseCase
import app.sync.TokenProvider
import kotlinx.coroutines.CoroutineDispatcher

class TapRecommendationEvroTorUseCase(
    private val deviceUtils: TokenProvider,
    private val evroTorEventRemoteSource: RecommendationRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<TapRecommendationEvroTorUseCase.Params, Unit>(coroutineDispatcher) {

    /**
     * shopId may be null and is forwarded unchanged.
     */
    data class Params(
        val productId: String,
        val recommendationBlockId: String,
        val shopId: String?,
    )

    /**
     * The token is read fresh for each click, before sendRecommendationClick is called.
     */
    override suspend fun execute(parameters: Params) {
        evroTorEventRemoteSource.sendRecommendationClick(
            deviceId = deviceUtils.fetchToken(),
            shopId = parameters.shopId,
            productId = parameters.productId,
            recommendationBlockId = parameters.recommendationBlockId,
        )
    }
}
