/*
 * Lists the inputs the authorization view sends; only the phone-number and checkbox events carry a
 * value, and the rest are singletons.
 */
package app.auth.state

sealed class ViewEvent {
    data class OnPhoneNumberChanged(val phoneNumber: String) : ViewEvent()
    data class OnCheckboxChanged(val isChecked: Boolean) : ViewEvent()
    object SubmitClicked : ViewEvent()
    object ForgotPasswordClicked : ViewEvent()
    object BackClicked : ViewEvent()
    object Initialized : ViewEvent()
    object ResendCodeClicked : ViewEvent()
}
