/*
 * Lists the events the payment screen can receive: plain objects carry no data, while data classes
 * carry what the handler needs, such as the chosen method, entered text, or a Google Pay token or
 * status code.
 */
package app.payment4

import app.payment.model.SelectionItem

sealed class PaymentEvent {
    object OnScreenOpened: PaymentEvent()
    object OnBackClicked: PaymentEvent()
    object OnRetryClicked: PaymentEvent()
    object OnPayClicked: PaymentEvent()
    object OnCloseClicked: PaymentEvent()
    object OnConfirmClicked: PaymentEvent()
    data class OnPaymentMethodChanged(val item: SelectionItem.Item): PaymentEvent()
    data class OnNominalTextChanged(val text: String): PaymentEvent()
    data class OnSberPayClick(val isSberInstalled: Boolean): PaymentEvent()
    data class OnGooglePayAvailable(val isAvailable: Boolean): PaymentEvent()
    /**
     * The error defaults to null, so this event can be sent without a cause.
     */
    data class OnGooglePayError(val error: Throwable? = null): PaymentEvent()
    data class OnGooglePayToken(val paymentToken: String): PaymentEvent()
    data class OnGooglePayResultError(val statusCode: Int): PaymentEvent()
}
