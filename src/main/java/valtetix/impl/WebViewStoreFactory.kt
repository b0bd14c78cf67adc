/*
 * Assembles the ValteTix store. It restores or seeds State, then builds a base store from
 * StoreFactory with the executor factory, WebViewReducer and a single News.Ready bootstrapper. It
 * wraps that store so its state is registered with StateKeeper on creation and unregistered on
 * dispose. Restore and register both use KEY_FEATURE_STATE, so a restore reads what the
 * registration saves.
 */
package valtetix.impl

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.valtetix.store.ValteTixStore
import ru.caldefen.domain.feature.valtetix.store.ValteTixStore.Intent2
import ru.caldefen.domain.feature.valtetix.store.ValteTixStore.Label
import ru.caldefen.domain.feature.valtetix.store.ValteTixStore.News
import ru.caldefen.domain.feature.valtetix.store.ValteTixStore.State
import ru.caldefen.domain.model.payload.ValteTixPayload
import app.state2.StateKeeper

class WebViewStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: ExecutorsFactory,
    private val payload: ValteTixPayload
) {

    private val actionsSubject = IntentList(News.Ready)

    /**
     * Saved state takes precedence, and State is built from the payload url and title only when
     * stateKeeper returns null. A stored value of another type makes the cast throw
     * ClassCastException.
     */
    private fun restoreState(): State =
        stateKeeper.get(KEY_FEATURE_STATE) as State? ?: State(
            url = payload.url,
            title = payload.title
        )

    private fun saveState(store: ValteTixStore) =
        stateKeeper.register(store, KEY_FEATURE_STATE, StateSelector)

    fun createStore(): ValteTixStore {
        val storeName = WebViewStoreFactory::class.java.name
        val initialState = restoreState()
        val executor = executorsFactory.createExecutor()
        val reducer = WebViewReducer()
        val base = storeFactory.create(
            name = storeName,
            initialState = initialState,
            bootstrapper = actionsSubject,
            executorFactory = executor,
            reducer = reducer
        )
        // The wrapper, not base, is registered, so the object StateKeeper holds is the same one
        // whose dispose unregisters it.
        val store = StoreWrapper(base)
        saveState(store)
        return store
    }

    private object StateSelector : (ValteTixStore) -> State {
        override operator fun invoke(store: ValteTixStore): State =
            store.state
    }

    private inner class StoreWrapper(
        private val store: Store<Intent2, State, Label>
    ) : ValteTixStore, Store<Intent2, State, Label> by store {

        /**
         * Disposes the base store before unregistering; every other Store member is delegated
         * unchanged to base.
         */
        override fun dispose() {
            store.dispose()
            stateKeeper.unregister()
        }

    }

    companion object {
        private const val KEY_FEATURE_STATE: String =
            "special_products_webview_store_state"
    }

}
