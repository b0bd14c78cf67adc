/*
 * Turns the gift-card data-verification screen's events and navigation actions into store updates
 * and one-shot effects. A back navigation reloads the cached user's email and the SberPay and SBP
 * feature flags. The submit event opens a payment-method picker built from the current state.
 * Choosing a method sends a gift-card order, then routes it to the card screen, SberPay or SBP.
 * Loading steps are wrapped in an Update.Reset and Update.Clear pair, and every dependency is read
 * from the factory's use-case fields.
 */
package fenlerio

import app.checkout.GetOrderUseCase
import app.giftcard.usecase.SendGiftCardUseCase
import app.giftcard2.GiftCardOrder
import app.mvi.exec.SuspendDelegationExecutor
import app.model2.ArrivalTiming
import app.notify.channel.SendingMethodType
import app.payment.SbpUrl
import app.dispatchers2.AppDispatchers
import app.result.Result
import app.result.onResultSuspend
import app.result.safeResult
import app.subscription3.SbpOrderStatusUseCase
import kotlinx.coroutines.launch
import payment3.SberPayModel
import ru.caldefen.domain.exception.pay.CreateSbpUrlException
import ru.caldefen.domain.exception.pay.PayOrderException
import ru.caldefen.domain.feature.giftcard.dataverification.store.FenleRioStore.Effect
import ru.caldefen.domain.feature.giftcard.dataverification.store.FenleRioStore.Event
import ru.caldefen.domain.feature.giftcard.dataverification.store.FenleRioStore.Navigation
import ru.caldefen.domain.feature.giftcard.dataverification.store.FenleRioStore.State
import ru.caldefen.domain.feature.giftcard.dataverification.store.FenleRioStore.Update
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentArgs
import ru.caldefen.domain.model.common.PaymentCode
import subscription2.PaymentMethod

