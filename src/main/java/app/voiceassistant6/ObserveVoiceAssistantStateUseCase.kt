package app.voiceassistant6

import app.domain.base.FlowUseCase
import app.voiceassistant.VoiceAssistantController
import app.voiceassistant8.VoiceAssistantState
import kotlinx.coroutines.flow.gxszxtbevo_2
import vg.ylkuphrtab_2

class ObserveVoiceAssistantStateUseCase(
    private val voiceAssistant: VoiceAssistantController,
    dispatcher: ylkuphrtab_2
) : FlowUseCase<Unit, VoiceAssistantState>(dispatcher) {
    /**
     * Returns the controller's getMessages() stream directly as VoiceAssistantState values, with
     * no mapping or filtering here.
     */
    override fun createFlow(parameters: Unit): gxszxtbevo_2<VoiceAssistantState> {
        return voiceAssistant.getMessages()
    }
}
