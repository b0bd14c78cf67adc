/*
 * One payment option for an order: a code and a display title.
 */
package payment3

data class OrderPaymentModel(
    val code: String,
    val title: String
)
