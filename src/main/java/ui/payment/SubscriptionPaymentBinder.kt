package ui.payment

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import ui.subscription.mapper.SubscriptionPaymentStateMapper
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

/**
 * Connects the store to the view: effects become router calls or one-off view actions, and each
 * state is mapped to a Model.
 */
class SubscriptionPaymentBinder(
    store: SubscriptionPaymentStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stateToUiModelMapper: SubscriptionPaymentStateMapper,
) : DefaultBinder<
        SubscriptionPaymentStore.Action,
        SubscriptionPaymentStore.State,
        SubscriptionPaymentStore.Effect,
        UiEvent,
        Model,
        PaymentMethodsView,
        >(
    store = store,
    dispatchersProvider = dispatchersProvider,
) {
    // One-off actions for the view, emitted from store labels.
    val viewActions = StateSubject<PaymentAction>()

    override fun handleLabel(label: SubscriptionPaymentStore.Effect) {
        when (label) {
            // Cancelled leaves through the router and emits nothing, while Completed only sends
            // Dismiss and leaves closing to the view.
            SubscriptionPaymentStore.Effect.Cancelled -> router.exit()
            SubscriptionPaymentStore.Effect.Dismissed -> viewActions.onNext(PaymentAction.ShowLoading)
            is SubscriptionPaymentStore.Effect.ProcessError -> viewActions.onNext(
                PaymentAction.ShowError(errorHandler.toErrorInfo(label.error))
            )

            is SubscriptionPaymentStore.Effect.PaymentMethodChosen -> {
                viewActions.onNext(
                    PaymentAction.PaymentMethodChosen(
                        method = label.method
                    )
                )
            }

            SubscriptionPaymentStore.Effect.Completed -> {
                viewActions.onNext(PaymentAction.Dismiss)
            }
        }
    }

    /**
     * Runs for every store state, so all screen fields come from the mapper.
     */
    override fun modelTransformer(): suspend (SubscriptionPaymentStore.State) -> Model =
        { stateToUiModelMapper.invoke(it) }
    override fun eventMapper(): suspend (UiEvent) -> SubscriptionPaymentStore.Action = { uiEvent ->
        when (uiEvent) {
            UiEvent.OnScreenOpened -> SubscriptionPaymentStore.Action.OnCardClicked
            UiEvent.OnCloseClicked -> SubscriptionPaymentStore.Action.Initialize
            UiEvent.OnPayClicked -> SubscriptionPaymentStore.Action.Retry
            UiEvent.OnRetryClicked -> SubscriptionPaymentStore.Action.OnGooglePayClicked
            is UiEvent.OnSberPayClicked -> SubscriptionPaymentStore.Action.OnSberPayClicked(uiEvent.isSberInstalled)
        }
    }
}
