package app.obririx

import app.dispatchers2.ThemeColors
import app.mvi.exec.SuspendDelegationExecutor
import review.AddReviewUseCase
import review.StartEditReviewUseCase
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogStore
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogStore.Action2
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogStore.Event

internal class ObriRixDialogExecutor(
    private val addReviewUseCase: AddReviewUseCase,
    private val startEditReviewUseCase: StartEditReviewUseCase,
    dispatchers: ThemeColors,
) : SuspendDelegationExecutor<
        ObriRixDialogStore.Action2,
        ObriRixDialogStore.Navigation,
        ObriRixDialogStore.State,
        ObriRixDialogStore.Event,
        ObriRixDialogStore.Label,
        >(dispatchers) {

    override suspend fun executeIntent(
        intent: ObriRixDialogStore.Action2,
        getState: () -> ObriRixDialogStore.State,
    ) {
        when (intent) {
            is ObriRixDialogStore.Action2.OnCommentChange -> setComment(intent.comment)
            is ObriRixDialogStore.Action2.OnRatingChange -> setRating(intent.rating)
            Action2.Send -> setReview()
            Action2.ClearText -> emitEvent(Event.Start)
        }
    }

    private suspend fun setRating(rating: Int) {
        // Saving is enabled for any rating other than 0, including negative values.
        emitEvent(Event.RatingChanged(value = rating, isSaveEnable = rating != 0))
    }

    private suspend fun setComment(comment: String) {
        emitEvent(
            Event.CommentChanged(
                comment = comment,
                isSaveEnable = getState().currentRating != 0,
                isClearEnable = comment.isNotEmpty(),
            )
        )
    }

    private suspend fun setReview() {
        // Cancelled is emitted before the request starts, so it precedes the loader and the
        // Success or ProcessError label.
        emitLabel(ObriRixDialogStore.Label.Cancelled)
        emitEvent(Event.Loader(isLoading = true))
        kotlin
            .runCatching {
                // State is read once inside runCatching, so article, rating and comment come from
                // the same snapshot, and an exception from getState is routed to processError.
                with(getState()) {
                    addReviewUseCase.execute(
                        AddReviewUseCase.Params(
                            article = article,
                            rating = currentRating,
                            comment = comment,
                        )
                    )
                }
            }
            .onSuccess { emitLabel(ObriRixDialogStore.Label.Success) }
            .onFailure { processError(it) }
        // Runs after both outcomes; on failure processError has already cleared the loader, so
        // isLoading = false is emitted twice.
        emitEvent(Event.Loader(isLoading = false))
    }

    override suspend fun executeAction(
        action: ObriRixDialogStore.Navigation,
        getState: () -> ObriRixDialogStore.State,
    ) {
        when (action) {
            ObriRixDialogStore.Navigation.Close -> initData()
        }
    }

    private suspend fun initData() {
        // Does nothing when the stored comment is empty, so Close only starts an edit when a
        // comment exists.
        if (getState().comment.isEmpty()) return
        kotlin
            .runCatching {
                with(getState()) {
                    startEditReviewUseCase.execute(
                        StartEditReviewUseCase.Params(
                            article = article,
                        )
                    )
                }
            }
            .onFailure { processError(it) }
    }

    override suspend fun processError(error: Throwable) {
        // Always hides the loader before reporting, so a failed request never leaves it shown.
        emitEvent(Event.Loader(isLoading = false))
        emitLabel(ObriRixDialogStore.Label.ProcessError(error))
    }

}
