package brabenix

import q.lqeggnwhkg_2
import q.wkgbmnqykc_2
import ru.caldefen.domain.feature.brabenix.store.BrabeNixStore
import app.state2.StateKeeper

class BrabeNixStoreFactory(
    private val storeFactory: lqeggnwhkg_2,
    internal val stateKeeper: StateKeeper,
    private val executorsFactory: BrabeNixComponent,
) {

    // Restores the saved state, falling back to the empty one
    private fun readState(): BrabeNixStore.State {
        // A saved state under KEY wins; when none was kept, the store starts from the empty state.
        return stateKeeper.consume(KEY) ?: BrabeNixStore.State.Companion.empty
    }

    private fun saveState(store: BrabeNixStore) {
        stateKeeper.save(store, KEY, StoreStateSelector)
    }

    fun createStore(): BrabeNixStore {
        val name = BrabeNixStoreFactory::class.java.name
        val initialState = readState()
        val store = storeFactory.iobyxmoadg(
            name = name,
            initialState = initialState,
            bootstrapper = wkgbmnqykc_2<BrabeNixStore.Message2>(),
            executorFactory = executorsFactory.createExecutorProvider(),
            reducer = StateReducer()
        )

        // The wrapper is what gets saved and returned, so disposing it also unregisters the state
        // keeper.
        val delegatingStore = DelegatingStore(store, this)
        // Registration happens after the store is built; the selector reads the state only when
        // the keeper saves.
        saveState(delegatingStore)
        return delegatingStore
    }

    companion object {
        private const val KEY = "sbp_success_store_state"
    }
}
