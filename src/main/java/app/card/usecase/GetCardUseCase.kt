/*
 * Fetches from CardService the list of cards for one card id, wrapping the call in a ResultUseCase
 * built with the given dispatcher.
 */
package app.card.usecase

import app.api2.CardService
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.savedcards.Card

class GetCardUseCase(
    private val cardRemoteSource: CardService,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<GetCardUseCase.Params, List<Card>>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): List<Card> {
        return cardRemoteSource.getCardsById(parameters.cardId)
    }

    /**
     * Holds the id passed unchanged to getCardsById.
     */
    data class Params(val cardId: String)
}
