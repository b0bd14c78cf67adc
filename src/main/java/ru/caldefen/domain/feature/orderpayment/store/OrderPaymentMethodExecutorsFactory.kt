/*
 * Turns the order-payment-method screen's intents and its Loading effect into Message values,
 * which go out through dispatch, and one-off News, which go out through publish. On Loading it
 * notifies norteTraController. It then loads the payment methods for the order id held in state,
 * but only when isLoggedInUseCase returns true. Paying branches on the selected method: ONLINE
 * routes to the payment screen, CASH, CARD and SBP change the order's payment and then route to a
 * success screen chosen by flow, and SBER_PAY requests the order and publishes its deep link.
 * Current state is read through stateProvider or getState, and failures become ProcessError news
 * unless a branch handles them itself.
 */
package ru.caldefen.domain.feature.orderpayment.store

import app.auth.IsFirstLaunchUseCase
import app.checkout.GetOrderUseCase
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import gk.ScreenStateNotifier
import gk.TriggerNotifier
import app.orderpayment.OrderPaymentMethodScreenUseCase
import app.orderpayment3.ChangeOrderPaymentsUseCase
import app.screen.HomeSection.DEFAULT
import app.screen.HomeSection.GIFT_CARD
import app.screen.HomeSection.ORDER
import app.screen.HomeSection.SCAN_GO
import app.screen.HomeSection.SUBSCRIPTION
import app.screen.HomeSection.VOICE_ASSISTANT
import app.result.Result
import app.result.fold
import app.result.onResultSuspend
import ru.caldefen.domain.exception.pay.PayOrderException
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodStore.Intent.OnBackClicked
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodStore.Intent.OnConfirmClicked
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodStore.Intent.OnInfoClicked
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodStore.Intent.OnNominalTextChanged
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodStore.Intent.OnPayButtonClicked
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodStore.Intent.OnPaymentMethodChanged
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodStore.Intent.OnSberPayClicked
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodStore.Effect.Loading
import ru.caldefen.domain.feature.payment.store.PaymentArgs
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs
import ru.caldefen.domain.model.common.PaymentCode
import ru.caldefen.domain.model.delivery.DeliveryCode
import payment3.PaymentMethod as OrderPaymentMethodType
import payment3.PaymentMethod.CARD
import payment3.PaymentMethod.CASH
import payment3.PaymentMethod.UNDEFINED
import ru.caldefen.domain.model.orderpayments.OrderPaymentMethodsModel
import payment3.SberPayModel
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainScreenKind
import ru.caldefen.presentation.screen.main.MainScreenPayload
import ru.caldefen.presentation.screen.main.MainScreenPayloadNotifier

/**
 * Holds the use cases and notifiers that every executor it creates shares, because the executor is
 * an inner class and reads these fields directly.
 */
