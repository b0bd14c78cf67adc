/*
 * Builds the store for one product screen. Its initial state is the State saved in the state
 * keeper, or a fresh State holding the product id from args if none was saved. The store is built
 * from the injected executors and FenleLinReducer, with a list holding Effect.Dismiss as its
 * bootstrapper. The result is wrapped, and the wrapper is registered with the keeper. Disposing
 * the wrapper disposes the store and then unregisters from the keeper.
 */
package app.fenlelin

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.lansaza.store.FenleLinArgs
import ru.caldefen.domain.feature.lansaza.store.FenleLinStore
import ru.caldefen.domain.feature.lansaza.store.FenleLinStore.Effect
import ru.caldefen.domain.feature.lansaza.store.FenleLinStore.Intent2 as Intent
import ru.caldefen.domain.feature.lansaza.store.FenleLinStore.Outcome
import ru.caldefen.domain.feature.lansaza.store.FenleLinStore.State
import app.state2.StateKeeper

class FenleLinStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: WeightProductExecutorsFactory,
    private val args: FenleLinArgs
) {

    private val typeSet = IntentList<Effect>(Effect.Dismiss)

    fun create(): FenleLinStore {
        val store = storeFactory.create(
            name = FenleLinStoreFactory::class.java.name,
            initialState = loadState(),
            bootstrapper = typeSet,
            executorFactory = executorsFactory.create(),
            reducer = FenleLinReducer(),
        )
        val storeWrapper = StoreWrapper(store)
        // The wrapper is registered rather than the raw store, so the object the keeper reads from
        // is the one whose dispose unregisters it.
        saveState(storeWrapper)
        return storeWrapper
    }

    private fun loadState(): State {
        // A saved State takes precedence, so args.productId is used only when nothing is stored
        // under STATE_KEY.
        return stateKeeper.get<State>(STATE_KEY)
            ?: State(
                productId = args.productId,
            )
    }

    private fun saveState(store: FenleLinStore) {
        // The lambda runs with the store as its receiver, so the keeper reads the store's current
        // state rather than a copy taken at registration.
        stateKeeper.register<FenleLinStore, State>(store, STATE_KEY) { state }
    }

    // Disposing the store also notifies the state keeper.
    private inner class StoreWrapper(
        private val store: Store<Intent, State, Outcome>
    ) : FenleLinStore, Store<Intent, State, Outcome> by store {
        override fun dispose() {
            store.dispose()
            // Dispose first, then remove the registration made in saveState.
            stateKeeper.unregister()
        }
    }

    companion object {
        /**
         * loadState and saveState must use the same key, or a restored state would never be found.
         */
        private const val STATE_KEY = "scan_go_weight_product_partial_store_state"
    }
}
