/*
 * Reports that a product was viewed to the recommendation repository, with a token fetched for
 * each call.
 */
package app.evrotor

import app.api2.RecommendationRepository
import app.domain.base.ResultUseCase
import app.sync.TokenProvider
import kotlinx.coroutines.CoroutineDispatcher

class WatchProductEvroTorUseCase constructor(
    private val deviceUtils: TokenProvider,
    private val evroTorEventRemoteSource: RecommendationRepository,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<WatchProductEvroTorUseCase.Params, Unit>(
    coroutineDispatcher
) {

    /**
     * shopId is optional, and null is forwarded unchanged.
     */
    data class Params(val productId: String, val shopId: String?)

    /**
     * fetchToken is called again on every execution and runs before sendProductView, in argument
     * order.
     */
    override suspend fun execute(parameters: Params) =
        evroTorEventRemoteSource.sendProductView(
            deviceUtils.fetchToken(),
            parameters.productId,
            parameters.shopId
        )

}
