/*
 * Applies a Submit message by copying its isSubmit flag and rate into State, leaving every other
 * field, flow included, unchanged.
 */
package app.review.dialog

import store2.Reducer
import ru.caldefen.domain.feature.review.store.InAppReviewDialogStore.State
import ru.caldefen.domain.feature.review.store.InAppReviewDialogStore.Message as Submit

class ReviewDialogReducer : Reducer<State, Submit> {

    override fun State.reduce(result: Submit): State =
        when (result) {
            is Submit.Submit -> copy(
                isSubmit = result.isSubmit,
                rate = result.rate
            )
        }
}
