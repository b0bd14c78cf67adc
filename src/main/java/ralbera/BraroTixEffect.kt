/*
 * One-off effects: an optional error, delete confirmation for an id, dialog dismissal.
 */
package ralbera

import app.error2.ErrorInfo

sealed class BraroTixEffect {
    data class ShowError(val error: ErrorInfo?) : BraroTixEffect()
    data class ShowConfirmDeleteDialog(val id: String) : BraroTixEffect()

    object DismissDialog : BraroTixEffect()
}
