/*
 * Contract that takes a gender string and returns a formatted string.
 */
package app.validation3

interface GenderValidator {
    fun format(gender: String): String
}
