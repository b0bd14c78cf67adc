package app.validation

/**
 * Turns the gender label a user picked into the code the server takes; null when the label is unknown.
 */
interface GenderValidator {
    fun toGenderCode(gender: String): String?
}
