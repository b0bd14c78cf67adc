/*
 * Bundles a total price string, a formatted message, an index and a theme color attribute.
 */
package app.paymentsuccess

import androidx.annotation.AttrRes

data class PaymentSuccessOrderPrice(
    val totalPrice: String,
    val formattedMessage: String,
    val indexOfTotalPrice: Int,
    @AttrRes val priceColorAttr: Int,
)
