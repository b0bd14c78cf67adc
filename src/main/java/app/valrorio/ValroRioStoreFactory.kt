/*
 * Builds the gift card message store. Its state is restored from a state keeper under a fixed key,
 * and its startup action is Close. The built store is wrapped so that the keeper can save its
 * current state. Disposing the wrapper also unregisters the store from the keeper.
 */
package app.valrorio

import app.state2.StateKeeper
import ru.caldefen.domain.feature.giftcard.valrorio.store.ValroRioStore
import store2.IntentList
import store2.Store
import store2.StoreFactory

class ValroRioStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: ValroRioExecutorsFactory,
) {
    private val initialActions = IntentList(
        ValroRioStore.Navigation.Close
    )

    private fun loadState(): ValroRioStore.State {
        // When nothing was saved under the key, the nullable cast gives null and a default State
        // is used.
        return stateKeeper.consume(KEY_OF_CARD_CONGRATULATION_SCREEN_STATE)
                as ValroRioStore.State? ?: ValroRioStore.State()
    }

    private fun ValroRioStore.saveState() {
        stateKeeper.register(
            store = this,
            key = KEY_OF_CARD_CONGRATULATION_SCREEN_STATE,
            supplier = { state }
        )
    }

    /**
     * The wrapper is registered only after construction, so the supplier reads state from a fully
     * built store.
     */
    fun create(): ValroRioStore = PersistingStore(
        storeFactory.create(
            ValroRioStoreFactory::class.java.name,
            initialState = loadState(),
            bootstrapper = initialActions,
            executorFactory = executorsFactory.createStore(),
            reducer = ValroRioReducer(),
        )
    ).apply {
        saveState()
    }

    /**
     * Every Store member is forwarded to the wrapped store; only dispose adds work.
     */
    private inner class PersistingStore
        (private val store: Store<ValroRioStore.Event, ValroRioStore.State, ValroRioStore.Effect>)
        : ValroRioStore,
        Store<ValroRioStore.Event, ValroRioStore.State, ValroRioStore.Effect> by store {
        override fun dispose() {
            // The wrapped store is disposed first, and only then is the saved state supplier
            // removed.
            store.dispose()
            stateKeeper.unregister()
        }
    }

    private companion object {
        private const val KEY_OF_CARD_CONGRATULATION_SCREEN_STATE =
            "card_congratulation_store_state"
    }
}
