/*
 * Builds the favorite-categories store. It first restores a previously saved State from the state
 * keeper under a fixed key, or starts from a default State. It then creates the underlying store
 * with the executors and the reducer, and wraps it so that disposing it also unregisters from the
 * keeper. Finally it registers the wrapper so that its current state can be saved under the same
 * key.
 */
package app.prime.favoritecategories

import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.prime.favoritecategories.store.PrimeFavoriteCategoriesStore

class PrimeFavoriteCategoriesFeature(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: PrimeFavoriteCategoriesExecutorsFactory,
) {

    private val stateKeys = IntentList<PrimeFavoriteCategoriesStore.Navigation>(
        PrimeFavoriteCategoriesStore.Navigation.Dismiss
    )

    private fun loadState(): PrimeFavoriteCategoriesStore.State {
        // Because loadState runs inside createStore before saveState registers the new store, any
        // restored value seeds the new store's initial state. The key must match the one in
        // saveState, or a saved state is never found and State() is used.
        return stateKeeper.consume<PrimeFavoriteCategoriesStore.State>("prime_favorite_categories_store_state") ?: PrimeFavoriteCategoriesStore.State()
    }

    private fun saveState(store: PrimeFavoriteCategoriesStore) {
        stateKeeper.register(store, "prime_favorite_categories_store_state", StateSelector)
    }

    fun createStore(): PrimeFavoriteCategoriesStore {
        val store = ReloadingStore(
            store = storeFactory.create(
                name = PrimeFavoriteCategoriesFeature::class.java.name,
                initialState = loadState(),
                bootstrapper = stateKeys,
                executorFactory = executorsFactory.create(),
                reducer = PrimeFavoriteCategoriesReducer()
            ),
            feature = this
        )
        // Registration happens after the wrapper is built, so the keeper reads state through
        // StateSelector from the wrapper, whose dispose later undoes this registration.
        saveState(store)
        return store
    }

    // Delegates to the created store and releases the state keeper when disposed.
    private class ReloadingStore(
        private val store: Store<PrimeFavoriteCategoriesStore.Intent, PrimeFavoriteCategoriesStore.State, PrimeFavoriteCategoriesStore.Event>,
        private val feature: PrimeFavoriteCategoriesFeature,
    ) : PrimeFavoriteCategoriesStore, Store<PrimeFavoriteCategoriesStore.Intent, PrimeFavoriteCategoriesStore.State, PrimeFavoriteCategoriesStore.Event> by store {

        override fun dispose() {
            store.dispose()
            feature.stateKeeper.unregister()
        }
    }

    private object StateSelector : (PrimeFavoriteCategoriesStore) -> PrimeFavoriteCategoriesStore.State { override fun invoke(store: PrimeFavoriteCategoriesStore) = store.state }

    companion object
}
