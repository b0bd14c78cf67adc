/*
 * Builds the BrabeNix store from any state saved under KEY, an empty bootstrapper, the component's
 * executor provider and the no-op reducer, then wraps it so the state keeper can save it and
 * release it on dispose.
 */
package brabenix

import store2.IntentList
import store2.StoreFactory
import ru.caldefen.domain.feature.brabenix.store.BrabeNixStore
import app.state2.StateKeeper

class BrabeNixStoreFactory(
    private val storeFactory: StoreFactory,
    internal val stateKeeper: StateKeeper,
    private val executorsFactory: BrabeNixComponent,
) {

    // Restores the saved state, falling back to the empty one
    private fun readState(): BrabeNixStore.State {
        return stateKeeper.consume<BrabeNixStore.State>(KEY) ?: BrabeNixStore.State
    }

    private fun saveState(store: BrabeNixStore) {
        // StoreStateSelector makes the state keeper read store.state when saving under KEY.
        stateKeeper.save(store, KEY, StoreStateSelector)
    }

    fun createStore(): BrabeNixStore {
        // The class name is the store name, so every store from this factory shares it.
        val name = BrabeNixStoreFactory::class.java.name
        val initialState = readState()
        val store = storeFactory.create(
            name = name,
            initialState = initialState,
            bootstrapper = IntentList<BrabeNixStore.Message2>(),
            executorFactory = executorsFactory.createExecutorProvider(),
            reducer = StateReducer()
        )

        // The wrapper, not the raw store, is saved and returned, so disposing it also unregisters
        // from the state keeper.
        val delegatingStore = DelegatingStore(store, this)
        saveState(delegatingStore)
        return delegatingStore
    }

    companion object {
        private const val KEY = "sbp_success_store_state"
    }
}
