package app.voiceassistant6

import app.domain.base.ResultUseCase
import app.voiceassistant.VoiceAssistantController
import vg.ylkuphrtab_2

class StandbyVoiceAssistantUseCase(
    private val voiceAssistant: VoiceAssistantController,
    dispatcher: ylkuphrtab_2
) : ResultUseCase<Unit, Unit>(dispatcher) {
    /**
     * Takes no input, calls voiceAssistant.start() and returns Unit.
     */
    override suspend fun doExecute(parameters: Unit) {
        voiceAssistant.start()
    }
}
