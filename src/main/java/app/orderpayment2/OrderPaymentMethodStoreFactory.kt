package app.orderpayment2

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodArgs
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodStore
import ru.caldefen.domain.model.delivery.DeliveryCode
import app.state2.StateKeeper

/**
 * Builds the payment method store, restoring saved state or deriving it from the screen arguments.
 */
class OrderPaymentMethodStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: OrderPaymentMethodExecutors,
    private val args: OrderPaymentMethodArgs,
) {
    // Action dispatched to the executor when the store starts
    private val storeTypes = SimpleBootstrapper(OrderPaymentMethodStore.Effect.Loading)

    fun createStore(): OrderPaymentMethodStore = OrderPaymentStoreWrapper(
        store = storeFactory.create(
            name = OrderPaymentMethodStoreFactory::class.java.name,
            initialState = restoreState(),
            executorFactory = executorsFactory.executorFactory(),
            reducer = OrderPaymentReducer(),
            bootstrapper = storeTypes
        ),
        factory = this
    ).also {
        // Registered after creation so the keeper saves the wrapper's current state.
        saveState(it)
    }

    /**
     * Arguments are used only when no state was saved under the key, so changed args do not
     * override a restored state.
     */
    private fun restoreState(): OrderPaymentMethodStore.State = stateKeeper.get(STATE_KEEPER_KEY)
        ?: OrderPaymentMethodStore.State(
            isPickup = DeliveryCode.asDeliveryCode(args.deliveryCode) == DeliveryCode.PICKUP,
            from = args.flow,
            deliveryCode = args.deliveryCode,
            changePaymentOrderId = args.changePaymentOrderId,
            isNeedPassport = args.isNeedPassport,
            promocodeId = args.promocodeName
        )

    private fun saveState(store: OrderPaymentMethodStore) = stateKeeper.register(store, STATE_KEEPER_KEY) { state }

    // Drops the saved state registration together with the store
    class OrderPaymentStoreWrapper(
        private val store: Store<OrderPaymentMethodStore.Action, OrderPaymentMethodStore.State, OrderPaymentMethodStore.News>,
        private val factory: OrderPaymentMethodStoreFactory,
    ): OrderPaymentMethodStore, Store<OrderPaymentMethodStore.Action, OrderPaymentMethodStore.State, OrderPaymentMethodStore.News> by store {
        /**
         * Disposing also unregisters the state, so a disposed store's state is not saved.
         */
        override fun dispose() {
            store.dispose()
            factory.stateKeeper.unregister()
        }
    }

    companion object {
        /**
         * Shared by every instance, so two live stores would register under the same key.
         */
        private const val STATE_KEEPER_KEY = "order_payment_method_store_state"
    }
}
