/*
 * One-off view commands, separate from the screen state; ShowError may carry a null error, which
 * handlers must accept.
 */
package app.payment.method

import app.error2.ErrorInfo

sealed class PaymentEffect {
    data class ShowError(val error: ErrorInfo?) : PaymentEffect()
    object NavigateBack : PaymentEffect()
    object NavigateToBank : PaymentEffect()
    object ShowLoading : PaymentEffect()
    object HideKeyboard : PaymentEffect()
    object ShowSuccess : PaymentEffect()
}
