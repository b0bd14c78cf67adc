/*
 * Sealed one-off view actions; the single case shows an optional error.
 */
package app.giftcard

import app.error2.ErrorInfo

sealed class ValroRioUiAction {
    data class ShowError(val error: ErrorInfo?) : ValroRioUiAction()
}
