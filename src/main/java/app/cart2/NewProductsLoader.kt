/*
 * Loads new products through the shared type-based loader, passing the shop along even when it is
 * null.
 */
package app.cart2

import app.error2.FeedSection
import app.product.details.SpecialProductInfo
import app.shop2.ShopData

private suspend fun GetBannersCaldeFenScreenUseCase.loadNewProducts(
    shop: ShopData?,
): SpecialProductInfo {
    return invokeLoadProductsByType(
        shop = shop,
        type = FeedSection.NEW
    )
}
