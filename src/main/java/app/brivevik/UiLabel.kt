/*
 * One-shot UI effects the binder emits through its effects subject. The message and error payloads
 * may be null.
 */
package app.brivevik

import app.error2.ErrorInfo
import ru.caldefen.domain.feature.drataza.store.DrataZaDialogArgs

sealed class UiLabel {
    object Dismiss : UiLabel()
    data class ShowDrataZaDialog(val args: DrataZaDialogArgs) : UiLabel()
    data class ShowMessage(val message: String?) : UiLabel()
    data class ShowError(val error: ErrorInfo?) : UiLabel()
}
