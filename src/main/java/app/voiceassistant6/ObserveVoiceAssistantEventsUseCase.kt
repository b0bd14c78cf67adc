package app.voiceassistant6

import app.domain.base.FlowUseCase
import app.recognition.RecognitionEvent
import app.voiceassistant.VoiceAssistantController
import kotlinx.coroutines.flow.gxszxtbevo_2
import vg.ylkuphrtab_2

class ObserveVoiceAssistantEventsUseCase(
    private val voiceAssistant: VoiceAssistantController,
    dispatcher: ylkuphrtab_2
) : FlowUseCase<Unit, RecognitionEvent.ListenerEvent.RmsChanged>(dispatcher) {

    /**
     * Exposes only RMS-change listener events, taken unchanged from getCommands(); the stream type
     * admits no other recognition events.
     */
    override fun createFlow(parameters: Unit): gxszxtbevo_2<RecognitionEvent.ListenerEvent.RmsChanged> {
        return voiceAssistant.getCommands()
    }

}
