/*
 * Defines the events a payment web view can emit; only ShowMessage carries data, a text message.
 */
package app.payment3

sealed class PaymentWebEvent {
    object PageLoaded : PaymentWebEvent()
    object RetryRequested : PaymentWebEvent()
    object BackClicked : PaymentWebEvent()
    object ConfirmClicked : PaymentWebEvent()
    object ExitRequested : PaymentWebEvent()
    data class ShowMessage(val message: String) : PaymentWebEvent()
}
