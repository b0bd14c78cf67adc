/*
 * Contract for checking a phone number string; returns true when valid.
 */
package app.validation3

interface PhoneValidator {
    fun validate(phone: String): Boolean
}
