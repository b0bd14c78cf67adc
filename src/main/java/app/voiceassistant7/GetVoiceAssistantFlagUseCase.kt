package app.voiceassistant7

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences

/**
 * Get voice assistant first time click flag use case.
 */
class GetVoiceAssistantFlagUseCase(
    private val sharedPreferencesRepository: UserPreferences,
) : SyncUseCase<Unit, Boolean>() {

    override fun run(parameters: Unit): Boolean {
        // Reads the stored first-click flag on the calling thread.
        return sharedPreferencesRepository.isFirstVoiceAssistantClick
    }
}
