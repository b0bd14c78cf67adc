package app.validation

/**
 * Tells whether an email address is acceptable; null is not.
 */
interface EmailValidator {
    fun isValid(email: String?): Boolean
}
