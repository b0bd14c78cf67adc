/*
 * Builds the specific-order store, starting from a previously kept state under a fixed key or, if
 * none comes back, from the order arguments. It passes that state, the bootstrap signals, the
 * executors and a new reducer to the generic store factory. The created store is wrapped so that
 * disposing it also unregisters the state keeper. The wrapper, not the inner store, is what gets
 * registered with the keeper and returned.
 */
package app.collect

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderArgs
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderStore
import app.state2.StateKeeper

class SpecificOrderStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: SpecificOrderExecutors,
    private val args: SpecificOrderArgs
) {
    /**
     * These five signals are handed to the store factory as its bootstrapper, in the order listed.
     */
    private val bootstrappers = IntentList(
            SpecificOrderStore.SpecificOrderSignal.OnStarted,
            SpecificOrderStore.SpecificOrderSignal.OnTick,
            SpecificOrderStore.SpecificOrderSignal.OnRetry,
            SpecificOrderStore.SpecificOrderSignal.OnFinished,
            SpecificOrderStore.SpecificOrderSignal.OnDismiss
    )

    /**
     * A kept state wins over the arguments: only a null result from the keeper leads to a fresh
     * State built from the order id and server status.
     */
    private fun loadState(): SpecificOrderStore.State {
        val args = args
        return stateKeeper.consume<SpecificOrderStore.State>(STATE_KEY)
                ?: SpecificOrderStore.State(
                        id = args.orderId,
                        orderServerStatus = args.orderServerStatus
                )
    }

    /**
     * The lambda reads state each time the keeper asks, so it supplies the store's state at save
     * time, not the state from creation.
     */
    private fun saveState(store: SpecificOrderStore) {
        stateKeeper.register(
            store,
            STATE_KEY
        ) { state }
    }

    /**
     * The order matters: state is loaded before the store exists, and the wrapper is registered
     * after creation so the keeper holds the same object the caller gets.
     */
    fun createStore(): SpecificOrderStore {
        val state = loadState()
        val executorFactory = executorsFactory.createSpecificOrderStore()
        val reducer = SpecificOrderReducer()
        val store = storeFactory.create(
            name = SpecificOrderStoreFactory::class.java.name,
            initialState = state,
            bootstrapper = bootstrappers,
            executorFactory = executorFactory,
            reducer = reducer
        )
        val delegatingStore = DelegatingSpecificOrderStore(store, this)
        saveState(delegatingStore)
        return delegatingStore
    }

    // Stops keeping the state once the store is disposed.
    private class DelegatingSpecificOrderStore(
        private val innerStore: Store<SpecificOrderStore.SpecificOrderAction, SpecificOrderStore.State, SpecificOrderStore.SpecificOrderEffect>,
        private val factory: SpecificOrderStoreFactory
    ) : SpecificOrderStore, Store<SpecificOrderStore.SpecificOrderAction, SpecificOrderStore.State, SpecificOrderStore.SpecificOrderEffect> by innerStore {

        /**
         * Only dispose is overridden; every other Store member goes straight to innerStore. The
         * inner store is disposed first, then the keeper entry is dropped.
         */
        override fun dispose() {
            innerStore.dispose()
            factory.stateKeeper.unregister()
        }
    }

    companion object {
        /**
         * loadState and saveState must share this key, or a kept state is never found again.
         */
        private const val STATE_KEY = "specific_order_store_state"
    }
}