class FenleRioExecutor constructor(
    private val factory: FenleRioExecutorsFactory,
    dispatchersProvider: AppDispatchers
) : SuspendDelegationExecutor<Event, Navigation, State, Update, Effect>(dispatchersProvider) {

    /**
     * Navigation.Back is the only action handled, and it triggers a full reload of the initial
     * data.
     */
    override suspend fun handleAction(action: Navigation, getState: () -> State) {
        when (action) {
            Navigation.Back -> loadInitData()
        }
    }

    /**
     * Each event maps to exactly one effect or flow, and none of them read getState directly.
     */
    override suspend fun handleIntent(intent: Event, getState: () -> State) {
        when (intent) {
            Event.OnBackPressed -> publish(Effect.NavigateBack)
            Event.OnSubmitClicked -> paySubscription()
            Event.OnPayClicked -> closeScreen()
            is Event.OnPaymentMethodSelected -> createOrder(intent.method)
            Event.OnRetryClicked -> publish(Effect.NavigateToHome)
        }
    }

    /**
     * Handles OnPayClicked and publishes only the loader effect.
     */
    private suspend fun closeScreen() {
        publish(Effect.ShowLoader)
    }

    /**
     * Card and SBP availability come from the state's method list. SberPay follows the feature
     * flag instead.
     */
    private suspend fun paySubscription() {
        val state = stateProvider()
        val list = state.availablePaymentMethods
        // For example, a list holding only ONLINE yields a card-enabled, SBP-disabled picker.
        // SberPay still follows the flag, and the state's SBP feature flag is not consulted here.
        val isOnlinePaymentAvailable = list.contains(PaymentCode.ONLINE)
        val isSbpOnlinePaymentAvailable = list.contains(PaymentCode.SBP_ONLINE)
        publish(
            Effect.ShowSelectPaymentMethodsFragment(
                SubscriptionPaymentArgs(
                    isCardAvailable = isOnlinePaymentAvailable,
                    isSpbAvailable = isSbpOnlinePaymentAvailable,
                    isSberPayAvailable = state.isSberPayFeatureEnabled,
                    totalPrice = state.giftCard.price.toDouble(),
                )
            )
        )
    }

    private suspend fun createOrder(paymentMethod: PaymentMethod) {
        createGiftCardOrder(paymentMethod)
    }

    /**
     * The user lookup and both flag queries run one after another. An exception from any of them
     * propagates out uncaught and skips the final Update.Clear.
     */
    private suspend fun loadInitData() {
        dispatch(Update.Reset)
        val user = factory.getCachedUserUseCase.execute(Unit)
        val userEmail = user.email
        val isSberPayFeaturedEnabled = factory.isSberPayFeaturedEnabledUseCase(Unit)
        val isSbpOnlinePayFeatureEnabled =
            factory.isSbpOnlinePayFeatureEnabledUseCase(Unit)
        dispatch(
            Update.UpdateInitData(
                email = userEmail,
                isSberPayFeatureEnabled = isSberPayFeaturedEnabled,
                isSbpOnlinePayFeatureEnabled = isSbpOnlinePayFeatureEnabled
            )
        )
        dispatch(Update.Clear)
    }

    private suspend fun createGiftCardOrder(paymentMethod: PaymentMethod) {
        dispatch(Update.Reset)
        val state = stateProvider()
        // The recipient phone is sent only for SMS or BOTH, and the email only for EMAIL or BOTH.
        // With EMAIL, for example, recipientPhone is null. The sending time is sent only for
        // IN_TIME delivery.
        val params = SendGiftCardUseCase.Params(
            articleGiftCard = state.giftCard.article,
            recipientName = state.recipientName,
            message = state.message,
            from = state.from,
            recipientPhone = if (state.sendingMethodType in listOf(SendingMethodType.SMS, SendingMethodType.BOTH)) state.recipientPhone else null,
            recipientEmail = if (state.sendingMethodType in listOf(SendingMethodType.EMAIL, SendingMethodType.BOTH)) state.recipientEmail else null,
            sendingDatetime = if (state.sendingTimeType == ArrivalTiming.IN_TIME) state.sendingDatetimeForServer else null,
            paymentCode = paymentMethod.paymentCode.serverValue
        )
        // A successful order goes on to payment dispatch with the same method, and a failure is
        // shown as a generic error message.
        Result.safeResult { factory.createGiftCardOrderUseCase(params) }.onResultSuspend(
            { order -> dispatchPayment(order, paymentMethod) },
            { processError(it) }
        )
        // Runs after either branch. For SberPay and SBP, the payment work has only been launched
        // by then, so this Clear can come before their own Reset/Clear pair.
        dispatch(Update.Clear)
    }

    /**
     * Card payment just navigates with the order number. Any method other than CARD, SBER_PAY or
     * SPB publishes nothing.
     */
    private suspend fun dispatchPayment(order: GiftCardOrder, paymentMethod: PaymentMethod) {
        when (paymentMethod) {
            PaymentMethod.CARD -> publish(Effect.NavigateToPaymentScreen(order.orderNumber))
            PaymentMethod.SBER_PAY -> payWithSberPay(order.orderNumber)
            PaymentMethod.SPB -> payWithSbpOnline(order.orderNumber)
            else -> Unit
        }
    }

    /**
     * Launched on scope, so the caller returns without waiting, and the coroutine dispatches its
     * own Reset and Clear.
     */
    private fun payWithSberPay(orderNumber: String) {
        scope.launch {
            dispatch(Update.Reset)
            val result = factory.sberPayCreateOrderUseCase(GetOrderUseCase.Params(orderNumber))
            when (result) {
                is app.result.Result.Success -> {
                    // The success payload must be a SberPayModel. Any other type throws
                    // ClassCastException inside this coroutine, and no Clear follows.
                    val sberPay = result.result as SberPayModel
                    publish(
                        Effect.NavigateToSberPaySuccessScreen(orderNumber, sberPay.deepLink)
                    )
                }
                is app.result.Result.Failure -> {
                    val error = result.error
                    // A PayOrderException gets the dedicated SberPay dialog, while any other
                    // failure falls back to the generic error message.
                    when (error) {
                        is PayOrderException -> {
                            publish(
                                Effect.ShowSberPayErrorDialog(error)
                            )
                        }
                        else -> processError(error)
                    }
                }
            }
            dispatch(Update.Clear)
        }
    }

    private fun payWithSbpOnline(orderNumber: String) {
        scope.launch {
            dispatch(Update.Reset)
            // The order number must parse as a Long. A non-numeric value throws
            // NumberFormatException before the use case runs.
            val result =
                factory.processSubscriptionSpbPaymentUseCase(SbpOrderStatusUseCase.Params(orderNumber.toLong()))
            when (result) {
                is app.result.Result.Success -> {
                    val sbpUrl = result.result as SbpUrl
                    publish(Effect.NavigateToSbpOnlinePaySuccessScreen(orderNumber, sbpUrl.url))
                }
                is app.result.Result.Failure -> {
                    val error = result.error
                    // Either SBP URL creation or order payment failures open the SBP dialog, and
                    // everything else is shown as a generic error.
                    when (error) {
                        is CreateSbpUrlException,
                        is PayOrderException -> publish(Effect.ShowSbpOnlinePayErrorDialog(error))
                        else -> processError(error)
                    }
                }
            }
            dispatch(Update.Clear)
        }
    }

    /**
     * Shared by order creation and both payment flows as the generic error path.
     */
    private suspend fun processError(error: Throwable) {
        publish(Effect.ShowErrorMessage(error))
    }
}
