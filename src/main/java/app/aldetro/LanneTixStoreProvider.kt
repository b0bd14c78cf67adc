/*
 * Builds the LanneTix store through the store factory and keeps its state alive across recreation
 * via the state keeper. createStore reads any saved state under STATE_KEY, or a default State, and
 * wires in the bootstrapper, executor and StateReducer. It then wraps the store so that dispose
 * also saves, and registers the store's current state under the same key.
 */
package app.aldetro

import ru.caldefen.domain.feature.prime.lannetix.store.LanneTixStore
import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory

class LanneTixStoreProvider(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: LanneTixExecutorsFactory
) {

    /**
     * Passed as the bootstrapper, so the store is started with a single Back navigation intent.
     */
    private val initialStates =
        IntentList(LanneTixStore.Navigation.Back)

    fun createStore(): LanneTixStore =
        StoreWrapper(
            storeFactory.create(
                name = LanneTixStoreProvider::class.java.name,
                initialState = loadState(),
                bootstrapper = initialStates,
                executorFactory = executorsFactory.createExecutor(),
                reducer = StateReducer()
            ),
            this
        ).saveState()

    private fun loadState(): LanneTixStore.State =
        stateKeeper.get<LanneTixStore.State>(STATE_KEY) ?: LanneTixStore.State()

    /**
     * The registered lambda reads the live state each time the keeper collects it. Returning the
     * receiver lets createStore chain this call.
     */
    private fun LanneTixStore.saveState(): LanneTixStore {
        stateKeeper.register(this, STATE_KEY) { state }
        return this
    }

    private class StoreWrapper(
        private val store: Store<LanneTixStore.Intent, LanneTixStore.State, LanneTixStore.Effect>,
        private val provider: LanneTixStoreProvider
    ) : LanneTixStore,
        Store<LanneTixStore.Intent, LanneTixStore.State, LanneTixStore.Effect> by store {

        /**
         * The inner store is disposed first, and only then is the keeper asked to save.
         */
        override fun dispose() {
            store.dispose()
            provider.stateKeeper.save()
        }
    }

    companion object {
        private const val STATE_KEY = "prize_raffle_store_state"
    }
}
