/*
 * Connects SubscriptionDialogStore to SubscriptionDialogViewImpl through DefaultBinder, which
 * relies on three mapping hooks. Store state becomes a Model for rendering, and view intents
 * become store actions. Store effects become either a router navigation or labels pushed onto
 * effects. Errors are converted by errorHandler before they reach the UI as ShowError.
 */
package app.subscription4

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogStore
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogStore.Effect
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogStore.State
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogStore.StoreAction
import ru.caldefen.domain.model.payload.SubscriptionDetailPayload
import ru.caldefen.mvi.DefaultBinder
import cyrevan.screen.detailScreen
import store.StateSubject

class SubscriptionDialogBinder(
    store: SubscriptionDialogStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
) : DefaultBinder<
        StoreAction,
        State,
        Effect,
        Intent,
        Model,
        SubscriptionDialogViewImpl
        >(store, dispatchersProvider) {

    // Copies only the subscription args and the loading flag from the store state, which is all
    // renderModel reads.
    override fun modelTransformer(): suspend (State) -> Model = { state ->
        Model(state.subscription, state.isLoading)
    }

    // Maps UI events to store actions: the store's CloseAction opens the detail screen, its
    // RetryAction dismisses the dialog.
    override fun eventMapper(): suspend (Intent) -> StoreAction = { event ->
        when (event) {
            // The when is an expression over the sealed Intent, so adding an Intent subclass
            // breaks compilation until it is mapped here.
            Intent.Subscribe -> StoreAction.CloseAction
            Intent.Dismiss -> StoreAction.RetryAction
        }
    }

    // Turns each store effect into a UI label on effects. Errors go through errorHandler.
    override fun handleLabel(label: Effect) {
        when (label) {
            is Effect.ProcessError -> effects.onNext(SubscriptionDialogUiLabel.ShowError(errorHandler.toErrorInfo(label.error)))
            is Effect.NavigateToDetail -> {
                // Navigation is requested before Close is emitted, and the payload carries only
                // the detail id taken from the effect.
                router.navigateTo(detailScreen(SubscriptionDetailPayload(label.subscriptionDetailId)))
                effects.onNext(SubscriptionDialogUiLabel.Close)
            }

            // Dismissal and navigation to detail both end with the same Close label, so anything
            // reading effects cannot tell them apart.
            Effect.DismissEffect -> effects.onNext(SubscriptionDialogUiLabel.Close)
        }
    }

    // Every label from handleLabel is pushed here with onNext; the binder itself never reads it
    // back.
    val effects = StateSubject<SubscriptionDialogUiLabel>()
}
