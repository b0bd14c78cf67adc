/*
 * Builds the favorites store through a generic StoreFactory, starting it from the state stored
 * under one StateKeeper key, or from a default State when none is found. The created store is
 * wrapped so it implements FavoritesStore, and the wrapper is registered with the keeper so its
 * state can be saved later. Disposing the wrapper disposes the inner store and then unregisters
 * from the keeper.
 */
package favorites2

import ru.caldefen.domain.feature.favorites.store.FavoritesStore
import app.state2.StateKeeper
import store2.IntentList as SimpleBootstrapper
import store2.Store
import store2.StoreFactory

class FavoritesStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: FavoritesExecutorsFactory
) {
    /**
     * These three navigation values are passed to the store as its bootstrapper.
     */
    private val actionTypes: SimpleBootstrapper<FavoritesStore.Navigation> = SimpleBootstrapper(
        FavoritesStore.Navigation.GoBack,
        FavoritesStore.Navigation.OpenCart,
        FavoritesStore.Navigation.OpenMenu,
    )

    /**
     * When the keeper returns null for the key, a fresh default State is used instead.
     */
    private fun readState(): FavoritesStore.State {
        return stateKeeper.read<FavoritesStore.State>(
            KEY_FAVORITES_STORE_STATE
        ) ?: FavoritesStore.State()
    }

    private fun saveState(store: FavoritesStore) {
        // The lambda reads `state` each time it is invoked, so the keeper gets the value current
        // at that moment rather than the state at registration.
        stateKeeper.register(store, KEY_FAVORITES_STORE_STATE) { state }
    }

    fun createStore(): FavoritesStore {
        val store = StoreWrapper(
            storeFactory.create(
                name = FavoritesStoreFactory::class.java.name,
                initialState = readState(),
                bootstrapper = actionTypes,
                executorFactory = executorsFactory.create(),
                reducer = FavoritesReducer()
            )
        )
        // The wrapper is registered, not the inner store, so the registered object is the one
        // callers dispose.
        saveState(store)
        return store
    }

    inner class StoreWrapper(
        private val store: Store<FavoritesStore.Action, FavoritesStore.State, FavoritesStore.News>,
    ) : FavoritesStore, Store<FavoritesStore.Action, FavoritesStore.State, FavoritesStore.News>
    by store {
        override fun dispose() {
            store.dispose()
            // Runs after the inner store is disposed, so the keeper is unregistered only once the
            // store itself has shut down.
            stateKeeper.unregister()
        }
    }

    private companion object {
        const val KEY_FAVORITES_STORE_STATE = "favorites_store_state"
    }
}
