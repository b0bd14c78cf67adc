package app.obririx

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogStore.Event
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogStore.State

internal class ObriRixReducer : Reducer<State, Event> {
    /**
     * The enabled flags come precomputed in each event; the reducer only copies them.
     */
    override fun State.reduce(result: Event): State = when (result) {
        is Event.CommentChanged -> copy(
            comment = result.comment,
            clearTextEnabled = result.clearTextEnabled,
            sendEnabled = result.sendEnabled
        )
        // Start clears only the comment; rating and enabled flags keep their earlier values.
        Event.Start -> copy(comment = "")
        is Event.Loader -> copy(loading = result.isVisible)
        is Event.RatingChanged -> copy(
            currentRating = result.currentRating,
            sendEnabled = result.isEnableSendButton
        )
    }

    companion object
}
