package app.voiceassistant6

import app.domain.base.FlowUseCase
import app.recognition.RecognitionEvent
import app.voiceassistant.VoiceAssistantController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineDispatcher

class ObserveVoiceAssistantEventsUseCase(
    private val voiceAssistant: VoiceAssistantController,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, RecognitionEvent.ListenerEvent.RmsChanged>(dispatcher) {

    /**
     * Exposes only RMS-change listener events, taken unchanged from subscribeToVoiceVolumeEvents(); the stream type
     * admits no other recognition events.
     */
    override fun createFlow(parameters: Unit): Flow<RecognitionEvent.ListenerEvent.RmsChanged> {
        return voiceAssistant.subscribeToVoiceVolumeEvents()
    }

}
