/*
 * Builds the ObraVan dialog store from saved or fresh state, wiring in a bootstrapper, the
 * executors and the reducer, then registers it with the state keeper so its state is kept. The
 * caller gets a wrapper whose dispose releases both the store and that registration.
 */
package promodialog

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.obravan.store.ObraVanDialogArgs
import ru.caldefen.domain.feature.obravan.store.ObraVanDialogStore
import app.state2.StateKeeper

class ObraVanDialogComponent(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory : ObraVanDialogExecutorsFactory ,
    private val args: ObraVanDialogArgs
) {

    /**
     * Bootstrapper list seeded with News.Ready, handed to the store factory in create.
     */
    private val storeTypeList = IntentList(ObraVanDialogStore.News.Ready)


    private fun loadState(): ObraVanDialogStore.State {
        // Saved state under the key wins, and only when none exists does a fresh state start from
        // args.qrCode.
        return stateKeeper.get(SPECIFIC_PROMOTION_STORE_STATE) ?: ObraVanDialogStore.State(qrCode = args.qrCode)
    }

    private fun saveStore(store: ObraVanDialogStore) {
        // The lambda runs with the store as receiver and supplies its current state to be kept
        // under the key.
        stateKeeper.register(store, SPECIFIC_PROMOTION_STORE_STATE) { state }
    }

    fun create(): ObraVanDialogStore {
        val store = storeFactory.create(
            name = ObraVanDialogComponent::class.java.name,
            initialState = loadState(),
            bootstrapper = storeTypeList,
            executorFactory = executorsFactory.createExecutors(),
            reducer = ObraVanDialogReducer()
        )
        // The wrapper, not the raw store, is registered and returned, so disposing it also calls
        // unregister.
        return ObraVanDialogStoreWrapper(store, this).also {
            saveStore(it)
        }
    }

    companion object {
         private const val SPECIFIC_PROMOTION_STORE_STATE = "specific_promotion_store_state"
    }

    private class ObraVanDialogStoreWrapper(
        private val store: Store<ObraVanDialogStore.Intent2, ObraVanDialogStore.State, ObraVanDialogStore.Label>,
        private val component: ObraVanDialogComponent
    ) : ObraVanDialogStore,
        Store<ObraVanDialogStore.Intent2, ObraVanDialogStore.State, ObraVanDialogStore.Label> by store {
        /**
         * Disposes the delegate first, then drops the state keeper registration.
         */
        override fun dispose() {
            store.dispose()
            component.stateKeeper.unregister()
        }
    }
}
