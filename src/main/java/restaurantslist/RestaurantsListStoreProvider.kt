/*
 * Creates the restaurant-list store from a saved snapshot or from default state. It supplies two
 * startup actions, the executors and the reducer. The result is wrapped so that disposal also
 * saves the state keeper. The wrapper is registered with the keeper under a fixed key right after
 * creation.
 */
package restaurantslist

import store2.IntentList as SimpleBootstrapper
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.restaurantslist.store.RestaurantsListStore
import app.state2.StateKeeper

class RestaurantsListStoreProvider(
    private val storeFactory: StoreFactory,
    val stateKeeper: StateKeeper,
    private val executorsFactory: RestaurantsListExecutorsFactory
) {

    /**
     * The bootstrapper receives both startup values in this order: Idle, then Started.
     */
    private val eventSources = SimpleBootstrapper(
        RestaurantsListStore.Bootstrap.Idle,
        RestaurantsListStore.Bootstrap.Started
    )

    private fun loadState(): RestaurantsListStore.State {
        // If nothing was saved under this key, the store starts from default state.
        return stateKeeper.consume<RestaurantsListStore.State>("restaurants_list_store_state")
            ?: RestaurantsListStore.State()
    }

    private fun saveState(store: RestaurantsListStore) {
        stateKeeper.register(store, "restaurants_list_store_state") { state }
    }

    fun createStore(): RestaurantsListStore {
        return storeFactory.create(
            name = RestaurantsListStoreProvider::class.java.name,
            initialState = loadState(),
            executorFactory = executorsFactory.createExecutorFactory(),
            bootstrapper = eventSources,
            reducer = RestaurantsListReducer()
        ).let {
            // Registration uses the wrapper, so the object callers dispose is the same one whose
            // state the keeper reads.
            DelegatingRestaurantsListStore(it, this)
        }.also {
            saveState(it)
        }
    }

    internal class DelegatingRestaurantsListStore(
        private val store: Store<RestaurantsListStore.Action2, RestaurantsListStore.State, RestaurantsListStore.News>,
        private val provider: RestaurantsListStoreProvider
    ) : RestaurantsListStore,
        Store<RestaurantsListStore.Action2, RestaurantsListStore.State, RestaurantsListStore.News> by store {

        /**
         * The inner store is disposed before the keeper is told to save. All other calls are
         * delegated unchanged to the wrapped store.
         */
        override fun dispose() {
            store.dispose()
            provider.stateKeeper.save()
        }
    }

    companion object

}
