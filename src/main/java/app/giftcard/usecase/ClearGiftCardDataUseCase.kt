/*
 * Wipes the stored gift card and order data through the data source; invoke and clearGiftCardData
 * do the same thing.
 */
package app.giftcard.usecase

import app.giftcard.datasource.GiftCardLocalDataSource

class ClearGiftCardDataUseCase(
    private val giftCardDataSource: GiftCardLocalDataSource
) : () -> Unit {
    override fun invoke() {
        clearGiftCardData()
    }

    fun clearGiftCardData() {
        giftCardDataSource.clear()
    }
}
