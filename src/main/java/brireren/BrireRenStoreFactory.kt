/*
 * Builds this feature's store. It restores any kept state, puts the executors, reducer and
 * bootstrapper into a generic store, wraps that store, and registers the wrapper with the state
 * keeper so its state is kept again. Disposing the wrapper undoes that registration.
 */
package brireren

import ru.caldefen.domain.feature.brireren.store.BrireRenStore
import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory

class BrireRenStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: BrireRenExecutorsFactory
) {

    // Bootstrapper that dispatches the initial action
    private val storeRegistry = IntentList<BrireRenStore.Output>(
        BrireRenStore.Output.Finish
    )

    private companion object {
        // The same key is used to consume state on creation and to register it for keeping, so
        // state saved under it is restored on the next creation.
        const val STATE_KEY = "scan_go_card_payment_store_state"
    }

    private fun loadState(): BrireRenStore.State {
        // When consume yields null, a default State is built instead.
        return stateKeeper.consume<BrireRenStore.State>(STATE_KEY) ?: BrireRenStore.State()
    }

    private fun saveState(store: BrireRenStore) {
        // The lambda reads the store's state when the keeper calls it, not when registering.
        stateKeeper.register<BrireRenStore, BrireRenStore.State>(store, STATE_KEY) { state }
    }

    fun createStore(): BrireRenStore {
        val name = BrireRenStoreFactory::class.java.name
        val initialState = loadState()
        val delegate = storeFactory.create(
            name = name,
            initialState = initialState,
            executorFactory = executorsFactory.create(),
            reducer = BrireRenReducer(),
            bootstrapper = storeRegistry
        )
        val store = BrireRenStoreImpl(delegate, this)
        // The wrapper is registered, not the delegate, so its dispose can undo the registration
        // through factory.stateKeeper.
        saveState(store)
        return store
    }

    class BrireRenStoreImpl(
        private val delegate: Store<BrireRenStore.Event, BrireRenStore.State, BrireRenStore.Label>,
        private val factory: BrireRenStoreFactory,
    ): BrireRenStore, Store<BrireRenStore.Event, BrireRenStore.State, BrireRenStore.Label> by delegate {

        override fun dispose() {
            // Retry, which drops the kept WebView, is sent before disposal; once the delegate is
            // disposed it would not take intents.
            delegate.accept(BrireRenStore.Event.Retry)
            delegate.dispose()
            factory.stateKeeper.unregister()
        }


    }
}
