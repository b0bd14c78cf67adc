/*
 * Immutable state of the registration form: the entered phone and email, a loading flag, and the
 * phone and email error states.
 */
package app.registration.ui

import registration.RegistrationCheckResult

data class Model(
    val phoneNumber: String = "",
    val email: String = "",
    val isLoading: Boolean = false,
    val phoneNumberErrorIsVisible: Boolean = false,
    val emailError: RegistrationCheckResult = RegistrationCheckResult.NONE
)
