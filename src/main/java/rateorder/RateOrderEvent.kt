/*
 * Sealed set of user actions on the rating form: rating and comment edits, reason toggles, submit
 * and close.
 */
package rateorder

sealed class RateOrderEvent {
    data class OnRatingChanged(val rating: Int) : RateOrderEvent()
    data class OnCommentChanged(val comment: String) : RateOrderEvent()
    object OnSubmit : RateOrderEvent()
    object OnClose : RateOrderEvent()
    /**
     * Carries a reason string together with its Boolean flag.
     */
    data class OnReasonChanged(val reasonChange: Pair<String, Boolean>) : RateOrderEvent()
}
