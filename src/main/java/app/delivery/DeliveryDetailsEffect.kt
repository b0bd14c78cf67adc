/*
 * Effect the delivery details screen emits to display an optional error.
 */
package app.delivery

import app.error2.ErrorInfo

sealed class DeliveryDetailsEffect {
    data class ShowError(val error: ErrorInfo?) : DeliveryDetailsEffect()
}
