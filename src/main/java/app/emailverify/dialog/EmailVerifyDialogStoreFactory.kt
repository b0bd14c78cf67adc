/*
 * Builds the email verification dialog store and ties its state to the state keeper. The starting
 * state is one saved under a fixed key if there is one, otherwise a fresh State from the email in
 * args. The store is created through the shared store factory with the executor provider, reducer
 * and bootstrap list, then wrapped. Disposing the wrapper also unregisters from the keeper. The
 * wrapper is registered for saving only after it has been built.
 */
package app.emailverify.dialog

import ru.caldefen.domain.feature.emailverify.store.EmailVerifyDialogArgs
import ru.caldefen.domain.feature.emailverify.store.EmailVerifyDialogStore
import ru.caldefen.domain.feature.emailverify.store.EmailVerifyDialogStore.Action2
import ru.caldefen.domain.feature.emailverify.store.EmailVerifyDialogStore.Effect
import ru.caldefen.domain.feature.emailverify.store.EmailVerifyDialogStore.State
import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory

class EmailVerifyDialogStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: ExecutorsFactory,
    private val args: EmailVerifyDialogArgs,
) {
    private val bootstrapActions = IntentList(EmailVerifyDialogStore.Companion)

    /**
     * A saved State under the key wins over args, so a restored dialog keeps what it held before.
     */
    private fun restoreState() = stateKeeper.consume(STATE_KEEPER_KEY) as State? ?: State(args.email)

    private fun saveState(store: EmailVerifyDialogStore) {
        // The lambda runs when the keeper saves, so it reads the state at that moment, not at
        // registration.
        stateKeeper.register(store, STATE_KEEPER_KEY) { state }
    }

    private inner class StoreWrapper(
        private val store: Store<Action2, State, Effect>,
    ) : EmailVerifyDialogStore, Store<Action2, State, Effect> by store {

        /**
         * The store is disposed first, then the keeper registration is dropped, so it is not kept
         * after the store stops.
         */
        override fun dispose() {
            store.dispose()
            stateKeeper.unregister()
        }
    }

    fun create(): EmailVerifyDialogStore {
        val store = storeFactory.create(
            name = EmailVerifyDialogStoreFactory::class.java.name,
            initialState = restoreState(),
            executorFactory = executorsFactory.executorProvider(),
            reducer = StateReducer(),
            bootstrapper = bootstrapActions
        )
        return StoreWrapper(store).also { wrapper ->
            saveState(wrapper)
        }
    }

    companion object {
        private const val STATE_KEEPER_KEY = "email_verify_dialog_store_state"
    }
}
