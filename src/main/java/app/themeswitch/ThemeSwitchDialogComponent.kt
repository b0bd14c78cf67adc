/*
 * Builds the theme-switch dialog store. createStore restores the State saved under one key, or
 * uses a default State, and bootstraps with Label.Empty. It plugs in the executor from
 * executorsFactory.createStore() and this file's reducer. It then wraps the store and registers
 * the wrapper with the StateKeeper.
 */
package app.themeswitch

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.themeswitch.store.ThemeSwitchDialogStore
import ru.caldefen.domain.feature.themeswitch.store.ThemeSwitchDialogStore.Action
import ru.caldefen.domain.feature.themeswitch.store.ThemeSwitchDialogStore.Label
import ru.caldefen.domain.feature.themeswitch.store.ThemeSwitchDialogStore.News
import ru.caldefen.domain.feature.themeswitch.store.ThemeSwitchDialogStore.State
import app.state2.StateKeeper

class ThemeSwitchDialogComponent(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: ThemeSwitchDialogStoreFactory,
) {

    companion object {
        private const val STATE_STORE_KEY = "theme_switch_dialog_store_state"
    }

    private val initialEvents = IntentList(Label.Empty)

    private fun restoreState(): State {
        return stateKeeper.consume(STATE_STORE_KEY) ?: State()
    }

    private fun saveStore(store: ThemeSwitchDialogStore) {
        // Registration runs after the wrapper exists, so the registered object is the same one
        // callers later dispose.
        stateKeeper.register(
            store = store,
            key = STATE_STORE_KEY
        ) { state }
    }

    fun createStore(): ThemeSwitchDialogStore {
        val store = storeFactory.create(
            name = ThemeSwitchDialogComponent::class.java.name,
            initialState = restoreState(),
            bootstrapper = initialEvents,
            executorFactory = executorsFactory.createStore(),
            reducer = ThemeSwitchDialogReducer(),
        )

        return DelegatingThemeSwitchDialogStore(
            store = store,
            component = this
        )
            .also { saveStore(store = it) }
    }

    /**
     * Delegates Store members to the wrapped store except dispose, which also unregisters from the
     * component's StateKeeper.
     */
    class DelegatingThemeSwitchDialogStore(
        private val store: Store<Action, State, News>,
        private val component: ThemeSwitchDialogComponent,
    ) : ThemeSwitchDialogStore, Store<Action, State, News> by store {

        override fun dispose() {
            store.dispose()
            component.stateKeeper.unregister()
        }
    }
}
