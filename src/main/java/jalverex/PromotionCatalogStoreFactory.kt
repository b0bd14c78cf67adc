/*
 * Creates the promotion catalog store by restoring a saved state from the state keeper, or a
 * default state, and giving the store factory an executor, the reducer and an initial intent list
 * as its bootstrapper. The result is wrapped in a delegating store. create registers that wrapper
 * with the keeper under the same key readState reads, and the wrapper's dispose unregisters it.
 */
package jalverex

import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.jalverex.store.PromotionCatalogStore

internal class PromotionCatalogStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: ExecutorsFactory
) {

    /**
     * Holds the single Dismiss command, handed to the store as its bootstrapper.
     */
    private val initialIntents = IntentList(PromotionCatalogStore.Command.Dismiss)

    /**
     * A missing entry under STATE_KEY, as on first creation, yields a default State.
     */
    private fun readState(): PromotionCatalogStore.State =
        stateKeeper.get(STATE_KEY) ?: PromotionCatalogStore.State()

    private fun saveState(store: PromotionCatalogStore) {
        stateKeeper.register(store, STATE_KEY) { StoreStateSelector(this) }
    }

    fun create(): PromotionCatalogStore {
        // The name comes from this factory's class, so every store it creates gets the same name.
        val name = PromotionCatalogStoreFactory::class.java.name
        val state = readState()
        val executor = executorsFactory.createExecutor()
        val reducer = PromotionCatalogReducer()
        val delegatingStore =
            DelegatingPromotionCatalogStore(
                store = storeFactory.create(
                    name = name,
                    initialState = state,
                    bootstrapper = initialIntents,
                    executorFactory = executor,
                    reducer = reducer
                ),
                factory = this
            )

        // The wrapper is registered, so StoreStateSelector reads state through the delegating
        // store.
        saveState(delegatingStore)

        return delegatingStore
    }

    // Picks the state that gets saved from the store.
    private object StoreStateSelector : ((PromotionCatalogStore) -> PromotionCatalogStore.State) {
        override fun invoke(store: PromotionCatalogStore) = store.state
    }

    class DelegatingPromotionCatalogStore(
        private val store: Store<PromotionCatalogStore.Intent, PromotionCatalogStore.State, PromotionCatalogStore.Effect>,
        private val factory: PromotionCatalogStoreFactory
    ) : PromotionCatalogStore,
        Store<PromotionCatalogStore.Intent, PromotionCatalogStore.State, PromotionCatalogStore.Effect> by store {

        /**
         * Disposes the wrapped store first, then unregisters it from the state keeper.
         */
        override fun dispose() {
            store.dispose()
            factory.stateKeeper.unregister()
        }

    }

    companion object {
        private const val STATE_KEY = "promotion_catalog_store_state"
    }

}
