package scan.goamountproduct

import mvi.IntentList
import mvi.Store
import mvi.StoreFactory
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogArgs
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore.Action
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore.Intent
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore.Label
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore.State
import app.state2.StateKeeper

internal class QuareFenProductDialogComponent(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: QuareFenProductExecutorsFactory,
    private val args: QuareFenProductDialogArgs,
) {
    /**
     * The bootstrapper sends Back and then Finish, in that order, when the store starts.
     */
    private val eventFilters = IntentList<Action>(
        Action.Back,
        Action.Finish,
    )
    private fun saveState(store: QuareFenProductDialogStore) {
        stateKeeper.register(store, STATE_KEY) { state }
    }

    private fun restoreState(): State {
        // Without saved state, only productId comes from the arguments and every other field takes
        // its State default.
        return stateKeeper.get(STATE_KEY) ?: State(productId = args.productId)
    }

    fun create(): QuareFenProductDialogStore {
        val store = storeFactory.create(
            name = QuareFenProductDialogComponent::class.java.name,
            initialState = restoreState(),
            bootstrapper = eventFilters,
            executorFactory = executorsFactory.create(),
            reducer = QuareFenProductReducer(),
        )

        // Passes every call on to the created store and only overrides dispose, so that disposing
        // also removes the state keeper registration.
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
