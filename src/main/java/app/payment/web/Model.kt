/*
 * Holds the payment page URL and whether payment has finished.
 */
package app.payment.web

data class Model(
    val url: String = "",
    val isPaymentFinished: Boolean = false
)
