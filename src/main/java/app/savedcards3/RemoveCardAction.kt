/*
 * Actions raised on the saved cards screen; a delete request carries the whole card model, its
 * approval only the card id.
 */
package app.savedcards3

import payment.PaymentAction
import ui.item.CardItemUiModel

sealed class RemoveCardAction {
    object AddCardClicked : RemoveCardAction()

    data class OnCardDeleteClicked(val card: CardItemUiModel) : RemoveCardAction()

    data class OnQuestionClicked(val questionType: PaymentAction) : RemoveCardAction()

    data class OnCardDeleteApproved(
            val cardId: String
    ) : RemoveCardAction()
}
