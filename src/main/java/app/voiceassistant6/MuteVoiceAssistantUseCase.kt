/*
 * Asks the VoiceAssistantController to mute. It takes no input, returns Unit and hands its
 * dispatcher to ResultUseCase.
 */
package app.voiceassistant6

import app.domain.base.ResultUseCase
import app.voiceassistant.VoiceAssistantController
import kotlinx.coroutines.CoroutineDispatcher

class MuteVoiceAssistantUseCase(
    private val voiceAssistant: VoiceAssistantController,
    dispatcher: CoroutineDispatcher
) : ResultUseCase<Unit, Unit>(dispatcher) {

    override suspend fun execute(parameters: Unit) {
        voiceAssistant.mute()
    }
}
