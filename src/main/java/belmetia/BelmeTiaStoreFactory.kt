/*
 * Assembles a BelmeTiaStore whose state is kept in a StateKeeper under one fixed key. create
 * restores any saved state or starts from the sort type in args. It passes the bootstrapper, the
 * executor factory and a reducer to the generic store factory, wraps the result in a delegate, and
 * then registers that delegate for saving. Disposing the delegate disposes the inner store and
 * clears the keeper.
 */
package belmetia

import ru.caldefen.domain.feature.choosesort.store.BelmeTiaArgs
import ru.caldefen.domain.feature.choosesort.store.BelmeTiaStore
import app.state2.StateKeeper
import store2.Reducer
import store2.IntentList as SimpleBootstrapper
import store2.Store
import store2.StoreFactory

class BelmeTiaStoreFactory internal constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: BelmeTiaExecutorsFactory,
    private val args: BelmeTiaArgs
) {

    /**
     * This bootstrapper is handed to the store and is built with News.Idle as its only entry.
     */
    private val events = SimpleBootstrapper(BelmeTiaStore.News.Idle)

    fun create(): BelmeTiaStore {
        // The reducer returns the incoming value unchanged, so each State the executor dispatches
        // replaces the current one whole.
        val store = storeFactory.create(
            name = BelmeTiaStoreFactory::class.java.name,
            initialState = restoreState(),
            bootstrapper = events,
            executorFactory = executorsFactory.createExecutors(),
            reducer = Reducer<BelmeTiaStore.State, BelmeTiaStore.State> { result -> result }
        ).let(this::BelmeTiaStoreDelegate)
        // Registering after wrapping lets the state keeper read the delegate's current state at
        // save time through BelmeTiaStateSelector.
        saveStore(store = store)
        return store
    }

    private object BelmeTiaStateSelector :
        (BelmeTiaStore) -> BelmeTiaStore.State {
        override fun invoke(store: BelmeTiaStore): BelmeTiaStore.State {
            return store.state
        }
    }

    private fun saveStore(store: BelmeTiaStore) {
        stateKeeper.save(store, "choose_sort_dialog_store_state", BelmeTiaStateSelector)
    }

    private fun restoreState(): BelmeTiaStore.State {
        // This key must match the one used in saveStore; with nothing saved, the dialog starts
        // from args.type.
        return stateKeeper.get(key = "choose_sort_dialog_store_state")
            ?: BelmeTiaStore.State(sortType = args.type)
    }

    private inner class BelmeTiaStoreDelegate(
        private val delegate: Store<BelmeTiaStore.Action, BelmeTiaStore.State, BelmeTiaStore.Label>
    ) : BelmeTiaStore,
        Store<BelmeTiaStore.Action, BelmeTiaStore.State, BelmeTiaStore.Label> by delegate {

        // Disposing the store also clears the state keeper.
        override fun dispose() {
            delegate.dispose()
            stateKeeper.clear()
        }
    }

    companion object
}
