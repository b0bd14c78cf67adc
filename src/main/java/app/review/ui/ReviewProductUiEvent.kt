/*
 * Commands the binder emits on viewEvents: close the screen, show a possibly null error, or open
 * the dialog.
 */
package app.review.ui

import app.error2.ErrorInfo
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogArgs

sealed class ReviewProductUiEvent {
    object CloseScreen : ReviewProductUiEvent()

    data class ShowError(val error: ErrorInfo?) : ReviewProductUiEvent()

    data class ShowObriRixDialog(val args: ObriRixDialogArgs) : ReviewProductUiEvent()
}
