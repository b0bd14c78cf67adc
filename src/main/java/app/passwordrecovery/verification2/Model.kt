package app.passwordrecovery.verification2

/**
 * What the password recovery verification view shows.
 */
data class Model(
    val phoneNumber: String = "",
    val havePhoneNumberError: Boolean = false,
    val isLoading: Boolean = false,
)
