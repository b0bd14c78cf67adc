package app.auth

import app.storage.api.UserPreferences

/**
 * Tells whether a user is signed in, as the preferences keep it.
 */
class IsLoggedInUseCase(
    private val sharedPreferencesRepository: UserPreferences,
) {
    fun execute(parameters: Unit): Boolean = sharedPreferencesRepository.isAuthorized()
}
