/*
 * Passes the shop data with BLOCK_07 to fetchProductsByType and returns its result.
 */
package app.cart2

import app.shop2.ShopData
import app.error2.FeedSection

internal suspend fun CartDependentDataUseCase.loadBlock07(barcodeData: ShopData) =
    fetchProductsByType(barcodeData, FeedSection.BLOCK_07)
