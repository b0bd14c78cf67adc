/*
 * Turns each rating-dialog message into a changed copy of the state: a rating change replaces only
 * currentRating, a loader message sets isLoading from isVisible, and other fields stay as they
 * were.
 */
package app.rateorder

import store2.Reducer
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogStore

class RateOrderDialogReducer :
    Reducer<RateOrderDialogStore.State, RateOrderDialogStore.Msg> {

    override fun RateOrderDialogStore.State.reduce(result: RateOrderDialogStore.Msg)
    : RateOrderDialogStore.State =
        when (result) {
            is RateOrderDialogStore.Msg.RatingChanged ->
                copy(
                    currentRating = result.rating
                )
            is RateOrderDialogStore.Msg.Loader ->
                copy(isLoading = result.isVisible)
        }
}
