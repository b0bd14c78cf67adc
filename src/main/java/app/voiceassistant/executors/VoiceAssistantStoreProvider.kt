package app.voiceassistant.executors

import app.voiceassistant8.VoiceAssistantState
import mvi.IntentList
import mvi.Store
import mvi.StoreFactory
import ru.caldefen.domain.feature.voiceassistant.store.VoiceAssistantStore
import app.state2.StateKeeper

class VoiceAssistantStoreProvider(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: VoiceAssistantExecutors
) {
    /**
     * Ready is queued as the first intent of every store this provider creates.
     */
    private val initialIntents = IntentList(VoiceAssistantStore.Action.Ready)

    /**
     * consume takes back whatever was stored under STATE_KEY; without a saved state the store
     * starts in STANDBY with every other field at its default.
     */
    private fun loadState() =
        stateKeeper.consume<VoiceAssistantStore.State>(STATE_KEY)
            ?: VoiceAssistantStore.State(voiceAssistantState = VoiceAssistantState.STANDBY)

    private fun saveState(store: VoiceAssistantStore) =
        stateKeeper.register(store, STATE_KEY, StateSelector)

    /**
     * saveState runs on the wrapper rather than the inner store, so the state keeper holds the
     * object whose dispose also clears it.
     */
    fun create(): VoiceAssistantStore =
        DelegatingStore(
            store = storeFactory.create(
                name = javaClass.name,
                initialState = loadState(),
                initialIntents = initialIntents,
                executorsFactory = executorsFactory.createExecutorFactory(),
                reducer = StateReducer()
            ),
            provider = this
        ).also(::saveState)

    // Forwards everything to the created store; disposing it also clears the state keeper.
    private class DelegatingStore(
        private val store: Store<VoiceAssistantStore.Intent, VoiceAssistantStore.State, VoiceAssistantStore.Label>,
        private val provider: VoiceAssistantStoreProvider,
    ) : VoiceAssistantStore,
        Store<VoiceAssistantStore.Intent, VoiceAssistantStore.State, VoiceAssistantStore.Label> by store {
        // Disposing the wrapped store alone would leave the registration made in saveState behind,
        // so every key in the shared state keeper is dropped here too.
        override fun dispose() {
            store.dispose()
            provider.stateKeeper.unregisterAll()
        }
    }

    private object StateSelector : (VoiceAssistantStore) -> VoiceAssistantStore.State {
        override fun invoke(store: VoiceAssistantStore) = store.state
    }

    companion object {
        private const val STATE_KEY = "voice_assistant_store_state"
    }
}
