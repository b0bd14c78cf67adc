/*
 * Error categories for the voice assistant package, as three enum constants.
 */
package voiceassistant3

enum class ErrorType {
    SOMETHING_WRONG, CONNECTION_ERROR, NOPE
}
