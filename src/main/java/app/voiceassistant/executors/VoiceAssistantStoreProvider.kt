/*
 * Builds the voice assistant store, starting from a state taken from the state keeper under one
 * key or, failing that, a standby default. The new store is then registered with the keeper so its
 * current state can be read again under the same key. The returned store forwards every call to
 * the factory-made store, except dispose, which also unregisters everything from the keeper.
 */
package app.voiceassistant.executors

import app.voiceassistant8.VoiceAssistantState
import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.voiceassistant.store.VoiceAssistantStore
import app.state2.StateKeeper
import voiceassistant.VoiceAssistantExecutorsFactory

class VoiceAssistantStoreProvider internal constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: VoiceAssistantExecutorsFactory
) {
    /**
     * NoOpInstance is queued as the first action of every store this provider creates.
     */
    private val initialIntents = IntentList(VoiceAssistantStore.NoOp.NoOpInstance)

    /**
     * When consume yields null, the store starts in STANDBY with the other fields at the State
     * constructor's defaults.
     */
    private fun loadState() =
        stateKeeper.consume<VoiceAssistantStore.State>(STATE_KEY)
            ?: VoiceAssistantStore.State(assistantState = VoiceAssistantState.STANDBY)

    private fun saveState(store: VoiceAssistantStore) =
        stateKeeper.register(store, STATE_KEY, StateSelector)

    /**
     * saveState registers the wrapper, not the inner store, so StateSelector reads state through
     * the delegation.
     */
    fun create(): VoiceAssistantStore =
        DelegatingStore(
            store = storeFactory.create(
                name = javaClass.name,
                initialState = loadState(),
                bootstrapper = initialIntents,
                executorFactory = executorsFactory.create(),
                reducer = StateReducer()
            ),
            provider = this
        ).also(::saveState)

    // Forwards everything to the created store; disposing it also clears the state keeper.
    private class DelegatingStore(
        private val store: Store<VoiceAssistantStore.Event, VoiceAssistantStore.State, VoiceAssistantStore.Effect>,
        private val provider: VoiceAssistantStoreProvider,
    ) : VoiceAssistantStore,
        Store<VoiceAssistantStore.Event, VoiceAssistantStore.State, VoiceAssistantStore.Effect> by store {
        override fun dispose() {
            store.dispose()
            // Runs only after the inner store is disposed.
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
