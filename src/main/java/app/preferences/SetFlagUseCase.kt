/*
 * Updates a boolean flag in user preferences.
 */
package app.preferences

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences

class SetFlagUseCase(
    private val sharedPreferencesRepository: UserPreferences,
) : SyncUseCase<Boolean, Unit>() {

    override fun run(parameters: Boolean) {
        // Writes only when the flag already exists. Otherwise the call does nothing, so it never
        // creates the flag.
        if (sharedPreferencesRepository.hasFlag()) {
            sharedPreferencesRepository.setFlag(parameters)
        }
    }
}
