package app.validation

/**
 * Tells whether a password is acceptable; null is not.
 */
interface PasswordValidator {
    fun isValid(password: String?): Boolean
}
