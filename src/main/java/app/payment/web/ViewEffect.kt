/*
 * One-shot screen effects: nothing, showing a message, or showing an error.
 */
package app.payment.web

import app.error2.ErrorInfo

sealed class ViewEffect {

    object Idle : ViewEffect()
    data class ShowMessage(val message: CharSequence?) : ViewEffect()
    data class ShowError(val error: ErrorInfo?) : ViewEffect()
}
