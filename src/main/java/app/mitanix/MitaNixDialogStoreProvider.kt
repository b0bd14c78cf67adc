/*
 * Creates the dialog store, restoring its state from the keeper or starting as Idle, and registers
 * it so the keeper can save the state. Messages from the executor are whole states that replace
 * the current one. Disposing the returned store also ends the keeper registration.
 */
package app.mitanix

import app.state2.StateKeeper
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.mitanix.store.MitaNixDialogStore

class MitaNixDialogStoreProvider(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: MitaNixExecutorsFactory
) {

    private fun createInitialState(): MitaNixDialogStore.State {
        return stateKeeper.get(MITANIX_STORE_STATE_KEY) ?: MitaNixDialogStore.State.Idle
    }

    /**
     * Shares its key with createInitialState, so a saved state is found again on recreation. The
     * supplier reads the state when the keeper saves, not when it registers.
     */
    private fun saveState(store:  MitaNixDialogStore) {
        stateKeeper.register(
            store,
            key = MITANIX_STORE_STATE_KEY,
            supplier = { state }
        )
    }

    fun create(
    ): MitaNixDialogStore {

        val store = storeFactory.create(
            name = MitaNixDialogStoreProvider::class.java.name,
            initialState = createInitialState(),
            executorFactory = executorsFactory.provideExecutor(),
            reducer = ::selectResult
        )

        // The wrapper is what gets registered and returned, so disposing it ends the registration.
        val result =  MitaNixStoreWrapper(store,component = this)
        saveState(result)
        return result
    }

    // Unregisters the saved state when the store is disposed
    private class MitaNixStoreWrapper(
        private val store: Store<
                MitaNixDialogStore.Intent2,
                MitaNixDialogStore.State,
                MitaNixDialogStore.Label>,
        private val component: MitaNixDialogStoreProvider,
    ) : MitaNixDialogStore,
        Store<
                MitaNixDialogStore.Intent2,
                MitaNixDialogStore.State,
                MitaNixDialogStore.Label> by store {
        override fun dispose() {
            store.dispose()
            component.stateKeeper.unregister()
        }
    }

    companion object {
        private const val MITANIX_STORE_STATE_KEY = "mitanix_store_state"

        /**
         * Ignores the previous state and returns the message as the new one. For example, when the
         * current state is Idle and a message holding another State arrives, that State becomes
         * current.
         */
        private fun selectResult(
            state: MitaNixDialogStore.State,
            result: MitaNixDialogStore.State,
        ): MitaNixDialogStore.State = result
    }

}
