/*
 * Inputs for the payment success screen; the view shown here emits only OnContinueClick and
 * OnNotificationChanged.
 */
package paymentsuccess

sealed class PaymentSuccessEvent {
    object OnInitialize : PaymentSuccessEvent()

    object OnBackClick : PaymentSuccessEvent()

    object OnContinueClick : PaymentSuccessEvent()

    data class OnRateSuccess(val isPositiveRate: Boolean) : PaymentSuccessEvent()

    data class OnNotificationChanged(val isChecked: Boolean) : PaymentSuccessEvent()
}
