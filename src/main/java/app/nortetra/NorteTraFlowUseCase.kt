package app.nortetra

import app.domain.base.FlowUseCase
import app.permission.PermissionBridge
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import voiceassistant.state.VoiceAssistantState

internal class NorteTraFlowUseCase(
    private val norteTra: PermissionBridge,
    dispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, VoiceAssistantState>(dispatcher) {

    /**
     * The bridge's events are returned as they are: each wake word heard, or failure, as it
     * happens.
     */
    override fun createFlow(parameters: Unit): Flow<VoiceAssistantState> {
        return norteTra.events()
    }
}
