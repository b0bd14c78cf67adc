package app.validation

/**
 * Tells whether a birth date string is acceptable.
 */
interface BirthdayValidator {
    fun isValid(birthDateString: String): Boolean
}
