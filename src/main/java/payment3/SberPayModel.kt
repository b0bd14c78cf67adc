/*
 * Wraps the single deep link string used for a SberPay payment.
 */
package payment3

data class SberPayModel(
    val deepLink: String,
)
