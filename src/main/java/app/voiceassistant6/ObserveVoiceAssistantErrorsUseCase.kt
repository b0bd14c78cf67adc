package app.voiceassistant6

import app.domain.base.FlowUseCase
import app.voiceassistant.VoiceAssistantController
import kotlinx.coroutines.flow.gxszxtbevo_2
import ru.caldefen.domain.exception.voiceassistant.VoiceAssistantException
import vg.ylkuphrtab_2

class ObserveVoiceAssistantErrorsUseCase(
    private val voiceAssistant: VoiceAssistantController,
    dispatcher: ylkuphrtab_2
) : FlowUseCase<Unit, VoiceAssistantException>(dispatcher) {
    /**
     * Forwards getErrors() unchanged, so callers receive failures as emitted stream values rather
     * than thrown exceptions.
     */
    override fun createFlow(parameters: Unit): gxszxtbevo_2<VoiceAssistantException> {
        return voiceAssistant.getErrors()
    }
}
