package voiceassistant

import gk.ResumeChatUseCase
import gk.ScreenStateNotifier
import app.dispatchers2.ThemeColors
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import app.mvi.exec.BaseCoroutineExecutor
import cart.presentation.CartActionMapper
import ru.caldefen.domain.feature.voiceassistant.store.VoiceAssistantStore
import app.featureflag.FeatureEnabledUseCase
import app.voiceassistant6.ActionVoiceAssistantUseCase
import app.voiceassistant6.MuteVoiceAssistantUseCase
import app.voiceassistant6.ObserveVoiceAssistantErrorsUseCase
import app.voiceassistant6.ObserveVoiceAssistantEventsUseCase
import app.voiceassistant6.ObserveVoiceAssistantResponsesUseCase
import app.voiceassistant6.ObserveVoiceAssistantStateUseCase
import app.voiceassistant6.SendMessageVoiceAssistantUseCase
import app.voiceassistant6.StandbyVoiceAssistantUseCase
import app.voiceassistant6.StartVoiceAssistantUseCase
import app.voiceassistant6.ToggleRecognitionVoiceAssistantUseCase
import app.voiceassistant6.UnmuteVoiceAssistantUseCase
import app.voiceassistant6.VoiceAssistantEventsUseCase

internal class VoiceAssistantExecutorsFactory(
    private val startVoiceAssistantUseCase: StartVoiceAssistantUseCase,
    private val sendMessageVoiceAssistantUseCase: SendMessageVoiceAssistantUseCase,
    private val subscribeStateVoiceAssistantUseCase: ObserveVoiceAssistantStateUseCase,
    private val subscribeEventsVoiceAssistantUseCase: VoiceAssistantEventsUseCase,
    private val subscribeVoiceVolumeVoiceAssistantUseCase: ObserveVoiceAssistantEventsUseCase,
    private val subscribeExceptionsVoiceAssistantUseCase: ObserveVoiceAssistantErrorsUseCase,
    private val subscribeTextToSpeechVoiceAssistantUseCase: ObserveVoiceAssistantResponsesUseCase,
    private val standbyVoiceAssistantUseCase: StandbyVoiceAssistantUseCase,
    private val toggleRecognitionVoiceAssistantUseCase: ToggleRecognitionVoiceAssistantUseCase,
    private val muteVoiceAssistantUseCase: MuteVoiceAssistantUseCase,
    private val unmuteVoiceAssistantUseCase: UnmuteVoiceAssistantUseCase,
    private val voiceAssistantActionMapper: CartActionMapper,
    private val actionVoiceAssistantUseCase: ActionVoiceAssistantUseCase,
    private val norteTraController: ScreenStateNotifier,
    private val voiceAssistantController: ResumeChatUseCase,
    private val getCatalogRatingEnableUseCase: FeatureEnabledUseCase,
    private val dispatchersProvider: ThemeColors,
) {

    /**
     * Returns a factory rather than an executor, so each call builds a fresh executor with its own
     * scope and subscriptions while all of them share the injected use cases.
     */
    fun create(): () -> q.zoijcleaow_2<
        VoiceAssistantStore.Intent,
        VoiceAssistantStore.Action,
        VoiceAssistantStore.State,
        VoiceAssistantStore.Message,
        VoiceAssistantStore.Label,
        > = {
        object : BaseCoroutineExecutor<
            VoiceAssistantStore.Intent,
            VoiceAssistantStore.Action,
            VoiceAssistantStore.State,
            VoiceAssistantStore.Message,
            VoiceAssistantStore.Label,
            >(dispatchersProvider) {

            private fun subscribeEvents() {
                // The event stream is launched in the executor's scope, so it runs until that
                // scope is cancelled, and the catch stops it after the first error rather than
                // retrying.
                subscribeEventsVoiceAssistantUseCase()
                    .onStart { dispatchMessage(VoiceAssistantStore.Message.SubscribedToEvents(true)) }
                    .catch { processError(it) }
                    .launchIn(scope)
            }

            /**
             * Errors from the event stream end here and are neither rethrown nor dispatched, so a
             * failure leaves SubscribedToEvents set to true.
             */
            private suspend fun processError(error: Throwable) {
            }
        }
    }

    companion object
}
