/*
 * One-off UI events from the binder: an error, a delete prompt, or idle.
 */
package app.savedcards3

import app.error2.ErrorInfo

sealed class UiLabel {
    data class ShowError(val error: ErrorInfo?) : UiLabel()
    data class ShowDeleteDialog(val cardId: String) : UiLabel()
    object Idle: UiLabel()
}
