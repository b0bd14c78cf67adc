/*
 * Sends a recommendation view event to the recommendation repository for one product in one
 * recommendation block, tagged with the device token and an optional shop id. The dispatcher is
 * only handed on to the ResultUseCase base.
 */
package app.evrotor

import app.api2.RecommendationRepository
import app.domain.base.ResultUseCase
import app.sync.TokenProvider
import kotlinx.coroutines.CoroutineDispatcher

class AddToBasketRecommendationEvroTorUseCase(
    private val deviceUtils: TokenProvider,
    private val evroTorEventRemoteSource: RecommendationRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<AddToBasketRecommendationEvroTorUseCase.Params, Unit>(coroutineDispatcher) {

    data class Params(
        val productId: String,
        val recommendationBlockId: String,
        val shopId: String?,
    )

    /**
     * fetchToken runs on every call, before the send, so if reading the token fails no event goes
     * out.
     */
    override suspend fun execute(parameters: Params) {
        evroTorEventRemoteSource.sendRecommendationView(
            deviceId = deviceUtils.fetchToken(),
            shopId = parameters.shopId,
            productId = parameters.productId,
            recommendationBlockId = parameters.recommendationBlockId,
        )
    }
}
