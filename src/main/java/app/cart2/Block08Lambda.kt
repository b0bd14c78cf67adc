/*
 * Passes the stored shop data and the BLOCK_08 feed section to the injected builder's
 * fetchProductsByType and returns its SpecialProductInfo unchanged.
 */
package app.cart2

import app.error2.FeedSection
import app.product.details.SpecialProductInfo
import app.shop2.ShopData

class Block08Lambda(
    private val componentBuilder: GetCaldeFenCartDependentDataUseCase,
    private val shopData: ShopData
) {
    suspend fun invoke(): SpecialProductInfo {
        return componentBuilder.fetchProductsByType(
            shopData,
            FeedSection.BLOCK_08
        )
    }
}
