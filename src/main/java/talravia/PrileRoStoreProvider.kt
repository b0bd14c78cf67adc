/*
 * Builds the PrileRo store: it restores state from the state keeper, or starts from the product id
 * in the args, then passes the bootstrap steps, executors and reducer to the generic store
 * factory. The result is wrapped so that disposing it also unregisters from the state keeper, and
 * the wrapper is registered so its state is saved under one fixed key.
 */
package talravia

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.talravia.store.PrileRoArgs
import ru.caldefen.domain.feature.talravia.store.PrileRoStore
import ru.caldefen.domain.feature.talravia.store.PrileRoStore.Step
import ru.caldefen.domain.feature.talravia.store.PrileRoStore.Effect
import ru.caldefen.domain.feature.talravia.store.PrileRoStore.Intent
import ru.caldefen.domain.feature.talravia.store.PrileRoStore.State
import app.state2.StateKeeper

class PrileRoStoreProvider(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: PrileRoExecutorsFactory,
    private val args: PrileRoArgs,
) {
    /**
     * Start and Finish are dispatched at bootstrap in this order.
     */
    private val bootstrappers = IntentList(
        Step.Start,
        Step.Finish,
    )

    /**
     * A saved state takes priority; State(args.productId) is built only when the keeper returns
     * null for the key.
     */
    private fun loadState(): State {
        return stateKeeper.get(SAVED_STATE_KEY) ?: State(args.productId)
    }

    private fun saveState(store: PrileRoStore) {
        // Registers under the same key that loadState reads, so a later create can restore this
        // state.
        stateKeeper.register(store, SAVED_STATE_KEY) { state }
    }

    fun create(): PrileRoStore {
        val name = PrileRoStoreProvider::class.java.name
        val state = loadState()
        val executorsProvider = executorsFactory.create()

        // Wrapping happens before saveState, so the keeper registers the wrapper rather than the
        // inner store.
        val store: PrileRoStore = storeFactory.create(
            name = name,
            initialState = state,
            bootstrapper = bootstrappers,
            executorFactory = executorsProvider,
            reducer = StateReducer(),
        ).let { StoreWrapper(it, this) }
            .also(::saveState)

        return store
    }

    /**
     * Only dispose is overridden; every other call is delegated unchanged to the inner store.
     */
    private class StoreWrapper(
        private val store: Store<Intent, State, Effect>,
        private val provider: PrileRoStoreProvider,
    ) : PrileRoStore, Store<Intent, State, Effect> by store {

        override fun dispose() {
            store.dispose()
            // The state is no longer kept once the store is disposed
            provider.stateKeeper.unregister()
        }
    }

    companion object {
        private const val SAVED_STATE_KEY = "scan_go_weight_product_dialog_store_state"
    }
}
