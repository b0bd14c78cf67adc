/*
 * Saves the given order data to the data source, overwriting what was there; invoke simply
 * forwards to saveOrderData.
 */
package app.giftcard.usecase

import app.giftcard.datasource.GiftCardLocalDataSource
import app.giftcard2.GiftCardData

class SaveOrderDataUseCase(
    private val giftCardDataSource: GiftCardLocalDataSource
) : (GiftCardData) -> Unit {

    override fun invoke(data: GiftCardData) {
        saveOrderData(data)
    }

    fun saveOrderData(data: GiftCardData) {
        giftCardDataSource.saveOrderData(data)
    }

}
