/*
 * Converts saved-cards store state into the screen's view model by copying the loading flag and
 * mapping each list item to a UI item model in the same order. Subtitle and cards items get fixed
 * ids, and cards keep their own ids. Question items get their question and answer text resources
 * from their payment action.
 */
package app.savedcards.mapper

import app.list.diff.Identifiable
import app.functions.Mapper
import payment.PaymentAction
import resources.R
import app.savedcards3.Model as SavedCardsViewState
import ru.caldefen.domain.feature.savedcards.store.SavedCardsStore
import ru.caldefen.domain.model.savedcards.Card
import ru.caldefen.domain.model.savedcards.CardsItem
import ru.caldefen.domain.model.savedcards.QuestionItem
import ru.caldefen.domain.model.savedcards.SavedCardListItem
import ru.caldefen.domain.model.savedcards.SubtitleItem
import ui.item.CardItemUiModel
import ui.item.CardsItemUiModel
import ui.item.QuestionItemUiModel
import ui.item.SubtitleItemUiModel

class SavedCardsStateMapper : Mapper<SavedCardsStore.State, SavedCardsViewState> {
    override fun invoke(state: SavedCardsStore.State): SavedCardsViewState = SavedCardsViewState(
        isLoading = state.isLoading,
        items = mapItems(state.items)
    )

    /**
     * The when is the lambda's result, so it must be exhaustive; with no else branch, a new list
     * item subtype will not compile until it is handled here.
     */
    private fun mapItems(items: List<SavedCardListItem>): List<Identifiable> = items.map { item ->
        when(item) {
            is SubtitleItem -> SubtitleItemUiModel("subtitle_item_id")
            is CardsItem -> CardsItemUiModel(
                itemId = "cards_item_id",
                cards = mapCards(item.items)
            )
            is QuestionItem -> mapQuestion(item)
        }
    }

    private fun mapCards(
        cards: List<Card>
    ): List<CardItemUiModel> = cards.map { card ->
        CardItemUiModel(
            itemId = card.id,
            cardNumberMask = card.cardNumberMask,
            date = card.date,
            icon = card.icon
        )
    }

    private fun mapQuestion(question: QuestionItem): QuestionItemUiModel {
        // Every action must have a row here because there is no else branch.
        val (questionResId, answerResId) = when(question.questionType) {
            PaymentAction.REMOVE_CARD -> R.string.remove_card_question to R.string.remove_card_answer
            PaymentAction.CHANGE_CARD -> R.string.change_card_question to R.string.change_card_answer
            PaymentAction.PAYMENT_METHODS -> R.string.payment_methods_question to R.string.payment_methods_answer
            PaymentAction.ONLINE_PAYMENT -> R.string.online_payment_question to R.string.online_payment_answer
            PaymentAction.UNSUCCESSFUL_PAYMENT -> R.string.unsuccessful_payment_question to R.string.unsuccessful_payment_answer
            PaymentAction.REFUND_PERIOD -> R.string.refund_period_question to R.string.refund_period_answer
            PaymentAction.WILL_RECEIVE_A_CHECK -> R.string.will_receive_a_check_question to R.string.will_receive_a_check_answer
        }

        return QuestionItemUiModel(
            itemId = questionResId.toString(),
            answer = answerResId,
            question = questionResId,
            type = question.questionType,
            isExpanded = question.isExpanded
        )
    }

    companion object
}
