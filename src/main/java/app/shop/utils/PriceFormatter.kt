/*
 * Formats prices as two-decimal text; Locale.ENGLISH keeps the separator a dot.
 */
package app.shop.utils

import java.util.Locale

class PriceFormatter {
    val zeroPriceText: String by lazy { formatPrice(0.0) }

    fun formatOrZero(totalPrice: Double): String {
        // Zero, negative or NaN totals give the cached "0.00".
        return if (totalPrice > 0.0) formatPrice(totalPrice) else zeroPriceText
    }

    private fun formatPrice(totalPrice: Double): String {
        return String.format(Locale.ENGLISH, "%.2f", totalPrice)
    }

    companion object
}
