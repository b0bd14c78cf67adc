/*
 * Builds the tracking-order store. It first restores the State saved under one key, or starts from
 * the order id in args. It then creates the store through the factory with the executor, the
 * reducer and a bootstrapper, and registers it with the state keeper. The returned wrapper ties
 * that registration to the store's lifetime.
 */
package app.trackingorder

import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.trackingorder.store.TrackingOrderArgs
import ru.caldefen.domain.feature.trackingorder.store.TrackingOrderStore

class TrackingOrderStoreProvider(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: TrackingOrderExecutorsFactory,
    private val args: TrackingOrderArgs,
) {
    /**
     * Given to the factory as the bootstrapper; it holds only the Empty label.
     */
    private val initialStatuses: IntentList<TrackingOrderStore.Label.Empty> =
        IntentList(TrackingOrderStore.Label.Empty)

    fun createStore(): TrackingOrderStore {
        val tag = TrackingOrderStoreProvider::class.java.name
        val initialState = loadState()
        val executor = executorsFactory.create()
        val reducer = TrackingOrderReducer()
        val store: Store<TrackingOrderStore.Action, TrackingOrderStore.State, TrackingOrderStore.News> = storeFactory.create(
            name = tag,
            initialState = initialState,
            bootstrapper = initialStatuses,
            executorFactory = executor,
            reducer = reducer,
        )

        return StoreWrapper(store = store, provider = this).also {
            // The wrapper is what gets registered, so the object whose dispose unregisters is the
            // same one that was saved.
            saveState(it)
        }
    }

    private fun loadState(): TrackingOrderStore.State {
        // A saved State takes priority. Only when none is stored does the store start from
        // args.orderId with an empty trackingUrl.
        return stateKeeper.get<TrackingOrderStore.State>(key = STATE_KEY)
            ?: TrackingOrderStore.State(orderId = args.orderId, trackingUrl = "")
    }

    private fun saveState(store: TrackingOrderStore) {
        stateKeeper.register(store, key = STATE_KEY) {
            // Supplies the value the keeper saves under STATE_KEY.
            state
        }
    }

    /**
     * Delegates every Store member to the factory-built store while also satisfying
     * TrackingOrderStore; only dispose is overridden.
     */
    private class StoreWrapper(
        private val store: Store<TrackingOrderStore.Action, TrackingOrderStore.State, TrackingOrderStore.News>,
        private val provider: TrackingOrderStoreProvider,
    ) : TrackingOrderStore,
        Store<TrackingOrderStore.Action, TrackingOrderStore.State, TrackingOrderStore.News> by store {

        // Disposing the store also releases its saved-state registration.
        override fun dispose() {
            store.dispose()
            provider.stateKeeper.unregister()
        }
    }

    companion object {
        /**
         * Loading and registering use this one key, so restored state is whatever the registration
         * saved.
         */
        private const val STATE_KEY = "tracking_order_store_state"
    }
}
