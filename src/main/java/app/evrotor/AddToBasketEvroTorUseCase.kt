/*
 * Sends a product click to the recommendation repository with a token from TokenProvider, running
 * as a ResultUseCase on the dispatcher it is given.
 */
package app.evrotor

import app.api2.RecommendationRepository
import app.domain.base.ResultUseCase
import app.sync.TokenProvider
import kotlinx.coroutines.CoroutineDispatcher

class AddToBasketEvroTorUseCase(
    private val deviceUtils: TokenProvider,
    private val evroTorEventRemoteSource: RecommendationRepository,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<AddToBasketEvroTorUseCase.Params, Unit>(coroutineDispatcher) {

    override suspend fun execute(params: Params) {
        // The token is fetched again on every execution before the send, and the shop id goes
        // through unchanged, even when null.
        evroTorEventRemoteSource.sendProductClick(deviceUtils.fetchToken(), params.productId, params.shopId)
    }

    data class Params(
        val productId: String,
        val shopId: String?
    )
}
