/*
 * Passes the VoiceAssistantAction given by the caller unchanged to
 * VoiceAssistantController.sendAction. It is a ResultUseCase with Unit as its result, and its
 * dispatcher goes straight to the base class.
 */
package app.voiceassistant6

import app.domain.base.ResultUseCase
import app.voiceassistant.VoiceAssistantController
import app.voiceassistant8.VoiceAssistantAction
import kotlinx.coroutines.CoroutineDispatcher

class ActionVoiceAssistantUseCase(
    private val voiceAssistant: VoiceAssistantController,
    dispatcher: CoroutineDispatcher,
) : ResultUseCase<VoiceAssistantAction, Unit>(dispatcher) {

    override suspend fun execute(parameters: VoiceAssistantAction) {
        voiceAssistant.sendAction(parameters)
    }
}
