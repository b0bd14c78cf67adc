/*
 * Public extension that passes the shop data with FOR_HOME to fetchProductsByType.
 */
package app.cart2

import app.error2.FeedSection
import app.shop2.ShopData

suspend fun CartDependentDataUseCase.loadForHomeProducts(barcodeData: ShopData) =
    fetchProductsByType(barcodeData, FeedSection.FOR_HOME)
