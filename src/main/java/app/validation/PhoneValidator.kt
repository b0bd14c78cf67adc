package app.validation

/**
 * Tells whether a phone number is acceptable; null is not.
 */
interface PhoneValidator {
    fun isValid(phone: String?): Boolean
}
