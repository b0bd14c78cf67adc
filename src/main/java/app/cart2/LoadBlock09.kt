/*
 * Passes the shop data with BLOCK_09 to fetchProductsByType and returns its result.
 */
package app.cart2

import app.error2.FeedSection
import app.shop2.ShopData

internal suspend fun CartDependentDataUseCase.loadBlock09(barcodeData: ShopData) =
    fetchProductsByType(barcodeData, FeedSection.BLOCK_09)
