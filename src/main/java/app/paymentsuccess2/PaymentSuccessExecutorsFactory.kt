/*
 * Builds the executor for the payment success screen's store, which turns store commands and UI
 * events into state updates through dispatch and one-off labels through publish. The Dismiss
 * command drives setup: the args go into state, the order is fetched and logged to analytics, then
 * notification visibility and the reminder step are decided from the flow. Events end the screen
 * in different ways, and processOrderFlow chooses between navigation and closing by args.flow.
 * Methods read the args and notifiers captured by the factory, and failures end in processError,
 * which hides the loader and publishes ProcessError.
 */
package app.paymentsuccess2

import analytics.LogEventUseCase
import app.analytics4.PurchaseEvent
import app.cart.interactor.OptionsInteractor
import gk.ResetNotifier
import gk.ScreenStateNotifier
import gk.TriggerNotifier
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.notifications.ChannelFeatureUseCase
import app.order.GetOrderUseCase
import app.result.Result
import app.result.fold
import app.sync.AuthCallback
import kotlin.coroutines.cancellation.CancellationException
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessStore
import ru.caldefen.domain.model.order.Order
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainScreenKind
import ru.caldefen.presentation.screen.main.MainScreenPayload
import ru.caldefen.presentation.screen.main.MainScreenPayloadNotifier

/**
 * Holds the dependencies and fixed args for one screen; the inner executor reads them directly
 * because it is an inner class.
 */
