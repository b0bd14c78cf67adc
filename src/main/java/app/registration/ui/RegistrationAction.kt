/*
 * User intents from the registration form: button taps are singleton objects, and each text edit
 * is a data class carrying the new field value.
 */
package app.registration.ui

sealed class RegistrationAction {
    object OnCloseClick : RegistrationAction()

    object OnHelpClick : RegistrationAction()

    object OnTermsClick : RegistrationAction()

    object OnContinueClick : RegistrationAction()

    data class OnPhoneChanged(val phoneNumber: String) : RegistrationAction()

    data class OnEmailChanged(val email: String) : RegistrationAction()
}
