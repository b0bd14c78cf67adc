/*
 * Events the rate-order view emits, each mapped to a store intent by RateOrderDialogBinder.
 */
package rateorder2

sealed class RateOrderIntent {
    object Init : RateOrderIntent()
    data class OnRatingChange(val rating : Int) : RateOrderIntent()
    data class OnArrowClicked(val orderId: String) : RateOrderIntent()
    object ClickSubmit : RateOrderIntent()
}
