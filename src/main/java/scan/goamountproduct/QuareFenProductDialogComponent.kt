/*
 * Builds the store for the amount product dialog, taking its State from the StateKeeper or
 * starting from the product id in the arguments. create builds the store with Back and Finish as
 * bootstrap actions, executors from the factory and QuareFenProductReducer. It then wraps the
 * store so that dispose also unregisters, and it registers the wrapper so its state can be saved.
 */
package scan.goamountproduct

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogArgs
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore.Action2 as Action
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore.Intent2 as Intent
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore.Label
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore.State
import app.state2.StateKeeper

class QuareFenProductDialogComponent(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: QuareFenProductDialogExecutorsFactory,
    private val args: QuareFenProductDialogArgs,
) {
    /**
     * Handed to the store as its bootstrapper, so Back and Finish are the actions it starts with.
     */
    private val eventFilters = IntentList<Action>(
        Action.Back,
        Action.Finish,
    )
    private fun saveState(store: QuareFenProductDialogStore) {
        stateKeeper.register<QuareFenProductDialogStore, State>(store, STATE_KEY) { state }
    }

    private fun restoreState(): State {
        // Only productId comes from the arguments, and every other field keeps its State default.
        return stateKeeper.get<State>(STATE_KEY) ?: State(productId = args.productId)
    }

    /**
     * Each call creates a new store and registers it under the same STATE_KEY.
     */
    fun create(): QuareFenProductDialogStore {
        val store = storeFactory.create(
            name = QuareFenProductDialogComponent::class.java.name,
            initialState = restoreState(),
            bootstrapper = eventFilters,
            executorFactory = executorsFactory.create(),
            reducer = QuareFenProductReducer(),
        )

        return object :
            QuareFenProductDialogStore,
            Store<Intent, State, Label> by (store) {

            // Drops the saved state registration together with the store.
            override fun dispose() {
                store.dispose()
                stateKeeper.unregister()
            }
        }.also(::saveState)
    }

    companion object {
        private const val STATE_KEY: String = "scan_go_amount_product_dialog_store_state"
    }
}
