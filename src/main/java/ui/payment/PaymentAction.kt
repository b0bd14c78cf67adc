/*
 * Sealed set of payment-sheet actions, letting a when handle loading, a chosen method, an error
 * and dismissal exhaustively.
 */
package ui.payment

import app.error2.ErrorInfo
import subscription2.PaymentMethod

sealed class PaymentAction {
    object ShowLoading : PaymentAction()

    data class PaymentMethodChosen(
        val method: PaymentMethod
    ) : PaymentAction()

    data class ShowError(val error: ErrorInfo?) : PaymentAction()

    object Dismiss : PaymentAction()
}
