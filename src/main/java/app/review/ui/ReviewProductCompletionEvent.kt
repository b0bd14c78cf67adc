/*
 * Three outcomes a consumer can receive: an error with possibly null details, a completion flag,
 * or the stateless Idle object.
 */
package app.review.ui

import app.error2.ErrorInfo

sealed class ReviewProductCompletionEvent {
    data class ShowError(val error: ErrorInfo?) : ReviewProductCompletionEvent()

    data class OnComplete(val isComplete: Boolean) : ReviewProductCompletionEvent()

    object Idle : ReviewProductCompletionEvent()
}
