package app.subscription4

import app.dispatchers2.ThemeColors
import errorhandling.ErrorHandler
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogStore
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogStore.Effect
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogStore.State
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogStore.StoreAction
import ru.caldefen.domain.model.payload.SubscriptionDetailPayload
import ru.caldefen.mvi.DefaultBinder
import screen.detailScreen
import store.StateSubject

class SubscriptionDialogBinder(
    store: SubscriptionDialogStore,
    dispatchersProvider: ThemeColors,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
) : DefaultBinder<
        StoreAction,
        State,
        Effect,
        Intent,
        Model,
        Any
        >(store, dispatchersProvider) {

    // Only these two fields reach the view. A new State field needs a matching Model field here.
    override val stateToModel: (suspend (State) -> Model) = { state ->
        Model(state.subscription, state.isLoading)
    }

    // Maps UI events to store actions
    override val eventToIntent: (suspend (Intent) -> StoreAction) = { event ->
        when (event) {
            // The when is an expression over a sealed class, so a new Intent subtype will not
            // compile until it is mapped here.
            Intent.Subscribe -> StoreAction.Subscribe
            Intent.Dismiss -> StoreAction.Dismiss
        }
    }

    // Turns each store effect into a UI label on effects. Errors go through errorHandler, which
    // can return a null ErrorInfo.
    protected override fun handleLabel(label: Effect) {
        when (label) {
            is Effect.ProcessError -> effects.onNext(SubscriptionDialogUiLabel.ShowError(errorHandler.toErrorInfo(label.error)))
            is Effect.NavigateToDetail -> {
                // The detail screen is started before Close is emitted, so the dialog closes only
                // after navigation has been requested.
                router.startScreen(detailScreen(SubscriptionDetailPayload(label.subscriptionDetailId)))
                effects.onNext(SubscriptionDialogUiLabel.Close)
            }

            Effect.DismissEffect -> effects.onNext(SubscriptionDialogUiLabel.Close)
        }
    }

    val effects = StateSubject<SubscriptionDialogUiLabel>()
}
