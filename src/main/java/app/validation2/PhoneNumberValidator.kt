/*
 * Accepts non-null strings of 11 to 13 digits, with one optional leading plus sign.
 */
package app.validation2

import app.validation.PhoneValidator
import kotlin.text.Regex

class PhoneNumberValidator : PhoneValidator {
    private val phoneRegex = Regex("^[+]?[0-9]{11,13}$")

    override fun isValid(phone: String?): Boolean {
        return phone != null && phoneRegex.matches(phone)
    }

    companion object
}
