/*
 * Builds the filters store and wraps it so that disposing it also drops its state registration.
 * The first state comes from the keeper under a fixed key or, if nothing is saved, from the screen
 * arguments. The wrapper is then registered under that same key. Two signals are queued to run
 * when the store starts.
 */
package app.filters2

import store2.IntentList as SimpleBootstrapper
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.filters.store.FiltersArgs
import ru.caldefen.domain.feature.filters.store.FiltersStore
import app.state2.StateKeeper

class FiltersStoreFactory(
    private val storeFactory: StoreFactory,
    val stateKeeper: StateKeeper,
    private val executorsFactory: FiltersExecutorsFactory,
    private val args: FiltersArgs,
) {
    // Actions dispatched to the executor when the store starts
    private val storeTypes = SimpleBootstrapper<FiltersStore.Signal>(
        FiltersStore.Signal.ScreenComponent,
        FiltersStore.Signal.DelayedRunnable
    )

    fun createStore(): FiltersStore = FiltersStoreWrapper(
        store = storeFactory.create(
            name = FiltersStoreFactory::class.java.name,
            initialState = restoreState(),
            executorFactory = executorsFactory.create(),
            reducer = FiltersReducer(),
            bootstrapper = storeTypes
        ),
        factory = this
    ).also {
        // Registration happens right after creation and targets the wrapper, whose dispose undoes
        // it.
        saveState(it)
    }

    /**
     * Saved state wins over the arguments; a null args.filters starts the sections as an empty
     * list.
     */
    private fun restoreState(): FiltersStore.State = stateKeeper.get(STATE_KEEPER_KEY)
        ?: FiltersStore.State(
            sectionId = args.sectionId,
            brandId = args.brandId,
            filterSections = args.filters ?: emptyList()
        )

    /**
     * The lambda reads the live state at the moment the keeper calls it, not a copy taken now.
     */
    private fun saveState(store: FiltersStore) = stateKeeper.register(store, STATE_KEEPER_KEY) { state }

    // Drops the saved state registration together with the store
    class FiltersStoreWrapper(
        private val store: Store<FiltersStore.Intent, FiltersStore.State, FiltersStore.Effect>,
        private val factory: FiltersStoreFactory,
    ): FiltersStore, Store<FiltersStore.Intent, FiltersStore.State, FiltersStore.Effect> by store {
        /**
         * The built store is disposed first, then the registration made in saveState is dropped.
         */
        override fun dispose() {
            store.dispose()
            factory.stateKeeper.unregister()
        }
    }

    companion object {
        /**
         * restoreState and saveState share this key, so state saved under it is what a later
         * restoreState reads.
         */
        private const val STATE_KEEPER_KEY = "filters_store_state"
    }
}
