/*
 * Builds the authorization store. It restores saved state or starts from the fragment arguments,
 * creates the store through the factory with a new executor and AuthorizationReducer, wraps it,
 * and registers the wrapper with the state keeper. Disposing the wrapper also calls clear on the
 * keeper.
 */
package auth.authorization.executors

import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.auth.authorization.store.AuthorizationArgs
import ru.caldefen.domain.feature.auth.authorization.store.AuthorizationStore

class AuthorizationStoreProvider(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: AuthorizationExecutorsFactory,
    private val fragmentArgs: AuthorizationArgs,
) {

    private val stateSubject = IntentList(AuthorizationStore.Defaults)

    /**
     * A saved state wins, and fragmentArgs.result is used only when nothing is stored under
     * STORE_STATE_KEY.
     */
    private fun loadState(): AuthorizationStore.State {
        return stateKeeper.getParcelable(STORE_STATE_KEY)
            ?: AuthorizationStore.State(waitingResult = fragmentArgs.result)
    }

    /**
     * The lambda tells the keeper how to get a State out of the store.
     */
    private fun saveState(store: AuthorizationStore) {
        stateKeeper.putParcelable(store, STORE_STATE_KEY) { it.state }
    }

    fun create(): AuthorizationStore {
        val storeName = AuthorizationStoreProvider::class.java.name
        val state = loadState()
        val executor = executorsFactory.createExecutor()
        val reducer = AuthorizationReducer()

        val defaultStore = storeFactory.create(
            name = storeName,
            initialState = state,
            bootstrapper = stateSubject,
            executorFactory = executor,
            reducer = reducer
        )
        // The wrapper is registered, not the inner store, so the keeper reads state through the
        // delegated Store interface.
        return DelegatingAuthorizationStore(defaultStore, this).also { saveState(it) }
    }

    private class DelegatingAuthorizationStore(
        private val store: Store<AuthorizationStore.Action, AuthorizationStore.State, AuthorizationStore.Effect>,
        private val provider: AuthorizationStoreProvider,
    ) : AuthorizationStore, Store<AuthorizationStore.Action, AuthorizationStore.State, AuthorizationStore.Effect> by store {

        /**
         * The inner store is disposed before the keeper is cleared.
         */
        override fun dispose() {
            store.dispose()
            provider.stateKeeper.clear()
        }
    }

    companion object {
        private const val STORE_STATE_KEY = "authorization_store_state"
    }
}
