package app.cart.executors

import app.state2.StateKeeper
import ru.caldefen.domain.feature.cart.store.CartStore
import store2.IntentList
import store2.Store
import store2.StoreFactory

/**
 * Builds the cart store on the store2 core: the executor from [executorsFactory], the state kept
 * across recreation by [stateKeeper], and a bootstrapper that starts loading at once.
 */
class CartStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: CartExecutorsFactory,
) {

    fun create(): CartStore {
        val state = stateKeeper.getParcelable<CartStore.State>(STATE_KEY) ?: CartStore.State()

        val store = storeFactory.create(
            name = CartStore::class.java.name,
            initialState = state,
            bootstrapper = IntentList(CartStore.Scheduling.Immediate),
            executorFactory = executorsFactory.create(),
            reducer = CartStateReducer(),
        )

        val wrapper = object : CartStore, Store<CartStore.Action, CartStore.State, CartStore.Effect> by store {
            // Disposing the store also drops its saved state.
            override fun dispose() {
                store.dispose()
                stateKeeper.clear()
            }
        }
        stateKeeper.register(wrapper, STATE_KEY) { store.state }
        return wrapper
    }

    private companion object {
        private const val STATE_KEY = "cart_store_state"
    }
}
