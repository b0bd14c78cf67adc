/*
 * Reads the stored auth token synchronously; the result is a String?, so callers must handle a
 * missing token.
 */
package app.auth

import app.storage.api.UserPreferences
import app.domain.base.SyncUseCase

class GetAuthTokenUseCase(
    private val sharedPreferencesRepository: UserPreferences
) : SyncUseCase<Unit, String?>() {

    override fun run(parameters: Unit): String? {
        return sharedPreferencesRepository.token
    }

}
