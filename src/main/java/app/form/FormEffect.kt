/*
 * Closed set of form outcomes; ShowError's error payload may be null.
 */
package app.form

import app.error2.ErrorInfo

sealed class FormEffect {
    object NavigateBack : FormEffect()

    object Finish : FormEffect()

    object Dismiss : FormEffect()

    data class ShowError(val error: ErrorInfo?) : FormEffect()
}
