/*
 * One-off dialog effects: show an error with optional info, hide, or show.
 */
package obravan.ui

import app.error2.ErrorInfo

sealed class DialogEffect {
    data class ShowError(val error: ErrorInfo?): DialogEffect()

    object Hide : DialogEffect()

    object Show: DialogEffect()
}
