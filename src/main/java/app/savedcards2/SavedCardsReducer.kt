/*
 * Turns each SavedCardsStore.Update into a new State by copying the current one. List updates
 * rebuild items with map, so item order is kept and only matching entries change. Loader and
 * InfoUpdated set isLoading directly, and InfoUpdated also replaces the whole item list.
 */
package app.savedcards2

import payment.PaymentAction
import ru.caldefen.domain.feature.savedcards.store.SavedCardsStore
import ru.caldefen.domain.model.savedcards.Card
import ru.caldefen.domain.model.savedcards.CardsItem
import ru.caldefen.domain.model.savedcards.QuestionItem
import store2.Reducer

internal class SavedCardsReducer : Reducer<SavedCardsStore.State, SavedCardsStore.Update> {

    override fun SavedCardsStore.State.reduce(
        result: SavedCardsStore.Update,
    ): SavedCardsStore.State {
        return when (result) {
            is SavedCardsStore.Update.Loader ->
                copy(isLoading = result.isVisible)

            is SavedCardsStore.Update.CardListUpdated ->
                replaceCards(cards = result.cards)

            is SavedCardsStore.Update.InfoUpdated ->
                copy(isLoading = false, items = result.items)

            is SavedCardsStore.Update.QuestionClicked ->
                toggleQuestions(questionType = result.questionType)
        }
    }

    private fun SavedCardsStore.State.toggleQuestions(
        questionType: PaymentAction,
    ): SavedCardsStore.State =
        copy(
            items = items.map { item ->
                if (item is QuestionItem && item.questionType == questionType) {
                    // Every QuestionItem whose questionType matches is flipped, so two items of
                    // the same type both toggle; a type with no match leaves the items as they
                    // were.
                    item.copy(isExpanded = !item.isExpanded)
                } else {
                    item
                }
            }
        )

    private fun SavedCardsStore.State.replaceCards(cards: List<Card>): SavedCardsStore.State =
        copy(
            items = items.map { item ->
                if (item is CardsItem) {
                    // Each CardsItem is rebuilt around the new cards; if items holds no CardsItem,
                    // the cards are dropped.
                    CardsItem(
                        items = cards,
                    )
                } else {
                    item
                }
            }
        )
}
