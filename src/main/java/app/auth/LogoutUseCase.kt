package app.auth

import app.api2.AuthService
import app.api2.UserService
import app.domain.base.ResultUseCase
import app.storage.api.UserPreferences
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Ends the user's session: the server is told first unless the session has already expired there,
 * then the stored session and the cached user are cleared, even when the server call fails.
 */
class LogoutUseCase(
    private val authService: AuthService,
    private val preferences: UserPreferences,
    private val userService: UserService,
    dispatcher: CoroutineDispatcher,
) : ResultUseCase<LogoutUseCase.Params, Unit>(dispatcher) {

    override suspend fun execute(parameters: Params) {
        try {
            if (!parameters.isExpired) authService.logout()
        } finally {
            preferences.clearSession()
            userService.clearUser()
        }
    }

    data class Params(val isExpired: Boolean = false)
}
