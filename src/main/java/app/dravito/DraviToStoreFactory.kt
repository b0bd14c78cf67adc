/*
 * Builds the feature's store from the injected store factory, with this feature's reducer and an
 * executor made by the executors factory. The starting state is taken from the state keeper under
 * one key, or else built from the args. The new store is wrapped so that disposing it also
 * unregisters it from the state keeper. The wrapped store is registered with the keeper right
 * after it is made, so its current state can be saved under that same key.
 */
package app.dravito

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.dravito.store.DraviToArgs
import ru.caldefen.domain.feature.dravito.store.DraviToStore
import ru.caldefen.domain.feature.dravito.store.DraviToStore.Intent2
import ru.caldefen.domain.feature.dravito.store.DraviToStore.Navigation
import ru.caldefen.domain.feature.dravito.store.DraviToStore.Outcome
import ru.caldefen.domain.feature.dravito.store.DraviToStore.State
import app.state2.StateKeeper

class DraviToStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: DraviToExecutorsFactory,
    private val args: DraviToArgs
) {

    /**
     * The same list is passed as the bootstrapper to every store this factory creates.
     */
    private val storeHolder = IntentList(Navigation.Dismiss)

    fun create(): DraviToStore {
        val store = storeFactory.create(
            name = DraviToStoreFactory::class.java.name,
            initialState = loadState(),
            bootstrapper = storeHolder,
            executorFactory = executorsFactory.createExecutor(),
            reducer = DraviToReducer()
        ).let { DelegatingStore(it, this) }
        // The wrapper is registered, not the delegate, so the store whose state is saved is the
        // one whose dispose unregisters it.
        saveStore(store)
        return store
    }

    private fun loadState(): State {
        // When nothing is kept under KEY_STATE, a fresh State starts from the args' card number
        // and bonuses.
        return stateKeeper.consume<State>(KEY_STATE) ?: State(
            cardNumber = args.cardNumber,
            bonuses = args.bonuses
        )
    }

    private fun saveStore(store: DraviToStore) {
        stateKeeper.register(store, KEY_STATE) { state }
    }

    private class DelegatingStore(
        private val delegate: Store<Intent2, State, Outcome>,
        private val factory: DraviToStoreFactory
    ) : DraviToStore, Store<Intent2, State, Outcome> by delegate {

        // Releases the kept state together with the store.
        override fun dispose() {
            delegate.dispose()
            factory.stateKeeper.unregister()
        }

    }

    companion object {
        private const val KEY_STATE = "dynamic_qr_code_store_state"
    }

}
