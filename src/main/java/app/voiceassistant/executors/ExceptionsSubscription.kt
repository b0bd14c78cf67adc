/*
 * Subscribes to the exceptions use case's flow and hands each emitted throwable, plus any failure
 * of the flow itself, to the executor's processError.
 */
package app.voiceassistant.executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

@Suppress("CanBeParameter")
private class ExceptionsSubscription(
    private val voiceAssistant: VoiceAssistantExecutors,
    private val executor: VoiceAssistantExecutors.Executor
) {
    private suspend inline operator fun CoroutineScope.invoke() {
        val useCase = voiceAssistant.subscribeExceptionsUseCase
        // catch only sees failures thrown upstream; after handling one the flow completes and
        // collection ends.
        useCase.execute(Unit).catch { ex ->
            executor.processError(ex)
        }.onEach { ex ->
            executor.processError(ex)
        }.collect { ex ->
            executor.processError(ex)
        }
    }
}
