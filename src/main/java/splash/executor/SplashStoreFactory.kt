/*
 * Builds the splash store, seeding it with any state the StateKeeper holds under STATE_KEY and
 * registering the store so its current state can be kept. Disposing the returned wrapper also
 * unregisters it from the StateKeeper.
 */
package splash.executor

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.splash.store.SplashStore
import app.state2.StateKeeper

class SplashStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: SplashExecutorsFactory,
) {

    private val initialStates = IntentList(SplashStore.News.Default)

    /**
     * Kept state is loaded before the store is created, and the wrapped store is registered
     * afterwards so saves read its live state.
     */
    fun createStore(): SplashStore =
        StoreWrapper(
            storeFactory.create(
                name = SplashStoreFactory::class.java.name,
                initialState = loadState(),
                bootstrapper = initialStates,
                executorFactory = executorsFactory.create(),
                reducer = SplashReducer(),
            )
        ).also { store -> saveState(store) }

    /**
     * Uses a default State when nothing was kept under the key.
     */
    private fun loadState(): SplashStore.State =
        stateKeeper.get(STATE_KEY) ?: SplashStore.State()

    private fun saveState(store: SplashStore) {
        stateKeeper.register(store, STATE_KEY) { state }
    }

    // Drops the kept state together with the store.
    private inner class StoreWrapper(
        private val store: Store<SplashStore.SplashEvent, SplashStore.State, SplashStore.Navigation>,
    ) : SplashStore, Store<SplashStore.SplashEvent, SplashStore.State, SplashStore.Navigation> by store {

        override fun dispose() {
            store.dispose()
            stateKeeper.unregister()
        }
    }

    companion object {
        /**
         * The same key is used for reading and registering, so saved state is found again.
         */
        private const val STATE_KEY = "splash_store_state"
    }
}
