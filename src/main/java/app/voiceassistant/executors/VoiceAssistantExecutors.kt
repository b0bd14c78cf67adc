package app.voiceassistant.executors

import app.store.BaseExecutor
import app.voiceassistant.usecase.SubscribeVoiceAssistantEventsUseCase
import app.voiceassistant.usecase.SubscribeVoiceAssistantExceptionsUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.caldefen.domain.exception.voiceassistant.VoiceAssistantException
import ru.caldefen.domain.feature.voiceassistant.store.VoiceAssistantStore
import ru.caldefen.domain.model.voiceassistant.message.VoiceAssistantInputMessage

class VoiceAssistantExecutorsFactory(
    private val subscribeEventsUseCase: SubscribeVoiceAssistantEventsUseCase,
    private val subscribeExceptionsUseCase: SubscribeVoiceAssistantExceptionsUseCase,
) {

    /**
     * Each call of the returned lambda builds a new executor, and each executor starts its own
     * pair of subscriptions.
     */
    fun create(): () -> BaseExecutor<VoiceAssistantStore.Message> = {
        object : BaseExecutor<VoiceAssistantStore.Message>() {

            /**
             * Both collections start as soon as the executor is constructed, in separate
             * coroutines, so one flow ending does not stop the other.
             */
            init {
                subscribeEvents()
                subscribeExceptions()
            }

            private fun subscribeEvents() {
                scope.launch {
                    // Catch sits below onStart and onEach, so failures in those dispatches also
                    // become ErrorOccurred. After a caught error this flow completes and no
                    // further events are collected.
                    subscribeEventsUseCase(Unit)
                        .onStart { dispatch(VoiceAssistantStore.Message.LoadingChanged(true)) }
                        // Any received batch of messages ends the loading state
                        .onEach { dispatch(VoiceAssistantStore.Message.LoadingChanged(false)) }
                        .catch { error -> dispatchProcessErrorLocal(error) }
                        .collect { messages -> dispatchProcessEvents(messages) }
                }
            }

            private fun subscribeExceptions() {
                scope.launch {
                    // Catch sits above onEach here, so it handles only failures of the use case
                    // flow. Such a failure is reported without sending LoadingChanged(false).
                    subscribeExceptionsUseCase(Unit)
                        .catch { error -> dispatchProcessErrorLocal(error) }
                        // An arriving exception also ends the loading state
                        .onEach { dispatch(VoiceAssistantStore.Message.LoadingChanged(false)) }
                        .collect { exception: VoiceAssistantException -> dispatchProcessErrorLocal(exception) }
                }
            }

            private suspend fun dispatchProcessEvents(messages: List<VoiceAssistantInputMessage>) {
                dispatch(VoiceAssistantStore.Message.MessagesReceived(messages))
            }

            private suspend fun dispatchProcessErrorLocal(error: Throwable) {
                processError(error)
            }

            /**
             * Failures from both flows end up here as a single ErrorOccurred message.
             */
            suspend fun processError(error: Throwable) {
                dispatch(VoiceAssistantStore.Message.ErrorOccurred(error))
            }
        }
    }
}
