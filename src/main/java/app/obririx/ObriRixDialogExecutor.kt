/*
 * Maps dialog intents to store events and labels: comment and rating edits dispatch events
 * carrying button enablement, Send submits the article, rating and comment through
 * AddReviewUseCase, and the Close navigation may call StartEditReviewUseCase. Failures from both
 * use cases go through onError. State is read via stateProvider, not the getState parameters.
 */
package app.obririx

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import review.AddReviewUseCase
import review.StartEditReviewUseCase
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogStore
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogStore.Intent
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogStore.Event

internal class ObriRixDialogExecutor(
    private val addReviewUseCase: AddReviewUseCase,
    private val startEditReviewUseCase: StartEditReviewUseCase,
    dispatchers: AppDispatchers,
) : SuspendDelegationExecutor<
        ObriRixDialogStore.Intent,
        ObriRixDialogStore.Navigation,
        ObriRixDialogStore.State,
        ObriRixDialogStore.Event,
        ObriRixDialogStore.Label,
        >(dispatchers) {

    override suspend fun handleIntent(
        intent: ObriRixDialogStore.Intent,
        getState: () -> ObriRixDialogStore.State,
    ) {
        when (intent) {
            is ObriRixDialogStore.Intent.OnCommentChange -> setComment(intent.comment)
            is ObriRixDialogStore.Intent.OnRatingChange -> setRating(intent.rating)
            Intent.Send -> setReview()
            // ClearText reuses the comment path with an empty string, so both the clear and send
            // flags are recomputed, not only the text.
            Intent.ClearText -> setComment("")
        }
    }

    private suspend fun setRating(rating: Int) {
        // Any nonzero rating enables send, negatives included: rating 3 gives true, rating 0 gives
        // false.
        dispatch(Event.RatingChanged(currentRating = rating, isEnableSendButton = rating != 0))
    }

    private suspend fun setComment(comment: String) {
        // Send enablement follows the stored rating, not the comment: with rating 0 and comment
        // "abc", clear is enabled but send stays disabled.
        dispatch(
            Event.OnCommentChange(
                comment = comment,
                isEnableClearTextButton = comment.isNotEmpty(),
                isEnableSendButton = stateProvider().currentRating != 0,
            )
        )
    }

    private suspend fun setReview() {
        // Cancelled is published before the loader shows and before the use case runs, so it goes
        // out even when submission later fails.
        publish(ObriRixDialogStore.Label.Cancelled)
        dispatch(Event.Loader(isVisible = true))
        kotlin
            .runCatching {
                // State is read once inside runCatching, so article, rating and comment come from
                // the same snapshot, and an exception from getState is routed to onError.
                with(stateProvider()) {
                    addReviewUseCase(
                        AddReviewUseCase.Params(
                            article = article,
                            rating = currentRating,
                            comment = comment,
                        )
                    )
                }
            }
            .onSuccess { publish(ObriRixDialogStore.Label.Success) }
            .onFailure { onError(it) }
        // Runs after both outcomes; on failure onError has already cleared the loader, so
        // isLoading = false is emitted twice.
        dispatch(Event.Loader(isVisible = false))
    }

    override suspend fun handleAction(
        action: ObriRixDialogStore.Navigation,
        getState: () -> ObriRixDialogStore.State,
    ) {
        when (action) {
            ObriRixDialogStore.Navigation.Close -> initData()
        }
    }

    private suspend fun initData() {
        // With a non-empty comment, the article from a fresh state read goes to
        // StartEditReviewUseCase; a failure reaches onError, which hides a loader this path never
        // showed.
        if (stateProvider().comment.isEmpty()) return
        kotlin
            .runCatching {
                with(stateProvider()) {
                    startEditReviewUseCase(
                        StartEditReviewUseCase.Params(
                            article = article,
                        )
                    )
                }
            }
            .onFailure { onError(it) }
    }

    /**
     * Shared by setReview and initData: the loader-hide event is dispatched before ProcessError is
     * published.
     */
    override suspend fun onError(error: Throwable) {
        dispatch(Event.Loader(isVisible = false))
        publish(ObriRixDialogStore.Label.ProcessError(error))
    }

}
