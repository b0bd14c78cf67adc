/*
 * Creates the BrateVik store with state restored from the state keeper, and wraps it so the keeper
 * can both save that state and forget it. create() restores the state or falls back to the
 * default, then builds the store through the shared factory with the executor lambda and a
 * pass-through reducer. It then registers the wrapper with the keeper under one fixed key.
 */
package app.bratevik.store

import store2.IntentList as SimpleBootstrapper
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.bratevik.store.BrateVikStore
import ru.caldefen.domain.feature.bratevik.store.BrateVikStore.Action
import ru.caldefen.domain.feature.bratevik.store.BrateVikStore.Label
import ru.caldefen.domain.feature.bratevik.store.BrateVikStore.State
import app.state2.StateKeeper

class BrateVikStoreProvider(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: BrateVikExecutorFactory
) {

    private val bootstrapper = SimpleBootstrapper(Unit)

    /**
     * Uses the state saved under STATE_KEY if the keeper has one; otherwise it uses the single
     * State object.
     */
    private fun restoreState(): BrateVikStore.State {
        return stateKeeper.restore<BrateVikStore.State>(STATE_KEY)
            ?: BrateVikStore.State
    }

    private fun BrateVikStore.registerStore() {
        // The lambda reads state each time it runs, not once at registration, so every save gets
        // the current value.
        stateKeeper.register(this, STATE_KEY) { state }
    }

    fun create(): BrateVikStore {
        val store = storeFactory.create(
            name = BrateVikStoreProvider::class.java.name,
            initialState = restoreState(),
            bootstrapper = bootstrapper,
            executorFactory = executorsFactory.provideExecutor(),
            reducer = BrateVikReducer()
        )

        return BrateVikStoreWrapper(
            store,
            this
        ).also { it.registerStore() }
    }

    private class BrateVikStoreWrapper(
        private val store: Store<Action, State, Label>,
        private val provider: BrateVikStoreProvider
    ) :
        BrateVikStore,
        Store<Action, State, Label> by store {

        // Disposing the store also drops its saved state from the keeper.
        override fun dispose() {
            store.dispose()
            provider.stateKeeper.unregister()
        }
    }

    companion object {
        private const val STATE_KEY = "choose_pickup_place_store_state"
    }
}
