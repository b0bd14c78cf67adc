/*
 * Creates the onboarding dialog store by delegating entirely to the given ComponentBuilder; this
 * singleton holds no state itself.
 */
package app.voiceassistant2

import ru.caldefen.domain.feature.voiceassistantonboarding.store.VoiceAssistantOnboardingDialogStore
import voiceassistant.onboarding.ComponentBuilder

object VoiceAssistantOnboardingStoreProvider {

    fun createStore(factory: ComponentBuilder): VoiceAssistantOnboardingDialogStore {
        return factory.createStore()
    }
}
