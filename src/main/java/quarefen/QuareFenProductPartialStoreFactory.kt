/*
 * Builds the store for the partial-amount product screen and links its state to a StateKeeper so
 * the state can be restored after recreation. create() first tries to restore saved state under
 * STATE_KEY. Otherwise it starts a fresh state from the product id in args. It then wires in the
 * Reset bootstrap action, executors from ExecutorsFactory and StateReducer. The returned object
 * passes every Store call to the built store, registers with the keeper when it is constructed,
 * and unregisters when disposed.
 */
package quarefen

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.scanamountpartial.store.QuareFenProductPartialArgs
import ru.caldefen.domain.feature.scanamountpartial.store.QuareFenProductPartialStore
import app.state2.StateKeeper

class QuareFenProductPartialStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: ExecutorsFactory,
    private val args: QuareFenProductPartialArgs,
) {

    // Action dispatched once when the store starts
    private val stateFlags: IntentList<QuareFenProductPartialStore.Idle> =
        IntentList(QuareFenProductPartialStore.Idle.Reset)

    fun create(): QuareFenProductPartialStore {
        val store = storeFactory.create(
            name = QuareFenProductPartialStoreFactory::class.java.name,
            initialState = stateKeeper.restore<QuareFenProductPartialStore.State>(STATE_KEY)
                ?: QuareFenProductPartialStore.State(id = args.productId),
            bootstrapper = stateFlags,
            executorFactory = executorsFactory.createStore(),
            reducer = StateReducer()
        )
        return object : QuareFenProductPartialStore,
            Store<
                    QuareFenProductPartialStore.Effect,
                    QuareFenProductPartialStore.State,
                    QuareFenProductPartialStore.Command
                    > by store {
            init {
                // StateSelector gives the keeper the store's current state, stored under the same
                // key that create() restores from.
                stateKeeper.register<QuareFenProductPartialStore, QuareFenProductPartialStore.State>(this, STATE_KEY, StateSelector)
            }

            // Only dispose undoes the keeper registration, so callers must call it to release both
            // the store and that entry.
            override fun dispose() {
                store.dispose()
                stateKeeper.unregister()
            }
        }
    }

    private object StateSelector :
        (QuareFenProductPartialStore) -> QuareFenProductPartialStore.State {

        override fun invoke(
            store: QuareFenProductPartialStore
        ): QuareFenProductPartialStore.State =
            store.state
    }

    companion object {
        // Key under which the store state is kept across recreation
        private const val STATE_KEY = "scan_go_amount_product_partial_store_state"
    }

}
