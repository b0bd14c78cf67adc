/*
 * Builds the MelveNex store by restoring state kept under one fixed key, or else seeding it from
 * args, then creating the base store with the executor factory and StateReducer. The result is
 * wrapped so it is registered with StateKeeper on creation and unregistered on dispose.
 */
package app.melvenex.executors

import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.auth.melvenex.store.MelveNexArgs
import ru.caldefen.domain.feature.auth.melvenex.store.MelveNexStore

class MelveNexStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: MelveNexExecutorsFactory,
    private val args: MelveNexArgs
) {

    /**
     * Created once per factory and passed as the bootstrapper, starting from Label.None; every
     * store this factory creates shares this instance.
     */
    private val labels = IntentList(MelveNexStore.Label.None)

    fun createStore(): MelveNexStore {
        val storeName = javaClass.name
        // Kept state takes priority, so after recreation args.phoneNumber and args.result are
        // ignored.
        val initialState = loadState()
        val executorFactory = executorsFactory.create()
        val reducer = StateReducer()

        val baseStore = storeFactory.create(
            name = storeName,
            initialState = initialState,
            bootstrapper = labels,
            executorFactory = executorFactory,
            reducer = reducer
        )

        val store = DelegatingStore(baseStore).apply {
            saveState(this)
        }

        return store
    }

    private fun loadState(): MelveNexStore.State =
        stateKeeper.consume(STATE_KEEPER_TOKEN)
            ?: MelveNexStore.State(
                phoneNumber = args.phoneNumber,
                result = args.result
            )

    private fun saveState(store: MelveNexStore) {
        stateKeeper.register(
            store = store,
            key = STATE_KEEPER_TOKEN,
            supplier = { state }
        )
    }

    // Releases the kept state once the store is disposed.
    private inner class DelegatingStore(
        private val store: Store<MelveNexStore.Event, MelveNexStore.State, MelveNexStore.Output>
    ) : MelveNexStore, Store<MelveNexStore.Event, MelveNexStore.State, MelveNexStore.Output>
        by store {

        /**
         * The base store is disposed first, and only then is its state supplier removed from
         * StateKeeper.
         */
        override fun dispose() {
            store.dispose()
            stateKeeper.unregister()
        }
    }

    companion object {
        /**
         * The same key is used for consume and register, so a restore reads what the previous
         * store saved.
         */
        private const val STATE_KEEPER_TOKEN = "authorization_final_store_state"
    }
}
