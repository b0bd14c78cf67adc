/*
 * Loads and deletes saved cards through the cards API. Each response passes through requireSuccess
 * before the mapper turns it into a list of domain Card objects, and filtering by id is done
 * locally on the full fetched list.
 */
package app.remote.source

import app.api.CardsApi
import app.api2.CardService
import app.mapper.CardMapper
import app.remote.config.requireSuccess
import ru.caldefen.data.remote.request.card.DeleteCardRequest
import ru.caldefen.domain.model.savedcards.Card

class CardRemoteSourceImpl(
    private val cardsApiService: CardsApi,
    private val responseMapper: CardMapper,
) : CardService {

    override suspend fun getCards(): List<Card> {
        val response = cardsApiService.getCards()
        return responseMapper.map(response.requireSuccess())
    }

    /**
     * The saved cards with the given id (none when no card has it).
     */
    override suspend fun getCardsById(id: String): List<Card> = getCards().filter { it.id == id }

    /**
     * Returns the cards mapped from the delete response itself, so no separate getCards request is
     * made after a delete.
     */
    override suspend fun deleteCard(id: String): List<Card> {
        val response = cardsApiService.deleteCard(DeleteCardRequest(id))
        return responseMapper.map(response.requireSuccess())
    }
}
