/*
 * Accepts non-null passwords of 5 to 25 characters, all taken from the regex's letter, digit and
 * symbol set.
 */
package app.validation2

import app.validation.PasswordValidator
import kotlin.text.Regex

class PasswordFormatValidator : PasswordValidator {
    private val passwordRegex = Regex("^[A-z0-9!@#&()–{}:;',?/*~\$^+=<>]{5,25}$")

    override fun isValid(password: String?): Boolean {
        return password != null && passwordRegex.matches(password)
    }

    companion object
}
