package app.galdelin

import app.payment.SbpUrl
import app.payment5.PaymentKind
import app.mvi.exec.SuspendDelegationExecutor
import app.result.fold
import app.wallet.PriceTextUseCase
import app.checkout.GetOrderUseCase
import app.domain.interactor.GetSbpOrderUseCase
import app.order2.PayOrderUseCase
import app.result.getOrThrow
import kotlinx.coroutines.flow.catch
import payment3.SberPayModel
import ru.caldefen.domain.exception.pay.CreateSbpUrlException
import ru.caldefen.domain.exception.pay.InvalidOrderIdException
import ru.caldefen.domain.exception.pay.PayOrderException
import ru.caldefen.domain.feature.brireren.store.BrireRenArgs
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore.Action
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore.Effect
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore.Event
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore.State
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore.Update
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderStore
import ru.caldefen.domain.model.common.PaymentCode
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.payload.RateOrderPayload
import ru.caldefen.domain.model.payload.sbp.BrabeNixPayload
import ru.caldefen.domain.model.zalmelia.cart.SydaDorModel
import ru.caldefen.domain.model.zalmelia.finish.ZalmeLiaFinishSessionModel
import zalmelia.usecase.FetchPaymentUseCase
import zalmelia.usecase.FinishSessionOnOrderZalmeLiaUseCase
import zalmelia.usecase.GetCardPaymentOrderIdUseCase

/**
 * `Executor` чек-аута для БЦ: routes the store's actions to payment, session and error handling.
 * Every payment orders the cart first (FetchPaymentUseCase) and finishes the session on that order;
 * a card payment then opens the card payment screen, Google Pay pays the order with the wallet's
 * token, SBP and SberPay open their links.
 */
