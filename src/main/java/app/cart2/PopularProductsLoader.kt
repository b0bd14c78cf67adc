/*
 * Loads popular products through the shared type-based loader, forwarding a possibly null shop
 * unchanged.
 */
package app.cart2

import app.error2.FeedSection
import app.product.details.SpecialProductInfo
import app.shop2.ShopData

private suspend fun GetBannersCaldeFenScreenUseCase.loadPopularProducts(
    shop: ShopData?,
): SpecialProductInfo {
    return invokeLoadProductsByType(
        shop = shop,
        type = FeedSection.POPULAR
    )
}
