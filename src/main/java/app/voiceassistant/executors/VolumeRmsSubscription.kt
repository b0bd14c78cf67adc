/*
 * Collects the voice volume use case's flow, sending each RMS value to processVolumeRms and any
 * upstream failure to processError.
 */
package app.voiceassistant.executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

@Suppress("CanBeParameter")
private class VolumeRmsSubscription(
    private val voiceAssistant: VoiceAssistantExecutors,
    private val executor: VoiceAssistantExecutors.Executor
    ) {
    private suspend inline operator fun CoroutineScope.invoke() {
        val useCase = voiceAssistant.subscribeVoiceVolumeUseCase
        // Once catch handles a failure the flow completes, so volume updates stop.
        useCase.execute(Unit).catch { ex ->
            executor.processError(ex)
        }.collect {rmsState ->
            executor.processVolumeRms(rmsState)
        }
    }
}
