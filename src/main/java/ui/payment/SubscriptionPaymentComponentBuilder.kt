/*
 * Builds the payment screen. withArgs returns the builder, so arguments can be set before calling
 * build.
 */
package ui.payment

import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentArgs

interface SubscriptionPaymentComponentBuilder {
    fun build(): SubscriptionPaymentScreen
    fun withArgs(args: SubscriptionPaymentArgs): SubscriptionPaymentComponentBuilder
}
