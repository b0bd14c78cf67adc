/*
 * Builds the rating dialog's store and ties its state to the state keeper. createStore first
 * restores a state kept under KEEPER_KEY. If none is kept, it builds one from the dialog
 * arguments. It then creates the store with this reducer, a fresh executor and the Init bootstrap
 * action. Finally it wraps the store and registers the wrapper, so the keeper can read its current
 * state. Disposing the wrapper disposes the inner store and only then unregisters from the keeper.
 */
package app.rateorder

import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogArgs
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogStore
import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory

class RateOrderDialogStoreProvider(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: RateOrderDialogExecutorsFactory,
    private val args: RateOrderDialogArgs
) {

    companion object {
        const val KEEPER_KEY = "rate_order_dialog_store_state"
    }

    private val bootstrapper = IntentList(
        RateOrderDialogStore.Action.Init
    )

    /**
     * A kept state wins over args, so after a restore the arguments' date, address and prices are
     * not applied again; a fresh state starts with the loader hidden.
     */
    private fun loadState() =
        stateKeeper.load(KEEPER_KEY) ?: RateOrderDialogStore.State(
            date = args.date,
            address = args.address,
            totalPriceInt = args.totalPriceInt,
            totalPriceFractional = args.totalPriceFractional,
            isLoading = false
        )

    private fun saveState(store: RateOrderDialogStore) {
        stateKeeper.register(store, KEEPER_KEY) { state }
    }

    /**
     * Each call builds a new executor, reducer and store, and registers that store under the same
     * key.
     */
    fun createStore(): RateOrderDialogStore {
        val tag = RateOrderDialogStoreProvider::class.java.name
        val state = loadState()
        val executor = executorsFactory.create()
        val reducer = RateOrderDialogReducer()
        val store = storeFactory.create(
            name = tag,
            initialState = state,
            bootstrapper = bootstrapper,
            executorFactory = executor, reducer = reducer
        )

        return RateOrderStoreWrapper(
            store,
            this
        ).also { saveState(it) }
    }

    // Releases the kept state when the store is disposed.
    class RateOrderStoreWrapper(
        private val store: Store<RateOrderDialogStore.Intent, RateOrderDialogStore.State, RateOrderDialogStore.Label>,
        private val provider: RateOrderDialogStoreProvider
    ) : RateOrderDialogStore,
        Store<RateOrderDialogStore.Intent, RateOrderDialogStore.State, RateOrderDialogStore.Label> by store {

        override fun dispose() {
            store.dispose()
            provider.stateKeeper.unregister()
        }
    }

}
