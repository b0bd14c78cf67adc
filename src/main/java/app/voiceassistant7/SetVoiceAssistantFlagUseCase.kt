/*
 * Writes the first-voice-assistant-click flag from the params into user preferences, replacing the
 * stored value, which GetVoiceAssistantFlagUseCase reads back.
 */
package app.voiceassistant7

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences

/**
 * Set voice assistant first time click flag use case.
 */
class SetVoiceAssistantFlagUseCase(
    private val sharedPreferencesRepository: UserPreferences,
) : SyncUseCase<SetVoiceAssistantFlagUseCase.Params, Unit>() {

    override fun run(parameters: Params) {
        sharedPreferencesRepository.isFirstVoiceAssistantClick = parameters.isFirstVoiceAssistantClick
    }

    data class Params(
        val isFirstVoiceAssistantClick: Boolean,
    )
}
