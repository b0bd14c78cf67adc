/*
 * Asks the remote delivery-options service for a personal composite recommendation, sending a
 * freshly fetched token with the shop and delivery type; the dispatcher is handed to the
 * CoroutineUseCase base.
 */
package app.evrotor.usecase

import app.api2.DeliveryOptionsService
import app.domain.base.CoroutineUseCase
import app.recommendation2.Recommendation
import app.sync.TokenProvider
import kotlinx.coroutines.CoroutineDispatcher

class GetPersonalCompositeEvroTorUseCase(
    private val evroTorRecommendationRemoteSource: DeliveryOptionsService,
    private val deviceUtils: TokenProvider,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetPersonalCompositeEvroTorUseCase.Params, Recommendation>(
    coroutineDispatcher
) {
    override suspend fun execute(parameters: Params): Recommendation {
        // The token is fetched on every execution, and the service's Recommendation is returned
        // unchanged.
        return evroTorRecommendationRemoteSource.getPersonalComposite(
            deviceUtils.fetchToken(),
            parameters.shopId,
            parameters.deliveryType
        )
    }

    /**
     * Either field may be null and is forwarded as-is.
     */
    data class Params(
        val shopId: String?,
        val deliveryType: String?
    )
}
