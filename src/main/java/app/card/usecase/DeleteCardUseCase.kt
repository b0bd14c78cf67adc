package app.card.usecase

import app.api2.CardService
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.savedcards.Card

/**
 * Deletes one saved card through the remote card service and returns the cards that remain.
 */
class DeleteCardUseCase(
    private val cardRemoteSource: CardService,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<DeleteCardUseCase.CardParams, List<Card>>(coroutineDispatcher) {

    override suspend fun execute(parameters: CardParams): List<Card> =
        cardRemoteSource.deleteCard(parameters.cardId)

    data class CardParams(val cardId: String)
}
