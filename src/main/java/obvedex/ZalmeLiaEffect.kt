/*
 * Closed set of effect variants: an optional error, an optional message, a dismiss signal, or a
 * dialog carrying isRemove.
 */
package obvedex

import app.error2.ErrorInfo

sealed class ZalmeLiaEffect {
    data class ShowError(val error: ErrorInfo?) : ZalmeLiaEffect()
    data class ShowMessage(val message: CharSequence?) : ZalmeLiaEffect()
    object Dismiss : ZalmeLiaEffect()
    data class ShowDrataZaDialog(val isRemove: Boolean) : ZalmeLiaEffect()
}
