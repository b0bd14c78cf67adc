/*
 * Declares an empty sealed marker type for registration intents.
 */
package app.signup

sealed interface RegistrationIntent
