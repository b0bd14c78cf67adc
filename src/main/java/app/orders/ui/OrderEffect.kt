/*
 * One-off orders effects: show an error that may be null, or copy an order number.
 */
package app.orders.ui

import app.error2.ErrorInfo

sealed class OrderEffect {
    data class ShowError(val error: ErrorInfo?): OrderEffect()
    data class CopyOrderNumber(val orderNumber: String) : OrderEffect()
}
