package app.voiceassistant6

import app.domain.base.FlowUseCase
import app.voiceassistant.VoiceAssistantController
import kotlinx.coroutines.flow.Flow
import ru.caldefen.domain.exception.voiceassistant.VoiceAssistantException
import kotlinx.coroutines.CoroutineDispatcher

class ObserveVoiceAssistantErrorsUseCase(
    private val voiceAssistant: VoiceAssistantController,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, VoiceAssistantException>(dispatcher) {
    /**
     * Forwards subscribeToExceptions() unchanged, so callers receive failures as emitted stream values rather
     * than thrown exceptions.
     */
    override fun createFlow(parameters: Unit): Flow<VoiceAssistantException> {
        return voiceAssistant.subscribeToExceptions()
    }
}
