/*
 * Connects InAppReviewDialogStore to the dialog UI through DefaultBinder. The overrides convert
 * ReviewEvent into store Actions and reduce store State to a ReviewFormModel that holds only the
 * submit flag. handleLabel routes store Effects in one of two ways: some are forwarded as
 * ReviewProductCompletionEvent through the actions subject, and others call RootRouter directly.
 */
package app.review.ui

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation2.RootRouter
import rateorder.rateOrderSuccessScreen
import ru.caldefen.domain.feature.review.store.InAppReviewDialogStore
import ru.caldefen.domain.feature.review.store.InAppReviewDialogStore.Action
import ru.caldefen.domain.model.payload.RateOrderPayload
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class InAppReviewDialogBinder(
    store: InAppReviewDialogStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
) :
    DefaultBinder<InAppReviewDialogStore.Action, InAppReviewDialogStore.State, InAppReviewDialogStore.Effect, ReviewEvent, ReviewFormModel, ReviewRatingHolder>(
        store, dispatchersProvider
    ) {

    /**
     * Only handleLabel writes to this subject, for the ProcessError, OnComplete and Done effects;
     * router effects never reach it.
     */
    val actions: StateSubject<ReviewProductCompletionEvent> = StateSubject()

    override fun modelTransformer(): suspend (InAppReviewDialogStore.State) -> ReviewFormModel = {
        ReviewFormModel(isSubmit = it.isSubmit)
    }

    /**
     * This `when` is used as an expression with no else branch, so any new ReviewEvent subtype
     * must get its own mapping here.
     */
    override fun eventMapper(): suspend (ReviewEvent) -> InAppReviewDialogStore.Action = {
        when (it) {
            is ReviewEvent.OnRateChange -> Action.OnRateChange(it.rate)

            // The event and action names do not match one to one: CloseRequest becomes Dismiss,
            // ReviewDismiss becomes Cancel and CancelRequest becomes Later.
            ReviewEvent.CloseRequest -> Action.Dismiss
            ReviewEvent.ReviewDismiss -> Action.Cancel
            ReviewEvent.CancelRequest -> Action.Later

            ReviewEvent.SubmitRequest -> Action.Retry
        }
    }

    override fun handleLabel(label: InAppReviewDialogStore.Effect) {
        when (label) {
            is InAppReviewDialogStore.Effect.ProcessError -> {
                // The `!!` throws NullPointerException if a ProcessError arrives with a null
                // error.
                actions.onNext(
                    ReviewProductCompletionEvent.ShowError(
                        errorHandler.toErrorInfo(label.error!!)
                    )
                )
            }

            is InAppReviewDialogStore.Effect.OnComplete -> {
                actions.onNext(
                    ReviewProductCompletionEvent.OnComplete(label.isPositiveRate)
                )
            }

            InAppReviewDialogStore.Effect.Idle -> {
                // Idle leaves the current screen without emitting anything on actions.
                router.exit()
            }

            InAppReviewDialogStore.Effect.Closed -> {
                // Closed moves forward to the rate-order success screen with the ACTUAL rate type.
                router.navigateTo(
                    rateOrderSuccessScreen(
                        RateOrderPayload(rateType = RateOrderPayload.RateType.ACTUAL)
                    )
                )
            }

            InAppReviewDialogStore.Effect.Done -> {
                actions.onNext(ReviewProductCompletionEvent.Idle)
            }
        }
    }
}
