/*
 * One-off effects sent to the view: an error to show or a message, either possibly null.
 */
package telteren.ui

import app.error2.ErrorInfo

sealed class UiLabel {
    data class ShowError(val error: ErrorInfo?) : UiLabel()
    data class ShowMessage(val message: CharSequence?) : UiLabel()
}
