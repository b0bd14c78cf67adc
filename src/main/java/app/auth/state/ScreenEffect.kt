/*
 * Effects for the auth screen: idle, showing an error that may be null, or showing a message.
 */
package app.auth.state

import app.error2.ErrorInfo

sealed class ScreenEffect {
    object Idle : ScreenEffect()
    data class ShowError(val error: ErrorInfo?) : ScreenEffect()
    data class ShowMessage protected constructor(val message: CharSequence? = null) : ScreenEffect()
}
