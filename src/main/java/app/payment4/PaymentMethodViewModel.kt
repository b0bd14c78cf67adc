/*
 * Drives a payment-method screen: it loads the payment methods for either the cart or an order
 * being edited, maps them into a Model published through a StateFlow, and turns user events into
 * orders, payments and navigation. handleEvent is the single entry point, and each PaymentEvent
 * goes to a private handler. Each handler either changes the shared selectedPayment, paymentToken
 * and uiState fields, or launches a coroutine in scope that calls a use case and then navigates
 * through router or emits a one-shot PaymentAction on events4. startPayment and proceedWithPayment
 * branch on selectedPayment.selectedMethod, so they act on whatever applyPaymentData or
 * selectPaymentOption stored last. Use-case failures are caught with runCatching or Result and
 * passed to handleError, logNonFatal or reportError.
 */
package app.payment4

import android.util.Log
import androidx.lifecycle.LiveData
import basket.BasketOrderModel
import app.cart.interactor.CartInteractor
import app.checkout.GetPaymentMethodsByCartUseCase
import app.checkout.GetCartAndPaymentMethodsAndGooglePayUseCase
import app.checkout.GetOrderUseCase
import app.checkout.GetPaymentMethodsByOrderEditUseCase
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import app.order.ui.EventLiveData
import app.order2.PayOrderUseCase
import app.payment.model.SelectionItem
import app.payment.summary.PaymentMethodUiMapper
import paymentsummary.WarningTextMapper
import paymentsummary.WarningVisibilityMapper
import app.payment5.PaymentMethodsModel
import app.payment5.PaymentType
import app.evrotor.OrderEvroTorUseCase
import app.screen.HomeSection
import app.wallet.FeatureFlagUseCase
import app.wallet.GetVerifyPriceOrWalletPriceUseCase
import app.auth.IsFirstLaunchUseCase
import app.ui.base.BaseViewModel
import app.result.Result
import gk.ScreenStateNotifier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import valtevex.Screen as brabeNixScreen
import paymentsuccess.paymentSuccessScreen
import payment3.SberPayModel
import ru.caldefen.domain.exception.pay.InvalidTotalPriceException
import ru.caldefen.domain.exception.pay.PayOrderException
import ru.caldefen.domain.feature.payment.store.PaymentArgs
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs
import ru.caldefen.domain.model.common.PaymentCode
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.payload.PaymentMethodPayload
import ru.caldefen.domain.model.payload.sbp.BrabeNixPayload
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.openMainScreen
import ru.caldefen.presentation.screen.main.MainScreenKind
import ru.caldefen.presentation.screen.main.MainScreenPayload
import app.payment3.paymentScreen
import app.order.edit.SetPaymentMethodUseCase
import app.order.edit.GetOrderUseCase as GetEditOrderUseCase

/**
 * payload fixes the flow, deliveryCode and editingOrderId for the whole life of the view model;
 * every branch between cart and order editing reads payload.flow.
 */
