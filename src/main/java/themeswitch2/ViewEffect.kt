/*
 * One-off view effects: Idle when the dialog is dismissed, or ShowError carrying a possibly null
 * ErrorInfo.
 */
package themeswitch2

import app.error2.ErrorInfo

sealed class ViewEffect {

    object Idle : ViewEffect()

    data class ShowError(val error: ErrorInfo?) : ViewEffect()
}
