package app.passwordrecovery.verification2

import app.error2.ErrorInfo

/**
 * One-off labels the view model sends to the password recovery verification screen.
 */
sealed class UiLabel {
    data class ShowError(val error: ErrorInfo?) : UiLabel()
    object Finished : UiLabel()
}
