/*
 * Assembles the IxnoVik store from the shared StoreFactory, seeding it with any state kept under
 * STATE_KEY and with a bootstrapper that emits Noop. The resulting store is wrapped so that its
 * state is registered with the StateKeeper right after creation and unregistered on dispose.
 */
package app.ixnovik.store

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.ixnovik.store.IxnoVikStore
import app.state2.StateKeeper

internal class IxnoVikStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: IxnoVikExecutorsFactory
) {

    companion object {
        const val STATE_KEY = "delete_account_finish_store_state"
    }

    /**
     * Bootstrap source that feeds the executor's Noop command, and that command starts the timer.
     */
    private val startRelay = IntentList<IxnoVikStore.Command>(IxnoVikStore.Command.Noop)

    private fun restoreState() = stateKeeper.get<IxnoVikStore.State>(
        key = STATE_KEY
    ) ?: IxnoVikStore.State()

    /**
     * Passes a supplier rather than a snapshot, so the StateKeeper gets the store's current state
     * each time it calls the supplier.
     */
    private fun IxnoVikStore.saveState() {
        stateKeeper.save(
            store = this,
            key = STATE_KEY,
            supplier = { state }
        )
    }

    fun create(): IxnoVikStore {
        val name = IxnoVikStoreFactory::class.java.name

        val savingStore = SavingStore(
            store = storeFactory.create(
                name = name,
                initialState = restoreState(),
                bootstrapper = startRelay,
                executorFactory = executorsFactory.createExecutors(),
                reducer = StateReducer()
            )
        )

        savingStore.saveState()

        return savingStore
    }

    private inner class SavingStore(
        private val store: Store<
                IxnoVikStore.Intent2,
                IxnoVikStore.State,
                IxnoVikStore.Label
                >
    ) : IxnoVikStore, Store<
            IxnoVikStore.Intent2,
            IxnoVikStore.State,
            IxnoVikStore.Label
            > by store
    {
        // Disposes the wrapped store first, then drops the StateKeeper registration made in
        // create.
        override fun dispose() {
            store.dispose()
            stateKeeper.unregister()
        }
    }
}
