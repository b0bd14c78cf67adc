/*
 * Collector for a VoiceAssistantState flow that passes each emitted state, in arrival order, to
 * the executor's dispatchProcessVoiceState.
 */
package app.voiceassistant.executors

import app.voiceassistant8.VoiceAssistantState
import kotlinx.coroutines.flow.FlowCollector

@Suppress("CanBeParameter")
private class StateCollector(val executor: VoiceAssistantExecutors.Executor) :
    FlowCollector<VoiceAssistantState>{

    override suspend fun emit(value: VoiceAssistantState) {
        executor.dispatchProcessVoiceState(value)
    }
}
