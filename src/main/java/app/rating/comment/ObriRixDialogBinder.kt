/*
 * Connects ObriRixDialogStore to the rating comment view through DefaultBinder. Store states
 * become RatingCommentModel, view events become store intents, and store labels become one-off
 * effects or navigation. The constructor hands store and dispatchersProvider to DefaultBinder,
 * while errorHandler and router serve only label handling. The view reads the one-off effects from
 * modelRelay through getModelRelay.
 */
package app.rating.comment

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation2.RootRouter
import resources.R
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class ObriRixDialogBinder(
    store: ObriRixDialogStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter
) : DefaultBinder<
    ObriRixDialogStore.Intent,
    ObriRixDialogStore.State,
    ObriRixDialogStore.Label,
    RatingCommentEvent,
    RatingCommentModel,
    RatingCommentView>(store, dispatchersProvider) {
    /**
     * Carries CommentEffect values apart from the state-driven model stream, and only handleLabel
     * feeds it.
     */
    private val modelRelay: StateSubject<CommentEffect> = StateSubject()


    fun getModelRelay(): StateSubject<CommentEffect> =
        modelRelay

    // Transform state to model.

    private val stateToModel: suspend (ObriRixDialogStore.State) -> RatingCommentModel =
        { state ->
            var title: Int
            var subtitle: Int
            var sendButtonTitle: Int
            if (state.isNewReview) {
                // A new review gets the rate texts, and editing an existing review gets the edit
                // variants; all three values are string resource ids.
                title = R.string.rate_purchases_title
                subtitle = R.string.rate_purchases_set_review
                sendButtonTitle = R.string.rate_purchases_send_review
            } else {
                title = R.string.rate_edit_purchases_title
                subtitle = R.string.rate_purchases_edit_review
                sendButtonTitle = R.string.rate_purchases_send_edit_review
            }
            RatingCommentModel(
                state.currentRating,
                state.comment,
                state.answer,
                state.isEnableClearTextButton,
                state.isEnableSendButton,
                state.isLoading,
                title,
                subtitle,
                sendButtonTitle
            )
        }
    /**
     * Hands DefaultBinder the state mapper, a single lambda reused for every state.
     */
    override fun modelTransformer(): suspend (ObriRixDialogStore.State) -> RatingCommentModel = stateToModel

    // Transform event to intent.

    private val eventToIntent: suspend (RatingCommentEvent) -> ObriRixDialogStore.Intent =
        { event: RatingCommentEvent ->
            when (event) {
                is RatingCommentEvent.RatingChanged -> ObriRixDialogStore.Intent.OnRatingChange(
                    event.rating
                )
                is RatingCommentEvent.CommentChanged -> ObriRixDialogStore.Intent.OnCommentChange(
                    event.comment
                )
                // The when is the lambda's result, so it must cover every subtype of the sealed
                // RatingCommentEvent, and a new event will not compile until it is mapped here.
                RatingCommentEvent.ClearClicked -> ObriRixDialogStore.Intent.ClearText
                RatingCommentEvent.SendClicked -> ObriRixDialogStore.Intent.Send
            }
        }
    /**
     * Hands DefaultBinder the event mapper, again one lambda reused for every event.
     */
    override fun eventMapper(): suspend (RatingCommentEvent) -> ObriRixDialogStore.Intent = eventToIntent

    /**
     * errorHandler turns ProcessError into ErrorInfo, which is emitted as ShowError; Finished
     * closes the router chain and emits no effect.
     */
    override fun handleLabel(label: ObriRixDialogStore.Label) {
        when (label) {
            is ObriRixDialogStore.Label.ProcessError -> {
                val errorInfo = errorHandler.toErrorInfo(label.error)
                modelRelay.onNext(CommentEffect.ShowError(errorInfo))
            }
            ObriRixDialogStore.Label.Finished -> router.finishChain()
            ObriRixDialogStore.Label.Success -> modelRelay.onNext(CommentEffect.Dismiss)
            ObriRixDialogStore.Label.Cancelled -> modelRelay.onNext(CommentEffect.Submitted)
        }
    }
}
