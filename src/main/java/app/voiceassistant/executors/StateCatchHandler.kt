/*
 * Handler shaped for Flow.catch on a state flow, routing the caught throwable to processError.
 */
package app.voiceassistant.executors

import app.voiceassistant8.VoiceAssistantState
import kotlinx.coroutines.flow.FlowCollector

@Suppress("CanBeParameter")
private class StateCatchHandler(val executor: VoiceAssistantExecutors.Executor) :
    (suspend FlowCollector<VoiceAssistantState>.(t: Throwable) -> Unit){

    /**
     * The collector receiver goes unused, so nothing is emitted in place of the error.
     */
    override suspend operator fun invoke(p1: FlowCollector<VoiceAssistantState>, p2: Throwable) {
        executor.processError(p2)
    }
}
