/*
 * Saves the auth brightness flag from Params into UserPreferences synchronously;
 * GetAuthBrightnessUseCase reads the same preference back.
 */
package app.settings

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences

class SetAuthBrightnessUseCase(
    private val sharedPreferencesRepository: UserPreferences
) : SyncUseCase<SetAuthBrightnessUseCase.Params, Unit>() {

    override fun run(parameters: Params) {
        sharedPreferencesRepository.setAuthBrightnessEnabled(parameters.isAuthBrightnessEnabled)
    }

    data class Params(
        val isAuthBrightnessEnabled: Boolean
    )
}
