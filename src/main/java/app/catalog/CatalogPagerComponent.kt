/*
 * Builds the catalog pager store, taking its first state from the state keeper when one was saved,
 * or else from a fresh state derived from the args. The factory-made store is wrapped in an object
 * that delegates every Store call to it and also unregisters from the state keeper on dispose. The
 * four lifecycle events are passed as the bootstrapper. createStore registers the wrapper for
 * state saving before returning it.
 */
package app.catalog

import app.state2.StateKeeper
import store2.IntentList as SimpleBootstrapper
import store2.Store
import store2.StoreFactory
import productlist.ui.ProductListType
import ru.caldefen.domain.feature.catalog.pager.store.CatalogPagerStore
import ru.caldefen.domain.feature.catalog.store.CatalogArgs

class CatalogPagerComponent(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: CatalogPagerExecutorsFactory,
    private val args: CatalogArgs
) {
    /**
     * A restored state always wins; only when the keeper returns null is a new state built, with
     * isEditOrderMode true exactly when args.flow is ORDER_EDIT.
     */
    private fun loadState() = stateKeeper.consume<CatalogPagerStore.State>(KEY_STATE)
        ?: CatalogPagerStore.State(
            isEditOrderMode = args.flow == ProductListType.ORDER_EDIT
        )

    private fun saveState(store: CatalogPagerStore) {
        // The lambda yields the state to save under KEY_STATE, the same key loadState reads back.
        stateKeeper.register(store, KEY_STATE) { state }
    }

    private val pagerSources = SimpleBootstrapper(
        CatalogPagerStore.Event.Opened,
        CatalogPagerStore.Event.Destroyed,
        CatalogPagerStore.Event.Paused,
        CatalogPagerStore.Event.Resumed,
    )

    fun createStore(): CatalogPagerStore {
        val storeToWrap = storeFactory.create(
            name = CatalogPagerComponent::class.java.name,
            initialState = loadState(),
            bootstrapper = pagerSources,
            executorFactory = executorsFactory.create(),
            reducer = CatalogPagerReducer(),
        )

        val store = object : CatalogPagerStore,
            Store<CatalogPagerStore.Intent, CatalogPagerStore.State, CatalogPagerStore.Label> by storeToWrap {
            override fun dispose() {
                storeToWrap.dispose()
                // Stop keeping this store's state once it is disposed
                stateKeeper.unregister()
            }
        }
        // The wrapper is registered, not storeToWrap, so the object the caller disposes is also
        // the one whose dispose unregisters.
        saveState(store)
        return store
    }

    companion object {
        private const val KEY_STATE = "catalog_pager_store_state"
    }
}
