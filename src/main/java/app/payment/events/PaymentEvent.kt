/*
 * Defines the closed set of payment events: marker objects for outcomes without data, and data
 * classes for events that carry a selected model, a flag, a status code, an error or a token
 * string.
 */
package app.payment.events

import app.payment.model.SelectPaymentMethodUiModel

/**
 * Because the class is sealed, a `when` over PaymentEvent can cover every subtype without an else
 * branch.
 */
internal sealed class PaymentEvent {

    data class LogError(val error: Throwable?) : PaymentEvent()

    data class OnPayPressed(val model: SelectPaymentMethodUiModel) : PaymentEvent()
    object OnGooglePayStarted : PaymentEvent()
    object OnGooglePayCanceled : PaymentEvent()
    object OnSberInstallStarted : PaymentEvent()
    object OnSberInstallCanceled : PaymentEvent()
    object OnSberNotInstalled : PaymentEvent()
    object OnGooglePayUnavailable : PaymentEvent()
    object OnGooglePayNotReady : PaymentEvent()

    data class OnGooglePayAvailable(val isAvailable: Boolean) : PaymentEvent()
    data class OnSberInstalled(val isInstalled: Boolean) : PaymentEvent()
    data class OnGooglePayResultError(val statusCode: Int) : PaymentEvent()
    /**
     * The error defaults to null, so this event can be raised without a cause.
     */
    data class OnGooglePayError(val error: Throwable? = null) : PaymentEvent()
    data class OnGooglePayToken(val paymentToken: String) : PaymentEvent()
}
