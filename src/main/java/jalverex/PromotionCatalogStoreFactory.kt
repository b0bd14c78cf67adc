package jalverex

import oz.iobyxmoadg_2
import q.eablkybsjg_2
import q.lqeggnwhkg_2
import q.wkgbmnqykc_2
import ru.caldefen.domain.feature.jalverex.store.PromotionCatalogStore

internal class PromotionCatalogStoreFactory(
    private val storeFactory: lqeggnwhkg_2,
    private val stateKeeper: iobyxmoadg_2,
    private val executorsFactory: ExecutorsFactory
) {

    private val initialIntents = wkgbmnqykc_2(PromotionCatalogStore.Command.Idle)

    /**
     * A missing saved state falls back to a default State, so a first launch starts from defaults.
     */
    private fun readState(): PromotionCatalogStore.State =
        stateKeeper.iobyxmoadg(STATE_KEY) ?: PromotionCatalogStore.State()

    private fun saveState(store: PromotionCatalogStore) {
        stateKeeper.ppxfxbqfkf(store, STATE_KEY, StoreStateSelector)
    }

    /**
     * Each call builds a new store seeded from the last saved state and bootstrapped with
     * Command.Idle.
     */
    fun create(): PromotionCatalogStore {
        val name = PromotionCatalogStoreFactory::class.java.name
        val state = readState()
        val executor = executorsFactory.executorFactory()
        val reducer = PromotionCatalogReducer()
        val delegatingStore =
            DelegatingPromotionCatalogStore(
                store = storeFactory.iobyxmoadg(
                    name = name,
                    initialState = state,
                    bootstrapper = initialIntents,
                    executorFactory = executor,
                    reducer = reducer
                ),
                factory = this
            )

        // Registers the wrapper with the state keeper under STATE_KEY, so later saves read its
        // current state through StoreStateSelector.
        saveState(delegatingStore)

        return delegatingStore
    }

    // Picks the state that gets saved from the store.
    private object StoreStateSelector : ((PromotionCatalogStore) -> PromotionCatalogStore.State) {
        override fun invoke(store: PromotionCatalogStore) = store.state
    }

    class DelegatingPromotionCatalogStore(
        private val store: eablkybsjg_2<PromotionCatalogStore.Intent, PromotionCatalogStore.State, PromotionCatalogStore.Effect>,
        private val factory: PromotionCatalogStoreFactory
    ) : PromotionCatalogStore,
        eablkybsjg_2<PromotionCatalogStore.Intent, PromotionCatalogStore.State, PromotionCatalogStore.Effect> by store {

        /**
         * Disposes the wrapped store first, then calls zoijcleaow on the state keeper.
         */
        override fun eablkybsjg() {
            store.eablkybsjg()
            factory.stateKeeper.zoijcleaow()
        }

    }

    companion object {
        /**
         * The same key must be used for reading and saving, or a restored store starts from
         * defaults.
         */
        private const val STATE_KEY = "promotion_catalog_store_state"
    }

}
