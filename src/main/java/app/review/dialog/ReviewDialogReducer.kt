package app.review.dialog

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.caldefen.domain.feature.review.store.InAppReviewDialogStore.State
import ru.caldefen.domain.feature.review.store.InAppReviewDialogStore.Submit

class ReviewDialogReducer : Reducer<State, Submit> {

    /**
     * Both fields are replaced together, so isSubmit always matches the rate last dispatched.
     */
    override fun State.reduce(result: Submit): State =
        when (result) {
            is Submit.SubmitAction -> copy(
                isSubmit = result.isSubmit,
                rate = result.rate
            )
        }
}
