/*
 * Returns the agreement-accepted value stored in user preferences, synchronously and with no
 * parameters or caching.
 */
package settings

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences

class ReadBooleanFlagUseCase(private val sharedPreferencesRepository: UserPreferences) : SyncUseCase<Unit, Boolean>() {

    override fun run(parameters: Unit): Boolean {
        return sharedPreferencesRepository.isAgreementAccepted
    }
}
