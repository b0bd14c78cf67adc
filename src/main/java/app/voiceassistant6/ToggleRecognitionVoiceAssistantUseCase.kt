/*
 * Asks the VoiceAssistantController to toggle recognition, with Unit in and Unit out. Which state
 * it ends up in is decided by the controller.
 */
package app.voiceassistant6

import app.domain.base.ResultUseCase
import app.voiceassistant.VoiceAssistantController
import kotlinx.coroutines.CoroutineDispatcher

class ToggleRecognitionVoiceAssistantUseCase(
    private val voiceAssistant: VoiceAssistantController,
    dispatcher: CoroutineDispatcher
) : ResultUseCase<Unit, Unit>(dispatcher) {

    override suspend fun execute(parameters: Unit) {
        voiceAssistant.toggleRecognition()
    }
}
