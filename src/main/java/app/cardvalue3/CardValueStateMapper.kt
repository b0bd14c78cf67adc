/*
 * Maps gift card value store state to the card list model: loading and position pass through
 * unchanged, and the card list is converted by the injected list mapper.
 */
package app.cardvalue3

import app.cards.Model as CardListModel
import fe.Mapper
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore

class CardValueStateMapper(private val cardValueUiMapper: GiftCardListMapper) :
    Mapper<CardValueStore.State, CardListModel> {

    override fun invoke(state: CardValueStore.State): CardListModel =
        with(state) { CardListModel(loading, cardValueUiMapper.invoke(cardList), position) }
}
