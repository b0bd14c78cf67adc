/*
 * Produces executors that run a voice-assistant request and relay state and text-to-speech flows
 * as messages. Errors from the request or either flow go through one handler as Error messages,
 * and each subscription collects in its own coroutine on the executor's scope.
 */
package app.voiceassistant.executors

import app.voiceassistant.event.VoiceAssistantEvent
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

internal class VoiceAssistantExecutorsFactory(
    private val subscribeStateUseCase: SubscribeStateUseCase,
    private val subscribeTextToSpeechUseCase: SubscribeTextToSpeechUseCase,
    private val executeRequestUseCase: ExecuteRequestUseCase,
) {

    /**
     * Each call of the returned lambda builds a new executor, so executors share only the injected
     * use cases.
     */
    fun create(): () -> VoiceAssistantExecutor = {
        object : VoiceAssistantExecutor() {

            fun startVoiceAssistant() {
                scope.launchCatching(
                    block = { executeRequestUseCase(Unit) },
                    onError = { handleError(it) },
                )
            }

            fun subscribeStates() {
                scope.launch {
                    subscribeStateUseCase(Unit)
                        .catch { handleError(it) }
                        .collect { dispatch(Message.StateChanged(it)) }
                }
            }

            fun subscribeTextToSpeechEvent() {
                scope.launch {
                    subscribeTextToSpeechUseCase(Unit)
                        .catch { handleError(it) }
                        .collect(::processTextToSpeechEvent)
                }
            }

            private suspend fun processTextToSpeechEvent(event: VoiceAssistantEvent.TextToSpeechEvent) {
                dispatch(Message.TextToSpeech(event))
            }

            /**
             * This is the single error path for the request and both subscriptions.
             */
            private suspend fun handleError(throwable: Throwable) {
                dispatch(Message.Error(throwable))
            }
        }
    }
}
