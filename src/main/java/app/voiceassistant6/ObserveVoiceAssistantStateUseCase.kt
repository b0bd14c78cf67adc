package app.voiceassistant6

import app.domain.base.FlowUseCase
import app.voiceassistant.VoiceAssistantController
import app.voiceassistant8.VoiceAssistantState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineDispatcher

class ObserveVoiceAssistantStateUseCase(
    private val voiceAssistant: VoiceAssistantController,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, VoiceAssistantState>(dispatcher) {
    /**
     * Returns the controller's subscribeToStates() stream directly as VoiceAssistantState values, with
     * no mapping or filtering here.
     */
    override fun createFlow(parameters: Unit): Flow<VoiceAssistantState> {
        return voiceAssistant.subscribeToStates()
    }
}
