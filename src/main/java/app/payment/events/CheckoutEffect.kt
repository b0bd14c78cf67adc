/*
 * Declares a closed set of checkout effects: ten stateless singletons and three data classes that
 * carry an error, a popup message or a formatted price.
 */
package app.payment.events

import app.error2.ErrorInfo

sealed class CheckoutEffect {
    object Idle : CheckoutEffect()
    object Processing : CheckoutEffect()
    object Completed : CheckoutEffect()
    object NavigateBack : CheckoutEffect()
    object Cancelled : CheckoutEffect()
    object Reset : CheckoutEffect()
    object Close : CheckoutEffect()
    object Refresh : CheckoutEffect()
    object Dismiss : CheckoutEffect()
    object Retry : CheckoutEffect()
    /**
     * The error is nullable, so a handler must cope with a ShowError that has no details.
     */
    data class ShowError(val error: ErrorInfo?) : CheckoutEffect()
    data class ShowPopupMessage(val message: String) : CheckoutEffect()
    data class RequestPayment(val formattedPrice: String) : CheckoutEffect()
}
