/*
 * Builds the address-search store and restores its state across recreation. The initial state
 * comes from the state keeper or, failing that, from the caller's args. The factory wires in the
 * executors, reducer and bootstrapper, and the store it returns is wrapped so that disposing it
 * also saves the keeper. The wrapper is registered with the keeper right after it is built.
 */
package app.searchedit.executors

import store2.IntentList as SimpleBootstrapper
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.searcheditaddress.store.SearchEditAddressArgs
import ru.caldefen.domain.feature.searcheditaddress.store.SearchEditAddressStore
import app.state2.StateKeeper

internal class SearchEditAddressStoreProvider(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: SearchEditAddressExecutorsFactory,
    private val args: SearchEditAddressArgs
) {

    /**
     * A saved snapshot under this key takes precedence over the args. Without one, the query
     * starts as the preselected address, or as an empty string if none was passed.
     */
    private fun loadState(): SearchEditAddressStore.State {
        return stateKeeper.consume<SearchEditAddressStore.State>("search_edit_address_store_state")
            ?: SearchEditAddressStore.State(
                searchRequest = args.selectedAddress ?: "",
                location = args.location
            )
    }

    private fun saveState(store: SearchEditAddressStore) {
        // The lambda reads state when the keeper invokes it, not at registration. As a result, the
        // saved value is the store's state at that moment.
        stateKeeper.register(store, "search_edit_address_store_state") { state }
    }

    fun createStore(): SearchEditAddressStore {
        return storeFactory.create(
            name = SearchEditAddressStoreProvider::class.java.name,
            initialState = loadState(),
            bootstrapper = SimpleBootstrapper(SearchEditAddressStore.Effect.CloseScreen),
            executorFactory = executorsFactory.create(),
            reducer = SearchEditAddressReducer()
        ).let {
            // Wrapping comes before registration, so the keeper holds the same object that callers
            // later dispose.
            DelegatingSearchEditAddressStore(it, this)
        }.also {
            saveState(it)
        }
    }

    internal class DelegatingSearchEditAddressStore(
        private val store: Store<SearchEditAddressStore.Intent, SearchEditAddressStore.State, SearchEditAddressStore.Result>,
        private val provider: SearchEditAddressStoreProvider
    ) : SearchEditAddressStore,
        Store<SearchEditAddressStore.Intent, SearchEditAddressStore.State, SearchEditAddressStore.Result> by store {

        /**
         * The inner store is disposed first, and then the keeper is asked to save. Every other
         * store call passes straight to the wrapped store by delegation.
         */
        override fun dispose() {
            store.dispose()
            provider.stateKeeper.save()
        }
    }

    companion object
}
