/*
 * Builds the scan-product store and ties its state to a StateKeeper under one key. createStore
 * first reads any saved State, falling back to a default State. It then creates the store with the
 * Start bootstrap intent and a new reducer, wraps it, and registers the wrapper with the keeper.
 * Disposing the wrapper disposes the inner store and then clears the keeper.
 */
package scanproduct

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.scanproduct.store.ScanProductStore
import app.state2.StateKeeper

class ScanProductStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: ScanProductStoreProvider
) {

    companion object {

        private const val SCAN_PRODUCT_STORE_STATE = "scan_product_store_state"
    }

    /**
     * One IntentList instance is built per factory and passed to every store this factory creates.
     */
    private val stateHolder: IntentList<ScanProductStore.Bootstrap> =
        IntentList(ScanProductStore.Bootstrap.Start)

    private fun loadState(): ScanProductStore.State {
        return stateKeeper
            .getParcelable<ScanProductStore.State>(
                SCAN_PRODUCT_STORE_STATE,
            ) ?: ScanProductStore.State()
    }

    private fun saveStore(store: ScanProductStore) {
        stateKeeper
            .register(
                store,
                SCAN_PRODUCT_STORE_STATE
            ) { state }
    }

    fun createStore(): ScanProductStore {
        // Every store from this factory gets the same name, the factory's fully qualified class
        // name.
        val storeName = ScanProductStoreFactory::class.java.name
        val state = loadState()
        val executorFactory = executorsFactory.createExecutor()
        val reducer = ScanProductReducer()
        val store = storeFactory.create(
            name = storeName,
            initialState = state,
            bootstrapper = stateHolder,
            executorFactory =  executorFactory,
            reducer = reducer
        )
        // The wrapper is what gets registered, so clearing the keeper is tied to the wrapper's
        // dispose.
        return ScanProductStoreWrapper(
            store,
            this
        ).also(::saveStore)
    }

    /**
     * Forwards all Store members to the wrapped store through delegation and overrides only
     * dispose.
     */
    class ScanProductStoreWrapper(
        private val store:  Store<ScanProductStore.Action2, ScanProductStore.State, ScanProductStore.Navigation>,
        private val provider: ScanProductStoreFactory
    ) : ScanProductStore,
        Store<ScanProductStore.Action2, ScanProductStore.State, ScanProductStore.Navigation> by store {

        override fun dispose() {
            store.dispose()
            provider.stateKeeper.clear()
        }
    }
}
