/*
 * Returns a VoiceAssistantStore built by the executors package's VoiceAssistantStoreProvider,
 * which has the same simple name as this object.
 */
package voiceassistant2

import ru.caldefen.domain.feature.voiceassistant.store.VoiceAssistantStore

object VoiceAssistantStoreProvider {

    fun createStore(factory: app.voiceassistant.executors.VoiceAssistantStoreProvider): VoiceAssistantStore = factory.create()
}
