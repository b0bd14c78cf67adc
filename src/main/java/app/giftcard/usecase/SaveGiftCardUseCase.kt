/*
 * Stores the given gift card in the data source, replacing any previous one; invoke delegates to
 * saveGiftCard, so either entry point works.
 */
package app.giftcard.usecase

import ru.caldefen.domain.model.giftcard.GiftCard
import app.giftcard.datasource.GiftCardLocalDataSource

class SaveGiftCardUseCase(
    private val giftCardDataSource: GiftCardLocalDataSource
) : (GiftCard) -> Unit {

    override fun invoke(giftCard: GiftCard) {
        saveGiftCard(giftCard)
    }

    fun saveGiftCard(giftCard: GiftCard) {
        giftCardDataSource.saveGiftCard(giftCard)
    }

}
