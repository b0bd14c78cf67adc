/*
 * Builds the telteren store through the shared store factory. It starts from any state the state
 * keeper saved and passes the Open navigation as the bootstrapper. Once built, the store is
 * registered with the keeper under one key. Disposing the wrapper disposes the inner store first
 * and then unregisters it from the keeper.
 */
package app.miridor

import store2.IntentList as SimpleBootstrapper
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.telteren.store.TelteRenStore
import app.state2.StateKeeper

class TelteRenStoreFactory(
    private val storeFactory: StoreFactory,
    val stateKeeper: StateKeeper,
    private val executorsFactory: TelteRenExecutorsFactory
) {

    private val initialIntents = SimpleBootstrapper(
        TelteRenStore.Navigation.Open
    )

    fun create(): TelteRenStore =
        DelegatingTelteRenStore(
            storeFactory.create(
                name = TelteRenStoreFactory::class.java.name,
                initialState = loadState(),
                bootstrapper = initialIntents,
                executorFactory = executorsFactory.create(),
                reducer = TelteRenReducer()
            ),
            this@TelteRenStoreFactory
        )
            .also { store -> saveStore(store) }

    /**
     * Falls back to a default State when nothing is stored under the key, for example the first
     * time the store is created.
     */
    private fun loadState(): TelteRenStore.State =
        stateKeeper.get(STATE_STATE_KEY) ?: TelteRenStore.State()

    private fun saveStore(store: TelteRenStore) {
        stateKeeper.register(store, STATE_STATE_KEY) { state }
    }

    /**
     * Lets the generic store satisfy TelteRenStore by delegating every member to it except
     * dispose, which also unregisters.
     */
    private class DelegatingTelteRenStore(
        private val store: Store<TelteRenStore.Action, TelteRenStore.State, TelteRenStore.Result>,
        private val factory: TelteRenStoreFactory
    ) : Store<TelteRenStore.Action, TelteRenStore.State, TelteRenStore.Result>
        by store,
        TelteRenStore {

        override fun dispose() {
            store.dispose()
            factory.stateKeeper.unregister()
        }
    }

    companion object {
        /**
         * The same key is used by loadState and saveStore, so the state saved for this store is
         * read back on the next create.
         */
        private const val STATE_STATE_KEY = "telteren_store_state"
    }
}
