/*
 * Enumerates three authorization outcomes; the constants carry no data or behaviour.
 */
package app.access

enum class AuthorizationResult(){
    UNAUTHORIZED_FAVORITE_ADD,
    UNKNOWN,
    UNAUTHORIZED
}
