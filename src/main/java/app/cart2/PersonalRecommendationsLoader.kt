/*
 * Fetches personal recommendations for the stored shop through the use case, passing true as the
 * second argument on every call.
 */
package app.cart2

import app.recommendation2.Recommendation
import app.shop2.ShopData
import kotlinx.coroutines.CoroutineScope

class PersonalRecommendationsLoader(
    private val useCase: GetBannersCaldeFenScreenUseCase,
    private val shopData: ShopData
) {
    suspend operator fun CoroutineScope.invoke(): Recommendation {
        return this@PersonalRecommendationsLoader.useCase.invokeLoadPersonalRecommendations(
            shopData,
            true
        )
    }
}
