/*
 * Builds the menu store. Its starting state is read from the state keeper under one key, or a
 * default State is used. The store is wrapped so that disposing it also clears the keeper, and the
 * wrapper is handed to the keeper for saving.
 */
package app.menu.executors

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.menu.store.MenuStore
import app.state2.StateKeeper

internal class MenuStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: MenuExecutorsFactory,
) {
    /**
     * Holds only Start, and is given as the bootstrapper to each store this factory creates.
     */
    private val initialStates = IntentList<MenuStore.Bootstrap>(MenuStore.Bootstrap.Start)

    private fun readState(): MenuStore.State {
        // When nothing is saved, a fresh default State is used, so a first launch and a restore
        // both start from a usable state.
        return stateKeeper.getParcelable(KEY_STATE) ?: MenuStore.State()
    }

    private fun saveState(store: MenuStore) {
        // Gives the keeper the store plus a lambda that reads its current state, under the same
        // key that readState looks up.
        stateKeeper.putParcelable(store, KEY_STATE) { it.state }
    }

    fun createStore(): MenuStore {
        val name = MenuStoreFactory::class.java.name
        val state = readState()
        val store = storeFactory.create(
            name = name,
            initialState = state,
            bootstrapper = initialStates,
            executorFactory = executorsFactory.createExecutorFactory(),
            reducer = MenuStoreReducer(),
        )
        // The wrapper, not the raw store, is saved and returned, so callers get the dispose
        // override.
        return MenuStoreWrapper(store, this).also(::saveState)
    }

    class MenuStoreWrapper(
        private val store: Store<MenuStore.Action2, MenuStore.State, MenuStore.Label>,
        private val menuStoreFactory: MenuStoreFactory,
    ) : MenuStore, Store<MenuStore.Action2, MenuStore.State, MenuStore.Label> by store {

        // Drops the kept state once the store is disposed.
        override fun dispose() {
            store.dispose()
            menuStoreFactory.stateKeeper.clear()
        }
    }

    companion object {
        private const val KEY_STATE = "menu_store_state"
    }
}
