/*
 * Builds the onboarding store from a saved state or a default one and starts it with the Start
 * bootstrap action. It wraps the store so that its state is registered with the state keeper under
 * one key and unregistered on dispose.
 */
package app.dorviria.store

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.dorviria.store.DorviRiaStore
import app.state2.StateKeeper

class OnboardingStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: ExecutorsFactory
) {

    private val bootstrapper = IntentList(
        DorviRiaStore.Bootstrap.Start
    )

    private fun readState(): DorviRiaStore.State {
        // A missing saved entry falls back to a default-constructed state.
        return stateKeeper.get(STATE_KEY) ?: DorviRiaStore.State()
    }

    fun createStore(): DorviRiaStore {
        val store = storeFactory.create(
            name = OnboardingStoreFactory::class.java.name,
            initialState = readState(),
            bootstrapper = bootstrapper,
            executorFactory = executorsFactory.provideExecutor(),
            reducer = OnboardingReducer()
        )
        // Registration uses the wrapper, so the keeper's lambda reads state through the delegated
        // store.
        return DelegatingStore(store, this).also {
            saveState(store = it)
        }
    }

    private fun saveState(store: DelegatingStore) {
        // Keeps the current state so it can be restored by readState()
        stateKeeper.register(store, STATE_KEY) { state }
    }

    private class DelegatingStore(
        private val store: Store<DorviRiaStore.Action2, DorviRiaStore.State, DorviRiaStore.Navigation>,
        private val factory: OnboardingStoreFactory
    ) : DorviRiaStore, Store<DorviRiaStore.Action2, DorviRiaStore.State, DorviRiaStore.Navigation> by store {
        /**
         * The inner store is disposed before the keeper registration is removed.
         */
        override fun dispose() {
            store.dispose()
            factory.stateKeeper.unregister()
        }
    }

    companion object {
        private const val STATE_KEY = "scan_go_onboarding_store_state"
    }
}
