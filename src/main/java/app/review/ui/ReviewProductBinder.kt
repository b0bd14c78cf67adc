/*
 * Connects the review store to its screen by turning UI events into store intents, store states
 * into the view model through the injected mapper, and one-off store effects into actions. The two
 * suspend mappers reach DefaultBinder through modelTransformer and eventMapper. Effects are
 * handled in handleLabel: some push a ReviewProductUiEvent into viewEvents for the view, and
 * others call a router directly.
 */
package app.review.ui

import dispatchers.DispatchersProvider
import app.inject.nonauthorized.toScreen as nonAuthorizedScreen
import app.navigation2.RootRouter
import app.review.mapper.ReviewStateMapper
import app.navigation2.CommandRouter as ContainerRouter
import errors.ErrorHandler
import ru.caldefen.domain.feature.review.store.ReviewProductStore
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

/**
 * containerRouter may be null; in that case Back exits through the root router instead.
 */
class ReviewProductBinder(
    store: ReviewProductStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stateToUiModelMapper: ReviewStateMapper,
    private val containerRouter: ContainerRouter?,
) : DefaultBinder<ReviewProductStore.Intent2, ReviewProductStore.State, ReviewProductStore.Effect, UiEvent, Model, ReviewListHolder>(
    store = store,
    dispatchersProvider = dispatchersProvider
) {
    /**
     * Carries only the view commands raised in handleLabel: error display, screen close and the
     * dialog request.
     */
    val viewEvents = StateSubject<ReviewProductUiEvent>()

    private val stateToModelFunction: suspend (ReviewProductStore.State) -> Model =
        { state -> stateToUiModelMapper.invoke(state) }

    /**
     * The when has no else branch, so it must cover every UiEvent case; each case yields exactly
     * one intent.
     */
    private val eventToIntentFunction: suspend (UiEvent) -> ReviewProductStore.Intent2 =
        { event ->
            when (event) {
                UiEvent.OnRetry -> ReviewProductStore.Intent2.Retry
                UiEvent.OnBack -> ReviewProductStore.Intent2.Close
                UiEvent.OnRefresh -> ReviewProductStore.Intent2.Refresh
                is UiEvent.OnScrollStateChanged -> ReviewProductStore.Intent2.OnScrollStateChanged(event.isCanScrollToTop)
                is UiEvent.OnAnimatedAnswer -> ReviewProductStore.Intent2.OnAnimatedAnswer(event.itemId)
                is UiEvent.OnShowAnswerClicked -> ReviewProductStore.Intent2.OnShowAnswerClicked(event.itemId)
                is UiEvent.OnNext -> ReviewProductStore.Intent2.OnNext(event.position)
            }
        }

    /**
     * Returns the same stored lambda on every call instead of building a new one.
     */
    override fun modelTransformer(): suspend (ReviewProductStore.State) -> Model = stateToModelFunction

    override fun eventMapper(): suspend (UiEvent) -> ReviewProductStore.Intent2 = eventToIntentFunction

    override fun handleLabel(label: ReviewProductStore.Effect) {
        when (label) {
            is ReviewProductStore.Effect.ProcessError -> {
                // The raw error becomes ErrorInfo before it reaches the view; ShowError also
                // accepts a null ErrorInfo.
                val errorInfo = errorHandler.toErrorInfo(label.error)
                viewEvents.onNext(ReviewProductUiEvent.ShowError(errorInfo))
            }

            is ReviewProductStore.Effect.Back -> {
                // CloseScreen reaches the view before exit runs. When the rating was not edited,
                // back navigation still happens.
                if (label.isRateEdited) {
                    viewEvents.onNext(ReviewProductUiEvent.CloseScreen)
                }
                // Navigate back within the hosting container when there is one
                (containerRouter ?: router).exit()
            }

            // Always opens the non-authorized screen with the DEFAULT error type, on the root
            // router even when a container router is present.
            ReviewProductStore.Effect.Dismiss -> {
                router.navigateTo(
                    nonAuthorizedScreen(
                        NonAuthorizedPayload(
                            errorType = NonAuthorizedPayload.ErrorType.DEFAULT
                        )
                    )
                )
            }

            is ReviewProductStore.Effect.ShowObriRixDialog -> {
                // The args pass through unchanged; the binder does not open the dialog itself.
                viewEvents.onNext(ReviewProductUiEvent.ShowObriRixDialog(label.args))
            }
        }
    }
}
