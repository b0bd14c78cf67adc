/*
 * Builds the filter screen store, restoring saved state when the keeper has some and registering
 * the store for saving. create wires the store factory with the InitData bootstrap action, a fresh
 * executor and the reducer. It then wraps the result so that disposing it also unregisters from
 * the state keeper.
 */
package filtersall.store.impl

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.filtersall.store.FiltersAllArgs
import ru.caldefen.domain.feature.filtersall.store.FiltersAllStore
import ru.caldefen.domain.feature.filtersall.store.FiltersAllStore.Action
import ru.caldefen.domain.feature.filtersall.store.FiltersAllStore.Effect
import ru.caldefen.domain.feature.filtersall.store.FiltersAllStore.Intent
import ru.caldefen.domain.feature.filtersall.store.FiltersAllStore.State
import app.state2.StateKeeper

class FiltersAllStoreFactory(
    private val storeFactory: StoreFactory,
    val stateKeeper: StateKeeper,
    private val executorsFactory: ExecutorsFactory,
    args: FiltersAllArgs,
) {
    /**
     * The bootstrap action carries the section from args, which the executor turns into
     * FiltersInfoUpdated.
     */
    private val bootstrapActions = IntentList(Action.InitData(args.filterSection))

    private fun loadState(): State? = stateKeeper.get<State>(KEY)

    /**
     * The registered lambda reads the store's current state whenever the keeper saves, under the
     * same KEY that loadState reads.
     */
    private fun saveState(store: FiltersAllStore) = stateKeeper.register(store, KEY) { state }

    fun create(): FiltersAllStore {
        // Without saved state, the store starts from a default State().
        val store = storeFactory.create(
            name = this::class.java.name,
            initialState = loadState() ?: State(),
            bootstrapper = bootstrapActions,
            executorFactory = executorsFactory.createExecutor(),
            reducer = FiltersAllReducer(),
        )
        return StoreWrapper(store, factory = this).also { saveState(it) }
    }

    private class StoreWrapper(
        private val store: Store<Intent, State, Effect>,
        private val factory: FiltersAllStoreFactory,
    ) : FiltersAllStore, Store<Intent, State, Effect> by store {
        /**
         * Disposes the inner store before unregistering from the keeper.
         */
        override fun dispose() {
            store.dispose()
            factory.stateKeeper.unregister()
        }
    }

    companion object {
        /**
         * loadState and saveState share this key, so changing it means state saved under the old
         * key is no longer found.
         */
        private const val KEY = "filtersall_store_state"
    }
}
