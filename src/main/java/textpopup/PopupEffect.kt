/*
 * One-off popup commands from the binder: show an error, close, dismiss.
 */
package textpopup

import app.error2.ErrorInfo

sealed class PopupEffect {

    data class ShowError(val error: ErrorInfo?) : PopupEffect()

    object Close : PopupEffect()

    object Dismiss : PopupEffect()
}
