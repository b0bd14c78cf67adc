/*
 * Binds the use case to one shop's data as a suspend call that loads popular recommendations.
 */
package app.cart2

import app.shop2.ShopData
import kotlinx.coroutines.CoroutineScope

class PopularRecommendationsLambda(
    private val useCase: GetBannersCaldeFenScreenUseCase,
    private val shopData: ShopData
) {
    suspend operator fun invoke(scope: CoroutineScope) = useCase.invokeLoadPopularRecommendations(shopData, true)
}
