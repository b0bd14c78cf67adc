/*
 * Models three auth states; only Authorized carries a User.
 */
package app.feature

import ru.caldefen.domain.model.user.User

sealed class AuthState {
    object Guest : AuthState()
    object Unauthorized : AuthState()
    data class Authorized(val user: User) : AuthState()

}
