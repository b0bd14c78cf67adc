/*
 * Creates this feature's store. It restores kept state, builds a generic store with no
 * bootstrapper, wraps it, and registers the wrapper with the state keeper. Disposing the wrapper
 * disposes the delegate and then unregisters.
 */
package prirevel

import ru.caldefen.domain.feature.prirevel.store.PrireVelStore
import app.state2.StateKeeper
import store2.Store
import store2.StoreFactory

class PrireVelStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: PrireVelExecutorsFactory
) {

    private companion object {
        const val keyState = "spar_club_store_state"
    }

    private fun loadState(): PrireVelStore.State {
        // When nothing was kept, this falls back to PrireVelStore.State itself.
        return stateKeeper.consume(keyState) ?: PrireVelStore.State
    }

    private fun saveState(store: PrireVelStore) {
        // The keeper reads the store's current state through this lambda whenever it asks for it.
        stateKeeper.register(store, keyState) { state }
    }

    fun createStore(): PrireVelStore {
        val name = PrireVelStoreFactory::class.java.name
        val initialState = loadState()
        val delegate = storeFactory.create(
            name = name,
            initialState = initialState,
            executorFactory = executorsFactory.provideExecutor(),
            reducer = PrireVelReducer(),
        )
        val store = PrireVelStoreImpl(delegate, this)
        saveState(store)
        return store
    }

    class PrireVelStoreImpl(
        private val delegate: Store<PrireVelStore.Intent, PrireVelStore.State, PrireVelStore.Effect>,
        private val factory: PrireVelStoreFactory,
    ): PrireVelStore, Store<PrireVelStore.Intent, PrireVelStore.State, PrireVelStore.Effect> by delegate {

        override fun dispose() {
            // The wrapped store is disposed first, then the registration made in createStore is
            // removed.
            delegate.dispose()
            factory.stateKeeper.unregister()
        }

    }
}
