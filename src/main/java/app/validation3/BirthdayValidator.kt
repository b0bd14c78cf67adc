/*
 * Contract for checking a birth date given as text; returns pass/fail.
 */
package app.validation3

interface BirthdayValidator {
    fun validate(birthDateString: String): Boolean
}
