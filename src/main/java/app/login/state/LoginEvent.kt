/*
 * User inputs on the login screen: field changes carry the new text, while button clicks carry no
 * data.
 */
package app.login.state

sealed class LoginEvent {

    data class OnPhoneNumberChanged(val phoneNumber: String) : LoginEvent()
    data class OnPasswordChanged(val password: String) : LoginEvent()

    object SubmitClicked : LoginEvent()

    object CancelClicked : LoginEvent()
    object RetryClicked : LoginEvent()
    object DismissClicked : LoginEvent()
}
