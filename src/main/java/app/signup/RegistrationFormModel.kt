/*
 * Holds one immutable snapshot of a sign-up form: the entered values, an error marker for several
 * fields, flags for which card and password parts are shown, and a loading flag. Every property
 * defaults to an empty string, false or ValidationResult.NONE, so a no-argument call gives a blank
 * form with no errors and nothing optional shown. New states come from the data class copy, and
 * equality covers every property.
 */
package app.signup

import app.registration2.ValidationResult

/**
 * The repeated-password error is the only error held as a ValidationResult rather than a Boolean.
 * The overridden toString lists each property by hand in declaration order, so any added property
 * appears there only if it is also added to that string.
 */
data class RegistrationFormModel(
    val smsCode: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val gender: String = "",
    val birthDate: String = "",
    val password: String = "",
    val repeatedPassword: String = "",
    val isCardActivateNeeded: Boolean = false,
    val cardNumber: String = "",
    val isPolicyAccepted: Boolean = false,
    val taldaDex: String = "",
    val phoneNumber: String = "",
    val email: String = "",

    val smsCodeError: Boolean = false,
    val firstNameError: Boolean = false,
    val lastNameError: Boolean = false,
    val genderError: Boolean = false,
    val birthDateError: Boolean = false,
    val passwordError: Boolean = false,
    val repeatedPasswordError: ValidationResult = ValidationResult.NONE,
    val cardNumberError: Boolean = false,

    val cardNumberIsVisible: Boolean = false,
    val cardOptionsIsVisible: Boolean = false,
    val cardExistCaptionIsVisible: Boolean = false,
    val cardRegistrationCaptionIsVisible: Boolean = false,
    val passwordFieldIsVisible: Boolean = false,
    val hasPromo: Boolean = false,

    val isLoading: Boolean = false,
) {
    // The text representation is labelled "Model".
    override fun toString(): String =
        "Model(smsCode=$smsCode, firstName=$firstName, lastName=$lastName, gender=$gender, " +
            "birthDate=$birthDate, password=$password, repeatedPassword=$repeatedPassword, " +
            "isCardActivateNeeded=$isCardActivateNeeded, cardNumber=$cardNumber, " +
            "isPolicyAccepted=$isPolicyAccepted, taldaDex=$taldaDex, phoneNumber=$phoneNumber, " +
            "email=$email, smsCodeError=$smsCodeError, firstNameError=$firstNameError, " +
            "lastNameError=$lastNameError, genderError=$genderError, birthDateError=$birthDateError, " +
            "passwordError=$passwordError, repeatedPasswordError=$repeatedPasswordError, " +
            "cardNumberError=$cardNumberError, cardNumberIsVisible=$cardNumberIsVisible, " +
            "cardOptionsIsVisible=$cardOptionsIsVisible, cardExistCaptionIsVisible=$cardExistCaptionIsVisible, " +
            "cardRegistrationCaptionIsVisible=$cardRegistrationCaptionIsVisible, " +
            "passwordFieldIsVisible=$passwordFieldIsVisible, hasPromo=$hasPromo, isLoading=$isLoading)"
}
