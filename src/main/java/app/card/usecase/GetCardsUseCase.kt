/*
 * Loads a card list from CardService through getCards with no input; unlike GetCardUseCase it
 * passes no card id.
 */
package app.card.usecase

import app.api2.CardService
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.savedcards.Card

class GetCardsUseCase(
    private val cardRemoteSource: CardService,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<Unit, List<Card>>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): List<Card> {
        return cardRemoteSource.getCards()
    }

}
