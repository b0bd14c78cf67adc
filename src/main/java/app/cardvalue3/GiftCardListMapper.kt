/*
 * Converts gift cards one to one, keeping their order, into UI models that hold each card's
 * article and image.
 */
package app.cardvalue3

import app.cardvalue.CardValueUiModel
import fe.Mapper
import ru.caldefen.domain.model.giftcard.GiftCard

class GiftCardListMapper : Mapper<List<GiftCard>, List<CardValueUiModel>> {
    override fun invoke(items: List<GiftCard>): List<CardValueUiModel> {
        return items.map { CardValueUiModel(it.article, it.image) }
    }
}