class PaymentMethodViewModel(
    private val router: RootRouter,
    private val cartInteractor: CartInteractor,
    private val paymentMethodUiMapper: PaymentMethodUiMapper,
    private val warningVisibilityMapper: WarningVisibilityMapper,
    private val warningTextMapper: WarningTextMapper,
    private val getPaymentMethodsByOrderEditUseCase: GetPaymentMethodsByOrderEditUseCase,
    private val getPaymentMethodsByCartUseCase: GetPaymentMethodsByCartUseCase,
    private val getCartAndPaymentMethodsAndGooglePayUseCase: GetCartAndPaymentMethodsAndGooglePayUseCase,
    private val payOrderUseCase: PayOrderUseCase,
    private val sberPayOrderUseCase: GetOrderUseCase,
    private val getVerifyPriceOrWalletPriceUseCase: GetVerifyPriceOrWalletPriceUseCase,
    private val isLoggedInUseCase: IsFirstLaunchUseCase,
    private val isVerifyWalletPayEnabledUseCase: FeatureFlagUseCase,
    private val setPaymentMethodUseCase: SetPaymentMethodUseCase,
    private val getEditOrderUseCase: GetEditOrderUseCase,
    private val orderEvroTorUseCase: OrderEvroTorUseCase,
    private val payload: PaymentMethodPayload,
    private val norteTraController: ScreenStateNotifier,
) : BaseViewModel() {

    /**
     * NONE is the only value for which applyPaymentData asks isVerifyWalletPayEnabledUseCase, so
     * once the view has reported availability either way, that check is not repeated.
     */
    private var googlePayAvailability: GooglePayAvailability = GooglePayAvailability.NONE
    /**
     * Replaced as a whole by applyPaymentData; selectPaymentOption and payOnline change only
     * selectedMethod. It also supplies totalPrice, isWalletPayNeedVerify and promocodeName to the
     * payment calls and screens.
     */
    private var selectedPayment: PaymentMethodsModel = PaymentMethodsModel()
    /**
     * Seeded from data.change and overwritten by OnNominalTextChanged. It is sent to makeOrder, to
     * setPaymentMethodUseCase as change, and copied into each item's change field.
     */
    private var paymentToken: String = ""
    /**
     * Evaluated once, on first use; payload.deliveryCode does not change, so caching the
     * comparison is enough.
     */
    private val isPickup: Lazy<Boolean> = lazy {
        DeliveryCode.fromServerValue(payload.deliveryCode) == DeliveryCode.PICKUP
    }
    /**
     * Set by processSberPay and startProcessGooglePayToken before their remote call, so it stays
     * set even when that call fails; payOnline and openCurrentOrderDetails branch on it.
     */
    private var pendingOrder: BasketOrderModel? = null

    /**
     * Holds the same Model as uiState; updateUiState writes both, so every uiState.copy starts
     * from the last published state.
     */
    private val state11 = MutableStateFlow(Model())
    /**
     * Carries one-shot actions for the view, such as Dismissed, Cancelled, RequestPayment and
     * Timeout.
     */
    private val events4 = EventLiveData<PaymentAction>()

    private var uiState: Model = Model()

    /**
     * Methods are loaded only when isLoggedInUseCase returns true; otherwise the StateFlow keeps
     * the default Model and notifyStarted is not called.
     */
    init {
        if (isLoggedInUseCase.execute(Unit)) {
            loadPaymentMethods()
            norteTraController.notifyStarted()
        }
    }

    fun uiStateFlow(): StateFlow<Model> = state11.asStateFlow()
    fun getEvents4(): LiveData<PaymentAction> = events4

    fun handleEvent(event: PaymentEvent) {
        when (event) {

            is PaymentEvent.OnConfirmClicked -> onBackPressed()

            is PaymentEvent.OnGooglePayAvailable -> setGooglePayAvailable(event.isAvailable)

            is PaymentEvent.OnGooglePayToken -> onGooglePayToken(
                event.paymentToken
            )

            is PaymentEvent.OnGooglePayError -> onGooglePayError(event.error)
            // Each of these five events is handled as follows: retry emits Timeout, back pays the
            // pending order online, screen-opened opens the current orders, pay only reveals the
            // price, and close starts payment with the selected method.
            PaymentEvent.OnRetryClicked -> showNoPaymentMethods()
            PaymentEvent.OnBackClicked -> payOnline()
            PaymentEvent.OnScreenOpened -> openCurrentOrderDetails()
            PaymentEvent.OnPayClicked -> showPrice()
            PaymentEvent.OnCloseClicked -> startPayment()

            is PaymentEvent.OnPaymentMethodChanged ->
                selectPaymentOption(event.item)

            is PaymentEvent.OnNominalTextChanged -> {
                setPaymentToken(event.text)
            }

            is PaymentEvent.OnGooglePayResultError -> onGooglePayLoadFailed(event.statusCode)

            is PaymentEvent.OnSberPayClick -> onPayRequested(event.isSberInstalled)
        }
    }

    /**
     * With the app reported installed, this goes through the same login and flow checks as the
     * SBER_PAY branch of startPayment; otherwise it only emits Completed.
     */
    private fun onPayRequested(isSberInstalled: Boolean) {
        if (isSberInstalled) {
            startSberPay()
        } else {
            events4.value = PaymentAction.Completed
        }
    }

    private fun onBackPressed() {
        // The notifier is told the screen is cleared before the router leaves it.
        norteTraController.notifyCleared()
        router.exit()
    }

    private fun loadPaymentMethods() {
        when (payload.flow) {
            PaymentMethodPayload.Flow.DEFAULT -> loadCartPaymentMethods()
            PaymentMethodPayload.Flow.EDIT_ORDER -> loadEditingOrderPaymentMethods()
        }
    }

    /**
     * Both calls sit in one runCatching, so a failure in either skips applyPaymentData and goes to
     * handleError. A null editingOrderId becomes an empty string, and hideLoading runs on both
     * outcomes.
     */
    private fun loadEditingOrderPaymentMethods() {
        scope.launch {
            showLoading()

            runCatching {
                val order = getEditOrderUseCase(
                    GetEditOrderUseCase.Params(payload.editingOrderId.orEmpty())
                )

                val data = getPaymentMethodsByOrderEditUseCase(
                    GetPaymentMethodsByOrderEditUseCase.Params(order)
                )
                data to order.warning
            }.onSuccess { (data, warning) ->
                applyPaymentData(data, warning)
            }.onFailure(::handleError)

            hideLoading()
        }
    }

    private fun setGooglePayAvailable(available: Boolean) {
        googlePayAvailability = if (available) {
            GooglePayAvailability.AVAILABLE
        } else {
            GooglePayAvailability.UNAVAILABLE
        }
        // A reload happens only when the wallet is available. The reload feeds applyPaymentData
        // again, and because availability is no longer NONE, shouldCheckGooglePay then returns
        // false instead of asking again.
        if (available) {
            getCartAndPaymentMethodsAndGooglePay()
        }
    }

    private fun onGooglePayToken(token: String) {
        startProcessGooglePayToken(token)
    }

    private fun onGooglePayError(throwable: Throwable?) {
        // A null throwable is not reported, but Cancelled is still emitted.
        throwable?.let { reportError(it) }
        events4.value = PaymentAction.Cancelled
    }

    /**
     * For example, with availability NONE and isHasOnlinePayment true this returns true; after
     * setGooglePayAvailable(false) it returns false for any data.
     */
    private fun shouldCheckGooglePay(data: PaymentMethodsModel): Boolean =
        googlePayAvailability == GooglePayAvailability.NONE &&
                data.isHasOnlinePayment

    private fun setPaymentToken(token: String) {
        paymentToken = token
    }

    private fun selectPaymentOption(item: SelectionItem.Item) {
        // Only selectedMethod is replaced, so totalPrice, promocodeName and the other loaded
        // fields are kept.
        selectedPayment = selectedPayment.copy(selectedMethod = item.type)
        val paymentType = selectedPayment.selectedMethod
        val type = when (paymentType) {
            PaymentType.CASH,
            PaymentType.CARD,
            PaymentType.ONLINE -> Model.ButtonType.DEFAULT

            PaymentType.PAY -> Model.ButtonType.GOOGLE_PAY
            PaymentType.SBP -> Model.ButtonType.SBP
            PaymentType.SBER_PAY -> Model.ButtonType.SBER_PAY
            PaymentType.UNDEFINED -> Model.ButtonType.UNDEFINED
        }
        // For example, choosing an SBP item marks the SBP items selected and all other items
        // unselected. Every Item also gets the pickup flag and the current paymentToken as change,
        // and entries of other SelectionItem kinds pass through unchanged.
        val updatedItems = uiState.items.map { selectionItem ->
            if (selectionItem is SelectionItem.Item) {
                selectionItem.copy(
                    isPickupDelivery = isPickupSelected(),
                    isSelected = selectionItem.type == selectedPayment.selectedMethod,
                    change = paymentToken
                )
            } else {
                selectionItem
            }
        }
        updateUiState(
            uiState.copy(
                items = updatedItems,
                buttonType = type,
                cardWarningText = warningTextMapper.invoke(selectedPayment.selectedMethod),
                buttonIsEnabled = warningVisibilityMapper.invoke(selectedPayment.selectedMethod),
            )
        )
    }

    private fun isPickupSelected(): Boolean = isPickup.value

    private fun startPayment() {
        when (selectedPayment.selectedMethod) {
            PaymentType.CASH,
            PaymentType.CARD,
            PaymentType.ONLINE,
            PaymentType.SBP -> submitOrder(cartInteractor.toPaymentCode(selectedPayment.selectedMethod))

            PaymentType.PAY -> startGooglePayRequest()
            PaymentType.SBER_PAY -> startSberPay()
            PaymentType.UNDEFINED -> events4.value = PaymentAction.Initial
        }
    }

    private fun closeScreen() {
        router.exit()
    }

    private fun sendOrder(paymentCode: PaymentCode) {
        scope.launch {

            showLoading()

            runCatching {
                // makeOrder returns the cart and the created order; the cart is needed only for
                // shopId in the event below.
                val (cart, order) = cartInteractor.makeOrder(paymentCode, paymentToken)
                // Launched as its own coroutine and not awaited, so a failure there is only logged
                // and does not stop the payment.
                sendOrderEvent(order.id, cart.shopId)
                order to paymentCode
            }.onSuccess { (order, code) ->
                proceedWithPayment(order to code)
            }.onFailure { throwable ->
                hideLoading()
                handleError(throwable)
            }
        }
    }

    private fun sendOrderEvent(
        orderId: String,
        shopId: String?
    ) {
        scope.launch {
            runCatching {
                orderEvroTorUseCase(
                    OrderEvroTorUseCase.Params(
                        orderId = orderId,
                        shopId = shopId
                    )
                )
            }.onFailure(::logNonFatal)
        }
    }

    /**
     * The pair is the order plus the code it was created with. An empty order id opens the
     * current-orders list instead of any payment step, whatever the selected method.
     */
    private fun proceedWithPayment(pair: Pair<BasketOrderModel, PaymentCode>) {
        val (order, code) = pair

        if (order.id.isEmpty()) {
            openCurrentOrders()
            return
        }
        when (selectedPayment.selectedMethod) {

            PaymentType.CASH,
            PaymentType.CARD,
            PaymentType.ONLINE,
            PaymentType.SBP -> navigateToPayment(order, code)

            // A wallet payment has already been made by getPayOrder when this runs, so it goes
            // straight to the success screen.
            PaymentType.PAY -> openPaymentSuccess(order, isGooglePay = true)

            PaymentType.UNDEFINED -> events4.value = PaymentAction.Initial
            // SberPay is not paid here; processSberPay leaves through openBrabeNix.
            PaymentType.SBER_PAY -> {}
        }
    }

    private fun navigateToPayment(
        order: BasketOrderModel,
        code: PaymentCode
    ) {
        // Only PaymentCode.ONLINE opens the payment screen; every other code opens the success
        // screen with the DEFAULT flow.
        if (code == PaymentCode.ONLINE) {
            router.navigateTo(
                paymentScreen(
                    PaymentArgs(
                        flow = HomeSection.DEFAULT,
                        orderDeliveryCode = payload.deliveryCode.let { DeliveryCode.fromServerValue(it) },
                        orderId = order.id,
                        isNeedPassport = order.isNeedPassport,
                        promocodeName = selectedPayment.promocodeName,
                    )
                )
            )
        } else {
            openPaymentSuccess(order, isGooglePay = false)
        }
    }

    private fun openCurrentOrders() {
        router.newRootScreen(
            openMainScreen(
                MainScreenPayload(
                    MainTab.PROFILE,
                    MainScreenKind.CURRENT_ORDERS
                )
            )
        )
    }

    private fun openCurrentOrderDetails() {
        val order = pendingOrder
        // Without a pending order, the current screen is replaced by the default main screen. With
        // one, the stack is reset to the profile tab showing that order.
        if (order == null) {
            router.replaceScreen(openMainScreen())
        } else {
            router.newRootScreen(
                openMainScreen(
                    MainScreenPayload(
                        MainTab.PROFILE,
                        MainScreenKind.CURRENT_ORDERS_WITH_SPECIFIC_ORDER,
                        order.id
                    )
                )
            )
        }
    }

    private fun openPaymentSuccess(
        order: BasketOrderModel,
        isGooglePay: Boolean
    ) {
        // GOOGLE_PAY is chosen only when proceedWithPayment handles a PAY selection.
        val flow = if (isGooglePay) {
            PaymentSuccessArgs.PaymentSuccessFlow.GOOGLE_PAY
        } else {
            PaymentSuccessArgs.PaymentSuccessFlow.DEFAULT
        }
        router.navigateTo(
            paymentSuccessScreen(
                PaymentSuccessArgs(
                    flow = flow,
                    orderId = order.id,
                    isNeedPassport = order.isNeedPassport,
                    promocodeName = selectedPayment.promocodeName
                )
            )
        )
    }

    private fun showNoPaymentMethods() {
        events4.value = PaymentAction.Timeout
    }

    private fun showPrice() {
        updateUiState(uiState.copy(priceIsVisible = true))
    }

    private fun payOnline() {
        // Trace: with a pending order, selectedMethod is forced to ONLINE. proceedWithPayment then
        // takes the navigateToPayment branch, and the ONLINE code opens the payment screen for
        // that order.
        if (pendingOrder == null) {
            router.replaceScreen(openMainScreen())
        } else {
            selectedPayment = selectedPayment.copy(
                selectedMethod = PaymentType.ONLINE
            )
            proceedWithPayment(pendingOrder!! to PaymentCode.ONLINE)
        }
    }

    private fun submitOrder(paymentCode: PaymentCode) {
        // The login check comes first, so a logged-out user gets Dismissed even when the code is
        // UNDEFINED.
        if (!isLoggedInUseCase.execute(Unit)) {
            events4.value = PaymentAction.Dismissed
            return
        }
        if (paymentCode == PaymentCode.UNDEFINED) {
            events4.value = PaymentAction.Initial
            return
        }
        when (payload.flow) {
            PaymentMethodPayload.Flow.DEFAULT -> sendOrder(
                paymentCode
            )

            PaymentMethodPayload.Flow.EDIT_ORDER -> editOrder(
                paymentCode
            )
        }
    }

    /**
     * A Result.Success leaves the screen through router.exit. A failure is passed to handleError,
     * and hideLoading runs after either branch.
     */
    private fun editOrder(paymentCode: PaymentCode) {
        scope.launch {
            showLoading()

            when (
                val result = setPaymentMethodUseCase(
                    SetPaymentMethodUseCase.Params(
                        orderId = payload.editingOrderId.orEmpty(),
                        paymentCode = paymentCode,
                        change = paymentToken,
                    )
                )
            ) {
                is Result.Success -> closeScreen()
                is Result.Failure -> handleError(
                    result.error
                )
            }

            hideLoading()
        }
    }

    private fun applyPaymentData(
        data: PaymentMethodsModel,
        warning: Warning?,
    ) {
        // The warning is shown and the UI is mapped before selectedPayment and paymentToken are
        // overwritten. This means a reload replaces any earlier selection and change text with the
        // server data; the total is hidden in the edit flow.
        showWarning(warning)
        updateUiState(
            paymentMethodUiMapper.mapSummary(
                paymentMethods = data,
                isPickupDelivery = isPickupSelected(),
                showTotal = payload.flow != PaymentMethodPayload.Flow.EDIT_ORDER
            )
        )
        selectedPayment = data
        paymentToken = data.change

        if (shouldCheckGooglePay(data = data)) {
            checkGooglePayAvailable()
        }
    }

    private fun handleGooglePayException(throwable: Throwable) {
        // Undoes the price hiding done at the start of startGooglePayRequest before the error is
        // handled.
        updateUiState(uiState.copy(priceIsVisible = true))
        when (throwable) {
            is InvalidTotalPriceException -> {
                // An InvalidTotalPriceException is reported and answered with Success; every other
                // error goes to handleError.
                reportError(throwable)
                events4.value = PaymentAction.Success
            }

            else -> handleError(throwable)
        }
    }

    private fun showGooglePayButton(isGooglePayVisible: Boolean) {
        // Loading is emitted only for true; false or a failed check emits nothing.
        if (isGooglePayVisible) {
            events4.value = PaymentAction.Loading
        }
    }

    private fun loadCartPaymentMethods() {
        scope.launch {
            showLoading()

            runCatching {
                val cart = cartInteractor.pullCart()
                val data = getPaymentMethodsByCartUseCase(
                    GetPaymentMethodsByCartUseCase.Params(cart)
                )
                data to cart.warning
            }.onSuccess { (data, warning) ->
                applyPaymentData(data, warning)
            }.onFailure(::handleError)

            hideLoading()
        }
    }

    /**
     * Unlike loadCartPaymentMethods, this reload shows no loading indicator, and errors still go
     * to handleError.
     */
    private fun getCartAndPaymentMethodsAndGooglePay() {
        scope.launch {
            runCatching {
                val cart = cartInteractor.pullCart()
                val data = getCartAndPaymentMethodsAndGooglePayUseCase(
                    GetCartAndPaymentMethodsAndGooglePayUseCase.Params(cart)
                )
                data to cart.warning
            }.onSuccess { (data, warning) ->
                applyPaymentData(data, warning)
            }.onFailure(::handleError)
        }
    }

    /**
     * A failure is only logged as non-fatal, so the screen is left as it was.
     */
    private fun checkGooglePayAvailable() {
        scope.launch {
            when (
                val result = isVerifyWalletPayEnabledUseCase(
                    Unit
                )
            ) {
                is Result.Success -> showGooglePayButton(result.result)
                is Result.Failure -> logNonFatal(
                    result.error
                )
            }
        }
    }

    private fun showGooglePayToken(paymentToken: String) {
        events4.value = PaymentAction.RequestPayment(paymentToken)
    }

    private fun startGooglePayRequest() {
        scope.launch {
            // The price is hidden while the amount is fetched; the Success string becomes the
            // payload of RequestPayment for the view.
            updateUiState(uiState.copy(priceIsVisible = false))

            when (
                val result = getVerifyPriceOrWalletPriceUseCase(
                    GetVerifyPriceOrWalletPriceUseCase.Params(
                        selectedPayment.totalPrice,
                        selectedPayment.isWalletPayNeedVerify
                    )
                )
            ) {
                is Result.Success -> showGooglePayToken(result.result)
                is Result.Failure -> handleGooglePayException(result.error)
            }
        }
    }

    private fun onGooglePayLoadFailed(errorCode: Int) {
        // Only the status code is logged; the view then gets Cancelled, just as for
        // onGooglePayError.
        Log.w(
            "PaymentMethodViewModel",
            "Google Pay load PaymentData failed. Error code: $errorCode"
        )
        events4.value = PaymentAction.Cancelled
    }

    private fun startSberPay() {
        if (!isLoggedInUseCase.execute(Unit)) {
            events4.value = PaymentAction.Dismissed
            return
        }
        // In the edit flow nothing is opened; the edited order is switched to the ONLINE code
        // through editOrder.
        when (payload.flow) {
            PaymentMethodPayload.Flow.DEFAULT -> processSberPay()
            PaymentMethodPayload.Flow.EDIT_ORDER -> editOrder(PaymentCode.ONLINE)
        }
    }

    private fun processSberPay() {
        scope.launch {

            showLoading()

            runCatching {
                // Only the order from getOnlinePaymentParams is used; it is stored in pendingOrder
                // before getSberPayOrder can fail.
                val (_, order) = cartInteractor.getOnlinePaymentParams()
                pendingOrder = order
                getSberPayOrder(order) to order
            }.onSuccess { (model, order) ->
                openBrabeNix(model to order)
            }.onFailure { throwable ->
                handleSberPayError(throwable)
            }

            hideLoading()
        }
    }

    private fun openBrabeNix(pair: Pair<SberPayModel, BasketOrderModel>) {
        // The current screen is replaced by the order's screen first, and then the router is asked
        // to open the deep link from the model externally.
        router.replaceScreen(
            brabeNixScreen(
                BrabeNixPayload(
                    pair.second.id,
                )
            )
        )
        router.navigateTo(ExternalNavigation.chooseUrlCommand(pair.first.deepLink))
    }

    /**
     * Converts the Result into a value or a thrown error, so processSberPay's runCatching sends
     * failures to handleSberPayError.
     */
    private suspend fun getSberPayOrder(data: BasketOrderModel): SberPayModel {
        return when (
            val result = sberPayOrderUseCase(
                GetOrderUseCase.Params(data.id)
            )
        ) {
            is Result.Success -> result.result
            is Result.Failure -> throw result.error
        }
    }

    private fun startProcessGooglePayToken(token: String) {
        // A logged-out user gets Dismissed and no coroutine is started.
        if (!isLoggedInUseCase.execute(Unit)) {
            events4.value = PaymentAction.Dismissed
            return
        }

        scope.launch {
            showLoading()

            runCatching {
                // The order from getOnlinePaymentOptions is paid with the token, and the pair
                // always carries PaymentCode.ONLINE into proceedWithPayment.
                val (_, model) = cartInteractor.getOnlinePaymentOptions()
                pendingOrder = model
                getPayOrder(
                    model,
                    token
                ) to PaymentCode.ONLINE
            }.onSuccess { pair ->
                proceedWithPayment(pair)
            }.onFailure { throwable ->
                handlePayOrderError(throwable)
            }

            hideLoading()
        }
    }

    private fun handlePayOrderError(throwable: Throwable) {
        // A PayOrderException from the wallet flow is logged and becomes Failure.
        when (throwable) {
            is PayOrderException -> {
                logNonFatal(throwable)
                events4.value = PaymentAction.Failure
            }

            else -> handleError(throwable)
        }
    }

    private fun handleSberPayError(throwable: Throwable) {
        // The same exception from the SberPay flow becomes Pending instead of Failure; other
        // errors go to handleError in both handlers.
        when (throwable) {
            is PayOrderException -> {
                logNonFatal(throwable)
                events4.value = PaymentAction.Pending
            }

            else -> handleError(throwable)
        }
    }

    // Pays the order and hands back the same order on success.
    private suspend fun getPayOrder(data: BasketOrderModel, token: String): BasketOrderModel {
        // A failure is thrown so the caller's runCatching routes it to handlePayOrderError; the
        // success value itself is not used.
        when (
            val result = payOrderUseCase(
                PayOrderUseCase.Params(data.id, token)
            )
        ) {
            is Result.Success -> result.result
            is Result.Failure -> throw result.error
        }
        return data
    }

    /**
     * Every state change goes through here, keeping uiState and state11 equal.
     */
    private fun updateUiState(model: Model) {
        uiState = model
        state11.value = model
    }

    /**
     * NONE means the view has not yet reported availability; only that state allows the wallet
     * check in applyPaymentData.
     */
    enum class GooglePayAvailability {
        AVAILABLE,
        UNAVAILABLE,
        NONE
    }
}
