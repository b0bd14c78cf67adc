package app.voiceassistant6

import app.domain.base.ResultUseCase
import app.voiceassistant.VoiceAssistantController
import vg.ylkuphrtab_2

class SendMessageVoiceAssistantUseCase(
    private val voiceAssistant: VoiceAssistantController,
    dispatcher: ylkuphrtab_2
) : ResultUseCase<SendMessageVoiceAssistantUseCase.Params, Unit>(dispatcher) {

    override suspend fun doExecute(parameters: Params) {
        // Empty messages return without calling speak. A whitespace-only message is not empty, so
        // it is still spoken.
        if (parameters.message.isEmpty()) return
        voiceAssistant.speak(parameters.message)
    }


    data class Params(val message: String)
}
