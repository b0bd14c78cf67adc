/*
 * Holds the auth screen's flags for two validation errors and loading, all off by default.
 */
package app.auth.state

data class Model(
    val phoneNumberErrorIsVisible: Boolean = false,
    val agreementErrorIsVisible: Boolean = false,
    val isLoading: Boolean = false
)
