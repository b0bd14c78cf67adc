/*
 * Clears the stored session in the preferences store, synchronously, when run with Unit.
 */
package app.auth

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences

class ClearSessionUseCase(
    private val sharedPreferencesRepository: UserPreferences
) : SyncUseCase<Unit, Unit>() {

    override fun run(params: Unit) {
        clearSession(params)
    }

    /**
     * Takes the unused Unit only so run can pass its params straight through.
     */
    protected fun clearSession(params: Unit) {
        sharedPreferencesRepository.clearSession()
    }

}
