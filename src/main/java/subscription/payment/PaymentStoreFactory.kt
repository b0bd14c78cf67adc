package subscription.payment

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentArgs
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.Action
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.Effect
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.Placeholder
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.State
import app.state2.StateKeeper

internal class PaymentStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: ExecutorsFactory,
    private val args: SubscriptionPaymentArgs
) {

    private val bootstrappers = SimpleBootstrapper<Placeholder>()

    /**
     * A state saved under KEY wins over args, so after recreation the restored values are used and
     * the args are ignored.
     */
    private fun loadState(): State =
        stateKeeper.consume(KEY) ?: State(
            startDate = args.startDate,
            endDate = args.endDate,
            cardAvailable = args.cardAvailable,
            spbAvailable = args.spbAvailable,
            googlePayAvailable = args.googlePayAvailable,
            sberPayAvailable = args.sberPayAvailable,
            subscriptionId = args.subscriptionId,
            totalPrice = args.totalPrice
        )

    private fun saveState(store: SubscriptionPaymentStore) {
        // The lambda reads the store's current state when the keeper saves, not the state at
        // registration time.
        stateKeeper.register(store, KEY) { state }
    }

    fun create(): SubscriptionPaymentStore {
        val store = storeFactory.create(
            name = PaymentStoreFactory::class.java.name,
            initialState = loadState(),
            bootstrapper = bootstrappers,
            executorFactory = executorsFactory.provideExecutor(),
            reducer = SubscriptionPaymentReducer()
        )

        // Wrapping the store lets dispose also unregister from the state keeper, so a disposed
        // store is no longer saved.
        return object : SubscriptionPaymentStore, Store<Action, State, Effect> by store {

            override fun dispose() {
                store.dispose()
                stateKeeper.unregister()
            }
        }.also(::saveState)
    }

    companion object {

        /**
         * One key for this store, so only one such store should be registered with a given
         * StateKeeper at a time.
         */
        private const val KEY = "subscription_payment_store_state"
    }
}
