/*
 * Fetches the BLOCK_08 feed section's product info for the stored shop through the use case.
 */
package app.cart2

import app.error2.FeedSection
import app.product.details.SpecialProductInfo
import app.shop2.ShopData
import kotlinx.coroutines.CoroutineScope

class Block08Loader(
    private val useCase: GetBannersCaldeFenScreenUseCase,
    private val shopData: ShopData
) {
    suspend operator fun CoroutineScope.invoke(): SpecialProductInfo {
        // Plain this here is the CoroutineScope receiver, so the label reaches the loader's own
        // field.
        return this@Block08Loader.useCase.invokeLoadProductsByType(shopData, FeedSection.BLOCK_08)
    }
}
