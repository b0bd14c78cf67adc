/*
 * Lists the three possible outcomes of a registration check: VALIDATION, TAKEN or NONE.
 */
package registration

enum class RegistrationCheckResult {
    VALIDATION, TAKEN, NONE
}
