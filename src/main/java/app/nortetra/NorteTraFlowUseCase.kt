package app.nortetra

import app.domain.base.FlowUseCase
import app.permission.PermissionBridge
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow
import voiceassistant.state.VoiceAssistantState

internal class NorteTraFlowUseCase(
    private val norteTra: PermissionBridge,
    dispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, VoiceAssistantState>(dispatcher) {

    /**
     * The bridge's StateFlow is returned as is, so collectors get the current value immediately
     * and every later change.
     */
    override fun execute(parameters: Unit): StateFlow<VoiceAssistantState> {
        return norteTra.observeState()
    }
}
