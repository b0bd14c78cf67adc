/*
 * One-shot outcomes the binder pushes to the dialog host: show an error, close, or go back.
 */
package purchaselist.addproduct

import app.error2.ErrorInfo

sealed class DialogEffect {
    data class ShowErrorMessage(val error: ErrorInfo?) : DialogEffect()
    object CloseDialog : DialogEffect()
    object NavigateBack : DialogEffect()
}
