/*
 * Fetches the BLOCK_09 feed section's product info for the stored shop through the use case.
 */
package app.cart2

import app.error2.FeedSection
import app.product.details.SpecialProductInfo
import app.shop2.ShopData
import kotlinx.coroutines.CoroutineScope

class Block09Loader(
    private val useCase: GetBannersCaldeFenScreenUseCase,
    private val shopData: ShopData
) {
    suspend operator fun CoroutineScope.invoke(): SpecialProductInfo {
        // The extension's receiver is the scope, so the labelled this picks the loader's use case.
        return this@Block09Loader.useCase.invokeLoadProductsByType(shopData, FeedSection.BLOCK_09)
    }
}
