/*
 * Turns a PaymentStoreFactory into a SubscriptionPaymentStore by calling its create; the provider
 * itself holds no state and adds no setup.
 */
package app.feature.subscriptionpayment

import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore
import subscription.payment.PaymentStoreFactory

object SubscriptionPaymentStoreProvider {

    fun provide(
            factory: PaymentStoreFactory
    ): SubscriptionPaymentStore {
        return factory.create()
    }
}
