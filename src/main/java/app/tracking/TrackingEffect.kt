/*
 * One-off tracking screen results: nothing, a message, or error info, each possibly null.
 */
package app.tracking

import app.error2.ErrorInfo

sealed class TrackingEffect {

    object Idle : TrackingEffect()

    data class ShowMessage(
        val message: CharSequence?,
    ) : TrackingEffect()

    data class ShowError(
        val error: ErrorInfo?
    ) : TrackingEffect()
}
