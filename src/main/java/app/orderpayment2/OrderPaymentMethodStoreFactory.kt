/*
 * Builds the order payment method store and wraps it so that disposing it also drops its state
 * registration. The first state comes from the keeper under a fixed key or, if nothing is saved,
 * from the payment screen arguments. The wrapper is registered under that same key, with a lambda
 * that reads the store's current state. A single Loading value is queued to run when the store
 * starts.
 */
package app.orderpayment2

import store2.IntentList as SimpleBootstrapper
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodExecutorsFactory
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodArgs
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodStore
import ru.caldefen.domain.model.delivery.DeliveryCode
import app.state2.StateKeeper

class OrderPaymentMethodStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: OrderPaymentMethodExecutorsFactory,
    private val args: OrderPaymentMethodArgs,
) {
    // Action dispatched to the executor when the store starts
    private val storeTypes = SimpleBootstrapper(OrderPaymentMethodStore.Effect.Loading)

    /**
     * Each call builds a new store and wrapper and registers it again under the same key.
     */
    fun createStore(): OrderPaymentMethodStore = OrderPaymentStoreWrapper(
        store = storeFactory.create(
            name = OrderPaymentMethodStoreFactory::class.java.name,
            initialState = restoreState(),
            executorFactory = executorsFactory.create(),
            reducer = OrderPaymentReducer(),
            bootstrapper = storeTypes
        ),
        factory = this
    ).also {
        // The wrapper is registered, not the inner store, so its dispose can undo this
        // registration.
        saveState(it)
    }

    /**
     * isPickupDelivery is true only when args.deliveryCode maps to DeliveryCode.PICKUP. It is
     * worked out only when no state is saved; restored state keeps its stored flag.
     */
    private fun restoreState(): OrderPaymentMethodStore.State = stateKeeper.get<OrderPaymentMethodStore.State>(STATE_KEEPER_KEY)
        ?: OrderPaymentMethodStore.State(
            isPickupDelivery = DeliveryCode.fromServerValue(args.deliveryCode) == DeliveryCode.PICKUP,
            flow = args.flow,
            deliveryCode = args.deliveryCode,
            changePaymentOrderId = args.changePaymentOrderId,
            isNeedPassport = args.isNeedPassport,
            promocodeName = args.promocodeName
        )

    /**
     * The lambda reads the live state when the keeper calls it, so the keeper gets the latest
     * value.
     */
    private fun saveState(store: OrderPaymentMethodStore) = stateKeeper.register(store, STATE_KEEPER_KEY) { state }

    // Drops the saved state registration together with the store
    class OrderPaymentStoreWrapper(
        private val store: Store<OrderPaymentMethodStore.Intent, OrderPaymentMethodStore.State, OrderPaymentMethodStore.News>,
        private val factory: OrderPaymentMethodStoreFactory,
    ): OrderPaymentMethodStore, Store<OrderPaymentMethodStore.Intent, OrderPaymentMethodStore.State, OrderPaymentMethodStore.News> by store {
        /**
         * The built store is disposed before the keeper registration that saveState made is
         * dropped.
         */
        override fun dispose() {
            store.dispose()
            factory.stateKeeper.unregister()
        }
    }

    companion object {
        /**
         * This key differs from the filters store key, so the two screens keep separate saved
         * state.
         */
        private const val STATE_KEEPER_KEY = "order_payment_method_store_state"
    }
}
