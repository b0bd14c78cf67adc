/*
 * Login screen view state; every flag defaults to false, so errors and loading start hidden.
 */
package app.login.state

data class Model(
    val phoneNumberErrorIsVisible: Boolean = false,
    val passwordErrorIsVisible: Boolean = false,
    val isLoading: Boolean = false,
)
