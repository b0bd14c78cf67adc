/*
 * Builds the store from state the keeper restored, or a default, and registers the wrapped store
 * with the keeper under one fixed key so its state can be saved and read back on the next create.
 * Disposing the wrapper also clears the keeper.
 */
package app.galdelin

import app.state2.StateKeeper
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderStore
import store2.IntentList
import store2.Store
import store2.StoreFactory

class GaldeLinStoreProvider(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: GaldeLinExecutorsFactory
) {

    fun create(): GaldeLinStore {
        val wrappedStore = ZalmeLiaStoreWrapper(
            store = storeFactory.create(
                name = GaldeLinStoreProvider::class.java.name,
                initialState = loadState(),
                bootstrapper = eventSet,
                executorFactory = executorsFactory.create(),
                reducer = GaldeLinReducer()
            ),
            provider = this
        )
        saveState(wrappedStore)
        return wrappedStore
    }

    /**
     * Bootstrapper input holding the single Opened event; initialized at construction, before
     * create can use it.
     */
    private val eventSet = IntentList<GaldeLinStore.Event>(GaldeLinStore.Event.Opened)

    /**
     * Falls back to a state with googlePayAvailable set to NONE when nothing was saved under the
     * key.
     */
    private fun loadState(): GaldeLinStore.State =
        stateKeeper.getParcelable<GaldeLinStore.State>(KEY_SCAN_GO_ORDERING_STORE_STATE)
            ?: GaldeLinStore.State(googlePayAvailable = SpecificOrderStore.State.GooglePayAvailable.NONE)

    private fun saveState(store: GaldeLinStore) {
        stateKeeper.register<GaldeLinStore, GaldeLinStore.State>(store, KEY_SCAN_GO_ORDERING_STORE_STATE) { state }
    }

    class ZalmeLiaStoreWrapper(
        private val store: Store<GaldeLinStore.Action, GaldeLinStore.State, GaldeLinStore.Effect>,
        private val provider: GaldeLinStoreProvider
    ) : GaldeLinStore, Store<GaldeLinStore.Action, GaldeLinStore.State, GaldeLinStore.Effect> by store {
        /**
         * Disposes the delegated store, then clears the provider's state keeper; every other Store
         * member goes straight to the delegate.
         */
        override fun dispose() {
            store.dispose()
            provider.stateKeeper.clear()
        }
    }


    companion object {
        private const val KEY_SCAN_GO_ORDERING_STORE_STATE = "scan_go_ordering_store_state"
    }
}
