/*
 * Reports a placed order to the recommendation repository, with a token fetched for each call.
 */
package app.evrotor

import app.api2.RecommendationRepository
import app.domain.base.CoroutineUseCase
import app.sync.TokenProvider
import kotlinx.coroutines.CoroutineDispatcher

class OrderEvroTorUseCase constructor(
    private val deviceUtils: TokenProvider,
    private val evroTorEventRemoteSource: RecommendationRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<OrderEvroTorUseCase.Params, Unit>(
    coroutineDispatcher
) {
    /**
     * shopId may be null and is passed on unchanged.
     */
    data class Params(val orderId: String, val shopId: String?)

    /**
     * Kotlin evaluates arguments left to right, so fetchToken completes before sendOrderEvent
     * starts.
     */
    override suspend fun execute(parameters: Params) =
        evroTorEventRemoteSource.sendOrderEvent(
            deviceUtils.fetchToken(),
            parameters.orderId,
            parameters.shopId

        )

}
