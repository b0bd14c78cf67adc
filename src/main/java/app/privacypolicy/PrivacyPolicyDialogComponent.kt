/*
 * Builds the privacy policy dialog's store and registers the returned wrapper so its state is kept
 * under STATE_KEY. The store starts from a state kept by StateKeeper or, if none is kept, from a
 * default State. It begins by handling Command.Start. Disposing the wrapper disposes the inner
 * store and then unregisters from the state keeper.
 */
package app.privacypolicy

import app.state2.StateKeeper
import ru.caldefen.domain.feature.privacypolicy.store.PrivacyPolicyDialogStore
import ru.caldefen.domain.feature.privacypolicy.store.PrivacyPolicyDialogStore.State
import store2.IntentList
import store2.Store
import store2.StoreFactory

class PrivacyPolicyDialogComponent(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: PrivacyPolicyDialogExecutorsFactory
) {
    fun createStore(): PrivacyPolicyDialogStore {
        val store = storeFactory.create(
            name = PrivacyPolicyDialogComponent::class.java.name,
            initialState = loadState(),
            bootstrapper = IntentList(PrivacyPolicyDialogStore.Command.Start),
            executorFactory = executorsFactory.create(),
            reducer = PrivacyPolicyReducer()
        )
        return PrivacyPolicyDialogStoreWrapper(store, this).also(::saveState)
    }

    /**
     * With nothing kept under STATE_KEY, the dialog starts from State's defaults.
     */
    private fun loadState() = stateKeeper.get(STATE_KEY) as State? ?: State()

    private fun saveState(store: PrivacyPolicyDialogStore) = stateKeeper.register(store,
        key = STATE_KEY
    ) { state }

    // Disposing the store also drops its saved-state registration.
    private class PrivacyPolicyDialogStoreWrapper(
        private val store: Store<PrivacyPolicyDialogStore.Action, State, PrivacyPolicyDialogStore.News>,
        private val component: PrivacyPolicyDialogComponent
    ) : PrivacyPolicyDialogStore,
        Store<PrivacyPolicyDialogStore.Action, State, PrivacyPolicyDialogStore.News> by store {
        override fun dispose() {
            store.dispose()
            component.apply {
                // stateKeeper is private to the component; the nested wrapper reaches it through
                // the component reference it holds.
                stateKeeper.unregister()
            }
        }
    }

    private companion object {
        private const val STATE_KEY = "privacy_policy_dialog_state"
    }
}
