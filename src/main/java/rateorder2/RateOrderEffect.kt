/*
 * One-shot screen actions the binder emits: show an error, dismiss, or open an order.
 */
package rateorder2

import app.error2.ErrorInfo

sealed class RateOrderEffect {
    data class ShowError(val error: ErrorInfo?) : RateOrderEffect()
    object Dismiss : RateOrderEffect()
    data class RedirectToOrder(val orderId: String) : RateOrderEffect()
}
