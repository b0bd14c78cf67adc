package app.review.ui

import app.dispatchers2.ThemeColors
import app.inject.nonauthorized.CommandFactory
import app.navigation2.RootRouter
import app.review.mapper.ReviewStateMapper
import app.navigation2.CommandRouter as ContainerRouter
import errorhandling.ErrorHandler
import ru.caldefen.domain.feature.review.store.ReviewProductStore
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

/**
 * Effects from the store become one-off view events or navigation. When containerRouter is null,
 * back navigation falls back to the root router.
 */
class ReviewProductBinder(
    store: ReviewProductStore,
    dispatchersProvider: ThemeColors,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stateToUiModelMapper: ReviewStateMapper,
    private val containerRouter: ContainerRouter?,
) : DefaultBinder<ReviewProductStore.Intent, ReviewProductStore.State, ReviewProductStore.Effect, UiEvent, ReviewProductUiState, Any>(
    store = store,
    dispatchersProvider = dispatchersProvider
) {
    /**
     * One-off events for the view, kept apart from rendered state so they are not replayed as part
     * of it.
     */
    val viewEvents = StateSubject<ReviewProductUiEvent>()

    private val stateToModelFunction: suspend (ReviewProductStore.State) -> ReviewProductUiState =
        { state -> stateToUiModelMapper.invoke(state) }

    /**
     * This when is the lambda's result, so it must stay exhaustive: every UiEvent maps to exactly
     * one store Intent.
     */
    private val eventToIntentFunction: suspend (UiEvent) -> ReviewProductStore.Intent =
        { event ->
            when (event) {
                is UiEvent.RatingChanged -> ReviewProductStore.Intent.RatingChanged(event.value)
                is UiEvent.CommentChanged -> ReviewProductStore.Intent.CommentChanged(event.value)
                is UiEvent.AdvantagesChanged -> ReviewProductStore.Intent.AdvantagesChanged(event.value)
                is UiEvent.DisadvantagesChanged -> ReviewProductStore.Intent.DisadvantagesChanged(event.value)
                UiEvent.SendClicked -> ReviewProductStore.Intent.Send
                UiEvent.BackClicked -> ReviewProductStore.Intent.Back
                UiEvent.RetryClicked -> ReviewProductStore.Intent.Retry
            }
        }

    override val modelTransformer: suspend (ReviewProductStore.State) -> ReviewProductUiState
        get() = stateToModelFunction

    override val eventMapper: suspend (UiEvent) -> ReviewProductStore.Intent
        get() = eventToIntentFunction

    override fun handleLabel(label: ReviewProductStore.Effect) {
        when (label) {
            is ReviewProductStore.Effect.ProcessError -> {
                val errorInfo = errorHandler.toErrorInfo(label.error)
                viewEvents.onNext(ReviewProductUiEvent.ShowError(errorInfo))
            }

            is ReviewProductStore.Effect.Back -> {
                // CloseScreen reaches the view before goBack runs. When closeScreen is false, back
                // navigation still happens.
                if (label.closeScreen) {
                    viewEvents.onNext(ReviewProductUiEvent.CloseScreen)
                }
                // Navigate back within the hosting container when there is one
                (containerRouter ?: router).goBack()
            }

            // Dismiss always uses the root router, even inside a container, opening the
            // non-authorized screen with the DEFAULT error type.
            ReviewProductStore.Effect.Dismiss -> {
                router.navigate(
                    CommandFactory.toScreen(
                        NonAuthorizedPayload(
                            errorType = NonAuthorizedPayload.ErrorType.DEFAULT
                        )
                    )
                )
            }

            is ReviewProductStore.Effect.ShowObriRixDialog -> {
                viewEvents.onNext(ReviewProductUiEvent.ShowObriRixDialog(label.args))
            }
        }
    }
}
