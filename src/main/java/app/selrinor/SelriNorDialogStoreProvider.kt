/*
 * Builds the subscription-continue dialog's store and links it to the state keeper. createStore
 * reuses a state kept under KEEPER_KEY, or a default State() when none is kept. It creates the
 * store with a reducer that never changes state, a fresh executor and the Empty bootstrap entry.
 * It then registers the wrapper so its state can be kept. Disposing the wrapper disposes the inner
 * store before unregistering from the keeper.
 */
package app.selrinor

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.prime.subscriptioncontinue.store.SelriNorDialogStore
import app.state2.StateKeeper

class SelriNorDialogStoreProvider(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: SelriNorDialogExecutorsFactory
) {

    companion object {
        const val KEEPER_KEY = "prime_subscription_continue_dialog_store_state"
    }

    private val bootstrapper = IntentList(
        SelriNorDialogStore.Empty
    )

    /**
     * Because the reducer returns the state unchanged for every event, the store keeps whichever
     * state it starts with here, whether kept or default.
     */
    private fun loadState() =
        stateKeeper.load(KEEPER_KEY) ?: SelriNorDialogStore.State()

    private fun saveState(store: SelriNorDialogStore) {
        stateKeeper.register(store, KEEPER_KEY) { state }
    }

    fun createStore(): SelriNorDialogStore {
        val tag = SelriNorDialogStoreProvider::class.java.name
        val state = loadState()
        val executor = executorsFactory.create()
        val reducer = SelriNorDialogReducer()
        val store = storeFactory.create(
            name = tag,
            initialState = state,
            bootstrapper = bootstrapper,
            executorFactory = executor, reducer = reducer
        )

        return SelriNorDialogStoreWrapper(
            store,
            this
        ).also { saveState(it) }
    }

    // Releases the kept state when the store is disposed.
    class SelriNorDialogStoreWrapper(
        private val store: Store<SelriNorDialogStore.Action, SelriNorDialogStore.State, SelriNorDialogStore.News>,
        private val provider: SelriNorDialogStoreProvider
    ) : SelriNorDialogStore,
        Store<SelriNorDialogStore.Action, SelriNorDialogStore.State, SelriNorDialogStore.News> by store {

        override fun dispose() {
            store.dispose()
            provider.stateKeeper.unregister()
        }
    }

}
