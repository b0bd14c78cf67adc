/*
 * Holds an immutable snapshot of the screen built by PersonalDataBinder. By default all text is
 * empty, no errors are shown, email counts as verified and nothing is loading.
 */
package app.personaldata

data class PersonalDataModel(
    val phone: String = "",
    val birthDate: String = "",
    val cardNumber: String = "",
    val gender: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val firstNameError: Boolean = false,
    val lastNameError: Boolean = false,
    val emailError: Boolean = false,
    val genderError: Boolean = false,
    val isEmailVerified: Boolean = true,
    val isLoading: Boolean = false,
)
