/*
 * Defines one-off checkout signals: an error to show, which may be null, and a dismiss.
 */
package checkout

import app.error2.ErrorInfo

sealed class CheckoutEffect {
    data class ShowError(val error: ErrorInfo?) : CheckoutEffect()
    object Dismiss : CheckoutEffect()
}
