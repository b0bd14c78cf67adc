package feature.registrationverification

import app.state2.StateKeeper
import q.eablkybsjg_2
import q.lqeggnwhkg_2
import q.wkgbmnqykc_2
import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationArgs
import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationStore

class RegistrationVerificationStoreFactory(
    private val storeFactory: lqeggnwhkg_2,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: ExecutorsFactory,
    private val fragmentArgs: RegistrationVerificationArgs
) {

    private val initialIntents = wkgbmnqykc_2<RegistrationVerificationStore.Placeholder>(
        RegistrationVerificationStore.Placeholder.Default
    )

    /**
     * A saved state under STORE_STATE_KEY wins over the fragment arguments; the arguments only
     * seed phoneNumber and result on first creation.
     */
    private fun loadState(): RegistrationVerificationStore.State {
        return stateKeeper.get(STORE_STATE_KEY) ?: RegistrationVerificationStore.State(
            phoneNumber = fragmentArgs.phoneNumber,
            result = fragmentArgs.result
        )
    }

    private fun saveState(store: RegistrationVerificationStore) {
        // The lambda reads the store's current state each time the keeper saves, not the state at
        // registration time.
        stateKeeper.register(store, STORE_STATE_KEY) { state }
    }

    fun createStore(): RegistrationVerificationStore {
        val clazz = RegistrationVerificationStoreFactory::class.java

        // The wrapper is registered for saving only after it is built, so the saved value always
        // comes from the store actually returned.
        return BootstrappedStore(
            store = storeFactory.iobyxmoadg(
                name = clazz.name,
                initialState = loadState(),
                bootstrapperIntents = initialIntents,
                executorFactory = executorsFactory.createExecutor(),
                reducer = RegistrationVerificationReducer()
            ),
            factory = this
        ).also(::saveState)
    }

    private class BootstrappedStore(
        private val store: eablkybsjg_2<RegistrationVerificationStore.Intent, RegistrationVerificationStore.State, RegistrationVerificationStore.Label>,
        private val factory: RegistrationVerificationStoreFactory,
    ) : RegistrationVerificationStore,
        eablkybsjg_2<RegistrationVerificationStore.Intent, RegistrationVerificationStore.State, RegistrationVerificationStore.Label> by store {
        // Forwards to the wrapped store, then notifies the state keeper.
        override fun eablkybsjg() {
            // The wrapped store is initialised before the keeper is told, so the keeper is only
            // notified once the store is running.
            store.eablkybsjg()
            factory.stateKeeper.notifyInit()
        }
    }

    companion object {
        /**
         * Changing this key orphans any previously saved state, and loadState then falls back to
         * the fragment arguments.
         */
        const val STORE_STATE_KEY = "registration_verification_store_state"
    }
}
