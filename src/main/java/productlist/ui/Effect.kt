/*
 * Sealed set of three effects: a nullable message, a nullable error, or an age-check dialog
 * carrying an id and title.
 */
package productlist.ui

import app.error2.ErrorInfo

sealed class Effect {
    data class ShowMessage (val message: String?) : Effect()
    data class ShowError (val error: ErrorInfo?) : Effect()
    data class ShowAgeCheckedDialog (val id: String, val title: String) : Effect()
}
