/*
 * Contract for checking an email string; returns true when it passes.
 */
package app.validation3

interface EmailValidator {
    fun validate(email: String): Boolean
}
