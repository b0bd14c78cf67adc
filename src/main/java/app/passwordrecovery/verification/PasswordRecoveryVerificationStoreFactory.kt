/*
 * Builds the password recovery verification store. It starts the store from a state saved in the
 * state keeper or, if there is none, from the phone number and result passed in the arguments. The
 * store is created with a bootstrapper, a new executor and the reducer. It is then wrapped so that
 * disposing it also unregisters it from the keeper. While the store is registered, the keeper
 * takes its current state through StateSelector under the fixed key.
 */
package app.passwordrecovery.verification

import ru.caldefen.domain.feature.passwordrecoveryverification.store.PasswordRecoveryVerificationArgs
import ru.caldefen.domain.feature.passwordrecoveryverification.store.PasswordRecoveryVerificationStore
import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory

class PasswordRecoveryVerificationStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: PasswordRecoveryVerificationExecutorsFactory,
    private val args: PasswordRecoveryVerificationArgs,
) {

    companion object {
        private const val StateKey: String = "password_recovery_verification_store_state"
    }

    /**
     * One bootstrapper is made per factory and reused by every create() call.
     */
    private val bootstrapper = IntentList(PasswordRecoveryVerificationStore)

    fun create(): PasswordRecoveryVerificationStore {
        val store = storeFactory.create(
            name = this::class.java.name,
            initialState = state,
            bootstrapper = bootstrapper,
            executorFactory = executorsFactory.create(),
            reducer = PasswordRecoveryVerificationReducer(),
        )

        val delegatingStore = DelegatingPasswordRecoveryVerificationStore(store, this)
        stateKeeper.register(delegatingStore, StateKey, StateSelector)
        return delegatingStore
    }

    /**
     * The getter runs on each access, and a restored value wins over the arguments. The cast to a
     * nullable State lets a missing entry fall through to createInitialState().
     */
    private val state: PasswordRecoveryVerificationStore.State
        get() = (stateKeeper.restore(StateKey) as PasswordRecoveryVerificationStore.State?) ?: createInitialState()

    private fun createInitialState(): PasswordRecoveryVerificationStore.State {
        // Other fields, such as isLoading and havePhoneNumberError, take the State defaults.
        return PasswordRecoveryVerificationStore.State(phoneNumber = args.phone, result = args.result)
    }

    internal class DelegatingPasswordRecoveryVerificationStore(
        private val store: Store<PasswordRecoveryVerificationStore.Action, PasswordRecoveryVerificationStore.State, PasswordRecoveryVerificationStore.Effect>,
        private val factory: PasswordRecoveryVerificationStoreFactory
    ) : PasswordRecoveryVerificationStore,
        Store<PasswordRecoveryVerificationStore.Action, PasswordRecoveryVerificationStore.State, PasswordRecoveryVerificationStore.Effect> by store {
        // Stops keeping the state once the store is gone
        override fun dispose() {
            store.dispose()
            factory.stateKeeper.unregister()
        }
    }

    // Supplies the state to keep
    private object StateSelector : (PasswordRecoveryVerificationStore) -> PasswordRecoveryVerificationStore.State {
        override fun invoke(store: PasswordRecoveryVerificationStore): PasswordRecoveryVerificationStore.State =
            store.state
    }
}
