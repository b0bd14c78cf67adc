/*
 * User and page events the payment web screen emits for handling.
 */
package app.payment.web

sealed class WebEvent {

    object Close : WebEvent()
    object Confirm : WebEvent()
    object Dismiss : WebEvent()
    object PageStarted : WebEvent()
    data class OnReceivedError(val description: String) : WebEvent()
}
