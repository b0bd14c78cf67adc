/*
 * Has the voice assistant controller speak the text carried in Params.
 */
package app.voiceassistant6

import app.domain.base.ResultUseCase
import app.voiceassistant.VoiceAssistantController
import kotlinx.coroutines.CoroutineDispatcher

class SendMessageVoiceAssistantUseCase(
    private val voiceAssistant: VoiceAssistantController,
    dispatcher: CoroutineDispatcher
) : ResultUseCase<SendMessageVoiceAssistantUseCase.Params, Unit>(dispatcher) {

    override suspend fun execute(parameters: Params) {
        // Empty text returns without calling speak(); whitespace such as " " is not empty and
        // still goes through.
        if (parameters.message.isEmpty()) return
        voiceAssistant.speak(parameters.message)
    }


    data class Params(val message: String)
}
