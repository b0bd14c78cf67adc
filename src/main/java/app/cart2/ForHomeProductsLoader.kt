/*
 * Loads the for-home product section via the shared type-based loader, and the shop may be null
 * here.
 */
package app.cart2

import app.error2.FeedSection
import app.product.details.SpecialProductInfo
import app.shop2.ShopData

private suspend fun GetBannersCaldeFenScreenUseCase.loadForHomeProducts(
    shop: ShopData?,
): SpecialProductInfo {
    return invokeLoadProductsByType(
        shop = shop,
        type = FeedSection.FOR_HOME
    )
}
