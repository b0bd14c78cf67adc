/*
 * Asks the remote delivery-options service for recommendations related to given products, sending
 * a token fetched per call plus shop, delivery type and product ids; the dispatcher goes to the
 * CoroutineUseCase base.
 */
package app.evrotor.usecase

import app.api2.DeliveryOptionsService
import app.domain.base.CoroutineUseCase
import app.recommendation2.Recommendation
import app.sync.TokenProvider
import kotlinx.coroutines.CoroutineDispatcher

class GetRelatedEvroTorUseCase(
    private val evroTorRecommendationRemoteSource: DeliveryOptionsService,
    private val deviceUtils: TokenProvider,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetRelatedEvroTorUseCase.Params, Recommendation>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): Recommendation {
        // Arguments go in the order token, shop, delivery type, product ids; the result is
        // returned unchanged.
        return evroTorRecommendationRemoteSource.getRelated(
            deviceUtils.fetchToken(),
            parameters.shopId,
            parameters.deliveryType,
            parameters.productIds
        )
    }

    /**
     * Product ids cannot be null, but an empty list is passed on unchecked.
     */
    data class Params(
        val shopId: String?,
        val deliveryType: String?,
        val productIds: List<String>
    )
}
