/*
 * Commands the binder sends to the dialog: show an optional error, or dismiss it.
 */
package ui.talravia

import app.error2.ErrorInfo

sealed class DialogAction {
    data class ShowError(val error: ErrorInfo?) : DialogAction()
    object Dismiss : DialogAction()
}
