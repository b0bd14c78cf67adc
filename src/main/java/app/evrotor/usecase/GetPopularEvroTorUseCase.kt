/*
 * Fetches popular recommendations for a shop and delivery type. execute gets a token from the
 * token provider, then calls the delivery options service's getPopular with it and returns that
 * Recommendation.
 */
package app.evrotor.usecase

import app.api2.DeliveryOptionsService
import app.domain.base.CoroutineUseCase
import app.recommendation2.Recommendation
import app.sync.TokenProvider
import kotlinx.coroutines.CoroutineDispatcher

class GetPopularEvroTorUseCase(
    private val evroTorRecommendationRemoteSource: DeliveryOptionsService,
    private val deviceUtils: TokenProvider,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetPopularEvroTorUseCase.Params, Recommendation>(coroutineDispatcher) {

    data class Params(
        val shopId: String?,
        val deliveryType: String?
    )

    /**
     * Unlike the alternatives request, no product ids are sent; a null shopId or deliveryType
     * passes through unchanged.
     */
    override suspend fun execute(parameters: Params): Recommendation {
        val token = deviceUtils.fetchToken()
        return evroTorRecommendationRemoteSource.getPopular(
            token,
            parameters.shopId,
            parameters.deliveryType
        )
    }

}
