/*
 * One-off commands the binder emits through stateRelay: show an error or hide the dialog.
 */
package voiceassistant.onboarding2

import app.error2.ErrorInfo

sealed class ViewAction {

    data class ShowError(val error: ErrorInfo?) : ViewAction()

    object Hide : ViewAction()
}
