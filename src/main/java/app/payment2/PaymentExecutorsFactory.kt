/*
 * Builds executors for a payment screen store that turn store signals and events into effects and
 * news, using the fixed PaymentArgs and collaborators held by the outer factory. On the startup
 * signal the executor notifies the screen-state notifier, loads the order and builds a card
 * payment URL. It then dispatches both with a flag saying whether payment may be changed, and any
 * failure becomes a ProcessError effect. Later events pick navigation effects by args.flow: back
 * to main, finish, the success screen or a confirm-exit popup.
 */
package app.payment2

import app.bridge.WebViewRegistry
import app.cart.interactor.OptionsInteractor
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.order.GetOrderUseCase
import app.order.OrderUrlUseCase
import app.result.Result as Outcome
import app.result.fold
import app.screen.HomeSection
import gk.ScreenStateNotifier
import ru.caldefen.domain.feature.payment.store.PaymentArgs
import ru.caldefen.domain.feature.payment.store.PaymentStore
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs

class PaymentExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
    private val getOrderUseCase: GetOrderUseCase,
    private val getPayByCardUrlUseCase: OrderUrlUseCase,
    private val norteTraController: ScreenStateNotifier,
    private val optionsInteractor: OptionsInteractor,
    private val args: PaymentArgs,
    private val inMemoryWebViewProvider: WebViewRegistry,
) {
    inner class PaymentExecutors(
        dispatchers: AppDispatchers
    ): SuspendDelegationExecutor<PaymentStore.Event, PaymentStore.Signal, PaymentStore.State, PaymentStore.News, PaymentStore.Effect>(dispatchers) {
        /**
         * Only the Empty signal exists here; the notifier is told the screen started before
         * loading, so it sees the start even when loading fails.
         */
        override suspend fun handleAction(action: PaymentStore.Signal, getState: () -> PaymentStore.State) {
            when(action) {
                PaymentStore.Signal.Empty -> {
                    norteTraController.notifyStarted()
                    initData()
                }
            }
        }

        override suspend fun handleIntent(
            intent: PaymentStore.Event,
            getState: () -> PaymentStore.State
        ) {
            // Start and Confirm both publish the confirm-exit popup, and Cancel goes through the
            // per-flow success navigation.
            when(intent) {
                is PaymentStore.Event.Back -> updateState()
                PaymentStore.Event.Cancel -> onPaymentSuccess()
                PaymentStore.Event.Confirm -> dispatchProcessingState()
                PaymentStore.Event.Resume -> handleOrderType()
                PaymentStore.Event.Start -> dispatchProcessingState()
                is PaymentStore.Event.ShowMessage -> publish(PaymentStore.Effect.ShowMessage(intent.message))
                PaymentStore.Event.Refresh -> inMemoryWebViewProvider.register(null, null)
            }
        }

        /**
         * Errors raised through the base executor reach the same ProcessError effect as load
         * failures.
         */
        override suspend fun onError(error: Throwable) = processError(error)

        private suspend fun processError(error: Throwable) {
            publish(PaymentStore.Effect.ProcessError(error))
        }

        private suspend fun initData() {
            // Loading the order and building the URL share one try, so a throw from either yields
            // a single failure Outcome; fold then sends success to handleData and failure to
            // processError.
            val result = try {
                val order = getOrderUseCase(GetOrderUseCase.Params(args.orderId))
                val canChangePayment =
                    if (args.flow == HomeSection.VOICE_ASSISTANT) false else order.canChangePayment
                Outcome.success(buildPaymentUrl() to canChangePayment)
            } catch (e: Throwable) {
                Outcome.failure(e)
            }
            result.fold({ handleData(it) }, { processError(it) })
        }

        private suspend fun updateState() {
            // The delivery code is passed as its serverValue, together with the other args needed
            // to reopen payment variant selection.
            publish(
                PaymentStore.Effect.OnChangePaymentVariant(
                    args.flow,
                    args.orderDeliveryCode.serverValue,
                    args.orderId,
                    args.isNeedPassport,
                    args.promocodeName
                )
            )
        }

        private suspend fun handleOrderType() {
            // The notifier is cleared before navigating; every flow except ORDER takes the simple
            // payment path.
            norteTraController.notifyCleared()
            when (args.flow) {
                HomeSection.SUBSCRIPTION,
                HomeSection.GIFT_CARD,
                HomeSection.DEFAULT,
                HomeSection.SCAN_GO,
                HomeSection.VOICE_ASSISTANT -> handleSimplePayment()

                HomeSection.ORDER -> handleOrder()
            }
        }

        private suspend fun handleData(urlAndCanChangePayment: Pair<String, Boolean>) {
            val (url, canChangePayment) = urlAndCanChangePayment
            // Sent as News rather than as an Effect, so the url and flag reach the store instead
            // of a one-shot side effect.
            dispatch(
                PaymentStore.News.InfoUpdated(
                    url = url,
                    canChangePayment = canChangePayment,
                )
            )
        }

        /**
         * Not suspending, and it is only called inside initData's try, so its exceptions become a
         * failure Outcome.
         */
        private fun buildPaymentUrl(): String {
            return getPayByCardUrlUseCase(OrderUrlUseCase.Params(args.orderId))
        }

        private suspend fun handleOrder() {
            publish(PaymentStore.Effect.Finish)
        }

        private suspend fun handleSimplePayment() {
            // The push preference is set to true before returning to the main screen with the
            // order id.
            optionsInteractor.setPushPreference(true)
            publish(PaymentStore.Effect.BackToMain(args.orderId))
        }

        private suspend fun onPaymentSuccess() {
            // SUBSCRIPTION publishes Dismiss before opening success, and ORDER and DEFAULT share
            // the DEFAULT success flow.
            when (args.flow) {
                HomeSection.SUBSCRIPTION -> {
                    publish(PaymentStore.Effect.Dismiss)
                    navigateToSuccess(PaymentSuccessArgs.PaymentSuccessFlow.SUBSCRIPTION)
                }

                HomeSection.GIFT_CARD -> navigateToSuccess(PaymentSuccessArgs.PaymentSuccessFlow.GIFT_CARD)
                HomeSection.ORDER, HomeSection.DEFAULT -> navigateToSuccess(PaymentSuccessArgs.PaymentSuccessFlow.DEFAULT)
                HomeSection.SCAN_GO -> navigateToSuccess(PaymentSuccessArgs.PaymentSuccessFlow.SCAN_GO)
                HomeSection.VOICE_ASSISTANT -> navigateToSuccess(PaymentSuccessArgs.PaymentSuccessFlow.VOICE_ASSISTANT)
            }
        }

        private suspend fun navigateToSuccess(flow: PaymentSuccessArgs.PaymentSuccessFlow) = publish(
            PaymentStore.Effect.OpenPaymentSuccess(
                PaymentSuccessArgs(flow, args.orderId, args.totalCost, args.isNeedPassport, args.promocodeName)
            )
        )

        private suspend fun dispatchProcessingState() =
            publish(PaymentStore.Effect.ShowConfirmExitPopup(isProcessing()))

        /**
         * The popup flag is read from the current store state through the base class's
         * stateProvider and equals its canChangePayment.
         */
        private fun isProcessing(): Boolean = stateProvider.invoke().canChangePayment
    }

    /**
     * Returns a lambda rather than an instance, so each call produces a fresh executor that shares
     * this factory's dependencies.
     */
    fun create(): () -> PaymentExecutors {
        return { PaymentExecutors(dispatchersProvider) }
    }
}
