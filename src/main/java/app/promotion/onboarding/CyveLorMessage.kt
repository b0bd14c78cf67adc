/*
 * One-off screen messages; the only one shows an error, possibly null.
 */
package app.promotion.onboarding

import app.error2.ErrorInfo

sealed class CyveLorMessage {
    data class ShowError(val error: ErrorInfo?) : CyveLorMessage()
}
