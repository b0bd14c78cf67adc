/*
 * Builds the login store, restoring saved state when present, and links it to the state keeper for
 * saving and for unregistering on dispose.
 */
package app.login.store

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.auth.login.store.LoginArgs
import ru.caldefen.domain.feature.auth.login.store.LoginStore
import app.state2.StateKeeper

class LoginStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: LoginExecutorsFactory,
    private val fragmentArgs: LoginArgs
) {
    /**
     * Sends Screen.DefaultScreen once when the store starts.
     */
    private val bootstrapper = IntentList(LoginStore.Screen.DefaultScreen)

    fun create(): LoginStore {
        val store = storeFactory.create(
            name = LoginStoreFactory::class.java.name,
            initialState = readState(),
            bootstrapper = bootstrapper,
            executorFactory = executorsFactory.createStore(),
            reducer = LoginReducer()
        )
        // Registering via also after the wrapper is built gives the state supplier the wrapper,
        // which delegates to the real store.
        return object : LoginStore,
                Store<LoginStore.LoginAction, LoginStore.State, LoginStore.LoginEffect> by store {
            // Disposing the store also drops its saved state registration
            override fun dispose() {
                store.dispose()
                stateKeeper.unregister()
            }
        }.also { saveState(it) }
    }

    private fun saveState(store: LoginStore) {
        // Uses the same key readState looks up; the lambda returns the store's current state
        // whenever it is called.
        stateKeeper.register(store, "login_store_state") { state }
    }

    private fun readState(): LoginStore.State {
        // Without saved state, the store starts from the result in the fragment arguments.
        return stateKeeper.get(
            "login_store_state"
        ) ?: LoginStore.State(
            result = fragmentArgs.result
        )
    }

    companion object
}
