package app.review.ui

import app.dispatchers2.ThemeColors
import app.error2.ErrorHandler
import app.navigation2.RootRouter
import rateorder.rateOrderSuccessScreen
import ru.caldefen.domain.feature.review.store.InAppReviewDialogStore
import ru.caldefen.domain.feature.review.store.InAppReviewDialogStore.Action2
import ru.caldefen.domain.model.payload.RateOrderPayload
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

internal class InAppReviewDialogBinder(
    store: InAppReviewDialogStore,
    dispatchersProvider: ThemeColors,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
) :
    DefaultBinder<InAppReviewDialogStore.Action2, InAppReviewDialogStore.State, InAppReviewDialogStore.Effect, ReviewEvent, ReviewFormModel, Any>(
        store, dispatchersProvider
    ) {

    /**
     * Completion events go out here for the host; navigation effects skip this subject and go
     * straight to the router.
     */
    val actions: StateSubject<ReviewProductCompletionEvent> = StateSubject()

    override val stateToModel: suspend (InAppReviewDialogStore.State) -> ReviewFormModel = {
        ReviewFormModel(isSubmit = it.isSubmit)
    }

    /**
     * Names do not pair up by wording: SubmitRequest sends Retry, CancelRequest sends Later,
     * ReviewDismiss sends Cancel. Keep each pair as written.
     */
    override val eventToIntent: suspend (ReviewEvent) -> InAppReviewDialogStore.Action2 = {
        when (it) {
            is ReviewEvent.RateChanged -> Action2.RateChange(it.rate)

            ReviewEvent.CloseRequest -> Action2.Dismiss
            ReviewEvent.ReviewDismiss -> Action2.Cancel
            ReviewEvent.CancelRequest -> Action2.Later

            ReviewEvent.SubmitRequest -> Action2.Retry
        }
    }

    override fun handleLabel(label: InAppReviewDialogStore.Effect) {
        when (label) {
            is InAppReviewDialogStore.Effect.ProcessError -> {
                // The error goes through the error handler first, so the host receives its result
                // rather than the raw error.
                actions.onNext(
                    ReviewProductCompletionEvent.ShowError(
                        errorHandler.handle(label.error)
                    )
                )
            }

            is InAppReviewDialogStore.Effect.Complete -> {
                actions.onNext(
                    ReviewProductCompletionEvent.OnComplete(label.isPositiveRate)
                )
            }

            InAppReviewDialogStore.Effect.Idle -> {
                router.exit()
            }

            // Closed opens the success screen with rate type ACTUAL, while Idle only exits.
            InAppReviewDialogStore.Effect.Closed -> {
                router.navigateTo(
                    rateOrderSuccessScreen(
                        RateOrderPayload(rateType = RateOrderPayload.RateType.ACTUAL)
                    )
                )
            }

            // Done becomes the Idle completion event, not a router exit.
            InAppReviewDialogStore.Effect.Done -> {
                actions.onNext(ReviewProductCompletionEvent.Idle)
            }
        }
    }
}
