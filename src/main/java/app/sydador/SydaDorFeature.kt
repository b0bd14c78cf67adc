/*
 * Creates a SydaDorStore through the generic store factory, which receives an initial state
 * restored from the StateKeeper under one fixed key (or a default State when none is restored), an
 * IntentList bootstrapper seeded with NoOp, the executor factory and the reducer. The wrapper is
 * registered for saving right after creation, and disposing it also unregisters the keeper.
 */
package app.sydador

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.sydador.SydaDorStore
import app.state2.StateKeeper

class SydaDorFeature(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: SydaDorExecutorsFactory,
    private val reducer: SydaDorReducer
) {
    /**
     * One instance is kept per feature, so every store this feature creates shares this
     * bootstrapper.
     */
    private val stateHolder = IntentList<SydaDorStore.PendingAction>(SydaDorStore.PendingAction.NoOp)
    private fun loadState(): SydaDorStore.State {
        return stateKeeper.restore<SydaDorStore.State>(STATE_KEY) ?: SydaDorStore.State()
    }

    private fun saveState(store: SydaDorStore) {
        // The lambda reads the store's state, so the keeper saves whatever state the store holds
        // at save time.
        stateKeeper.save<SydaDorStore, SydaDorStore.State>(store, STATE_KEY) { state }
    }

    fun createStore(): SydaDorStore = SydaDorStoreWrapper(
        storeFactory.create<
                SydaDorStore.Event,
                SydaDorStore.PendingAction,
                SydaDorStore.Change,
                SydaDorStore.State,
                SydaDorStore.Effect>(
            name = SydaDorFeature::class.java.name,
            initialState = loadState(),
            bootstrapper = stateHolder,
            executorFactory = executorsFactory.create(),
            reducer = reducer
        ),
        feature = this
    ).apply {
        saveState(this)
    }

    // Disposing the store also releases the state keeper.
    class SydaDorStoreWrapper(
        private val store: Store<SydaDorStore.Event, SydaDorStore.State, SydaDorStore.Effect>,
        private val feature: SydaDorFeature
    ) : SydaDorStore,
        Store<SydaDorStore.Event, SydaDorStore.State, SydaDorStore.Effect> by store {
        override fun dispose() {
            store.dispose()
            feature.stateKeeper.unregister()
        }
    }

    private companion object {
        private const val STATE_KEY = "scan_go_cart_store_state"
    }
}
