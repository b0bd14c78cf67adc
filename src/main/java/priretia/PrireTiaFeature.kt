/*
 * Creates the PrireTia store. createStore starts it from state saved in the keeper or from a
 * default State, passes an empty IntentList as bootstrapper and uses PrireTiaReducer. The store is
 * wrapped so that its state is registered on creation and unregistered on dispose.
 */
package priretia

import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.priretia.store.PrireTiaStore

internal class PrireTiaFeature(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: PrireTiaExecutors,
) {
    /**
     * When nothing is saved under the key, the store starts from the State() defaults.
     */
    private fun loadState(): PrireTiaStore.State =
        stateKeeper.get<PrireTiaStore.State>(KEY_STORE_STATE) ?: PrireTiaStore.State()

    private val storeHolder =
        IntentList<PrireTiaStore.Marker>()

    private fun saveStore(store: PrireTiaStore) {
        stateKeeper.register(store, KEY_STORE_STATE) { state }
    }

    /**
     * Each call makes and registers a new store that reuses the shared bootstrapper field.
     */
    fun createStore(): PrireTiaStore {
        return PrireTiaDelegatingStore(
            storeFactory.create(
                name = PrireTiaFeature::class.java.name,
                initialState = loadState(),
                bootstrapper = storeHolder,
                executorFactory = executorsFactory.createExecutor(),
                reducer = PrireTiaReducer(),
            ),
            this
        ).also {
            saveStore(it)
        }
    }

    private class PrireTiaDelegatingStore(
        private val storeDelegate: Store<PrireTiaStore.Intent, PrireTiaStore.State, PrireTiaStore.Effect>,
        private val feature: PrireTiaFeature,
    ) : PrireTiaStore,
        Store<PrireTiaStore.Intent, PrireTiaStore.State, PrireTiaStore.Effect> by storeDelegate {
        // Disposing the store also drops its saved state registration.
        override fun dispose() {
            // The delegate is disposed first, and the keeper registration is removed after it.
            storeDelegate.dispose()
            feature.stateKeeper.unregister()
        }
    }

    companion object {
        private const val KEY_STORE_STATE = "taltevan_dialog_store_state"
    }
}
