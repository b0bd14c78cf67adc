/*
 * Builds the password-recovery store and keeps its state in a StateKeeper. createStore seeds the
 * store with the state held under STATE_KEY, or with a fresh one built from the phone and result
 * in args. It passes storeHolder as the bootstrapper, wraps the store, and registers the wrapper
 * so its current state can be read under that key. The wrapper forwards every Store member to the
 * inner store except dispose.
 */
package passwordrecovery

import ru.caldefen.domain.feature.passwordrecovery.store.PasswordRecoveryArgs
import ru.caldefen.domain.feature.passwordrecovery.store.PasswordRecoveryStore
import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory

class PasswordRecoveryStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: PasswordRecoveryExecutorsFactory,
    private val args: PasswordRecoveryArgs
) {

    /**
     * One IntentList built with NoOp; every store this factory creates gets this same instance as
     * its bootstrapper.
     */
    private val storeHolder = IntentList(PasswordRecoveryStore.NoOp)

    private fun createInitialState(): PasswordRecoveryStore.State = stateKeeper.get(STATE_KEY) ?: PasswordRecoveryStore.State(
        phone = args.phone,
        result = args.result
    )

    private fun saveState(store: PasswordRecoveryStore) {
        stateKeeper.register(
            store = store,
            key = STATE_KEY,
            supplier = { state }
        )
    }

    fun createStore(): PasswordRecoveryStore {
        return PasswordRecoveryStoreWrapper(
            store = storeFactory.create(
                name = PasswordRecoveryStoreFactory::class.java.name,
                initialState = createInitialState(),
                executorFactory = executorsFactory.create(),
                reducer = PasswordRecoveryReducer(),
                bootstrapper = storeHolder
            ),
            factory = this
        ).also(this::saveState)
    }

    private class PasswordRecoveryStoreWrapper(
        private val store: Store<PasswordRecoveryStore.Event, PasswordRecoveryStore.State, PasswordRecoveryStore.Label>,
        private val factory: PasswordRecoveryStoreFactory
    ) : PasswordRecoveryStore,
        Store<PasswordRecoveryStore.Event, PasswordRecoveryStore.State, PasswordRecoveryStore.Label> by store {

        // Drops the kept state once the store is disposed.
        override fun dispose() {
            store.dispose()
            // The inner store is disposed first and the keeper is cleared after it. The wrapper
            // holds factory only to reach stateKeeper here.
            factory.stateKeeper.clear()
        }
    }

    companion object {
        private const val STATE_KEY = "password_recovery_store_state"
    }
}
