/*
 * The three outcomes a validation can report: EMPTY, UNEQUAL or NONE.
 */
package app.registration2

enum class ValidationResult {
    EMPTY,
    UNEQUAL,
    NONE
}
