package app.api2

import ru.caldefen.domain.model.savedcards.Card

/**
 * Card service
 */
interface CardService {
    /**
     * getCardsById returns a list, not a single Card.
     */
    suspend fun getCards(): List<Card>
    suspend fun getCardsById(id: String): List<Card>
    /**
     * Answers with the cards that remain.
     */
    suspend fun deleteCard(id: String): List<Card>
}
