/*
 * Contract for checking a password string, returning true when it passes.
 */
package app.validation3

interface PasswordValidator {
    fun validate(password: String): Boolean
}
