/*
 * Turns results into new state. The single InfoUpdated branch copies its isFirstClick flag into a
 * copy of the state and leaves the other fields unchanged.
 */
package voiceassistant.onboarding

import store2.Reducer
import ru.caldefen.domain.feature.voiceassistantonboarding.store.VoiceAssistantOnboardingDialogStore

internal class StoreResultReducer :
    Reducer<VoiceAssistantOnboardingDialogStore.State, VoiceAssistantOnboardingDialogStore.Info> {

    override fun VoiceAssistantOnboardingDialogStore.State.reduce(result: VoiceAssistantOnboardingDialogStore.Info) = when (result) {
        is VoiceAssistantOnboardingDialogStore.Info.InfoUpdated -> copy(isFirstClick = result.isFirstClick)
    }
}
