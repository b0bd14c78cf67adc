/*
 * Loads block 10 products for a non-null shop through the use case's shared type-based loader.
 */
package app.cart2

import app.error2.FeedSection
import app.product.details.SpecialProductInfo
import app.shop2.ShopData

private suspend fun GetBannersCaldeFenScreenUseCase.loadBlock10Products(
    shop: ShopData,
): SpecialProductInfo {
    return invokeLoadProductsByType(
        shop = shop,
        type = FeedSection.BLOCK_10
    )
}
