package app.auth

import app.storage.api.UserPreferences

/**
 * Tells whether a user is signed in, read synchronously from the stored authorization flag.
 */
class IsFirstLaunchUseCase(
    private val sharedPreferencesRepository: UserPreferences
) {
    fun execute(parameters: Unit): Boolean = sharedPreferencesRepository.isAuthorized()
}
