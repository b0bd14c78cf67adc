/*
 * Lists the user actions the review dialog can report; only OnRateChange carries data, the chosen
 * rating as an Int.
 */
package app.review.ui

/**
 * События, которые формируют экран.
 */
sealed class ReviewEvent {
    object CloseRequest : ReviewEvent()
    object SubmitRequest : ReviewEvent()
    object CancelRequest : ReviewEvent()
    object ReviewDismiss : ReviewEvent()
    data class OnRateChange(val rate: Int) : ReviewEvent()
}
