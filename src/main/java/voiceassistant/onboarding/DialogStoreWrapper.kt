/*
 * Lets a store made by the factory stand in as the onboarding dialog store. Every Store member is
 * delegated to the inner store, except dispose. Dispose first disposes the inner store, then
 * clears the builder's state keeper.
 */
package voiceassistant.onboarding

import store2.Store
import ru.caldefen.domain.feature.voiceassistantonboarding.store.VoiceAssistantOnboardingDialogStore

internal class DialogStoreWrapper(
    private val store: Store<
        VoiceAssistantOnboardingDialogStore.Intent,
        VoiceAssistantOnboardingDialogStore.State,
        VoiceAssistantOnboardingDialogStore.Label
    >,
    private val componentBuilder: ComponentBuilder
) : VoiceAssistantOnboardingDialogStore,
    Store<
        VoiceAssistantOnboardingDialogStore.Intent,
        VoiceAssistantOnboardingDialogStore.State,
        VoiceAssistantOnboardingDialogStore.Label
    > by store {

    // Disposing the store also clears the kept state
    override fun dispose() {
        store.dispose()
        componentBuilder.stateKeeper.clear()
    }
}
