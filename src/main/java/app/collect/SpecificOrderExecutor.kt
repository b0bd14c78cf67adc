/*
 * Drives the specific order screen's store. Intents arrive through handleIntent and signals
 * through handleAction, and every outcome leaves either as a dispatched result or as a published
 * effect for the screen. Each order load runs in loadJob, which every reload cancels and replaces,
 * and ends in applyOrderData, which also sets the replacement timer and notice. The OnStarted
 * signal registers the executor with the orders controller, whose refresh callbacks reload the
 * order until dispose removes it. Long-running collectors for edited orders and for the cart run
 * in launched coroutines and keep editOrderId and isCartFilled current for later loads and
 * repeats.
 */
package app.collect

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.order.GetOrderUseCase
import app.order.GetOrderWarningsUseCase
import app.order.IsOrderCollectableUseCase
import app.order.UpdatePickupStatusUseCase
import app.order.edit.EditOrderUseCase
import app.order2.PayOrderUseCase
import app.order3.OrderData
import app.product.replace.ConfirmProductReplacesUseCase
import app.result.Result
import app.result.onResultSuspend
import app.result.or
import app.result.safeResult
import app.screen.HomeSection
import app.wallet.GetVerifyPriceOrWalletPriceUseCase
import basket.CartParams
import basket.CartState
import cart.ClearCartUseCase
import gk.RefreshNotifier
import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.domain.feature.payment.store.PaymentArgs
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderStore.SpecificOrderAction
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderStore.SpecificOrderEffect
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderStore.SpecificOrderResult
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderStore.SpecificOrderSignal
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderStore.State
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.order.Order
import ru.caldefen.domain.model.order.OrderPickupStatus
import ru.caldefen.domain.model.payload.EditOrderPayload
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.domain.model.payload.RateOrderPayload
import ru.caldefen.domain.model.payload.ShipmentMethodPayload
import ru.caldefen.domain.model.tracking.TrackingOrderPayload

/**
 * Executor of the specific order store: loads the order, keeps its replacement countdown, pays it
 * with Google Pay, repeats, edits and tracks it, updates the pickup status and confirms product
 * replacements. The store's intents are named as the binder sends them; the comment on each
 * branch of [handleIntent] names the control that sends it.
 */
