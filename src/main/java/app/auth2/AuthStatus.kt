/*
 * Enumerates four authentication states; declaration order fixes each constant's ordinal.
 */
package app.auth2

enum class AuthStatus {
    AUTH,

    NO_AUTH,

    NO_INIT,

    ACCOUNT_DELETED
}
