/*
 * Builds the purchases list details store. The initial state is restored from the state keeper
 * under a fixed key or created fresh from the list id in args. The executor, reducer and
 * bootstrapper are wired into the factory's store. The store is then wrapped and registered with
 * the keeper, which reads the current state through a supplier and is cleared when the wrapper is
 * disposed.
 */
package app.purchaselist.details

import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsArgs
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsStore

class PurchasesListDetailsStoreProvider(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: PurchasesListDetailsExecutorsFactory,
    private val args: PurchasesListDetailsArgs
){
    companion object {
        private const val STATE_KEY = "purchases_list_details_store_state"
    }
    /**
     * Falls back to a new State holding only args.listId when nothing was saved under STATE_KEY.
     */
    private fun loadState() = stateKeeper.getParcelable<PurchasesListDetailsStore.State>(STATE_KEY) ?: PurchasesListDetailsStore.State(listId = args.listId)

    private fun saveState(store: PurchasesListDetailsStore) = stateKeeper.register(
        store = store,
        key = STATE_KEY,
        supplier = { state }
    )

    /**
     * Passed to the factory as the bootstrapper, seeded with a single News.Idle entry.
     */
    private val modes = IntentList<PurchasesListDetailsStore.News>(PurchasesListDetailsStore.News.Idle)

    fun createStore(): PurchasesListDetailsStore = with(storeFactory) {
        // Registration runs after wrapping, so the keeper's supplier reads state from the wrapper,
        // which delegates to the inner store.
        StoreWrapper(
            store = create(
                name = PurchasesListDetailsStoreProvider::class.java.name,
                initialState = loadState(),
                executorFactory = executorsFactory.create(),
                reducer = PurchasesListDetailsReducer(),
                bootstrapper = modes
            ),
            provider = this@PurchasesListDetailsStoreProvider
        ).apply(::saveState)
    }

    // Delegates to the created store and also clears the state keeper on dispose
    internal class StoreWrapper(
        private val store: Store<PurchasesListDetailsStore.Intent, PurchasesListDetailsStore.State, PurchasesListDetailsStore.Label>,
        private val provider: PurchasesListDetailsStoreProvider
    ) : PurchasesListDetailsStore, Store<PurchasesListDetailsStore.Intent, PurchasesListDetailsStore.State, PurchasesListDetailsStore.Label> by store {
        override fun dispose() {
            store.dispose()
            // The keeper is cleared only after the inner store has been disposed.
            provider.stateKeeper.clear()
        }
    }
}
