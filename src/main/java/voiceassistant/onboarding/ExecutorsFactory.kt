package voiceassistant.onboarding

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.feature.voiceassistantonboarding.store.VoiceAssistantOnboardingDialogStore.Event
import ru.caldefen.domain.feature.voiceassistantonboarding.store.VoiceAssistantOnboardingDialogStore.Info
import ru.caldefen.domain.feature.voiceassistantonboarding.store.VoiceAssistantOnboardingDialogStore.Intent
import ru.caldefen.domain.feature.voiceassistantonboarding.store.VoiceAssistantOnboardingDialogStore.Label
import ru.caldefen.domain.feature.voiceassistantonboarding.store.VoiceAssistantOnboardingDialogStore.State
import store2.StoreExecutor

class ExecutorsFactory(
    private val dispatchersProvider: AppDispatchers
) {

    /**
     * Returns a factory, so each store gets a fresh executor.
     */
    fun createExecutors(): () -> StoreExecutor<Intent, Event, State, Info, Label> = { OnboardingExecutor() }

    private inner class OnboardingExecutor :
        SuspendDelegationExecutor<Intent, Event, State, Info, Label>(dispatchersProvider) {

        /**
         * The first button click turns the dialog to its short texts; the next one closes it, and
         * the dialog then goes on to ask for the microphone (its Hide action, from Cancelled).
         */
        override suspend fun handleIntent(intent: Intent, getState: () -> State) {
            when (intent) {
                Intent.Start -> Unit
                Intent.Dismiss ->
                    if (getState().isFirstClick) {
                        dispatch(Info.InfoUpdated(isFirstClick = false))
                    } else {
                        publish(Label.Cancelled)
                    }
            }
        }
    }
}
