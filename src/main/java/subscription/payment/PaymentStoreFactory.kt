/*
 * Builds the payment sheet's store, which starts with no bootstrap actions. Its first state comes
 * from the state keeper if one is kept, else from the arguments. The returned store delegates to
 * the one built here and ties its state to the keeper under one key: registered when it is
 * created, unregistered when it is disposed.
 */
package subscription.payment

import app.state2.StateKeeper
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentArgs
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.Action
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.Bootstrap
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.Effect
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.State
import store2.IntentList
import store2.Store
import store2.StoreFactory

class PaymentStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: ExecutorsFactory,
    private val args: SubscriptionPaymentArgs
) {

    // The sheet starts with nothing to load, so no bootstrap action is sent.
    private val bootstrappers = IntentList<Bootstrap>()

    /**
     * A kept state wins over the arguments, so a recreated sheet shows what it showed before.
     */
    private fun loadState(): State =
        stateKeeper.consume(KEY) ?: State(
            startDate = args.startDate,
            endDate = args.endDate,
            isCardAvailable = args.isCardAvailable,
            isSpbAvailable = args.isSpbAvailable,
            isGooglePayAvailable = args.isGooglePayAvailable,
            isSberPayAvailable = args.isSberPayAvailable,
            subscriptionId = args.subscriptionId,
            totalPrice = args.totalPrice
        )

    private fun saveState(store: SubscriptionPaymentStore) {
        // The keeper gets a lambda rather than a value, so it reads the state at the time it
        // saves.
        stateKeeper.register(store, KEY) { state }
    }

    fun create(): SubscriptionPaymentStore {
        // The executor is passed as a factory lambda, so each call builds a new PaymentExecutor.
        val store = storeFactory.create(
            name = PaymentStoreFactory::class.java.name,
            initialState = loadState(),
            bootstrapper = bootstrappers,
            executorFactory = executorsFactory.provideExecutor(),
            reducer = SubscriptionPaymentReducer()
        )
        // Every Store member goes to store, and dispose is the only override.
        return object : SubscriptionPaymentStore, Store<Action, State, Effect> by store {
            override fun dispose() {
                store.dispose()
                // After disposal the keeper's registration is dropped, so a finished sheet's state
                // is no longer saved.
                stateKeeper.unregister()
            }
        }.also(::saveState)
    }

    companion object {
        /**
         * consume and register both use this key, so a kept state is found again only under this
         * exact string.
         */
        private const val KEY = "subscription_payment_store_state"
    }
}
