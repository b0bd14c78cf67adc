package app.login.store

import q.eablkybsjg_2
import q.lqeggnwhkg_2
import q.wkgbmnqykc_2
import ru.caldefen.domain.feature.auth.login.store.LoginArgs
import ru.caldefen.domain.feature.auth.login.store.LoginStore
import app.state2.StateKeeper

internal class LoginStoreFactory(
    private val storeFactory: lqeggnwhkg_2,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: LoginExecutorsFactory,
    private val fragmentArgs: LoginArgs
) {
    /**
     * Sends Action.Init once when the store starts.
     */
    private val bootstrapper = wkgbmnqykc_2(LoginStore.Action.Init)

    fun create(): LoginStore {
        val store = storeFactory.iobyxmoadg(
            name = LoginStoreFactory::class.java.name,
            initialState = readState(),
            bootstrapper = bootstrapper,
            executorFactory = executorsFactory.createStore(),
            reducer = LoginReducer()
        )
        return object : LoginStore,
                eablkybsjg_2<LoginStore.LoginAction, LoginStore.State, LoginStore.LoginEffect> by store {
            // Disposing the store also drops its saved state registration
            override fun eablkybsjg() {
                store.eablkybsjg()
                stateKeeper.unregister()
            }
        }.also { saveState(it) }
    }

    private fun saveState(store: LoginStore) {
        // The key must match the one in readState, or restored state is never found.
        stateKeeper.register(store, "login_store_state") { state }
    }

    /**
     * Saved state wins over the fragment arguments; a fresh State from args is built only when
     * nothing was saved.
     */
    private fun readState(): LoginStore.State {
        return stateKeeper.get(
            "login_store_state"
        ) ?: LoginStore.State(
            result = fragmentArgs.result
        )
    }

    companion object
}
