/*
 * Accepts a non-null string only when its whole text matches the PatternsCompat email address
 * pattern.
 */
package app.validation2

import androidx.core.util.PatternsCompat
import app.validation.EmailValidator

class EmailFormatValidator : EmailValidator {
    override fun isValid(email: String?): Boolean {
        return email != null && PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()
    }
}
