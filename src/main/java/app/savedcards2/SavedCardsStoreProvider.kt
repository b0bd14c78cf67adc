/*
 * Builds the saved-cards store. It restores a kept State, hands it to the store factory with the
 * bootstrap action, executors and reducer, and wraps the result so it satisfies SavedCardsStore.
 * The wrapped store is then registered with the state keeper, which can read its current state
 * later. Disposing the wrapper also unregisters it.
 */
package app.savedcards2

import ru.caldefen.domain.feature.savedcards.store.SavedCardsStore
import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory

class SavedCardsStoreProvider(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: SavedCardsExecutorsFactory,
) {

    private val initialStates = IntentList(
        SavedCardsStore.Bootstrap.BootstrapDone,
    )

    fun create(): SavedCardsStore {
        // A null from the keeper, such as on first creation, falls back to a default State.
        val state: SavedCardsStore.State =
            stateKeeper.consume(STATE_KEEPER_KEY) ?: SavedCardsStore.State()

        val store = storeFactory.create(
            name = SavedCardsStoreProvider::class.java.name,
            initialState = state,
            bootstrapper = initialStates,
            executorFactory = executorsFactory.create(),
            reducer = SavedCardsReducer(),
        )
            .wrap()

        store.saveStateOnDestroy()

        return store
    }

    /**
     * StoreWrapper forwards every Store member to the factory-built store by delegation and
     * overrides only dispose.
     */
    private fun Store<SavedCardsStore.Intent, SavedCardsStore.State, SavedCardsStore.Effect>.wrap(): StoreWrapper =
        StoreWrapper(
            store = this,
            provider = this@SavedCardsStoreProvider,
        )

    private fun SavedCardsStore.saveStateOnDestroy() {
        stateKeeper.register(this, STATE_KEEPER_KEY) { state }
    }

    companion object {
        private const val STATE_KEEPER_KEY = "saved_cards_store_state"
    }

    internal class StoreWrapper(
        private val store: Store<SavedCardsStore.Intent, SavedCardsStore.State, SavedCardsStore.Effect>,
        private val provider: SavedCardsStoreProvider,
    ) : SavedCardsStore,
        Store<SavedCardsStore.Intent, SavedCardsStore.State, SavedCardsStore.Effect> by store {
        // Once the store is disposed, its state is no longer kept.
        override fun dispose() {
            store.dispose()
            provider.stateKeeper.unregister()
        }
    }
}
