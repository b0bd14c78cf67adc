/*
 * One-off screen outcomes: dismiss, submitted, or an error whose details may be null.
 */
package app.rating.comment

import app.error2.ErrorInfo

sealed class CommentEffect {
    object Dismiss : CommentEffect()
    object Submitted : CommentEffect()
    data class ShowError(val error: ErrorInfo?) : CommentEffect()
}
