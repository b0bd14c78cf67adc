/*
 * Creates the registration verification store. It starts from the state kept under
 * STORE_STATE_KEY, or from the fragment arguments if none is kept. It builds the store through the
 * generic StoreFactory with the bootstrapper, executor factory and reducer, then wraps the result
 * so it has the RegistrationVerificationStore type. The wrapper is then registered with the
 * StateKeeper, and disposing it unregisters it again.
 */
package feature.registrationverification

import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationArgs
import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationStore

class RegistrationVerificationStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: RegistrationVerificationExecutors,
    private val fragmentArgs: RegistrationVerificationArgs
) {

    /**
     * Passed to the store as its bootstrapper when createStore runs.
     */
    private val initialIntents = IntentList<RegistrationVerificationStore.Companion>(
        RegistrationVerificationStore
    )

    /**
     * Kept state wins. Only when the keeper has nothing under the key does the store start from
     * the argument phone number and result, with every other State field at its default.
     */
    private fun loadState(): RegistrationVerificationStore.State {
        return stateKeeper.get(STORE_STATE_KEY) ?: RegistrationVerificationStore.State(
            phoneNumber = fragmentArgs.phoneNumber,
            result = fragmentArgs.result
        )
    }

    private fun saveState(store: RegistrationVerificationStore) {
        // Registers under the same key that loadState reads, so a later loadState can pick up what
        // is kept here.
        stateKeeper.register(store, STORE_STATE_KEY) { state }
    }

    fun createStore(): RegistrationVerificationStore {
        // The factory's class name is used as the store's name.
        val clazz = RegistrationVerificationStoreFactory::class.java

        // The generic store is wrapped first and then registered, so the keeper holds the object
        // whose dispose also unregisters.
        return BootstrappedStore(
            store = storeFactory.create(
                name = clazz.name,
                initialState = loadState(),
                bootstrapper = initialIntents,
                executorFactory = executorsFactory.createExecutorFactory(),
                reducer = RegistrationVerificationReducer()
            ),
            factory = this
        ).also(::saveState)
    }

    /**
     * Every Store member is forwarded to the wrapped store by delegation, except dispose.
     */
    private class BootstrappedStore(
        private val store: Store<RegistrationVerificationStore.Intent, RegistrationVerificationStore.State, RegistrationVerificationStore.Effect>,
        private val factory: RegistrationVerificationStoreFactory,
    ) : RegistrationVerificationStore,
        Store<RegistrationVerificationStore.Intent, RegistrationVerificationStore.State, RegistrationVerificationStore.Effect> by store {
        // Disposes the wrapped store, then stops keeping its state.
        override fun dispose() {
            store.dispose()
            factory.stateKeeper.unregister()
        }
    }

    companion object {
        /**
         * loadState and saveState both use this one key, so changing it drops any state kept under
         * the old key.
         */
        const val STORE_STATE_KEY = "registration_verification_store_state"
    }
}
