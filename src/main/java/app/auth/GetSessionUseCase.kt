/*
 * Reads the stored authentication method from user preferences synchronously, taking no input and
 * doing no network work.
 */
package app.auth

import app.domain.base.SyncUseCase
import app.model3.AuthMethod
import app.storage.api.UserPreferences

class GetSessionUseCase(
        private val sharedPreferencesRepository: UserPreferences
) : SyncUseCase<Unit, AuthMethod>() {

    override fun run(parameters: Unit): AuthMethod {
        return sharedPreferencesRepository.authMethod
    }
}
