/*
 * Builds the orders store. Its first state is the one saved under a single key or, failing that, a
 * new state with the order status from the args, and the store starts with the start action. The
 * returned object delegates to the built store, hands its state to the keeper for saving, and on
 * dispose calls the keeper's unregisterAll after disposing the inner store.
 */
package app.orders

import ru.caldefen.domain.feature.orders.store.OrdersArgs
import ru.caldefen.domain.feature.orders.store.OrdersStore
import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory

class OrdersStoreFactory constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: OrdersExecutorsFactory,
    private val args: OrdersArgs,
) {

    /**
     * A getter, so each create call reads the saved state again rather than reusing one read at
     * construction.
     */
    private val initialState: OrdersStore.State
        get() =
            stateKeeper.get(
                Keys.ORDERS_STORE_STATE,
            ) ?: OrdersStore.State(ordersStatus = args.ordersStatus)

    private val initialStates = IntentList(
        OrdersStore.OrdersAction.OnStart,
    )

    private fun saveState(store: OrdersStore) {
        stateKeeper.register(store, Keys.ORDERS_STORE_STATE) { state }
    }

    fun create(): OrdersStore {
        val store = storeFactory.create(
            name = OrdersStoreFactory::class.java.name,
            initialState = initialState,
            bootstrapper = initialStates,
            executorFactory = executorsFactory.create(),
            reducer = OrdersReducer(),
        )
        // Disposing the store also drops the state kept for it
        return object : OrdersStore, Store<OrdersStore.OrdersEvent, OrdersStore.State, OrdersStore.OrdersEffect> by store {
            override fun dispose() {
                store.dispose()
                stateKeeper.unregisterAll()
            }
        }
            .apply { saveState(this) }
    }

    companion object Keys {
        private const val ORDERS_STORE_STATE = "orders_store_state"
    }
}
