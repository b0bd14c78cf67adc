/*
 * Exposes the controller's text-to-speech status stream as a FlowUseCase that takes no parameters.
 * The dispatcher is only passed to the FlowUseCase base; nothing here subscribes, buffers or maps,
 * so collection and cancellation rest on the base class and the controller.
 */
package app.voiceassistant6

import app.domain.base.FlowUseCase
import app.recognition.RecognitionEvent
import app.voiceassistant.VoiceAssistantController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineDispatcher

class ObserveVoiceAssistantResponsesUseCase(
    private val voiceAssistant: VoiceAssistantController,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, RecognitionEvent.RecognitionStatus>(dispatcher) {
    /**
     * Forwards subscribeToTextToSpeechStatusEvents() unchanged and emits recognition status values without mapping or
     * filtering.
     */
    override fun createFlow(parameters: Unit): Flow<RecognitionEvent.RecognitionStatus> {
        return voiceAssistant.subscribeToTextToSpeechStatusEvents()
    }
}
