/*
 * Closed set of UI effects, so a when over it can be exhaustive without else.
 */
package app.state

import app.error2.ErrorInfo

sealed class UiEffect {
    data class ShowError(val error: ErrorInfo?) : UiEffect()
    data class ShowEmailVerifyDialog(val message: String) : UiEffect()
    object Hidden : UiEffect()
}
