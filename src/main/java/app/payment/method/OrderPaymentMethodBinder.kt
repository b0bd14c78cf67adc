package app.payment.method

import app.dispatchers2.DispatchersProvider
import app.errors.ErrorHandler
import feature.orderpayment.mapper.PaymentMethodStateMapper
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import app.payment3.paymentScreen
import paymentsuccess.paymentSuccessScreen
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodStore
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.main.openMainScreen
import store.StateSubject

/**
 * Bridges the store and the view: view actions become store actions, store state becomes
 * PaymentModel, and news becomes either navigation or one-shot effects.
 */
class OrderPaymentMethodBinder(
    store: OrderPaymentMethodStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stateToUiModelMapper: PaymentMethodStateMapper,
) : DefaultBinder<
        OrderPaymentMethodStore.Action,
        OrderPaymentMethodStore.State,
        OrderPaymentMethodStore.News,
        PaymentAction,
        PaymentModel,
        Any
        >(store, dispatchersProvider) {

    // One-shot effects that are not part of the state are pushed here for the view to consume.
    private val viewActions = StateSubject<PaymentEffect>()

    override val stateToModel: suspend (OrderPaymentMethodStore.State) -> PaymentModel =
        { state -> stateToUiModelMapper(state) }

    // Because this when is an expression, it must cover every PaymentAction, so a new action type
    // will not compile until it is mapped here.
    override val eventToIntent: suspend (PaymentAction) -> OrderPaymentMethodStore.Action? = { event ->
        when (event) {
            is PaymentAction.BackClicked -> OrderPaymentMethodStore.Action.GoBack
            is PaymentAction.PayClicked -> OrderPaymentMethodStore.Action.Pay
            is PaymentAction.CardSelected -> OrderPaymentMethodStore.Action.SelectCard(event.card)
            is PaymentAction.RetryClicked -> OrderPaymentMethodStore.Action.Retry
            is PaymentAction.SbolResultReceived -> OrderPaymentMethodStore.Action.HandleSbolResult(event.result)
            is PaymentAction.MethodClicked -> OrderPaymentMethodStore.Action.SelectMethod(event.method.id)
            is PaymentAction.CancelClicked -> OrderPaymentMethodStore.Action.Cancel
        }
    }

    override fun handleLabel(label: OrderPaymentMethodStore.News) {
        when (label) {
            is OrderPaymentMethodStore.News.NavigateBack -> {
                router.exit()
            }
            is OrderPaymentMethodStore.News.ProcessError -> {
                // The raw error goes through errorHandler, so the view receives the handled
                // result.
                viewActions.onNext(PaymentEffect.ShowError(errorHandler.handle(label.error)))
            }
            is OrderPaymentMethodStore.News.ShowHome -> {
                router.replaceScreen(openMainScreen())
            }
            is OrderPaymentMethodStore.News.ShowCards -> {
                viewActions.onNext(PaymentEffect.ShowLoading)
            }
            is OrderPaymentMethodStore.News.RouteToPaymentScreen -> {
                router.navigateTo(paymentScreen(label.paymentArgs))
            }
            is OrderPaymentMethodStore.News.RouteToPaymentSuccessScreen -> {
                router.openScreen(paymentSuccessScreen(label.paymentSuccessArgs))
            }
            is OrderPaymentMethodStore.News.ShowSbolLogin -> {
                viewActions.onNext(PaymentEffect.HideKeyboard)
            }
            is OrderPaymentMethodStore.News.ShowSuccess -> {
                viewActions.onNext(PaymentEffect.NavigateToBank)
            }
            is OrderPaymentMethodStore.News.ShowCancel -> {
                viewActions.onNext(PaymentEffect.ShowSuccess)
            }
            is OrderPaymentMethodStore.News.ShowRetry -> {
                viewActions.onNext(PaymentEffect.NavigateBack)
            }
            is OrderPaymentMethodStore.News.SBOLOpenRequest -> {
                // The deep link is opened through an external navigation command, not a fragment
                // screen.
                router.openScreen(ExternalNavigation.viewUrlCommand(label.deepLink))
            }
        }
    }

    // Every call returns the same subject, so all observers share one effect stream.
    fun getViewActions(): StateSubject<PaymentEffect> {
        return viewActions
    }
}
