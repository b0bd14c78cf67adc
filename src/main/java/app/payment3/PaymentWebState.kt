package app.payment3

import app.error2.ErrorInfo

/**
 * States pushed to the screen; ShowMessage and ShowError accept null content.
 */
sealed class PaymentWebState {
    data class ShowMessage(val message: CharSequence?) : PaymentWebState()
    data class ShowError(val error: ErrorInfo?) : PaymentWebState()
    data class ShowConfirmExitPopup(val canChangePaymentMethod: Boolean) : PaymentWebState()
}
