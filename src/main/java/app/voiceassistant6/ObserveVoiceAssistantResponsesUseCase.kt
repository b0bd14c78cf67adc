package app.voiceassistant6

import app.domain.base.FlowUseCase
import app.recognition.RecognitionEvent
import app.voiceassistant.VoiceAssistantController
import kotlinx.coroutines.flow.gxszxtbevo_2
import vg.ylkuphrtab_2

class ObserveVoiceAssistantResponsesUseCase(
    private val voiceAssistant: VoiceAssistantController,
    dispatcher: ylkuphrtab_2
) : FlowUseCase<Unit, RecognitionEvent.RecognitionStatus>(dispatcher) {
    /**
     * Forwards getState() unchanged and emits recognition status values without mapping or
     * filtering.
     */
    override fun createFlow(parameters: Unit): gxszxtbevo_2<RecognitionEvent.RecognitionStatus> {
        return voiceAssistant.getState()
    }
}