internal class SpecificOrderExecutor(
    private val deps: SpecificOrderExecutors,
    dispatchersProvider: AppDispatchers,
) : SuspendDelegationExecutor<SpecificOrderAction, SpecificOrderSignal, State, SpecificOrderResult, SpecificOrderEffect>(
    dispatchersProvider
), RefreshNotifier.Listener {

    /**
     * The running order load. loadData cancels it before starting a new one, so only the latest
     * load can dispatch its result.
     */
    private var loadJob: Job? = null

    /** Whether the cart held products at the last cart update, read when an order is repeated. */
    private var isCartFilled = false

    /** The replacement notice is shown once per screen. */
    private var isReplacesNoticeShown = false

    /**
     * Falls back to the screen argument whenever the state's id is empty. Loading and edit
     * matching use the argument directly.
     */
    private val orderId: String get() = stateProvider().id.ifEmpty { deps.args.orderId }

    /**
     * Most branches end in a single dispatch or publish; the rest call the private flows below,
     * several of which launch or await use cases.
     */
    override suspend fun handleIntent(intent: SpecificOrderAction, getState: () -> State) {
        // A Google Pay error without a throwable gets a substitute IllegalStateException, so
        // processGooglePayTokenError always has something to log.
        when (intent) {
            // Back: the screen closes itself; the countdown stops with it.
            SpecificOrderAction.OnGooglePayInit -> loadJob?.cancel()
            // Pull to refresh and the dismissal of a notice that asks for a refresh.
            SpecificOrderAction.OnGooglePayOpen -> loadData()
            // Cancel order: cancelling goes through the feedback chat.
            SpecificOrderAction.OnGooglePayCheck -> publish(SpecificOrderEffect.ShowCancelDialog)
            // Track the order.
            SpecificOrderAction.OnPayClicked ->
                publish(SpecificOrderEffect.NavigateToTrackingOrder(TrackingOrderPayload(orderId)))
            // Repeat the order.
            SpecificOrderAction.OnBackClicked -> onRepeatOrderClick()
            // Pay by card.
            SpecificOrderAction.OnGooglePayPay -> publish(SpecificOrderEffect.NavigateToPayment(paymentArgs()))
            // Google Pay button.
            SpecificOrderAction.OnGooglePayCancel -> requestGooglePay()
            // Call the courier or the shop.
            SpecificOrderAction.OnRefresh ->
                publish(SpecificOrderEffect.NavigateToExternalDial(stateProvider().deliveryPhone))
            // "On my way": the screen asks for the location permission, then sends GetLastLocation.
            SpecificOrderAction.OnShipmentClicked -> publish(SpecificOrderEffect.OnPickupShown)
            // "I'm here": the screen asks where the customer waits, in the shop or in the car.
            SpecificOrderAction.OnRateClicked -> publish(SpecificOrderEffect.OnInfoHidden)
            // Waiting in the shop.
            SpecificOrderAction.OnRepeatClicked -> updatePickupStatus(OrderPickupStatus.IN_SHOP, null)
            // Rate the order.
            SpecificOrderAction.OnPickupMapClicked -> publish(
                SpecificOrderEffect.NavigateToRateOrder(
                    RateOrderPayload(orderId = orderId, deliveryType = stateProvider().domainData.deliveryCode)
                )
            )
            // Edit the order.
            SpecificOrderAction.OnEditClicked -> editOrder()
            // Copy the order number.
            SpecificOrderAction.OnPagePaused -> publish(SpecificOrderEffect.CopyOrderNumber(orderId))
            // Delete all replacements: asks first.
            SpecificOrderAction.OnPageStarted -> publish(
                SpecificOrderEffect.ShowDeleteAllReplacementsNotificationDialog(
                    SpecificOrderExecutors.areYouSureRes,
                    SpecificOrderExecutors.deleteAllReplacementsRes,
                )
            )
            // Delete all replacements: confirmed.
            SpecificOrderAction.OnPageStopped -> confirmReplaces(deleteAll = true)
            // Send the chosen replacements.
            SpecificOrderAction.OnPageResumed -> confirmReplaces(deleteAll = false)
            // Payment result handled: the pay buttons work again.
            SpecificOrderAction.OnScreenOpened -> dispatch(SpecificOrderResult.GooglePayActiveResult(true))
            // The payment token could not be signed.
            SpecificOrderAction.OnScreenClosed -> publish(SpecificOrderEffect.OnPaymentFailed)
            is SpecificOrderAction.OnGooglePayAvailable ->
                dispatch(SpecificOrderResult.GooglePayAvailableResult(intent.isAvailable))
            is SpecificOrderAction.OnGooglePayError ->
                processGooglePayTokenError(intent.error ?: IllegalStateException("Google Pay request failed"))
            is SpecificOrderAction.OnGooglePayToken -> payOrder(intent.paymentToken)
            is SpecificOrderAction.OnGooglePayResultError -> processGooglePayTokenError(
                IllegalStateException("Google Pay load PaymentData failed. Error code: ${intent.statusCode}")
            )
            is SpecificOrderAction.GetLastLocation -> onLocationAnswer(intent.status, intent.isFailure)
            is SpecificOrderAction.OnOrderProductClicked -> publish(
                SpecificOrderEffect.NavigateToSpecificProduct(
                    ProductPayload(article = intent.article, previousPage = AnalyticsPage.Order(orderId))
                )
            )
            // Clean the cart before repeating the order.
            is SpecificOrderAction.OnCleaningCartButtonClicked -> cleanCartAndRepeat(intent.isShopCart)
            is SpecificOrderAction.Call -> publish(SpecificOrderEffect.NavigateToExternalDial(intent.phone))
            is SpecificOrderAction.LogError -> intent.error?.let { deps.logger.onFailure(it) }
            // The in-app review after a rating: the rating shown comes from the server again.
            is SpecificOrderAction.OnRateSuccess -> loadData()
            is SpecificOrderAction.OnDeleteBtnClicked ->
                dispatch(SpecificOrderResult.ReplaceSelected(intent.article, null))
            is SpecificOrderAction.OnReplaceClicked ->
                dispatch(SpecificOrderResult.ReplaceSelected(intent.productArticle, intent.replaceArticle))
        }
    }

    /**
     * OnStarted registers for refreshes and loads once. OnTick, OnRetry and OnFinished each launch
     * a loop or collector in scope, so handleAction returns at once. OnDismiss checks whether
     * wallet pay is enabled.
     */
    override suspend fun handleAction(action: SpecificOrderSignal, getState: () -> State) {
        when (action) {
            SpecificOrderSignal.OnStarted -> {
                // Pairs with removeListener in dispose; while registered, the controller's
                // notifications reach onRefresh.
                deps.ordersController.addListener(this)
                loadData()
            }
            // Each of these three signals starts a new coroutine every time it arrives.
            SpecificOrderSignal.OnTick -> scope.launch { runCountdown() }
            SpecificOrderSignal.OnRetry -> scope.launch { subscribeEditOrders() }
            SpecificOrderSignal.OnFinished -> scope.launch { subscribeCart() }
            SpecificOrderSignal.OnDismiss -> checkGooglePay()
        }
    }

    /**
     * onRefresh is not suspending, so the reload is launched in scope rather than awaited.
     */
    override fun onRefresh() {
        scope.launch { loadData() }
    }

    /**
     * The listener is removed before the base dispose, so the controller keeps no reference to a
     * disposed executor.
     */
    override fun dispose() {
        deps.ordersController.removeListener(this)
        super.dispose()
    }

    // Loading

    private suspend fun loadData() {
        // The loader is shown before the previous job is cancelled. A cancelled load does not hide
        // it; the replacing load hides it on success in applyOrderData or on failure in
        // processError.
        dispatch(SpecificOrderResult.Loader(isVisible = true))
        loadJob?.cancel()
        loadJob = scope.launch {
            // The order is fetched by the screen argument. The feature flags fall back to false
            // through or when their use cases do not succeed. editOrderId is read at the moment
            // the order arrives.
            Result.safeResult { deps.getOrderUseCase(GetOrderUseCase.Params(deps.args.orderId)) }
                .onResultSuspend(
                    block = { order ->
                        handleData(
                            OrderData(
                                order = order,
                                orderEditId = editOrderId,
                                isTrackingFeatureEnabled = deps.isTrackOrderEnabledUseCase(Unit).or(false),
                                isPickupStatusButtonFeatureEnabled =
                                    deps.isPickupStatusButtonEnabledUseCase(Unit).or(false),
                            )
                        )
                    },
                    onFailure = ::processError,
                )
        }
    }

    /** The order being edited locally, when it is this order. */
    private var editOrderId: String? = null

    /**
     * Checks whether the call button should show, using the order and the screen's server status;
     * a failed check counts as false.
     */
    internal suspend fun handleData(orderData: OrderData) {
        val isCallEnabled = deps.checkOrderPhoneCallEnabledUseCase(
            IsOrderCollectableUseCase.Params(orderData.order, deps.args.orderServerStatus)
        ).or(false)
        applyOrderData(orderData, isCallEnabled)
    }

    /**
     * Dispatch order: order info first, then the replacement info and timer from applyReplaces,
     * and the loader is hidden last.
     */
    internal suspend fun applyOrderData(orderData: OrderData, enabled: Boolean) {
        dispatch(
            SpecificOrderResult.InfoUpdated(
                order = orderData.order,
                orderEditId = orderData.orderEditId,
                callButtonIsVisible = enabled,
                isTrackingFeatureEnabled = orderData.isTrackingFeatureEnabled,
                isPickupStatusButtonFeatureEnabled = orderData.isPickupStatusButtonFeatureEnabled,
            )
        )
        applyReplaces(orderData.order)
        dispatch(SpecificOrderResult.Loader(isVisible = false))
    }

    /**
     * Collects locally edited orders for as long as the launched coroutine lives. A reload happens
     * only when this order enters or leaves that list: null to "42" reloads once, and later
     * emissions still holding "42" do nothing.
     */
    private suspend fun subscribeEditOrders() {
        deps.subscribeEditOrdersUseCase(Unit).collect { orders ->
            val id = orders.firstOrNull { it.id.toString() == deps.args.orderId }?.id?.toString()
            if (id != editOrderId) {
                editOrderId = id
                loadData()
            }
        }
    }

    /**
     * Any state other than Filled, or a Filled cart with a null or empty basket, counts as empty.
     * A Filled cart with two items sets isCartFilled to true and dispatches isCartEmpty as false.
     */
    private suspend fun subscribeCart() {
        deps.subscribeToCartStateUseCase(Unit).collect { cartState ->
            val cart = (cartState as? CartState.Filled)?.cart
            isCartFilled = !cart?.basket.isNullOrEmpty()
            dispatch(
                SpecificOrderResult.CartFetched(
                    CartParams(partnerCode = cart?.partnerCode, isCartEmpty = !isCartFilled)
                )
            )
        }
    }

    /**
     * Lets other code holding the executor dispatch results through it.
     */
    internal suspend fun dispatchMessage(message: SpecificOrderResult) = dispatch(message)

    /**
     * Only a coded warning with a non-blank message is shown; any other warning, or a blank
     * message, is dropped.
     */
    internal suspend fun showWarning(warning: Warning) {
        if (warning is Warning.WithCodeAndMessage && warning.message.isNotBlank()) {
            publish(SpecificOrderEffect.ShowErrorMessage(warning.message))
        }
    }

    /**
     * Shared failure path: the loader is hidden first, then the error is handed to the screen as
     * an effect.
     */
    internal suspend fun processError(error: Throwable) {
        dispatch(SpecificOrderResult.Loader(isVisible = false))
        publish(SpecificOrderEffect.ProcessError(error))
    }

    // Product replacements

    private suspend fun applyReplaces(order: Order) {
        // isOneGarreTro is true when at least one unavailable product offers replacements.
        // isOneAvailable is true when any basket product is still available.
        val unavailable = order.basket.filter { !it.available }
        val isOneGarreTro = unavailable.any { it.replaces.isNotEmpty() }
        val isOneAvailable = order.basket.any { it.available }
        dispatch(
            SpecificOrderResult.ChangeProductsInfo(
                isOneGarreTro = isOneGarreTro,
                isOneProductUnavailable = unavailable.isNotEmpty(),
                isOneProductAvailableWithoutReplacement = isOneAvailable,
            )
        )
        // The timer is dispatched on every load, including 0 when the order has no wait time.
        val remain = remainSeconds(order)
        dispatch(SpecificOrderResult.ChangeGarreTroTimer(formatTimer(remain), remain))
        // The notice is shown at most once per executor. It is skipped when nothing is
        // unavailable, once the time is up, and on every later reload.
        if (unavailable.isEmpty() || remain <= 0 || isReplacesNoticeShown) return
        isReplacesNoticeShown = true
        // Unavailable products with no replacements give noReplacesRes. Replacements with no
        // available product give noAvailableReplacesRes. Replacements plus an available product
        // give partlyReplacesRes.
        val message = when {
            !isOneGarreTro -> SpecificOrderExecutors.noReplacesRes
            !isOneAvailable -> SpecificOrderExecutors.noAvailableReplacesRes
            else -> SpecificOrderExecutors.partlyReplacesRes
        }
        publish(SpecificOrderEffect.ShowNotificationDialog(SpecificOrderExecutors.attentionRes, message))
    }

    /** Seconds left to choose replacements: from the server's current time to its wait time (none without one). */
    private fun remainSeconds(order: Order): Int = if (order.waitTime.isBlank()) 0 else runCatching {
        // A parse failure yields 0 through runCatching, and a wait time already past is clamped to
        // 0 instead of going negative. A current time of 12:00:00 and a wait time of 12:05:30 give
        // 330.
        val now = deps.dateUtils.parseIsoDateTime(order.currentTime)
        val until = deps.dateUtils.parseIsoDateTime(order.waitTime)
        Duration.between(now, until).seconds.coerceAtLeast(0).toInt()
    }.getOrDefault(0)

    /**
     * Two digits each for minutes and seconds: 330 gives "05:30". Minutes are not capped, so 3600
     * gives "60:00".
     */
    private fun formatTimer(seconds: Int): String = "%02d:%02d".format(seconds / 60, seconds % 60)

    /**
     * Ticks about once a second while scope is active. Each tick reads remainTime from state
     * rather than keeping its own count.
     */
    private suspend fun runCountdown() {
        while (scope.isActive) {
            delay(1_000)
            val remain = stateProvider().remainTime
            // At zero or below nothing is dispatched, but the loop keeps polling, so a positive
            // time that later appears in state restarts the countdown.
            if (remain <= 0) continue
            val next = remain - 1
            dispatch(SpecificOrderResult.ChangeGarreTroTimer(formatTimer(next), next))
            // 121 becomes 120 and shows the two-minute notice; 1 becomes 0 and shows the
            // time-is-over dialog with refresh.
            when (next) {
                TWO_MINUTES -> publish(
                    SpecificOrderEffect.ShowNotificationDialog(
                        SpecificOrderExecutors.attentionRes,
                        SpecificOrderExecutors.twoMinutesLeftRes,
                    )
                )
                0 -> onCompletionTimerAction()
            }
        }
    }

    /**
     * The refresh this dialog asks for reaches loadData through the refresh intent.
     */
    internal suspend fun onCompletionTimerAction() {
        publish(
            SpecificOrderEffect.ShowNotificationDialogWithRefresh(
                SpecificOrderExecutors.attentionAliasRes,
                SpecificOrderExecutors.timeIsOverRes,
            )
        )
    }

    /**
     * Builds one entry per unavailable product. The selection is the first checked replacement,
     * and it is null when deleteAll is set, when the product is marked deleted, or when nothing is
     * checked.
     */
    private suspend fun confirmReplaces(deleteAll: Boolean) {
        val replaces = stateProvider().products
            .filter { !it.productToReplace.available }
            .map { product ->
                ConfirmProductReplacesUseCase.Replaces(
                    originalArticle = product.productToReplace.article,
                    selectedArticle = product.productsForReplace
                        .firstOrNull { it.isChecked && !deleteAll && !product.productToReplace.isDeleted }
                        ?.article,
                )
            }
        // On success the warning is shown and the orders controller notifies its listeners, this
        // executor among them while it is registered. The loader is hidden only by a following
        // load or by processError.
        dispatch(SpecificOrderResult.Loader(isVisible = true))
        Result.safeResult {
            deps.confirmProductReplacesUseCase(ConfirmProductReplacesUseCase.Params(orderId, replaces))
        }.onResultSuspend(
            block = { warning ->
                showWarning(warning)
                deps.ordersController.notifyListeners()
            },
            onFailure = ::processError,
        )
    }

    // Pickup status

    private suspend fun onLocationAnswer(status: OrderPickupStatus, isFailure: Boolean) {
        // When the answer reports failure, the location lookup is skipped and the status is sent
        // without a location.
        if (isFailure) {
            updatePickupStatus(status, null)
            return
        }
        // A failed lookup also gives null. Only IN_CAR with a location goes through
        // onInCarClicked; every other case sends the status with whatever location there is.
        val location = deps.locationProvider.awaitCurrentLocation().or(null)
        when {
            status == OrderPickupStatus.IN_CAR && location != null -> onInCarClicked(location)
            else -> updatePickupStatus(status, location)
        }
    }

    internal suspend fun onInCarClicked(data: LocationData) = updatePickupStatus(OrderPickupStatus.IN_CAR, data)

    private suspend fun updatePickupStatus(status: OrderPickupStatus, location: LocationData?) {
        // The branch below follows the status returned by the use case, not the one requested.
        Result.safeResult {
            deps.updatePickupStatusUseCase(UpdatePickupStatusUseCase.Params(orderId, status, location))
        }.onResultSuspend(
            block = { newStatus ->
                when (newStatus) {
                    OrderPickupStatus.IN_CAR -> handleInCartStatus(newStatus)
                    OrderPickupStatus.IN_SHOP -> handleInMarketStatus(newStatus)
                    else -> handleOnMyWayStatus(newStatus)
                }
            },
            onFailure = ::processError,
        )
    }

    /**
     * Both in-car and in-shop outcomes store the status and then show pickup info with the
     * delivery phone from state.
     */
    internal suspend fun handleInCartStatus(status: OrderPickupStatus) {
        dispatch(SpecificOrderResult.PickupStatusChanged(status))
        publish(SpecificOrderEffect.InCarPickupInfo(stateProvider().deliveryPhone))
    }

    internal suspend fun handleInMarketStatus(status: OrderPickupStatus) {
        dispatch(SpecificOrderResult.PickupStatusChanged(status))
        publish(SpecificOrderEffect.InMarkerPickupInfo(stateProvider().deliveryPhone))
    }

    /**
     * Only ON_MY_WAY hides the pickup block; any other returned status just updates state.
     */
    internal suspend fun handleOnMyWayStatus(status: OrderPickupStatus) {
        dispatch(SpecificOrderResult.PickupStatusChanged(status))
        if (status == OrderPickupStatus.ON_MY_WAY) publish(SpecificOrderEffect.OnPickupHidden)
    }

    // Editing

    private suspend fun editOrder() {
        // Read before the call; tells the edit screen whether the order was still open for edit
        // when the button was pressed.
        val isStart = !stateProvider().isOrderBlockedForEdit
        deps.editOrderUseCase(EditOrderUseCase.Params(orderId)).onResultSuspend(
            block = { data ->
                if (data.warning is Warning.WithCodeAndMessage) {
                    showWarning(data.warning)
                } else {
                    publish(SpecificOrderEffect.NavigateToEditOrder(EditOrderPayload(data.orderId, isStart)))
                }
            },
            onFailure = ::processError,
        )
    }

    // Repeating

    internal suspend fun onRepeatOrderClick() {
        // With a filled cart the user is first asked to clean it; isShopCart is true when the
        // state has no cart partner code. With an empty cart the order is repeated at once.
        if (isCartFilled) {
            publish(SpecificOrderEffect.ShowCleanupDialog(isShopCart = stateProvider().domainData.cartPartnerCode == null))
        } else {
            repeatOrder()
        }
    }

    private suspend fun cleanCartAndRepeat(isShopCart: Boolean) {
        // For the shop cart the partner code is null; otherwise the partner's cart is cleared. The
        // cached cart is cleared and the order repeated only after the clear succeeds.
        val partnerCode = if (isShopCart) null else stateProvider().domainData.cartPartnerCode
        deps.clearCartUseCase(ClearCartUseCase.Params(partnerCode)).onResultSuspend(
            block = {
                deps.clearCachedCartUseCase(Unit)
                repeatOrder()
            },
            onFailure = ::processError,
        )
    }

    private suspend fun repeatOrder() {
        // The loader stays visible until handleCart or processError hides it.
        dispatch(SpecificOrderResult.Loader(isVisible = true))
        Result.safeResult { deps.repeatOrderUseCase(GetOrderWarningsUseCase.Params(orderId)) }
            .onResultSuspend(block = { processRepeatOrder(it) }, onFailure = ::processError)
    }

    internal suspend fun processRepeatOrder(warning: Warning) {
        // The cart's listeners (the home screen's view model) update their views: told on the main thread.
        withContext(deps.dispatchersProvider.main()) { deps.cyreVanController.notifyListeners() }
        showWarning(warning)
        // Cart params are read again after the repeat and decide where handleCart navigates.
        Result.safeResult { deps.cartInteractor.getCartParams() }
            .onResultSuspend(block = { handleCart(it) }, onFailure = ::processError)
    }

    /** After a repeat: the cart goes on to checkout, choosing the shipment method first if it has none. */
    internal suspend fun handleCart(cart: CartParams) {
        // The params are applied before the loader hides and before navigation.
        LoadCartParamsSuspend(this)(cart)
        dispatch(SpecificOrderResult.Loader(isVisible = false))
        // A cart with null or empty delivery goes to the shipment method screen. There cityId
        // falls back to the chosen city, and it can still be null when no city is chosen.
        if (cart.delivery.isNullOrEmpty()) {
            publish(
                SpecificOrderEffect.NavigateToShipmentMethod(
                    ShipmentMethodPayload(
                        cityId = cart.cityId ?: deps.getChosenCityUseCase(Unit)?.id,
                        shopId = cart.shopId,
                        partnerCode = cart.partnerCode,
                    )
                )
            )
        } else {
            publish(SpecificOrderEffect.NavigateBack)
        }
    }

    // Payment

    private fun paymentArgs(): PaymentArgs = with(stateProvider()) {
        // Built from the state at click time, so the price and the passport flag are whatever the
        // last load stored.
        PaymentArgs(
            flow = HomeSection.ORDER,
            orderDeliveryCode = domainData.deliveryCode,
            orderId = orderId,
            isNeedPassport = domainData.isNeedPassport,
            totalCost = domainData.price,
        )
    }

    /**
     * Publishes OnPaymentStarted only when wallet pay is enabled; otherwise nothing happens.
     */
    private suspend fun checkGooglePay() {
        if (deps.isWalletPayEnabledUseCase(Unit)) publish(SpecificOrderEffect.OnPaymentStarted)
    }

    private suspend fun requestGooglePay() {
        // The pay buttons stay disabled until processGooglePayTokenError or the OnScreenOpened
        // intent enables them again.
        dispatch(SpecificOrderResult.GooglePayActiveResult(payButtonsIsEnabled = false))
        val domainData = stateProvider().domainData
        // Verification needs the order flag to be exactly true, so null counts as false, and it
        // also needs the verify feature, where a failed check counts as false. An order flag of
        // true with the feature off requests the plain price.
        val needVerify = domainData.isNeedVerify == true && deps.isVerifyWalletPayEnabledUseCase(Unit).or(false)
        deps.getVerifyPriceOrWalletPriceUseCase(
            GetVerifyPriceOrWalletPriceUseCase.Params(totalPrice = domainData.price, needVerify = needVerify)
        ).onResultSuspend(block = { processGooglePayRequestData(it) }, onFailure = ::processGooglePayTokenError)
    }

    internal suspend fun processGooglePayRequestData(price: String) {
        publish(SpecificOrderEffect.RequestPayment(price))
    }

    /**
     * The loader stays visible until processGooglePayToken or the error path hides it.
     */
    private suspend fun payOrder(paymentToken: String) {
        dispatch(SpecificOrderResult.Loader(isVisible = true))
        deps.payOrderUseCase(PayOrderUseCase.Params(orderId, paymentToken))
            .onResultSuspend(block = { processGooglePayToken() }, onFailure = ::processGooglePayTokenError)
    }

    /**
     * Orders listeners are notified before navigating, and the success screen takes its price and
     * passport flag from the current state.
     */
    internal suspend fun processGooglePayToken() {
        dispatch(SpecificOrderResult.Loader(isVisible = false))
        deps.ordersController.notifyListeners()
        val state = stateProvider()
        publish(
            SpecificOrderEffect.NavigateToPaymentSuccess(
                PaymentSuccessArgs(
                    orderId = orderId,
                    totalCost = state.domainData.price,
                    isNeedPassport = state.domainData.isNeedPassport,
                )
            )
        )
    }

    /**
     * Every Google Pay failure ends here: the error is logged, the loader hidden, the pay buttons
     * enabled again, and OnPaymentDone published.
     */
    internal suspend fun processGooglePayTokenError(error: Throwable) {
        deps.logger.onFailure(error)
        dispatch(SpecificOrderResult.Loader(isVisible = false))
        dispatch(SpecificOrderResult.GooglePayActiveResult(payButtonsIsEnabled = true))
        publish(SpecificOrderEffect.OnPaymentDone)
    }

    private companion object {
        /**
         * Remaining seconds at which runCountdown shows the two-minute notice.
         */
        const val TWO_MINUTES = 120
    }
}
