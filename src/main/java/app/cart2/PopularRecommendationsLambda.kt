/*
 * Forwards the stored shop data to the injected builder's fetchPopularRecommendations and returns
 * that Recommendation as is.
 */
package app.cart2

import app.recommendation2.Recommendation
import app.shop2.ShopData

class PopularRecommendationsLambda(
    private val componentBuilder: GetCaldeFenCartDependentDataUseCase,
    private val shopData: ShopData
) {
    suspend fun invoke(): Recommendation {
        return componentBuilder.fetchPopularRecommendations(shopData)
    }
}
