/*
 * Saves the voice command flag from Params into UserPreferences synchronously;
 * GetVoiceCommandUseCase reads the same preference back.
 */
package app.settings

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences

class SetVoiceCommandUseCase(
    private val sharedPreferencesRepository: UserPreferences
) : SyncUseCase<SetVoiceCommandUseCase.Params, Unit>() {

    override fun run(parameters: Params) {
        sharedPreferencesRepository.setVoiceCommandEnabled(parameters.isVoiceCommandEnable)
    }

    data class Params(
        val isVoiceCommandEnable: Boolean
    )
}
