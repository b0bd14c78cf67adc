/*
 * Creates the MiriNex store with its state restored from the StateKeeper under a fixed key, or a
 * default State when nothing was saved. The store is wrapped so that disposing it also unregisters
 * it from the keeper. The wrapper is registered as soon as it is built, which lets the keeper
 * later read its current state for saving.
 */
package app.mirinex

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.mirinex.store.MiriNexStore
import app.state2.StateKeeper

internal class MiriNexStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: MiriNexExecutorsFactory
) {

    /**
     * The store receives these two navigation intents as its bootstrapper when it is built.
     */
    private val bootstrapper = IntentList(
        MiriNexStore.Navigation.Back,
        MiriNexStore.Navigation.Catalog
    )

    fun create(): MiriNexStore {
        val name = MiriNexStoreFactory::class.java.name
        val initialState = loadState()
        val executor = executorsFactory.createStore()
        val store = storeFactory.create(
            name = name,
            initialState = initialState,
            bootstrapper = bootstrapper,
            executorFactory = executor,
            reducer = MiriNexReducer()
        )
        return ManagedMiriNexStore(store, this)
            .also(::saveState)
    }

    private fun loadState(): MiriNexStore.State =
        stateKeeper.get<MiriNexStore.State>(STATE_KEY) ?: MiriNexStore.State()

    /**
     * The lambda returns the store's current state each time the keeper asks, not a snapshot taken
     * at registration.
     */
    private fun saveState(store: MiriNexStore) =
        stateKeeper.register(store, STATE_KEY) { state }

    private class ManagedMiriNexStore(
        private val store: Store<MiriNexStore.Action2, MiriNexStore.State, MiriNexStore.Effect>,
        private val storeFactory: MiriNexStoreFactory
    ) : MiriNexStore,
        Store<MiriNexStore.Action2, MiriNexStore.State, MiriNexStore.Effect> by store {

        /**
         * The store is disposed before it is unregistered, so the keeper stops holding a store
         * that is already shut down.
         */
        override fun dispose() {
            store.dispose()
            storeFactory.stateKeeper.unregister()
        }
    }

    companion object {
        /**
         * loadState and saveState both use this key; renaming it loses any state saved under the
         * old one.
         */
        private const val STATE_KEY = "specific_purchase_store_state"
    }
}
