/*
 * Fetches the SEASONAL feed section's product info for the stored shop, using the same use case
 * call as the block loaders.
 */
package app.cart2

import app.error2.FeedSection
import app.product.details.SpecialProductInfo
import app.shop2.ShopData
import kotlinx.coroutines.CoroutineScope

class SeasonalProductsLoader(
    private val useCase: GetBannersCaldeFenScreenUseCase,
    private val shopData: ShopData
) {
    suspend operator fun CoroutineScope.invoke(): SpecialProductInfo {
        return this@SeasonalProductsLoader.useCase.invokeLoadProductsByType(
            shopData,
            FeedSection.SEASONAL
        )
    }
}
