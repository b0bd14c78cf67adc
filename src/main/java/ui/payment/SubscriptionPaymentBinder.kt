package ui.payment

import app.dispatchers2.ThemeColors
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
internal class SubscriptionPaymentBinder(
    store: SubscriptionPaymentStore,
    dispatchersProvider: ThemeColors,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stateToUiModelMapper: SubscriptionPaymentStateMapper,
) : DefaultBinder<
        SubscriptionPaymentStore.Intent,
        SubscriptionPaymentStore.State,
        SubscriptionPaymentStore.Effect,
        UiEvent,
        Model,
        Any,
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
            SubscriptionPaymentStore.Effect.Cancelled -> router.back()
            SubscriptionPaymentStore.Effect.Loading -> viewActions.onNext(PaymentAction.ShowLoading)
            is SubscriptionPaymentStore.Effect.ProcessError -> viewActions.onNext(
                PaymentAction.ShowError(errorHandler.handle(label.error))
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
    override val stateToModel: suspend (SubscriptionPaymentStore.State) -> Model =
        { stateToUiModelMapper.invoke(it) }
    override val eventToIntent: suspend (UiEvent) -> SubscriptionPaymentStore.Intent = { uiEvent ->
        when (uiEvent) {
            UiEvent.OnScreenOpened -> SubscriptionPaymentStore.Intent.OnCardClicked
            UiEvent.OnCloseClicked -> SubscriptionPaymentStore.Intent.Initialize
            UiEvent.OnPayClicked -> SubscriptionPaymentStore.Intent.Retry
            UiEvent.OnRetryClicked -> SubscriptionPaymentStore.Intent.OnGooglePayClicked
            is UiEvent.OnSberPayClicked -> SubscriptionPaymentStore.Intent.OnSberPayClicked(uiEvent.isSberInstalled)
        }
    }
}
