/*
 * Builds the registration store by combining a factory-made Store with a restored or initial
 * state, a bootstrapper, executors and RegistrationReducer. It then wraps that store so it can be
 * handed out as a RegistrationStore. The wrapper is registered with the StateKeeper under one key
 * so its state can be saved and later restored. The wrapper's dispose also ends that registration.
 */
package app.registration3

import ru.caldefen.domain.feature.auth.registration.store.RegistrationArgs
import ru.caldefen.domain.feature.auth.registration.store.RegistrationStore
import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory

class RegistrationStoreProvider(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: RegistrationStoreFactory,
    private val args: RegistrationArgs,
) {

    /**
     * Passed to the underlying store as its bootstrapper.
     */
    private val stateHolder = IntentList(RegistrationStore.Marker.Empty)

    // Saved state if there is one, otherwise the initial state built from the arguments
    private fun restoreState(): RegistrationStore.State {
        // A saved state takes precedence, so the args are ignored after a restore. With hasCard
        // true, isPolicyAccepted starts false; with hasCard false, it starts true.
        return stateKeeper.get(KEY_REGISTRATION_STORE_STATE) ?: RegistrationStore.State(
            phoneNumber = args.phoneNumber,
            email = args.email,
            loymaxToken = args.loymaxToken,
            isPolicyAccepted = !args.hasCard,
            result = args.result,
        )
    }

    private fun saveStore(store: RegistrationStore) {
        stateKeeper.register(store, KEY_REGISTRATION_STORE_STATE) { state }
    }

    fun createStore(): RegistrationStore {
        val store = DelegatingRegistrationStore(
            store = storeFactory.create(
                name = RegistrationStoreProvider::class.java.name,
                initialState = restoreState(),
                bootstrapper = stateHolder,
                executorFactory = executorsFactory.createStore(),
                reducer = RegistrationReducer()
            ),
            provider = this
        )
        // Registers the wrapper rather than the inner store, so the object the keeper reads is the
        // one whose dispose unregisters it.
        saveStore(store)
        return store
    }

    private class DelegatingRegistrationStore(
        private val store: Store<RegistrationStore.Intent2, RegistrationStore.State, RegistrationStore.Effect>,
        private val provider: RegistrationStoreProvider,
    ) : RegistrationStore, Store<RegistrationStore.Intent2, RegistrationStore.State, RegistrationStore.Effect> by store {

        // Stops keeping the state once the store is disposed
        override fun dispose() {
            store.dispose()
            provider.stateKeeper.unregister()
        }
    }

    companion object {
        /**
         * The same key is used for reading and registering, so a restored state is the one this
         * provider saved.
         */
        private const val KEY_REGISTRATION_STORE_STATE = "registration_store_state"
    }
}