class PaymentSuccessExecutorsFactory(
    private val norteTraController: ScreenStateNotifier,
    private val dispatchersProvider: AppDispatchers,
    private val mainPayloadController: MainScreenPayloadNotifier,
    private val optionsInteractor: OptionsInteractor,
    private val getOrderUseCase: GetOrderUseCase,
    private val getNotificationsEnabledUseCase: ChannelFeatureUseCase,
    private val sendAnalyticsEventUseCase: LogEventUseCase,
    private val notificationController: ResetNotifier,
    private val cyreVanController: TriggerNotifier,
    private val logger: AuthCallback,
    private val args: PaymentSuccessArgs,
) {
    /**
     * Returns a factory lambda, not an executor: each call of the lambda builds a new
     * PaymentSuccessExecutor bound to this instance's dependencies and args.
     */
    fun create() = { PaymentSuccessExecutor(dispatchersProvider) }

    inner class PaymentSuccessExecutor(dispatchersProvider: AppDispatchers) :
        SuspendDelegationExecutor<PaymentSuccessStore.Event, PaymentSuccessStore.Command, PaymentSuccessStore.State, PaymentSuccessStore.Result, PaymentSuccessStore.Label>(
            dispatchersProvider
        ) {

        override suspend fun handleAction(
            action: PaymentSuccessStore.Command,
            getState: () -> PaymentSuccessStore.State
        ) {
            when (action) {
                // Dismiss is the only command handled here, and it runs the full load sequence in
                // initData.
                PaymentSuccessStore.Command.Dismiss -> initData()
            }
        }

        override suspend fun handleIntent(
            intent: PaymentSuccessStore.Event,
            getState: () -> PaymentSuccessStore.State
        ) {
            when (intent) {
                PaymentSuccessStore.Event.Refreshed -> optionsInteractor.remindInOneWeek()
                is PaymentSuccessStore.Event.OnNotificationChanged -> onNotificationChanged(intent.isChecked)
                PaymentSuccessStore.Event.Started -> onContinueClicked()
                is PaymentSuccessStore.Event.OnRateSuccess -> handleRateChanged(intent.isPositiveRate)
                PaymentSuccessStore.Event.Stopped -> processOrderFlow()
            }
        }

        private suspend fun initData() {
            // Args are dispatched first, before the listener notification and the order request,
            // so state holds them before the loader appears.
            dispatch(PaymentSuccessStore.Result.InfoUpdated(args))
            notificationController.notifyListeners()
            loadOrderInfo()
        }

        private suspend fun onContinueClicked() {
            norteTraController.notifyCleared()
            publish(PaymentSuccessStore.Label.Closed)
        }

        private suspend fun onNotificationChanged(checked: Boolean) {
            // Repeats of the current checkbox value are ignored: with notificationIsChecked
            // already true, a true event neither dispatches nor publishes anything.
            if (checked == stateProvider().notificationIsChecked) return
            dispatch(PaymentSuccessStore.Result.NotificationCheckFetched(checked))
            publish(PaymentSuccessStore.Label.NavigateToMainAndNotification(args.orderId))
        }

        private suspend fun processOrderFlow() {
            // Runs for every flow, including any flow that the when below leaves without a label.
            norteTraController.notifyCleared()
            when (args.flow) {
                PaymentSuccessArgs.PaymentSuccessFlow.DEFAULT,
                PaymentSuccessArgs.PaymentSuccessFlow.GOOGLE_PAY,
                PaymentSuccessArgs.PaymentSuccessFlow.VOICE_ASSISTANT ->
                    publish(PaymentSuccessStore.Label.NavigateToMain(args.orderId))

                // Subscription flows notify cyreVanController and then close, instead of
                // navigating to main.
                PaymentSuccessArgs.PaymentSuccessFlow.SUBSCRIPTION,
                PaymentSuccessArgs.PaymentSuccessFlow.SUBSCRIPTION_GOOGLE_PAY -> {
                    cyreVanController.notifyListeners()
                    publish(PaymentSuccessStore.Label.Closed)
                }

                PaymentSuccessArgs.PaymentSuccessFlow.SCAN_GO,
                PaymentSuccessArgs.PaymentSuccessFlow.SCAN_GO_GOOGLE_PAY -> processZalmeLiaOrderFlow()

                PaymentSuccessArgs.PaymentSuccessFlow.GIFT_CARD ->
                    publish(PaymentSuccessStore.Label.NavigateToMain(args.orderId))

                else -> Unit
            }
        }

        private suspend fun processZalmeLiaOrderFlow() {
            // Closed is published before the main screen payload is sent; the payload asks for the
            // profile tab's current orders, opened at this orderId.
            publish(PaymentSuccessStore.Label.Closed)
            mainPayloadController.notifyListeners(
                MainScreenPayload(
                    selectedTab = MainTab.PROFILE,
                    extraAction = MainScreenKind.CURRENT_ORDERS_WITH_SPECIFIC_ORDER,
                    extraData = args.orderId
                )
            )
        }

        private suspend fun handleRateChanged(positiveRate: Boolean) {
            // A positive rating publishes Retry, and any other rating publishes Dismissed.
            publish(
                if (positiveRate) {
                    PaymentSuccessStore.Label.Retry
                } else {
                    PaymentSuccessStore.Label.Dismissed
                }
            )
        }

        private suspend fun onCloseClicked() {
            // The reminders are set and Finished is published only when the reminder is due; a
            // reminder still pending skips all three.
            if (optionsInteractor.isRemindDue()) {
                optionsInteractor.remindInOneWeek()
                optionsInteractor.remindInOneMonth()
                publish(PaymentSuccessStore.Label.Finished)
            }
        }

        private suspend fun loadOrderInfo() {
            dispatch(PaymentSuccessStore.Result.Loader(isVisible = true))
            // A failure while sending analytics is handled like a failed order request
            val orderResult = try {
                val order = getOrderUseCase(GetOrderUseCase.Params(id = args.orderId))
                sendOrderAnalytics(order)
                Result.success(order)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            orderResult.fold({ handleData(it) }, { processError(it) })
            // Runs after either branch, so the loader is hidden on both outcomes, even though
            // processError has already hidden it on failure.
            dispatch(PaymentSuccessStore.Result.Loader(isVisible = false))
        }

        private suspend fun handleData(order: Order) {
            // A failed settings lookup is passed to logger.onCancel and counted as notifications
            // disabled.
            val isEnableNotification = getNotificationsEnabledUseCase(Unit).fold(
                onSuccess = { it },
                onFailure = {
                    logger.onCancel(it)
                    false
                }
            )
            // The notification prompt shows only outside the two SCAN_GO flows and only when
            // notifications are off. For example, DEFAULT with notifications disabled gives true,
            // while SCAN_GO gives false either way.
            dispatch(
                PaymentSuccessStore.Result.OrderInfoFetched(
                    notificationIsVisible = args.flow != PaymentSuccessArgs.PaymentSuccessFlow.SCAN_GO &&
                            args.flow != PaymentSuccessArgs.PaymentSuccessFlow.SCAN_GO_GOOGLE_PAY &&
                            !isEnableNotification,
                    isNeedPassport = order.isNeedPassport
                )
            )
            // Only these four flows reach the reminder check in onCloseClicked; every other flow
            // skips it.
            when (args.flow) {
                PaymentSuccessArgs.PaymentSuccessFlow.DEFAULT,
                PaymentSuccessArgs.PaymentSuccessFlow.GOOGLE_PAY,
                PaymentSuccessArgs.PaymentSuccessFlow.SUBSCRIPTION,
                PaymentSuccessArgs.PaymentSuccessFlow.SUBSCRIPTION_GOOGLE_PAY -> onCloseClicked()
                else -> Unit
            }
        }

        private suspend fun sendOrderAnalytics(order: Order) {
            // The promo code name comes from args, not from the fetched order.
            sendAnalyticsEventUseCase(LogEventUseCase.Params(event = PurchaseEvent(order, args.promocodeName)))
        }

        /**
         * Errors passed to onError take the same path as a failed order load: the loader is hidden
         * and a ProcessError label is published.
         */
        override suspend fun onError(error: Throwable) = processError(error)

        private suspend fun processError(error: Throwable) {
            dispatch(PaymentSuccessStore.Result.Loader(isVisible = false))
            publish(PaymentSuccessStore.Label.ProcessError(error))
        }
    }
}
