/*
 * Reads a boolean flag from user preferences, returning false when no flag is stored.
 */
package app.preferences

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences

class GetFlagUseCase(
    private val sharedPreferencesRepository: UserPreferences,
) : SyncUseCase<Unit, Boolean>() {

    /**
     * hasFlag is checked first, so getFlag is only read when a value exists.
     */
    override fun run(parameters: Unit): Boolean =
        if (sharedPreferencesRepository.hasFlag()) sharedPreferencesRepository.getFlag() else false
}
