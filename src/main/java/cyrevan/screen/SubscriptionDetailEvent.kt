/*
 * Lists the inputs the subscription detail screen can receive (lifecycle signals, user clicks and
 * Google Pay outcomes) as sealed subtypes, so a `when` over them can be exhaustive.
 */
package cyrevan.screen

import subscription2.PaymentMethod
import subscription2.PromoType

sealed class SubscriptionDetailEvent {

    object Start : SubscriptionDetailEvent()

    object Stop : SubscriptionDetailEvent()

    object Refresh : SubscriptionDetailEvent()

    data class OnGooglePayAvailable(val isAvailable: Boolean) : SubscriptionDetailEvent()

    data class OnDetailClick(val detailUrl: String) : SubscriptionDetailEvent()

    data class OnBuyClick(val subscriptionPaymentMethod: PaymentMethod) : SubscriptionDetailEvent()

    data class OnActionClick(val action: PromoType) : SubscriptionDetailEvent()

    /**
     * The error defaults to null, so this event can be sent without a cause.
     */
    data class OnGooglePayError(val error: Throwable? = null) : SubscriptionDetailEvent()

    object Back : SubscriptionDetailEvent()
    object Close : SubscriptionDetailEvent()
    object Reload : SubscriptionDetailEvent()
    data class OnGooglePayToken(val paymentToken: String) : SubscriptionDetailEvent()
    /**
     * Carries an integer status code instead of a Throwable, unlike OnGooglePayError.
     */
    data class OnGooglePayResultError(val statusCode: Int) : SubscriptionDetailEvent()
}
