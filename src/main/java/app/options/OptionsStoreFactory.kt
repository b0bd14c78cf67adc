/*
 * Creates the options store. It restores saved state or falls back to the default, plugs in the
 * bootstrap action, the executor provider and a fresh reducer, then wraps the store. The wrapper
 * is what gets registered with the state keeper, and its dispose also clears the keeper.
 */
package app.options

import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.options.store.OptionsStore

class OptionsStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: OptionsExecutorsFactory
) {
    /**
     * Its only entry is Dismiss, which the executor's handleAction answers by following dark mode
     * state.
     */
    private val features = IntentList(OptionsStore.NavigationEvent.Dismiss)

    fun create(): OptionsStore {
        val name = OptionsStoreFactory::class.java.name
        val state = loadState()
        val executorsProvider = executorsFactory.create()

        val store = storeFactory.create(
            name = name,
            initialState = state,
            bootstrapper = features,
            executorFactory = executorsProvider,
            reducer = OptionsReducer()
        )

        // The wrapper forwards every Store member to the inner store and adds the OptionsStore
        // type. Callers get it rather than the raw store.
        val wrapper = OptionsStoreWrapper(store, factory = this)

        saveStore(wrapper)

        return wrapper
    }

    private fun loadState(): OptionsStore.State =
        stateKeeper.getParcelable(KEY_OPTIONS_STATE) ?: OptionsStore.State()

    private fun saveStore(store: OptionsStore) {
        stateKeeper.register(
            store = store,
            key = KEY_OPTIONS_STATE,
            supplier = { state }
        )
    }

    private class OptionsStoreWrapper(
        private val store: Store<OptionsStore.Intent, OptionsStore.State, OptionsStore.Result>,
        private val factory: OptionsStoreFactory
    ): Store<OptionsStore.Intent, OptionsStore.State, OptionsStore.Result> by store, OptionsStore {

        /**
         * The inner store is disposed first, and then the keeper is cleared through the factory's
         * private field, which this nested class can reach.
         */
        override fun dispose() {
            store.dispose()

            factory.stateKeeper.clear()
        }
    }

    private companion object {
        private const val KEY_OPTIONS_STATE = "options_store_state"
    }
}
