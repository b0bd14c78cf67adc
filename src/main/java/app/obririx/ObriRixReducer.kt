/*
 * Turns each rating dialog event into a copy of State in which only the fields that event carries
 * are changed.
 */
package app.obririx

import ru.caldefen.domain.feature.obririx.store.ObriRixDialogStore.Event
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogStore.State
import store2.Reducer

internal class ObriRixReducer : Reducer<State, Event> {
    override fun State.reduce(result: Event): State = when (result) {
        is Event.OnCommentChange -> copy(
            comment = result.comment,
            isEnableClearTextButton = result.isEnableClearTextButton,
            isEnableSendButton = result.isEnableSendButton
        )
        // Start empties the comment but keeps the rating, the button flags and the loading flag as
        // they were.
        Event.Start -> copy(comment = "")
        is Event.Loader -> copy(isLoading = result.isVisible)
        is Event.RatingChanged -> copy(
            currentRating = result.currentRating,
            isEnableSendButton = result.isEnableSendButton
        )
    }

    companion object
}
