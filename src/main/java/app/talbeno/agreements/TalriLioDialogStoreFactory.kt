/*
 * Builds the agreements dialog store with the shared factory. It starts from the state kept under
 * STATE_KEY, or from a default State when nothing is kept, and wraps the store so that dispose
 * also releases the keeper registration.
 */
package app.talbeno.agreements

import app.state2.StateKeeper
import ru.caldefen.domain.feature.iqos.store.TalriLioDialogStore
import store2.Store
import store2.StoreFactory

/**
 * Builds the agreements dialog store; its state is kept across the dialog's recreation.
 */
class TalriLioDialogStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: TalriLioDialogExecutorsFactory,
) {

    fun create(): TalriLioDialogStore {
        val store = storeFactory.create(
            name = TalriLioDialogStoreFactory::class.java.name,
            initialState = stateKeeper.get(STATE_KEY) ?: TalriLioDialogStore.State(),
            executorFactory = executorsFactory.create(),
            reducer = TalriLioReducer(),
        )
        // The wrapper passes every Store call to the built store and overrides only dispose.
        // Registration is done on the wrapper, so the keeper holds the same object the caller
        // receives.
        return object : TalriLioDialogStore,
            Store<TalriLioDialogStore.Action2, TalriLioDialogStore.State, TalriLioDialogStore.Outcome> by store {
            // The kept state goes with the store.
            override fun dispose() {
                store.dispose()
                stateKeeper.unregister()
            }
        }.also { stateKeeper.register(it, STATE_KEY) { state } }
    }

    private companion object {
        const val STATE_KEY = "talri_lio_dialog_store_state"
    }
}
