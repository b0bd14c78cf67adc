/*
 * Returns the stored gift card. When none is stored, it builds one from two empty strings and 0F,
 * saves it and returns it, so later calls reuse that card until clear runs.
 */
package app.giftcard.usecase

import ru.caldefen.domain.model.giftcard.GiftCard
import app.giftcard.datasource.GiftCardLocalDataSource

class GiftCardProvider(
    private val giftCardDataSource: GiftCardLocalDataSource
) : () -> GiftCard {

    override fun invoke(): GiftCard =
        giftCardDataSource.getGiftCard() ?: createEmptyGiftCard()

    private fun createEmptyGiftCard(): GiftCard = GiftCard(
        "",
        "",
        0F
    ).apply {
        giftCardDataSource.saveGiftCard(this)
    }

    private companion object
}
