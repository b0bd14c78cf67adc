/*
 * One-off UI effect carrying an error to show, possibly null.
 */
package app.order.receiverdata

import app.error2.ErrorInfo

sealed class ReceiverDataEffect {
    data class ShowError(val error: ErrorInfo?) : ReceiverDataEffect()
}
