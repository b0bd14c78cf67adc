/*
 * Returns the stored order data, and when none exists yet creates a default GiftCardData, saves it
 * and returns it, so later calls get the saved one.
 */
package app.giftcard.usecase

import app.giftcard.datasource.GiftCardLocalDataSource
import app.giftcard2.GiftCardData

class GetOrderDataProvider(
    private val giftCardDataSource: GiftCardLocalDataSource
) : () -> GiftCardData {

    override fun invoke(): GiftCardData =
        giftCardDataSource.getOrderData() ?: createEmptyOrderData()

    private fun createEmptyOrderData(): GiftCardData = GiftCardData().apply {
        giftCardDataSource.saveOrderData(this)
    }
}
