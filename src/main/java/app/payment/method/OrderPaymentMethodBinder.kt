/*
 * Connects the order payment method store to its screen by overriding the DefaultBinder hooks.
 * View actions become store intents in eventMapper, store states become UI models through the
 * injected mapper, and store news is handled in handleLabel. Each news either calls RootRouter
 * directly or becomes a one-off PaymentEffect pushed into viewActions, which the view obtains
 * through getViewActions. The store and dispatchers provider go straight to the DefaultBinder
 * constructor and are not kept as fields here.
 */
package app.payment.method

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import feature.orderpayment.mapper.PaymentMethodStateMapper
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import app.payment3.paymentScreen
import paymentsuccess.paymentSuccessScreen
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodStore
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.main.openMainScreen
import store.StateSubject

class OrderPaymentMethodBinder(
    store: OrderPaymentMethodStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stateToUiModelMapper: PaymentMethodStateMapper,
) : DefaultBinder<
        OrderPaymentMethodStore.Intent,
        OrderPaymentMethodStore.State,
        OrderPaymentMethodStore.News,
        PaymentAction,
        PaymentModel,
        PaymentMethodViewHolder
        >(store, dispatchersProvider) {

    // Carries effects that are not part of the model, such as errors, loading and hiding the
    // keyboard, and is written to only from handleLabel.
    private val viewActions = StateSubject<PaymentEffect>()

    // Adds no logic of its own, so any change to how a state looks belongs in
    // stateToUiModelMapper.
    override fun modelTransformer(): suspend (OrderPaymentMethodStore.State) -> PaymentModel =
        { state -> stateToUiModelMapper(state) }

    // The when is the lambda's result and has no else branch, so each PaymentAction subtype must
    // be mapped here or the code does not compile.
    override fun eventMapper(): suspend (PaymentAction) -> OrderPaymentMethodStore.Intent = { event ->
        when (event) {
            PaymentAction.OnBackClick -> OrderPaymentMethodStore.Intent.OnBackClicked
            // The continue and SBP buttons pay with the chosen method.
            PaymentAction.OnCloseClick -> OrderPaymentMethodStore.Intent.OnPayButtonClicked
            // Paying by card online after a failed SberPay order.
            PaymentAction.OnSubmitClick -> OrderPaymentMethodStore.Intent.OnInfoClicked
            PaymentAction.OnConfirmClick -> OrderPaymentMethodStore.Intent.OnConfirmClicked
            is PaymentAction.OnSberPayClick -> OrderPaymentMethodStore.Intent.OnSberPayClicked(event.isSberInstalled)
            is PaymentAction.OnNominalTextChanged -> OrderPaymentMethodStore.Intent.OnNominalTextChanged(event.text)
            is PaymentAction.OnPaymentMethodChanged -> OrderPaymentMethodStore.Intent.OnPaymentMethodChanged(event.item.type)
        }
    }

    override fun handleLabel(label: OrderPaymentMethodStore.News) {
        when (label) {
            is OrderPaymentMethodStore.News.NavigateBack -> {
                router.exit()
            }
            is OrderPaymentMethodStore.News.ProcessError -> {
                // The raw error goes through errorHandler.toErrorInfo first, so the view gets the
                // converted form.
                viewActions.onNext(PaymentEffect.ShowError(errorHandler.toErrorInfo(label.error)))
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
                router.navigateTo(paymentSuccessScreen(label.paymentSuccessArgs))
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
                // The deep link leaves the app as an external URL command rather than a screen of
                // this app.
                router.navigateTo(ExternalNavigation.viewUrlCommand(label.deepLink))
            }
        }
    }

    // Returns the field itself, so the view shares the very subject that handleLabel writes into.
    fun getViewActions(): StateSubject<PaymentEffect> {
        return viewActions
    }
}
