/*
 * Builds the order-approve store from the store factory, using a bootstrapper shared by all its
 * stores, fresh executors, a new reducer and a state restored from the state keeper. It then wraps
 * the store and registers the wrapper with the keeper under the same key that loadState reads, so
 * a saved state can be restored by a later createStore.
 */
package app.orderapprove

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore.Event
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore.Effect
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore.Intent
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore.State
import app.state2.StateKeeper

class OrderApproveStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: OrderApproveExecutorsFactory,
) {

    /**
     * One bootstrapper instance is shared by every store this factory creates, so each new store
     * starts by dispatching Event.Dismissed.
     */
    private val storeModes = IntentList(Event.Dismissed)

    fun createStore(): OrderApproveFragmentStore {
        // Because the class name is the store name, every store this factory creates gets the same
        // name.
        val name = OrderApproveStoreFactory::class.java.name
        val store = storeFactory.create(
            name = name,
            initialState = loadState(),
            bootstrapper = storeModes,
            executorFactory = executorsFactory.createExecutors(),
            reducer = StateReducer()
        )

        // Delegation forwards every Store member to the created store; only dispose is overridden.
        val result = object : OrderApproveFragmentStore,
            Store<Intent, State, Effect> by store {

            override fun dispose() {
                store.dispose()
                // Disposing the wrapper also unregisters it from the keeper, so its state stops
                // being tracked along with the store.
                stateKeeper.unregister()
            }

        }.also(::saveState)

        return result
    }

    /**
     * Falls back to a default State() when nothing was saved under the key.
     */
    private fun loadState() =
        stateKeeper.load<State>(STORE_STATE_KEY) ?: State()

    private fun saveState(store: OrderApproveFragmentStore) =
        stateKeeper.register(store, STORE_STATE_KEY) { state }


    companion object {
        private const val STORE_STATE_KEY = "order_approve_store_state"
    }

}
