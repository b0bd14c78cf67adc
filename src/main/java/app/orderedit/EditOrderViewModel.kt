/*
 * Drives an order-editing screen. It keeps the screen state in sync with an observed order stream,
 * sends user edits such as product quantities, promo codes, save, cancel and delete to use cases,
 * and routes to other screens. Every UI action enters through onEvent and is dispatched to one
 * private handler. The handlers publish the screen state through a StateFlow, mirrored in
 * currentState, and publish one-off effects through an EventLiveData. Product quantity edits pass
 * through two stages. First, a per-product coroutine waits CHANGE_COUNT_DELAY. Then a Runnable is
 * posted on the main Looper after PRODUCT_CHANGE_DELAY, and only that Runnable calls the change
 * use case.
 */
package app.orderedit

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.cart.model.CartProductUiModel
import app.cart4.CartUpdateKind
import app.cart4.withItemState
import app.catalog.pager.catalogPagerScreen
import app.lanrovex.createScreen
import app.error2.ErrorInfo
import app.mapper3.FavoritesController as EditOrderUiMapper
import app.navigation2.RootRouter
import app.order.edit.CancelEditOrderUseCase
import app.order.edit.ChangeOrderEditProductsUseCase
import app.order.edit.DeleteAndCancelOrderUseCase
import app.order.edit.GetOrderUseCase
import app.order.edit.ObserveOrderUseCase
import app.order.edit.SaveEditOrderUseCase
import app.order.edit.SetPromocodeUseCase
import app.order.receiverdata.forOrder as receiverDataScreen
import app.order.screen.OrderScreen
import app.order3.OrderTab
import app.order.ui.EventLiveData
import gk.RefreshNotifier
import app.orders.ui.OrdersScreen as ordersScreen
import app.payment4.paymentMethodScreen
import app.product.state.MeasureType
import app.navigation2.CommandRouter as ContainerRouter
import app.shop.utils.MeasureFormatter
import app.result.fold
import app.result.getOrThrow
import app.ui.base.BaseViewModel
import checkout.editCommentScreen as checkoutScreen
import productlist.ui.ProductListType
import ru.caldefen.domain.exception.orderedit.OrderEditExpiredException
import ru.caldefen.domain.feature.catalog.store.CatalogArgs
import ru.caldefen.domain.feature.orders.store.OrdersArgs
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.delivery.DeliveryCode
import app.domain.model.OrderEdit
import ru.caldefen.domain.model.payload.QuaneDexPayload
import ru.caldefen.domain.model.payload.EditOrderPayload
import ru.caldefen.domain.model.payload.PaymentMethodPayload
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EditOrderViewModel(
    private val deleteAndCancelOrderUseCase: DeleteAndCancelOrderUseCase,
    private val saveEditOrderUseCase: SaveEditOrderUseCase,
    private val cancelEditOrderUseCase: CancelEditOrderUseCase,
    private val subscribeEditOrderUseCase: ObserveOrderUseCase,
    private val getEditOrderUseCase: GetOrderUseCase,
    private val changeOrderEditProductsUseCase: ChangeOrderEditProductsUseCase,
    private val setPromocodeUseCase: SetPromocodeUseCase,
    private val editOrderUiMapper: EditOrderUiMapper,
    private val measureTypeUtils: MeasureFormatter,
    private val ordersController: RefreshNotifier,
    private val router: RootRouter,
    private val mainContext: CoroutineDispatcher,
    private val payload: EditOrderPayload,
    private val containerRouter: ContainerRouter?,
) : BaseViewModel() {

    /**
     * Resolves to the injected container router when one was supplied and to the root router
     * otherwise, so exits and most forward navigation stay inside the container when it exists.
     */
    private val navigator: ContainerRouter
        get() = containerRouter ?: router

    /**
     * Written only through setState, together with currentState, so the synchronous reads of
     * currentState elsewhere always match the last emitted state.
     */
    private val editOrderStateFlow = MutableStateFlow(OrderModel())
    val editOrderState: StateFlow<OrderModel> get() = editOrderStateFlow.asStateFlow()

    private val eventLiveData = EventLiveData<OrderEditEffect>()
    val eventsLiveData: LiveData<OrderEditEffect> get() = eventLiveData

    private var currentState = OrderModel()
    /**
     * Set only when a product change arrives with isManualChanges. It stays parked until
     * cancelPendingChange runs it, and attemptProductChange clears it.
     */
    private var pendingAction: Runnable? = null

    /**
     * Emits Success immediately when the screen was opened to start editing. It then collects the
     * order stream in scope, mapping each emission into state, and routes any stream error to
     * handleError.
     */
    private fun initData() {
        if (payload.isStartEditOrder) {
            eventLiveData.value = OrderEditEffect.Success
        }
        subscribeEditOrderUseCase
            .invoke(ObserveOrderUseCase.Params(payload.orderId))
            .catch { handleError(it) }
            .onEach { handleState(it) }
            .launchIn(scope)
    }

    /**
     * Every mapped emission with a non-null expiration time emits StartNotification again.
     * deliveryCode is refreshed here because openPaymentMethods reads it.
     */
    private fun handleState(orderEdit: OrderEdit) {
        val orderModel = editOrderUiMapper.invoke(orderEdit)
        orderModel.editExpirationTime?.let {
            eventLiveData.value = OrderEditEffect.StartNotification(it)
        }
        deliveryCode = orderEdit.delivery
        setState(orderModel)
    }

    /**
     * Sends whatever promo text updatePromoCode last stored, including an unchanged or empty one.
     */
    private fun applyPromo() {
        setPromo(currentState.promo)
    }

    /**
     * Refreshes order listeners, then replaces the navigation stack with the orders list opened on
     * the CURRENT tab.
     */
    private fun onOrderDeleted() {
        eventLiveData.value = OrderEditEffect.Submit
        ordersController.notifyListeners()
        navigator.newRootScreen(
            ordersScreen(
                ordersArgs = OrdersArgs(
                    ordersStatus = OrderTab.CURRENT
                )
            )
        )
    }

    private fun deleteAndCancelOrder() {
        scope.launch {
            runCatching {
                deleteAndCancelOrderUseCase(
                    DeleteAndCancelOrderUseCase.Params(payload.orderId)
                )
            }.fold(
                onSuccess = { onOrderDeleted() },
                onFailure = { handleError(it) }
            )
        }
    }

    /**
     * getOrThrow turns a failed use-case result into an exception, so runCatching routes it to
     * handleError, and a returned warning goes to showWarning.
     */
    private fun setPromo(promo: String) {
        scope.launch {
            runCatching {
                setPromocodeUseCase(
                    SetPromocodeUseCase.Params(payload.orderId, promo)
                ).getOrThrow()
            }.fold(
                onSuccess = { showWarning(it) },
                onFailure = { handleError(it) }
            )
        }
    }

    private fun emitIdle() {
        eventLiveData.value = OrderEditEffect.Dismiss
    }

    /**
     * Fetches the order once rather than reading the observed state, so the next screen gets the
     * server's current city, shop and address.
     */
    private fun editInterval() {
        scope.launch {
            runCatching {
                getEditOrderUseCase(
                    GetOrderUseCase.Params(payload.orderId)
                )
            }
                .onSuccess { openQuaneDex(it) }
                .onFailure { handleError(it) }
        }
    }

    /**
     * runCatching absorbs a failure, so hideLoading is reached after success and failure alike.
     */
    private fun onCancelDialogClicked() {
        scope.launch {
            showLoading()
            runCatching {
                cancelEditOrderUseCase(
                    parameters = CancelEditOrderUseCase.Params(payload.orderId)
                )
            }
                .onSuccess { onEditCancelled(it) }
                .onFailure { handleError(it) }
            hideLoading()
        }
    }

    private fun openCatalog() {
        router.navigateTo(catalogPagerScreen(CatalogArgs(flow = ProductListType.ORDER_EDIT, orderEditId = payload.orderId)))
    }

    private fun onLoadingShown() {
        eventLiveData.value = OrderEditEffect.Dismiss
    }

    /**
     * Shows the warning and emits Submit before exiting, and refreshes the orders listeners in
     * between.
     */
    private fun onEditCancelled(warning: Warning) {
        showWarning(warning)
        eventLiveData.value = OrderEditEffect.Submit
        ordersController.notifyListeners()
        navigator.exit()
    }

    /**
     * An expired edit becomes a message-bearing error in the base state. All other failures take
     * the generic path.
     */
    private fun handleChangeError(e: Throwable) {
        when (e) {
            is OrderEditExpiredException -> {
                mutableState.value = ErrorInfo.WithMessage(e.message)
            }

            else -> handleError(e)
        }
    }

    private fun toDeliveryType(isDelivery: Boolean): QuaneDexPayload.DeliveryFlow =
        if (isDelivery) QuaneDexPayload.DeliveryFlow.DELIVERY else QuaneDexPayload.DeliveryFlow.PICKUP

    /**
     * Only DeliveryCode.DELIVERY selects the delivery flow. Every other code, UNDEFINED included,
     * selects pickup. Null city, shop and area become empty strings, while addressId is passed
     * through as is.
     */
    private fun openQuaneDex(orderEdit: OrderEdit) {
        val deliveryType = toDeliveryType(orderEdit.delivery == DeliveryCode.DELIVERY)
        navigator.navigateTo(
            createScreen(
                QuaneDexPayload(
                    deliveryFlow = deliveryType,
                    orderFlow = OrderScreen.EDIT_ORDER,
                    cityId = orderEdit.cityId.orEmpty(),
                    shopId = orderEdit.shopId.orEmpty(),
                    addressId = orderEdit.addressId,
                    deliveryArea = orderEdit.deliveryArea.orEmpty(),
                    editOrderId = payload.orderId,
                )
            )
        )
    }

    private fun onIntervalRequested() {
        editInterval()
    }

    /**
     * Uses the root router directly, not navigator. It sends the delivery code last seen in
     * handleState, which is UNDEFINED until the first order emission.
     */
    private fun openPaymentMethods() {
        router.navigateTo(
            paymentMethodScreen(
                PaymentMethodPayload(
                    flow = PaymentMethodPayload.Flow.EDIT_ORDER,
                    editingOrderId = payload.orderId,
                    deliveryCode = deliveryCode.serverValue,
                )
            )
        )
    }

    private fun openProductList() {
        navigator.navigateTo(receiverDataScreen(payload.orderId))
    }

    private fun openOrderSummary() {
        navigator.navigateTo(checkoutScreen(payload.orderId))
    }

    private fun resetAndGoBack() {
        ordersController.notifyListeners()
        navigator.exit()
    }

    private fun onSaveClicked() {
        scope.launch {
            showLoading()
            runCatching {
                saveEditOrderUseCase(
                    SaveEditOrderUseCase.Params(
                        orderId = payload.orderId
                    )
                )
            }
                .onSuccess { handleWarningAndFinish(it) }
                .onFailure { handleError(it) }
            hideLoading()
        }
    }

    /**
     * Emits Retry and then Submit as two separate effects before refreshing listeners and exiting.
     */
    private fun handleWarningAndFinish(
        warning: Warning
    ) {
        showWarning(warning)
        eventLiveData.value = OrderEditEffect.Retry
        eventLiveData.value = OrderEditEffect.Submit
        ordersController.notifyListeners()
        navigator.exit()
    }

    private fun setState(state: OrderModel) {
        currentState = state
        editOrderStateFlow.value = state
    }

    /**
     * Defaults to UNDEFINED until the order stream delivers its first value.
     */
    private var deliveryCode = DeliveryCode.UNDEFINED

    private var attemptJob: Job? = null
    /**
     * Keyed by product itemId, so a new change cancels only the waiting attempt for the same
     * product. Finished jobs stay in the map, which is why the cancel is guarded by isActive.
     */
    private val attemptJobs = mutableMapOf<Any?, Job>()
    /**
     * One job across all products: starting a server change cancels the previous request,
     * whichever product it was for.
     */
    private var productChangeJob: Job? = null

    private fun goBack() {
        navigator.exit()
    }

    /**
     * With needDelay the change is only stored and runs when a Close action arrives. A second
     * delayed change before that replaces the first.
     */
    private fun scheduleProductChange(
        product: CartProductUiModel,
        quantity: Double,
        measureType: MeasureType?,
        changeState: CartUpdateKind,
        needDelay: Boolean
    ) {
        if (needDelay) {
            pendingAction = Runnable {
                attemptProductChange(product, quantity, measureType, changeState)
            }
        } else {
            attemptProductChange(product, quantity, measureType, changeState)
        }
    }

    /**
     * When nothing is pending, this only emits Loading.
     */
    private fun cancelPendingChange() {
        pendingAction?.run()
        eventLiveData.value = OrderEditEffect.Loading
    }

    private var changeScheduled = false

    // Holds the latest product change and sends it to the server when posted on the main handler.
    private inner class ProductChangeRunnable : Runnable {

        lateinit var product: CartProductUiModel

        lateinit var measure: MeasureType

        lateinit var changeState: CartUpdateKind

        private var quantity = 0.0

        fun updateChange(
            product: CartProductUiModel,
            quantity: Double,
            measureType: MeasureType,
            changeState: CartUpdateKind
        ) {
            this.product = product
            this.quantity = quantity
            this.measure = measureType
            this.changeState = changeState
            // Marks the product with the incoming update kind at once, before the server call, so
            // the UI can show it as in progress.
            setState(
                currentState.copy(
                    products = currentState.products.withItemState(product.itemId, changeState),
                )
            )
        }

        override fun run() {
            // Because lastChangeTime is stamped just before posting, for example at 10_000 with
            // the run at 10_050, the check is 10_050 > 9_950 and the change is sent.
            if (System.currentTimeMillis() > lastChangeTime - PRODUCT_CHANGE_DELAY) {
                onProductChanged(product, quantity, measure)
                changeScheduled = false
            }
        }
    }

    private var lastChangeTime: Long = 0
    /**
     * A single instance serves every product, so each updateChange overwrites the fields that
     * run() will send.
     */
    private val debouncedChange = ProductChangeRunnable()

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Placed after every property declaration because Kotlin runs initializers in textual order,
     * and initData uses eventLiveData, deliveryCode and the other fields declared above.
     */
    init {
        initData()
    }

    // Waits before applying the change; setting the only product to zero emits Cancel instead.
    private fun attemptProductChange(
        product: CartProductUiModel,
        quantity: Double,
        measureType: MeasureType?,
        changeState: CartUpdateKind
    ) {
        pendingAction = null
        // Cancels only a job that is still waiting. A job whose delay already elapsed has posted
        // its Runnable and is not active.
        attemptJobs[product.itemId]?.takeIf { it.isActive }?.cancel()
        attemptJob = viewModelScope.launch {
            withContext(mainContext) {
                // Each new change cancels the previous attempt job for the same product, so a
                // burst of taps within CHANGE_COUNT_DELAY (650 ms) sends only the last value.
                delay(CHANGE_COUNT_DELAY)
                // Reducing the order's only product to zero asks for confirmation through Cancel
                // instead of sending a zero quantity.
                if (currentState.products.size == 1 && quantity == 0.0) {
                    eventLiveData.value = OrderEditEffect.Cancel
                } else {
                    // The quantity is converted to the target measure before storing, so the
                    // server receives it in the measure it is labelled with.
                    val newQuantity = convertQuantity(product, measureType, quantity)
                    lastChangeTime = System.currentTimeMillis()
                    debouncedChange.updateChange(
                        product,
                        newQuantity,
                        measureType ?: MeasureType.UNDEFINED,
                        changeState
                    )
                    changeScheduled = true
                    // Each post is a separate callback on the main Looper. It runs on the main
                    // thread and hands off to onProductChanged.
                    mainHandler.postDelayed(debouncedChange, PRODUCT_CHANGE_DELAY)
                }
            }
        }
        // attemptJob was assigned on the line above, so the non-null assertion holds here.
        attemptJobs[product.itemId] = attemptJob!!
    }

    /**
     * A null target measure or the product's current measure leaves the value unchanged.
     * Otherwise, AMOUNT divides by avgWeight and every other measure multiplies by it, rounding
     * half-up to one decimal. For example, 3.0 with avgWeight 0.25 gives 0.75, rounded to 0.8,
     * toward WEIGHT, and 12.0 toward AMOUNT. When avgWeight is zero, division yields an infinite
     * or NaN double, which the BigDecimal constructor rejects with NumberFormatException.
     */
    private fun convertQuantity(
        product: CartProductUiModel,
        newMeasureType: MeasureType?,
        currentQuantity: Double
    ): Double {
        if (newMeasureType == null) return currentQuantity

        return if (newMeasureType != product.currentMeasure) {
            BigDecimal(
                when (newMeasureType) {
                    MeasureType.AMOUNT ->
                        currentQuantity / product.avgWeight

                    MeasureType.WEIGHT,
                    MeasureType.BOTH,
                    MeasureType.UNDEFINED ->
                        currentQuantity * product.avgWeight
                }
            )
                .setScale(1, RoundingMode.HALF_UP)
                .toDouble()
        } else {
            currentQuantity
        }
    }

    /**
     * A DailyLimit warning is shown as a product-limit message and any other warning goes to
     * showWarning. On failure, the product's state is first set back to READY so the in-progress
     * marker from updateChange is cleared, and then the error is classified.
     */
    private fun onProductChanged(
        product: CartProductUiModel,
        quantity: Double,
        measureType: MeasureType
    ) {
        productChangeJob?.cancel()
        productChangeJob = scope.launch {
            changeOrderEditProductsUseCase(
                ChangeOrderEditProductsUseCase.Params(
                    orderId = payload.orderId,
                    productId = product.itemId,
                    quantity = quantity,
                    measure = measureTypeUtils.getMeasureTitle(measureType, product.isDispPer100),
                )
            ).fold(
                onSuccess = { warning ->
                    if (warning is Warning.DailyLimit) {
                        eventLiveData.value = OrderEditEffect.ShowProductLimitMessage(warning.message)
                    } else {
                        showWarning(warning)
                    }
                },
                onFailure = {
                    setState(
                        currentState.copy(
                            products = currentState.products.withItemState(
                                product.itemId,
                                CartUpdateKind.READY,
                            ),
                        )
                    )
                    handleChangeError(it)
                }
            )
        }
    }

    /**
     * Typing the same promo again is ignored. A different value resets the promo UI to NOT_ENTERED
     * until it is applied.
     */
    private fun updatePromoCode(promo: String) {
        if (promo == currentState.promo) return
        setState(
            currentState.copy(
                promo = promo,
                promoUiState = OrderModel.PromoUiState.NOT_ENTERED,
            )
        )
    }

    /**
     * Each action maps to exactly one handler, matched here by action rather than by the handler
     * names. AttemptProductChange passes isManualChanges as needDelay.
     */
    fun onEvent(event: CartAction) {
        when (event) {
            CartAction.Refresh -> emitIdle()
            CartAction.Clear -> resetAndGoBack()
            CartAction.Save -> onCancelDialogClicked()
            CartAction.Confirm -> onLoadingShown()
            CartAction.Dismiss -> onSaveClicked()
            CartAction.Cancel -> openProductList()
            CartAction.Undo -> onIntervalRequested()
            CartAction.Retry -> openPaymentMethods()
            CartAction.Select -> applyPromo()
            is CartAction.OnPromoChanged -> updatePromoCode(event.promo)
            CartAction.Delete -> goBack()
            is CartAction.AttemptProductChange -> scheduleProductChange(
                event.product,
                event.quantity,
                event.measureType,
                event.changeState,
                event.isManualChanges
            )

            CartAction.Expand -> deleteAndCancelOrder()
            CartAction.Collapse -> openCatalog()
            CartAction.Close -> cancelPendingChange()
            CartAction.Reset -> openOrderSummary()
        }
    }

    companion object {
        private const val CHANGE_COUNT_DELAY = 650L
        /**
         * Long integer division, 650 / 13, gives 50 ms between the attempt stage and the server
         * call.
         */
        private const val PRODUCT_CHANGE_DELAY = CHANGE_COUNT_DELAY / 13
    }
}
