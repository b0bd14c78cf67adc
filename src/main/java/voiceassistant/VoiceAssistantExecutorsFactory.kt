/*
 * Gathers the voice assistant use cases, the cart action mapper, a screen state notifier, a rating
 * counter use case, a feature flag check and the app dispatchers in one object. Its only method
 * hands out a builder function rather than an executor, and each call of that function makes a new
 * VoiceAssistantExecutors. That executor gets this whole factory and reads the public dependencies
 * from it. The dispatchers are private, so they are passed to it as a separate argument.
 */
package voiceassistant

import app.dispatchers2.AppDispatchers
import app.usecase.common.UpdateRatingCounterUseCase
import app.voiceassistant.executors.VoiceAssistantExecutors
import cart.presentation.CartActionMapper
import gk.ScreenStateNotifier
import ru.caldefen.domain.feature.voiceassistant.store.VoiceAssistantStore
import app.featureflag.FeatureEnabledUseCase
import app.voiceassistant6.ActionVoiceAssistantUseCase
import app.voiceassistant6.ConnectVoiceAssistantUseCase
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
import store2.StoreExecutor

/**
 * Holds the use cases the voice assistant store's executors work with; the executors
 * (VoiceAssistantExecutors) reach them through this factory.
 */
internal class VoiceAssistantExecutorsFactory(
    val startVoiceAssistantUseCase: StartVoiceAssistantUseCase,
    val sendMessageVoiceAssistantUseCase: SendMessageVoiceAssistantUseCase,
    val subscribeStateVoiceAssistantUseCase: ObserveVoiceAssistantStateUseCase,
    val subscribeEventsVoiceAssistantUseCase: VoiceAssistantEventsUseCase,
    val subscribeVoiceVolumeVoiceAssistantUseCase: ObserveVoiceAssistantEventsUseCase,
    val subscribeExceptionsVoiceAssistantUseCase: ObserveVoiceAssistantErrorsUseCase,
    val subscribeTextToSpeechVoiceAssistantUseCase: ObserveVoiceAssistantResponsesUseCase,
    val standbyVoiceAssistantUseCase: StandbyVoiceAssistantUseCase,
    val toggleRecognitionVoiceAssistantUseCase: ToggleRecognitionVoiceAssistantUseCase,
    val muteVoiceAssistantUseCase: MuteVoiceAssistantUseCase,
    val unmuteVoiceAssistantUseCase: UnmuteVoiceAssistantUseCase,
    val voiceAssistantActionMapper: CartActionMapper,
    val actionVoiceAssistantUseCase: ActionVoiceAssistantUseCase,
    val norteTraController: ScreenStateNotifier,
    val voiceAssistantController: UpdateRatingCounterUseCase,
    val getCatalogRatingEnableUseCase: FeatureEnabledUseCase,
    private val dispatchersProvider: AppDispatchers,
    val connectVoiceAssistantUseCase: ConnectVoiceAssistantUseCase,
) {

    /**
     * Returns a lambda, so the store can make executors lazily and more than once; each invocation
     * builds a separate VoiceAssistantExecutors, and all of them share the same dependency
     * instances held here. The five type arguments (Event, NoOp, State, StateUpdate, Effect) must
     * match the store's own parameters in this order, or the lambda will not fit where the store
     * expects it.
     */
    fun create(): () -> StoreExecutor<
        VoiceAssistantStore.Event,
        VoiceAssistantStore.NoOp,
        VoiceAssistantStore.State,
        VoiceAssistantStore.StateUpdate,
        VoiceAssistantStore.Effect,
        > = {
        VoiceAssistantExecutors(this, dispatchersProvider)
    }

    /**
     * Declared with no body, so it has no members of its own; it still gives a Companion receiver
     * to which extension functions can be attached.
     */
    companion object
}
