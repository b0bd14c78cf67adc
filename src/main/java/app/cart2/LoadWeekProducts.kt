/*
 * Public extension that passes the shop data with WEEK to fetchProductsByType.
 */
package app.cart2

import app.error2.FeedSection
import app.shop2.ShopData

suspend fun CartDependentDataUseCase.loadWeekProducts(barcodeData: ShopData) =
    fetchProductsByType(barcodeData, FeedSection.WEEK)
