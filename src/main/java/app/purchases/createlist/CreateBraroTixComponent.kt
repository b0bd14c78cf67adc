/*
 * Builds the create-list store and ties its state to a state keeper. createStore starts from a
 * State saved under a fixed tag, or from a new State holding the fragment args. It passes that
 * State to the store factory together with a one-item bootstrap list, the executors and the
 * reducer. It then wraps the result and registers the wrapper with the keeper. The wrapper
 * delegates every store call to the inner store, and its dispose also unregisters from the keeper.
 */
package app.purchases.createlist

import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixFragmentArgs
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixStore
import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory

internal class CreateBraroTixComponent(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: CreateBraroTixExecutorsFactory,
    private val fragmentArgs: CreateBraroTixFragmentArgs?
) {

    /**
     * Built with Finished.Done and handed to the factory as the bootstrapper of each store made
     * here.
     */
    private val storeSubject: IntentList<CreateBraroTixStore.Finished> =
        IntentList(CreateBraroTixStore.Finished.Done)

    private fun loadState(): CreateBraroTixStore.State {
        // When consume yields null, a fresh State carrying fragmentArgs (which may itself be null)
        // is used instead.
        return stateKeeper.consume<CreateBraroTixStore.State>(CREATE_PURCHASE_LIST_STORE_STATE_TAG)
            ?: CreateBraroTixStore.State(
                fragmentArgs = fragmentArgs
            )
    }

    private fun saveStore(store: CreateBraroTixStore) {
        // Uses the same tag that loadState reads from, so state saved here is what a later
        // loadState can restore.
        stateKeeper.register(
            store,
            CREATE_PURCHASE_LIST_STORE_STATE_TAG
        ) { state }
    }

    fun createStore(): CreateBraroTixStore {
        val store = CreateBraroTixStoreWrapper(
            storeFactory.create(
                CreateBraroTixComponent::class.java.name,
                initialState = loadState(),
                bootstrapper = storeSubject,
                executorFactory = executorsFactory.create(),
                reducer = CreateBraroTixReducer()
            ), this
        )
        // Registers the wrapper rather than the inner store, so the instance the keeper holds is
        // the one whose dispose also unregisters.
        saveStore(store)
        return store
    }

    private class CreateBraroTixStoreWrapper(
        private val store: Store<CreateBraroTixStore.Action2, CreateBraroTixStore.State, CreateBraroTixStore.Effect>,
        private val component: CreateBraroTixComponent
    ) :
        CreateBraroTixStore, Store<CreateBraroTixStore.Action2, CreateBraroTixStore.State, CreateBraroTixStore.Effect> by store {
        // Disposing the store also releases the state keeper registration.
        override fun dispose() {
            store.dispose()
            component.stateKeeper.unregister()
        }
    }

    companion object {
        private const val CREATE_PURCHASE_LIST_STORE_STATE_TAG = "create_purchase_list_store_state"
    }
}
