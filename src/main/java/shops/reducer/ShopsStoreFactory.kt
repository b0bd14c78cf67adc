/*
 * Builds the shops store and starts it from state saved under a fixed key, or from the screen
 * arguments when nothing is saved. create passes a fresh executor, a new reducer and a two-signal
 * bootstrapper to the store factory. It wraps the result so that disposing the store also clears
 * the state keeper, then registers the wrapper so its current state is saved under that key.
 */
package shops.reducer

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.shops.store.ShopsArgs
import ru.caldefen.domain.feature.shops.store.ShopsStore
import app.state2.StateKeeper

class ShopsStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: ShopsExecutorsFactory,
    private val args: ShopsArgs
) {

    /**
     * Bootstrap signals are listed with Second before First.
     */
    private val states = IntentList<ShopsStore.Signal>(ShopsStore.Signal.Second, ShopsStore.Signal.First)

    /**
     * Saved state wins over args, so flow, bannerId and blockId from args apply only when no saved
     * state exists.
     */
    private fun restoreState(): ShopsStore.State =
            stateKeeper.getParcelable(STORE_STATE_TAG) ?: ShopsStore.State(flow = args.flow, bannerId = args.bannerId, blockId = args.blockId)

    private fun saveState(store: ShopsStore) {
        stateKeeper.register(store, STORE_STATE_TAG) { state }
    }

    fun create(): ShopsStore {
        val restoredState = restoreState()
        val executor = executorsFactory.create()
        val reducer = ShopsReducer()
        // autoInit is left at the factory's default
        val store = storeFactory.create(ShopsStoreFactory::class.java.name, initialState = restoredState, bootstrapper = states, executorFactory = executor, reducer = reducer)
        val storeDelegate = object : ShopsStore, Store<ShopsStore.Action, ShopsStore.State, ShopsStore.Effect> by store {
            override fun dispose() {
                store.dispose()
                stateKeeper.clear()
            }
        }
        // The wrapper is registered rather than the raw store, so the saver reads state through
        // the same object callers hold.
        saveState(storeDelegate)
        return storeDelegate
    }

    companion object {
        private const val STORE_STATE_TAG = "shops_store_state"
    }
}
