/*
 * Binds the use case to one shop's data as a suspend call that loads its WEEK feed-section
 * products.
 */
package app.cart2

import app.error2.FeedSection
import app.shop2.ShopData
import kotlinx.coroutines.CoroutineScope

class WeekProductsLambda(
    private val useCase: GetBannersCaldeFenScreenUseCase,
    private val shopData: ShopData
) {
    suspend operator fun invoke(scope: CoroutineScope) = useCase.invokeLoadProductsByType(shopData, FeedSection.WEEK)
}
