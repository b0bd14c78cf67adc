/*
 * Builds the promotion onboarding store with saved or default State, the executor from the given
 * factory and CyveLorReducer, then wraps it so the state keeper can read its current state under a
 * fixed key.
 */
package midetec

import ru.caldefen.domain.feature.cyvelor.store.CyveLorStore
import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory

class CyveLorStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: CyveLorExecutorsFactory,
) {

    private fun loadState(): CyveLorStore.State =
        stateKeeper.get(KEY_STORE_STATE) ?: CyveLorStore.State()

    private fun CyveLorStore.saveState() {
        // The lambda reads state on each call, so the keeper gets the latest state rather than a
        // snapshot.
        stateKeeper.register(this, KEY_STORE_STATE) { state }
    }

    private val initialIntents = IntentList(
        CyveLorStore.Effect.NoEffect,
    )

    fun create(): CyveLorStore {
        val mvi =
            storeFactory.create(
                name = this::class.java.name,
                initialState = loadState(),
                bootstrapper = initialIntents,
                executorFactory = executorsFactory.create(),
                reducer = CyveLorReducer(),
            )
        return PromotionPersistingStore(
            store = mvi,
            factory = this,
        ).also { it.saveState() }
    }

    private class PromotionPersistingStore(
        private val store: Store<CyveLorStore.Action, CyveLorStore.State, CyveLorStore.Failure>,
        private val factory: CyveLorStoreFactory,
    ) : CyveLorStore,
        Store<CyveLorStore.Action, CyveLorStore.State, CyveLorStore.Failure> by store {

        /**
         * dispose is the only member not delegated; it stops the inner store before calling the
         * keeper's unregister.
         */
        override fun dispose() {
            store.dispose()
            factory.stateKeeper.unregister()
        }
    }

    companion object {
        private const val KEY_STORE_STATE = "promotion_onboarding_store_state"
    }
}