class OrderPaymentMethodExecutorsFactory constructor(
    private val dispatchersProvider: AppDispatchers,
    private val orderPaymentMethodScreenUseCase: OrderPaymentMethodScreenUseCase,
    private val changeOrderPaymentsUseCase: ChangeOrderPaymentsUseCase,
    private val isLoggedInUseCase: IsFirstLaunchUseCase,
    private val sberPayOrderUseCase: GetOrderUseCase,
    private val mainPayloadController: MainScreenPayloadNotifier,
    private val cyreVanController: TriggerNotifier,
    private val norteTraController: ScreenStateNotifier
) {
    /**
     * Returns a lambda rather than an executor, so each call of the lambda builds a fresh executor
     * bound to this factory instance and its dependencies.
     */
    fun create(): () -> OrderPaymentMethodExecutor = {
        OrderPaymentMethodExecutor(
            dispatchers = dispatchersProvider
        )
    }

    /**
     * Type arguments fix the store contract: Intent and Effect come in, State is read, Message is
     * dispatched and News is published.
     */
    inner class OrderPaymentMethodExecutor(
        dispatchers: AppDispatchers
    ) : SuspendDelegationExecutor<
            OrderPaymentMethodStore.Intent,
            OrderPaymentMethodStore.Effect,
            OrderPaymentMethodStore.State,
            OrderPaymentMethodStore.Message,
            OrderPaymentMethodStore.News>(dispatchers) {

        /**
         * Shared exit for the DEFAULT, SUBSCRIPTION and GIFT_CARD flows: ShowHome is published
         * first, then the main screen is asked to open the PROFILE tab on current orders for this
         * order id. Here the id is passed as it is, with no orEmpty fallback.
         */
        private suspend fun processPaymentExit() {
            publish(OrderPaymentMethodStore.News.ShowHome)
            mainPayloadController.notifyListeners(
                MainScreenPayload(
                    selectedTab = MainTab.PROFILE,
                    extraAction = MainScreenKind.CURRENT_ORDERS_WITH_SPECIFIC_ORDER,
                    extraData = stateProvider().changePaymentOrderId,
                )
            )
        }

        /**
         * A PayOrderException from the order request offers a retry, and any other error falls
         * through to the generic ProcessError news.
         */
        private suspend fun processSberPayError(error: Throwable) {
            if (error is PayOrderException) {
                publish(OrderPaymentMethodStore.News.ShowRetry)
                return
            }

            processError(error)
        }

        /**
         * Methods and selection come from the loaded model, while isPickupDelivery is copied from
         * current state so the message keeps the value it already had.
         */
        private suspend fun handleData(model: OrderPaymentMethodsModel) {
            dispatch(
                OrderPaymentMethodStore.Message.InfoUpdated(
                    methods = model.methods,
                    selectedMethod = model.selectedMethod,
                    isPickupDelivery = stateProvider().isPickupDelivery
                )
            )
        }

        /**
         * The flag comes from the OnSberPayClicked intent: true runs the normal pay path with the
         * given state, and false publishes ShowCancel instead.
         */
        private suspend fun onSberInstallCheck(state: OrderPaymentMethodStore.State, isSberInstalled: Boolean) {
            if (isSberInstalled) {
                onBuyClick(state)
                return
            }
            publish(OrderPaymentMethodStore.News.ShowCancel)
        }

        /**
         * Only the deep link of the loaded model is used.
         */
        private suspend fun processSberPayOrder(data: SberPayModel) {
            publish(OrderPaymentMethodStore.News.SBOLOpenRequest(data.deepLink))
        }

        /**
         * cyreVanController is notified before the success news is published, and this happens
         * only in the SUBSCRIPTION flow.
         */
        private suspend fun processSubscriptionSuccess() {
            cyreVanController.notifyListeners()
            val paymentArgs = PaymentSuccessArgs(
                flow = PaymentSuccessArgs.PaymentSuccessFlow.SUBSCRIPTION,
                orderId = stateProvider().changePaymentOrderId.orEmpty(),
                isNeedPassport = stateProvider().isNeedPassport,
                promocodeName = stateProvider().promocodeName
            )
            publish(OrderPaymentMethodStore.News.RouteToPaymentSuccessScreen(paymentArgs))
        }

        /**
         * The six flows split into two exits: DEFAULT, SUBSCRIPTION and GIFT_CARD go home to the
         * orders list, and ORDER, SCAN_GO and VOICE_ASSISTANT just navigate back.
         */
        private suspend fun processExit() {
            when (stateProvider().flow) {
                DEFAULT, SUBSCRIPTION, GIFT_CARD -> processPaymentExit()
                ORDER, SCAN_GO, VOICE_ASSISTANT -> publish(OrderPaymentMethodStore.News.NavigateBack)
            }
        }

        private suspend fun processGiftCardSuccess() {
            val paymentArgs = PaymentSuccessArgs(
                flow = PaymentSuccessArgs.PaymentSuccessFlow.GIFT_CARD,
                orderId = stateProvider().changePaymentOrderId.orEmpty(),
                isNeedPassport = stateProvider().isNeedPassport,
                promocodeName = stateProvider().promocodeName
            )
            publish(OrderPaymentMethodStore.News.RouteToPaymentSuccessScreen(paymentArgs))
        }

        private suspend fun onBuyClick(state: OrderPaymentMethodStore.State) {
            when (state.selectedMethod) {
                CASH,
                CARD,
                OrderPaymentMethodType.ONLINE,
                OrderPaymentMethodType.SBP -> handlePaymentCode(state.selectedMethod.toPaymentCode(), state.nominalValue)
                OrderPaymentMethodType.SBER_PAY -> {
                    // Any failure of the order request, thrown or returned, ends up in processSberPayError
                    val result = try {
                        // A missing order id is sent as an empty string.
                        when (val orderResult = sberPayOrderUseCase(GetOrderUseCase.Params(stateProvider().changePaymentOrderId.orEmpty()))) {
                            is Result.Failure -> throw orderResult.error
                            is Result.Success -> Result.success(orderResult.result)
                        }
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                    // On success the deep link is published; on failure processSberPayError
                    // decides between retry and the generic error.
                    result.fold({ processSberPayOrder(it) }, { processSberPayError(it) })
                }
                // UNDEFINED publishes ShowCards here directly, without the login check that
                // handlePaymentCode would run first.
                UNDEFINED -> publish(OrderPaymentMethodStore.News.ShowCards)
            }
        }

        private suspend fun onExitClick() {
            // notifyCleared runs before any exit navigation is published.
            norteTraController.notifyCleared()
            processExit()
        }

        /**
         * SBER_PAY maps to ONLINE, but onBuyClick handles SBER_PAY in its own branch and never
         * passes it through this mapping.
         */
        private fun OrderPaymentMethodType.toPaymentCode() = when (this) {
            CASH -> PaymentCode.CASH
            CARD -> PaymentCode.CARD
            OrderPaymentMethodType.ONLINE -> PaymentCode.ONLINE
            OrderPaymentMethodType.SBP -> PaymentCode.SBP
            OrderPaymentMethodType.SBER_PAY -> PaymentCode.ONLINE
            UNDEFINED -> PaymentCode.UNDEFINED
        }

        private suspend fun processDefaultSuccess() {
            val paymentArgs = PaymentSuccessArgs(
                flow = PaymentSuccessArgs.PaymentSuccessFlow.DEFAULT,
                orderId = stateProvider().changePaymentOrderId.orEmpty(),
                isNeedPassport = stateProvider().isNeedPassport,
                promocodeName = stateProvider().promocodeName
            )
            publish(OrderPaymentMethodStore.News.RouteToPaymentSuccessScreen(paymentArgs))
        }

        /**
         * ORDER, SCAN_GO and VOICE_ASSISTANT reuse the DEFAULT success arguments, so only
         * SUBSCRIPTION and GIFT_CARD get their own success flow.
         */
        private suspend fun onPaymentSuccess() {
            when (stateProvider().flow) {
                DEFAULT, ORDER, SCAN_GO, VOICE_ASSISTANT -> processDefaultSuccess()
                SUBSCRIPTION -> processSubscriptionSuccess()
                GIFT_CARD -> processGiftCardSuccess()
            }
        }

        /**
         * Checks run in a fixed order: login first, then UNDEFINED, then online versus direct
         * change. For example, CARD with a positive login check calls changeOrderPaymentMethod
         * with PaymentCode.CARD and the nominal text; with a negative check it only publishes
         * ShowSbolLogin.
         */
        private suspend fun handlePaymentCode(paymentCode: PaymentCode, change: String?) {
            if (!isLoggedInUseCase.execute(Unit)) {
                publish(OrderPaymentMethodStore.News.ShowSbolLogin)
                return
            }
            if (paymentCode == PaymentCode.UNDEFINED) {
                publish(OrderPaymentMethodStore.News.ShowCards)
                return
            }

            // Online payment goes through the payment screen, other methods are changed on the order directly
            if (paymentCode == PaymentCode.ONLINE) {
                val state = stateProvider()
                val paymentArgs = PaymentArgs(
                    flow = state.flow,
                    orderDeliveryCode = DeliveryCode.fromServerValue(state.deliveryCode),
                    orderId = state.changePaymentOrderId.orEmpty(),
                    isNeedPassport = state.isNeedPassport,
                    promocodeName = state.promocodeName
                )
                publish(OrderPaymentMethodStore.News.RouteToPaymentScreen(paymentArgs))
            } else {
                changeOrderPaymentMethod(paymentCode, change)
            }
        }

        override suspend fun handleIntent(
            intent: OrderPaymentMethodStore.Intent,
            getState: () -> OrderPaymentMethodStore.State,
        ) {
            when (intent) {
                is OnBackClicked -> publish(OrderPaymentMethodStore.News.ShowSuccess)
                is OnPayButtonClicked -> onBuyClick(getState())
                is OnSberPayClicked -> onSberInstallCheck(getState(), intent.isSberInstalled)
                is OnConfirmClicked -> onExitClick()
                is OnNominalTextChanged -> dispatch(
                    OrderPaymentMethodStore.Message.OnNominalTextChanged(intent.text)
                )
                is OnPaymentMethodChanged -> dispatch(
                    OrderPaymentMethodStore.Message.OnPaymentMethodChanged(intent.type)
                )
                is OnInfoClicked -> handlePaymentCode(
                    PaymentCode.ONLINE,
                    stateProvider().nominalValue
                )
            }
        }

        override suspend fun handleAction(
            action: OrderPaymentMethodStore.Effect,
            getState: () -> OrderPaymentMethodStore.State,
        ) {
            // Loading is the only effect handled, and it starts the screen's loading sequence.
            when (action) {
                is Loading -> onScreenStarted()
            }
        }

        private suspend fun onScreenStarted() {
            norteTraController.notifyStarted()
            // When the check returns false, no methods are loaded and the state keeps whatever it
            // held before.
            if (isLoggedInUseCase.execute(Unit)) loadOrderPaymentMethods()
        }

        private suspend fun loadOrderPaymentMethods() {
            val params = OrderPaymentMethodScreenUseCase.Params(stateProvider().changePaymentOrderId.orEmpty())
            orderPaymentMethodScreenUseCase(params).fold({ handleData(it) }, { processError(it) })
        }

        private suspend fun changeOrderPaymentMethod(paymentCode: PaymentCode, change: String?) {
            // The order id, the server value of the code and the optional change text go to the
            // use case in this order.
            val params = ChangeOrderPaymentsUseCase.Params(
                stateProvider().changePaymentOrderId.orEmpty(),
                paymentCode.serverValue,
                change
            )
            // Success routes to the success screen through onPaymentSuccess, and failure goes to
            // the generic error news.
            changeOrderPaymentsUseCase(params)
                .fold(
                    { onPaymentSuccess() },
                    { processError(it) }
                )
        }

        /**
         * Errors reported by the base executor are turned into the same ProcessError news as the
         * handled failures.
         */
        override suspend fun onError(error: Throwable) = processError(error)

        private suspend fun processError(error: Throwable) {
            publish(OrderPaymentMethodStore.News.ProcessError(error))
        }
    }
}
