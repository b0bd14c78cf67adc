/*
 * Models screen states: a text message, a possibly null error, or an exit confirmation popup.
 */
package app.payment3

import app.error2.ErrorInfo

sealed class PaymentWebState {
    data class MessageState(val message: CharSequence) : PaymentWebState()
    data class ErrorState(val error: ErrorInfo?) : PaymentWebState()
    data class ConfirmExitPopup(val canChangePaymentMethod: Boolean) : PaymentWebState()
}
