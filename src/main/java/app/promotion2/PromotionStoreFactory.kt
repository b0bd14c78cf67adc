/*
 * Builds the promotion store from a state saved under one key, or a default state when none is
 * saved. The store starts with the started and stopped messages. The returned object delegates
 * every call to the built store and registers its state with the keeper. Its dispose first
 * disposes the inner store and then calls the keeper's unregisterAll.
 */
package app.promotion2

import ru.caldefen.domain.feature.promotion.store.PromotionStore
import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory

class PromotionStoreFactory constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: PromotionExecutorsFactory,
) {

    /**
     * A getter, so each create call looks up the saved state again.
     */
    private val initialState: PromotionStore.State
        get() =
            stateKeeper.get(
                Keys.PROMOTION_STORE_STATE,
            ) ?: PromotionStore.State()

    private val initialStates = IntentList(
        PromotionStore.Msg.Started,
        PromotionStore.Msg.Stopped,
    )

    private fun saveState(store: PromotionStore) {
        stateKeeper.register(store, Keys.PROMOTION_STORE_STATE) { state }
    }

    fun create(): PromotionStore {
        val store = storeFactory.create(
            name = PromotionStoreFactory::class.java.name,
            initialState = initialState,
            bootstrapper = initialStates,
            executorFactory = executorsFactory.create(),
            reducer = PromotionReducer(),
        )
        // Disposing the store also drops the state kept for it
        return object : PromotionStore, Store<PromotionStore.Intent2, PromotionStore.State, PromotionStore.Label> by store {
            override fun dispose() {
                store.dispose()
                stateKeeper.unregisterAll()
            }
        }
            .apply { saveState(this) }
    }

    companion object Keys {
        private const val PROMOTION_STORE_STATE = "promotion_store_state"
    }
}
