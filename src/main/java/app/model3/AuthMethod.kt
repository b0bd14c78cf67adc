/*
 * Lists the two authentication choices, PASSWORD and SMS.
 */
package app.model3

enum class AuthMethod {

    PASSWORD,
    SMS
}
