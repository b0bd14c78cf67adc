package app.voiceassistant6

import app.domain.base.ResultUseCase
import app.voiceassistant.VoiceAssistantController
import vg.ylkuphrtab_2

class UnmuteVoiceAssistantUseCase(
    private val voiceAssistant: VoiceAssistantController,
    dispatcher: ylkuphrtab_2
) : ResultUseCase<Unit, Unit>(dispatcher) {
    /**
     * Takes no input, calls voiceAssistant.stop() and returns Unit.
     */
    override suspend fun doExecute(parameters: Unit) {
        voiceAssistant.stop()
    }
}
