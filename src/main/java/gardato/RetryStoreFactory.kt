/*
 * Builds the retry store from the injected StoreFactory and starts it from any State kept in the
 * StateKeeper under KEY. The new store is then registered with the same StateKeeper and KEY, with
 * StateSelector reading its state. The store is wrapped so that disposing it also unregisters
 * everything from that StateKeeper.
 */
package gardato

import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.specificpurchasesuccessretry.store.MiriNexSuccessRetryStore
import ru.caldefen.domain.feature.specificpurchasesuccessretry.store.MiriNexSuccessRetryStore.Intent2
import ru.caldefen.domain.feature.specificpurchasesuccessretry.store.MiriNexSuccessRetryStore.Label
import ru.caldefen.domain.feature.specificpurchasesuccessretry.store.MiriNexSuccessRetryStore.State
import app.state2.StateKeeper

class RetryStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: RetryStoreProvider
) {

    /**
     * If nothing is stored under KEY, the State object itself is used; a stored value of another
     * type makes the cast throw.
     */
    private fun loadState(): State =
        stateKeeper
            .get(KEY) as State?
            ?: MiriNexSuccessRetryStore.State

    private fun saveStore(store: MiriNexSuccessRetryStore) =
        stateKeeper.register(store, KEY, StateSelector)

    /**
     * The wrapper, not the inner store, is what gets registered and returned, so its dispose
     * override is the one callers reach.
     */
    fun createStore(): MiriNexSuccessRetryStore = StoreWrapper(
        store = storeFactory.create(
            name = this::class.java.name,
            initialState = loadState(),
            executorFactory = executorsFactory.createExecutorFactory(),
            reducer = IdentityReducer()
        ),
        factory = this
    ).also { saveStore(it) }

    private object StateSelector : (MiriNexSuccessRetryStore) -> State {
        override fun invoke(value: MiriNexSuccessRetryStore): State = value.state
    }

    // Delegates to the created store and releases the state keeper when disposed.
    private class StoreWrapper(
        private val store: Store<Intent2, State, Label>,
        private val factory: RetryStoreFactory
    ) : MiriNexSuccessRetryStore, Store<Intent2, State, Label> by store {
        override fun dispose() {
            store.dispose()
            // Runs only after the inner store has been disposed.
            factory.stateKeeper.unregisterAll()
        }
    }

    companion object {
        private const val KEY = "specific_purchase_success_retry_store_state"
    }
}