class GaldeLinExecutor(
    private val factory: GaldeLinExecutorsFactory,
) : SuspendDelegationExecutor<Action, Event, State, Update, Effect>(factory.dispatchersProvider) {

    override suspend fun handleIntent(intent: Action, getState: () -> State) {
        when (intent) {
            Action.OnBackPressed -> publish(Effect.Finished)

            is Action.OnClosePressed -> {
                // Reads the current finish-session model at the moment the close button is
                // pressed.
                val sessionModel = getState().finishSessionModel
                dispatchFinishSession(sessionModel)
            }

            is Action.OnSberPayRequested -> {
                onSessionStarted()
            }

            is Action.OnGooglePayRequested -> {
                startGooglePayRequest(getState().cartModel)
            }

            is Action.OnSberInstallRequested -> {
                onCancelZalmeLiaSession()
            }

            is Action.OnGooglePayAvailable -> setGooglePayAvailable(intent.isAvailable)

            is Action.OnGooglePayError -> handleFailure(intent.error)

            is Action.OnGooglePayResultError -> {
                onGooglePayLoadFailed(intent.statusCode)
            }

            is Action.OnRetryPressed -> {
                dispatchReset()
            }

            is Action.OnGooglePayToken -> submitPaymentToken(intent.paymentToken)

            is Action.OnScreenOpened -> {
                checkGooglePayAvailable()
            }

            is Action.OnPayPressed -> {
                executePaymentByType(
                    type = intent.type,
                    model = getState().cartModel,
                )
            }

            is Action.LogError -> {
                // A null error is dropped without logging.
                intent.error?.let { factory.logger.onFailure(it) }
            }

            is Action.OnSberInstalled -> dispatch(Update.SberInstalledUpdated(intent.isInstalled))
        }
    }

    override suspend fun handleAction(action: Event, getState: () -> State) {
        when (action) {
            Event.Opened -> init()
        }
    }

    // Hides the loader, then emits the error as an effect.
    suspend fun processError(error: Throwable) {
        // Loader is cleared before the effect so the error handler never runs while the loader is
        // still shown.
        dispatch(Update.Loader(false))
        publish(Effect.ProcessError(error))
    }

    private suspend fun init() {
        // Completion is signalled before the cart subscription starts.
        notifyOrderCompleted()
        subscribeToCart()
    }

    private suspend fun subscribeToCart() {
        // An error ends the collection after processError, so no further cart updates arrive
        // until this is called again.
        factory.subscribeToCartUpdatesUseCase(Unit)
            .catch { error -> processError(error) }
            .collect { model -> processCartData(model) }
    }

    private suspend fun processCartData(cart: SydaDorModel) {
        // The cart is stored before the availability checks run, so they follow the new cart.
        dispatch(Update.CartUpdated(cart))
        checkSbpOnlineAvailable(cart)
        checkSberPayAvailable()
        // The Google Pay status is only requested when isGooglePayUnavailable holds for this cart.
        if (isGooglePayUnavailable(cart)) checkGooglePayAvailable()
    }

    /**
     * Unavailable only when availability is NONE and isWalletPayNeedVerify is exactly false; a
     * null flag counts as available.
     */
    private fun isGooglePayUnavailable(
        model: SydaDorModel,
    ) = stateProvider().googlePayAvailable ==
            SpecificOrderStore.State.GooglePayAvailable.NONE &&
            model.isWalletPayNeedVerify == false

    private suspend fun checkGooglePayAvailable() {
        // A successful status check goes to applyAvailability; if the check fails, the screen
        // navigates home instead.
        runCatching { factory.isWalletPayEnabledUseCase(Unit) }
            .fold(onSuccess = { applyAvailability(it) }, onFailure = { publish(Effect.ToHome) })
    }

    private suspend fun applyAvailability(isAvailable: Boolean) {
        if (isAvailable) {
            publish(Effect.ToPaymentSuccess)
        }
    }

    private suspend fun checkSbpOnlineAvailable(
        cart: SydaDorModel,
    ) {
        // SBP online counts as available only when the service allows it and the cart offers it
        runCatching {
            // The cart check runs only when the service reports true, because && short-circuits.
            factory.isSbpOnlinePayFeatureEnabledUseCase(Unit) && hasSbpOnlinePayment(cart)
        }.fold(
            onSuccess = { CheckSbpOnlineSuccessHandler(this)(it) },
            onFailure = { CheckSbpOnlineErrorHandler(this)(it) },
        )
    }

    suspend fun processCheckSbpOnlineAvailable(isAvailable: Boolean) {
        // The flag is dispatched as-is; nothing here checks whether it changed.
        dispatch(Update.SbpAvailableUpdated(isAvailable))
    }

    /**
     * False when cartReferences or payment is null, or when no payment code maps to SBP_ONLINE.
     */
    private fun hasSbpOnlinePayment(cart: SydaDorModel): Boolean {
        return cart.cartReferences?.payment?.map { PaymentCode.fromServerValue(it.code) }
            ?.contains(PaymentCode.SBP_ONLINE) == true
    }

    private suspend fun checkSberPayAvailable() {
        // runCatching also turns a thrown exception into processError.
        runCatching { factory.checkSberPayFeaturedEnabledUseCase(Unit) }
            .fold(onSuccess = { SberPayAvailableRef(this)(it) },
                onFailure = { processError(it) })
    }

    suspend fun processCheckSberPayAvailable(isAvailable: Boolean) {
        dispatch(Update.SberPayAvailableUpdated(isAvailable))
    }

    private suspend fun setGooglePayAvailable(isAvailable: Boolean) {
        // The boolean is passed along with its enum form, which keeps both representations
        // consistent in one update.
        val googlePayAvailable = if (isAvailable) {
            SpecificOrderStore.State.GooglePayAvailable.AVAILABLE
        } else {
            SpecificOrderStore.State.GooglePayAvailable.UNAVAILABLE
        }
        dispatch(Update.GPayAvailableUpdated(isAvailable, googlePayAvailable))
    }

    private suspend fun onSessionStarted() {
        dispatch(Update.PayButtonUpdated(true))
    }

    private suspend fun notifyOrderCompleted() {
        publish(Effect.ToCatalog)
    }

    /**
     * A null model or a null payload both fall back to ToHome; ToPay is sent only when a payload
     * is present.
     */
    private suspend fun dispatchFinishSession(finishSessionModel: ZalmeLiaFinishSessionModel?) {
        publish(
            finishSessionModel?.payload
                ?.let { result -> Effect.ToPay(result) }
                ?: Effect.ToHome
        )
    }

    private suspend fun dispatchReset() {
        publish(Effect.ToFinish)
    }

    private suspend fun onCancelZalmeLiaSession() {
        // The loader stays visible until the cancellation result is handled
        dispatch(Update.Loader(true))
        factory.clearCartAndFinishSessionUseCase(Unit).fold(onSuccess = {
            publish(Effect.ToHome)
        }, onFailure = {
            OnCancelSessionContinuation(factory)(it)
        })
        // Runs after both success and failure, so the loader is always hidden once the use case
        // returns.
        dispatch(Update.Loader(false))
    }

    private suspend fun executePaymentByType(
        type: PaymentKind,
        model: SydaDorModel
    ) {
        // Every PaymentKind has a branch, so adding a new kind forces this when to be updated;
        // UNDEFINED sends the user back instead of starting any payment.
        when (type) {
            PaymentKind.ONLINE -> order()
            PaymentKind.PAY -> startGooglePayRequest(model)
            PaymentKind.SBP -> orderToSbp()
            PaymentKind.SBER_PAY -> handleSberPay()
            PaymentKind.UNDEFINED -> publish(Effect.ToBack)
        }
    }

    /** Orders the cart with [paymentCode] and finishes the session on that order. */
    private suspend fun finishSessionOnOrder(paymentCode: PaymentCode): ZalmeLiaFinishSessionModel {
        val paymentResponse = factory.orderZalmeLiaUseCase(FetchPaymentUseCase.Params(paymentCode))
        // Finishing the session depends on the payment response, so the two calls must stay in
        // this order.
        val finishSessionModel =
            factory.finishSessionOnOrderUseCase(FinishSessionOnOrderZalmeLiaUseCase.Params(paymentResponse))
        dispatch(Update.ZalmeLiaFinishSessionUpdated(finishSessionModel))
        return finishSessionModel
    }

    // Shows the loader while the payment is fetched and the session is finished,
    // then passes the outcome to the success and failure handlers.
    private suspend fun order() {
        dispatch(Update.Loader(true))
        // Any exception from either use case, including from fetching the payment, becomes a
        // failure result, so the loader is always turned off afterwards.
        runCatching { finishSessionOnOrder(PaymentCode.ONLINE) }
            .fold(onSuccess = { ErrorHandler(this)(it) }, onFailure = { OrderBlock(this)(it) })
        dispatch(Update.Loader(false))
    }

    suspend fun processOrder(
        model: ZalmeLiaFinishSessionModel,
        paymentType: PaymentKind,
        sbpTinkoffUrl: SbpUrl? = null,
        deepLink: String? = null
    ) {
        // An unsuccessful model without an error message ends silently, with no popup and no
        // navigation.
        if (!model.isSuccessful) {
            val popupMessage = model.errorMessage ?: return
            publish(Effect.ShowPopupMessage(popupMessage))
            return
        }
        // The payment flows run only for a successful model; each one also needs the payload, and
        // the flow ends quietly when it is null.
        when (paymentType) {
            PaymentKind.ONLINE -> {
                val cardPaymentArgs = model.payload ?: return
                publish(Effect.ToPay(cardPaymentArgs))
            }
            PaymentKind.PAY -> {
                val cardPaymentArgs = model.payload ?: return
                submitCardPayment(cardPaymentArgs)
            }
            // An SBP redirect is emitted only when both the payload and the SBP URL are present;
            // otherwise nothing is dispatched.
            PaymentKind.SBP -> {
                val cardPaymentArgs = model.payload
                if (cardPaymentArgs != null && sbpTinkoffUrl != null) {
                    emitSbpRedirect(cardPaymentArgs, sbpTinkoffUrl)
                }
            }
            // A redirect payment needs both the payload and the deep link; when either one is
            // null, nothing happens.
            PaymentKind.SBER_PAY -> {
                val cardPaymentArgs = model.payload
                if (cardPaymentArgs != null && deepLink != null) {
                    handleRedirectPay(cardPaymentArgs, deepLink)
                }
            }
            // An undefined payment kind navigates back instead of paying.
            PaymentKind.UNDEFINED -> publish(Effect.ToBack)
        }
    }

    private suspend fun startGooglePayRequest(cart: SydaDorModel?) {
        // A null cart passes a null total into the price use case rather than skipping the
        // request.
        factory.getTotalPriceOrEmptyUseCase(PriceTextUseCase.Params(cart?.totalCost))
            .fold(
                onSuccess = { GooglePayRequestRef(this)(it) },
                onFailure = { processError(it) },
            )
    }

    suspend fun processGooglePayRequestData(formattedPrice: String) {
        // An empty formatted price sends the user to rating instead of starting a Google Pay
        // request.
        if (formattedPrice.isNotEmpty()) {
            // The pay button is switched off before the Google Pay request is published.
            dispatch(Update.PayButtonUpdated(false))
            publish(Effect.RequestPayment(formattedPrice))
        } else {
            publish(Effect.ToRate)
        }
    }

    private suspend fun submitPaymentToken(paymentToken: String) {
        startProcessGooglePayToken(paymentToken)
    }

    /**
     * Fetches the payment, finishes the session, then pays the order with the token, wrapping
     * everything between the loader on and off updates.
     */
    private suspend fun startProcessGooglePayToken(paymentToken: String) {
        dispatch(Update.Loader(true))

        // Any failure along the chain ends up as a failed result
        runCatching { getPayOrder(finishSessionOnOrder(PaymentCode.ONLINE), paymentToken) }
            .fold(
                onSuccess = { processOrder(it, PaymentKind.PAY) },
                onFailure = { handleInvalidOrderOrPayError(it) }
            )

        // Reached after whichever handler ran, so the loader stays visible until the success or
        // failure handling has finished.
        dispatch(Update.Loader(false))
    }

    // Resolves the order id of the session and pays it with the given token; a failed payment is thrown.
    private suspend fun getPayOrder(
        sessionModel: ZalmeLiaFinishSessionModel,
        paymentToken: String,
    ): ZalmeLiaFinishSessionModel {
        val orderId = factory.getOrderIdUseCase(GetCardPaymentOrderIdUseCase.Params(sessionModel))
        factory.payOrderUseCase(
            PayOrderUseCase.Params(
                orderId = orderId.toString(),
                paymentToken = paymentToken,
            ),
        ).getOrThrow()
        // The caller always gets back the session it passed in.
        return sessionModel
    }

    /**
     * The order id is converted to a string for both payloads, so they always refer to the
     * same order.
     */
    private suspend fun submitCardPayment(args: BrireRenArgs) {
        // Navigate to success screen with order details
        val successArgs = PaymentSuccessArgs(
            flow = PaymentSuccessArgs.PaymentSuccessFlow.SCAN_GO_GOOGLE_PAY,
            orderId = args.orderId.toString(),
            totalCost = args.totalCost
        )

        // Create rate order payload for ZalmeLia card payment
        val rateOrderPayload = RateOrderPayload(
            flow = RateOrderPayload.RateOrderFlow.SCAN_GO,
            rateType = RateOrderPayload.RateType.ACTUAL,
            orderId = args.orderId.toString(),
            deliveryType = DeliveryCode.ZALMELIA
        )

        // Success details and the rating payload go out in one effect, so both carry the same
        // orderId taken from args.
        publish(Effect.ToSuccessAndOrder(
            arg = successArgs,
            payload = rateOrderPayload
        ))
    }

    private suspend fun orderToSbp() {
        dispatch(Update.Loader(true))
        // Any failure along the payment and session chain goes to the failure branch
        runCatching { getSbpPayOrder(finishSessionOnOrder(PaymentCode.SBP_ONLINE)) }
            .fold(
                onSuccess = { OrderToSbpErrorHandler(this)(it) },
                onFailure = { handleCreateSbpUrlError(it) },
            )
        dispatch(Update.Loader(false))
    }

    private suspend fun getSbpPayOrder(
        sessionModel: ZalmeLiaFinishSessionModel,
    ): Pair<ZalmeLiaFinishSessionModel, SbpUrl> {
        // The order id has to come first, because the SBP request is built from it.
        val orderId = factory.getOrderIdUseCase(GetCardPaymentOrderIdUseCase.Params(sessionModel))
        val sbpUrl = factory.payWithSpbOnlineUseCase(GetSbpOrderUseCase.Params(orderId))
        // Returns the session together with the link, so the caller keeps both.
        return sessionModel to sbpUrl
    }

    private suspend fun emitSbpRedirect(
        args: BrireRenArgs,
        sbpTinkoffUrl: SbpUrl
    ) {
        // The order id is converted to a string for the success payload, and the web URL is
        // taken unchanged from the SBP link.
        publish(
            Effect.ToSbpSuccessAndWeb(
                payload = BrabeNixPayload(
                    orderId = args.orderId.toString()
                ),
                url = sbpTinkoffUrl.url
            )
        )
    }

    private suspend fun handleSberPay() {
        // The loader is shown before any network call and hidden after the result is handled, so
        // both the success and failure paths end with it hidden.
        dispatch(Update.Loader(true))
        runCatching {
            val finishSessionModel = finishSessionOnOrder(PaymentCode.ONLINE)
            finishSessionModel to getSberPayOrder(finishSessionModel)
        }.fold(
            onSuccess = { (model, sberPay) -> processOrder(model, PaymentKind.SBER_PAY, deepLink = sberPay.deepLink) },
            onFailure = { handleInvalidOrderOrPayError(it) },
        )
        dispatch(Update.Loader(false))
    }

    private suspend fun getSberPayOrder(sessionModel: ZalmeLiaFinishSessionModel): SberPayModel {
        // The order id is resolved from the finished session first, because the order lookup
        // below needs it as a string.
        val orderId = factory.getOrderIdUseCase(GetCardPaymentOrderIdUseCase.Params(sessionModel))

        // A failure rethrows its error, so a failed order lookup propagates out of this suspend
        // function to the caller instead of returning a partial model.
        return factory.sberPayOrderUseCase(GetOrderUseCase.Params(orderId = orderId.toString())).getOrThrow()
    }

    private suspend fun handleRedirectPay(args: BrireRenArgs, deepLink: String) {
        // The payload carries the order id as a string; for example, an orderId of 42 becomes
        // "42".
        val orderId = args.orderId.toString()
        publish(
            Effect.SBOLOpenRequest(
                payload = BrabeNixPayload(orderId),
                deepLink = deepLink,
            )
        )
    }

    private suspend fun onGooglePayLoadFailed(
        statusCode: Int,
    ) {
        // The status code is logged before the screen moves on to ToRate, so the failure stays
        // traceable.
        factory.logger.onFailure(IllegalStateException("Google Pay load PaymentData failed. Error code: $statusCode"))
        publish(Effect.ToRate)
    }

    private suspend fun handleFailure(error: Throwable?) {
        // A null error is not logged, but the user is still told the payment failed.
        error?.let { factory.logger.onFailure(it) }
        publish(Effect.ToRate)
    }

    /**
     * Both SBP link creation and payment failures are reported and lead to the SBP failure
     * dialog; other errors take the generic path.
     */
    private suspend fun handleCreateSbpUrlError(error: Throwable) {
        if (error is CreateSbpUrlException || error is PayOrderException) {
            factory.logger.onFailure(error)
            publish(Effect.ToScanner)
        } else processError(error)
    }

    /**
     * An invalid order id or a payment failure ends the flow with ToFinish after reporting; any
     * other error falls through to processError.
     */
    private suspend fun handleInvalidOrderOrPayError(error: Throwable) {
        if (error is InvalidOrderIdException || error is PayOrderException) {
            factory.logger.onFailure(error)
            publish(Effect.ToFinish)
        } else processError(error)
    }
}
