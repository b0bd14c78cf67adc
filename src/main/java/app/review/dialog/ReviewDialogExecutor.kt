/*
 * Turns review-dialog intents into either a state message or a one-shot effect. A rate change is
 * dispatched as a Submit message, which ReviewDialogReducer folds into State. Dismiss, Later,
 * Cancel and Retry publish effects instead, and Cancel and Retry read the current state first to
 * decide what to publish. Only a rate change alters state.
 */
package app.review.dialog

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.feature.review.store.InAppReviewDialogArgs
import ru.caldefen.domain.feature.review.store.InAppReviewDialogStore.Effect
import ru.caldefen.domain.feature.review.store.InAppReviewDialogStore.Empty
import ru.caldefen.domain.feature.review.store.InAppReviewDialogStore.Action as Intent
import ru.caldefen.domain.feature.review.store.InAppReviewDialogStore.State
import ru.caldefen.domain.feature.review.store.InAppReviewDialogStore.Message as Submit

class ReviewDialogExecutor(dispatchersProvider: AppDispatchers) : SuspendDelegationExecutor<Intent, Empty, State, Submit, Effect>(dispatchersProvider) {

    override suspend fun handleAction(action: Empty, getState: () -> State) {
        // The bootstrapper dispatches no actions.
    }

    override suspend fun handleIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            is Intent.OnRateChange -> submitRate(intent.rate)
            Intent.Dismiss -> publish(Effect.Idle)
            // Retry publishes OnComplete carrying whether the stored rate exceeds 3; it does not
            // dispatch anything.
            Intent.Retry -> notifyDismissed()
            Intent.Later -> remindLater()
            Intent.Cancel -> navigateToRateOrder()
        }
    }

    private suspend fun navigateToRateOrder() {
        val currentState = stateProvider()
        // Cancel publishes Closed only in the RATE_ORDER flow; in any other flow it produces
        // nothing.
        if (currentState.flow == InAppReviewDialogArgs.Flow.RATE_ORDER) publish(Effect.Closed)
    }

    private suspend fun remindLater() {
        publish(Effect.Done)
    }

    /**
     * For example, rate 0 gives isSubmit false and rate 4 gives isSubmit true, and the rate itself
     * is stored either way.
     */
    private suspend fun submitRate(rate: Int) {
        val submit = Submit.Submit(
            isSubmit = isValidRate(rate),
            rate = rate
        )
        dispatch(submit)
    }

    private suspend fun notifyDismissed() = publish(Effect.OnComplete(hasEnoughRatings()))

    private fun isValidRate(rate: Int) = rate > 0

    /**
     * The comparison is strict: a stored rate of 3 yields false and 4 yields true.
     */
    private fun hasEnoughRatings() = stateProvider().rate > 3
}
