/*
 * One-shot login outcomes: show a message, show an error, or navigate back; message and error may
 * be null.
 */
package app.login.state

import app.error2.ErrorInfo

sealed class LoginEffect {
    data class ShowMessage(val message: CharSequence?) : LoginEffect()
    data class ShowError(val error: ErrorInfo?) : LoginEffect()
    object NavigateBack : LoginEffect()
}
