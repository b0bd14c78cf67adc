/*
 * Converts a card list response into domain cards, one card per item in the same order, cleaning
 * the number mask and replacing a missing icon with an empty string.
 */
package app.mapper

import ru.caldefen.data.remote.response.card.CardDto
import ru.caldefen.data.remote.response.card.CardListDto
import ru.caldefen.domain.model.savedcards.Card

class CardMapper {

    companion object

    private fun List<CardDto>.mapCards(): List<Card> {
        return map { it.mapCard() }
    }

    /**
     * Only uppercase X is removed from the mask, so "XXXX1234" becomes "1234" and other characters
     * stay.
     */
    private fun CardDto.mapCard(): Card {
        return Card(
            id = id,
            cardNumberMask = cardNumberMask.replace("X", ""),
            date = date,
            icon = icon.orEmpty()
        )
    }

    fun map(cardListDto: CardListDto) = cardListDto.items.mapCards()
}
