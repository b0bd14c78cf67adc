/*
 * Carries the payment page address; the empty default leaves the web view unloaded.
 */
package app.payment3

data class PaymentWebModel(
    val url: String = ""
)
