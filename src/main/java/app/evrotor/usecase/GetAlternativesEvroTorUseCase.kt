/*
 * Fetches alternative recommendations for a list of products. execute first asks the token
 * provider for a token, then passes it with the shop, delivery type and product ids to the
 * delivery options service, returning its Recommendation as is.
 */
package app.evrotor.usecase

import app.api2.DeliveryOptionsService
import app.domain.base.CoroutineUseCase
import app.recommendation2.Recommendation
import app.sync.TokenProvider
import kotlinx.coroutines.CoroutineDispatcher

class GetAlternativesEvroTorUseCase(
    private val evroTorRecommendationRemoteSource: DeliveryOptionsService,
    private val deviceUtils: TokenProvider,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetAlternativesEvroTorUseCase.Params, Recommendation>(coroutineDispatcher) {

    data class Params(
        val shopId: String?,
        val deliveryType: String?,
        val productIds: List<String>
    )

    private suspend fun getToken(): String? {
        return deviceUtils.fetchToken()
    }

    override suspend fun execute(parameters: Params): Recommendation {
        // A token is fetched anew on every call and may be null; it is forwarded to the service
        // without any check.
        val token = getToken()
        return evroTorRecommendationRemoteSource.getAlternatives(
            token,
            parameters.shopId,
            parameters.deliveryType,
            parameters.productIds
        )
    }

}
