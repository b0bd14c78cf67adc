/*
 * Defines the one-off effects of the subscription payment flow: showing the payment dialog,
 * requesting payment at a price, loading, success, cancel, retry, completion and dismissal.
 */
package cyrevan.screen

import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentArgs

sealed class SubscriptionPaymentEffect {
    object Dismiss : SubscriptionPaymentEffect()

    data class ShowSubscriptionPaymentDialog(val args: SubscriptionPaymentArgs) : SubscriptionPaymentEffect()

    object Loading : SubscriptionPaymentEffect()

    /**
     * The price is carried as a String, not as a numeric type.
     */
    data class RequestPayment(val price: String) : SubscriptionPaymentEffect()
    object Success : SubscriptionPaymentEffect()
    object Cancel : SubscriptionPaymentEffect()
    object Retry : SubscriptionPaymentEffect()
    object Complete : SubscriptionPaymentEffect()

}
