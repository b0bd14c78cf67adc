/*
 * Connects the payment web screen to PaymentStore through DefaultBinder: store states become a
 * PaymentWebModel holding only the url, view events become store events, and store effects are
 * handled in handleLabel. Effects that only change what the screen shows are pushed as
 * PaymentWebState values into a StateSubject, which the view reads through getEventSubject. The
 * other effects drive the RootRouter or notify MainScreenPayloadNotifier and TriggerNotifier
 * listeners. Beyond that subject, the binder keeps no state of its own.
 */
package app.payment3

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation2.RootRouter
import gk.TriggerNotifier
import app.payment.method.createScreen
import paymentsuccess.paymentSuccessScreen
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodArgs
import ru.caldefen.domain.feature.payment.store.PaymentStore
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainScreenKind
import ru.caldefen.presentation.screen.main.MainScreenPayload
import ru.caldefen.presentation.screen.main.MainScreenPayloadNotifier
import ru.caldefen.presentation.screen.main.openMainScreen
import store.StateSubject

class PaymentBinder(
    store: PaymentStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val mainPayloadController: MainScreenPayloadNotifier,
    private val cyreVanController: TriggerNotifier,
) : DefaultBinder<PaymentStore.Event, PaymentStore.State, PaymentStore.Effect, PaymentWebEvent, PaymentWebModel, PaymentWebPresenter>(
    store,
    dispatchersProvider
) {
    /**
     * Only url is copied from the store state, and no other state field reaches the view model.
     */
    override fun modelTransformer(): suspend (PaymentStore.State) -> PaymentWebModel = { state ->
        PaymentWebModel(
            url = state.url
        )
    }

    /**
     * Each web event yields exactly one store event, and only ShowMessage carries data through.
     * The when has no else branch, so every PaymentWebEvent subtype must be listed here.
     */
    override fun eventMapper(): suspend (PaymentWebEvent) -> PaymentStore.Event = { event ->
        when (event) {
            PaymentWebEvent.BackClicked -> PaymentStore.Event.Start
            PaymentWebEvent.PageLoaded -> PaymentStore.Event.Back
            PaymentWebEvent.RetryRequested -> PaymentStore.Event.Resume
            PaymentWebEvent.ConfirmClicked -> PaymentStore.Event.Confirm
            PaymentWebEvent.ExitRequested -> PaymentStore.Event.Cancel
            is PaymentWebEvent.ShowMessage -> PaymentStore.Event.ShowMessage(event.message)
        }
    }

    /**
     * Holds view-facing states (messages, the exit popup and errors), which the view reads through
     * getEventSubject rather than through PaymentWebModel.
     */
    private val eventSubject = StateSubject<PaymentWebState>()

    /**
     * Errors are turned into display info by errorHandler before they reach the subject, and
     * ShowConfirmExitPopup passes canChangePaymentMethod through unchanged.
     */
    override fun handleLabel(label: PaymentStore.Effect) {
        when (label) {
            is PaymentStore.Effect.ShowMessage -> eventSubject.onNext(PaymentWebState.MessageState(label.message))
            is PaymentStore.Effect.OnChangePaymentVariant -> openPaymentMethod(label)
            is PaymentStore.Effect.OpenPaymentSuccess -> openPaymentSuccess(label.paymentSuccessArgs)
            is PaymentStore.Effect.ShowConfirmExitPopup -> eventSubject.onNext(PaymentWebState.ConfirmExitPopup(label.canChangePaymentMethod))
            is PaymentStore.Effect.ProcessError -> eventSubject.onNext(PaymentWebState.ErrorState(errorHandler.toErrorInfo(label.error)))
            // Finish closes the router chain, while Dismiss only notifies TriggerNotifier
            // listeners and does no navigation here.
            PaymentStore.Effect.Finish -> router.finishChain()
            PaymentStore.Effect.Dismiss -> cyreVanController.notifyListeners()
            is PaymentStore.Effect.BackToMain -> openOrderDetails(label.orderId)
        }
    }

    // Returns to the main screen and opens the given order on the profile tab
    private fun openOrderDetails(orderId: String) {
        // Navigation comes before the payload is published. The payload selects the profile tab
        // and passes orderId as extraData.
        router.navigateTo(openMainScreen())
        mainPayloadController.notifyListeners(
            MainScreenPayload(
                selectedTab = MainTab.PROFILE,
                extraAction = MainScreenKind.CURRENT_ORDERS_WITH_SPECIFIC_ORDER,
                extraData = orderId
            )
        )
    }

    /**
     * All five arguments are copied unchanged from the effect into OrderPaymentMethodArgs.
     */
    private fun openPaymentMethod(label: PaymentStore.Effect.OnChangePaymentVariant) {
        // Uses forward, unlike the success screen, which uses replaceScreen.
        router.forwardScreen(
            createScreen(
                OrderPaymentMethodArgs(
                    flow = label.flow,
                    deliveryCode = label.deliveryCode,
                    changePaymentOrderId = label.changePaymentOrderId,
                    isNeedPassport = label.isNeedPassport,
                    promocodeName = label.promocodeName
                )
            )
        )
    }

    private fun openPaymentSuccess(paymentSuccessArgs: PaymentSuccessArgs) {
        router.replaceScreen(paymentSuccessScreen(paymentSuccessArgs))
    }

    /**
     * Returns the same subject on each call, so every caller observes one shared stream.
     */
    fun getEventSubject(): StateSubject<PaymentWebState> = eventSubject
}
