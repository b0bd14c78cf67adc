/*
 * Turns cart screen actions into cart use-case calls. It dispatches Message updates into the store
 * state and publishes one-off Effects for navigation, alerts and errors. Scheduling.Immediate
 * starts loadCart, which follows the cart state stream, the logged-in stream and the chosen city.
 * Carts from those streams or from a pull pass through handleData, which adds restaurant, shop and
 * promo data and dispatches CartInfoUpdated. Quantity edits reach onProductChanged directly, after
 * a delay in cartJob, or through CartRunnable posted on the main thread. Failures end in
 * processError, which switches the loader off before publishing.
 */
package app.cart.executors

import android.os.Handler
import android.os.Looper
import app.address3.GetAddressUseCase
import app.domain.usecase.CityDetailsValidator
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.order.screen.OrderScreen
import app.product.state.MeasureType
import app.promotion3.OrderType
import app.restaurants.GetRestaurantDetailsUseCase
import app.result.Result
import app.result.fold
import app.result.onResultSuspend
import app.result.safeResult
import app.shop.GetShopByIdUseCase
import basket.CartBannerState
import basket.CartState
import basket.ChangeBasketData
import basket.PromoCodeState
import cart.ClearCartUseCase
import cart.SavePromoUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import navigation.EntryPoint
import ru.caldefen.domain.exception.dailylimit.ProductDailyLimitException
import ru.caldefen.domain.exception.delivery.QuaneDexNotValidException
import ru.caldefen.domain.feature.cart.store.CartStore
import ru.caldefen.domain.feature.cart.store.CartStore.Action
import ru.caldefen.domain.feature.cart.store.CartStore.Effect
import ru.caldefen.domain.feature.cart.store.CartStore.FavoritesController as Message
import ru.caldefen.domain.feature.cart.store.CartStore.Scheduling
import ru.caldefen.domain.feature.cart.store.CartStore.State
import ru.caldefen.domain.model.address.AddressModel
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.cart.Promocode
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.payload.QuaneDexPayload
import ru.caldefen.domain.model.restaurants.RestaurantDetails
import ru.caldefen.domain.model.shop.Shop

/**
 * Executor for CartStore.
 */
class CartExecutor(
    private val factory: CartExecutorsFactory,
    dispatchersProvider: AppDispatchers,
) : SuspendDelegationExecutor<Action, Scheduling, State, Message, Effect>(dispatchersProvider) {

    /**
     * Main-thread handler that receives updater from attemptSwipeToDelete; dispose removes any
     * updater still queued on it.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * A single runnable instance is reused, so each setProduct call overwrites the product data
     * that a queued run will use.
     */
    val updater = CartRunnable()
    private var pendingTask: Runnable? = null
    /**
     * Stamped by attemptSwipeToDelete and compared against the current time in CartRunnable.run.
     */
    var lastTimestamp = 0L
    /**
     * Set to true when a swipe change is queued and back to false once CartRunnable has applied
     * it.
     */
    var isCartInitialized = false

    /**
     * Holds the latest delayed change from scheduleOrRun or attemptSwipeToDelete; each new one
     * cancels the previous, so at most one waits at a time.
     */
    private var cartJob: Job? = null
    /**
     * The running quantity update; onProductChanged cancels it before launching a new one, so only
     * the newest edit's request continues.
     */
    private var productChangeJob: Job? = null

    /**
     * Removing the queued updater keeps a pending swipe change from calling onProductChanged after
     * the executor is disposed.
     */
    override fun dispose() {
        cartJob?.cancel()
        pendingTask = null
        handler.removeCallbacks(updater)
        super.dispose()
    }

    /**
     * Each Action maps to one handler; actions not listed fall into else and are ignored.
     */
    override suspend fun handleIntent(intent: Action, getState: () -> State) {
        when (intent) {
            // The clear-cart confirmation answers yes through Refresh.
            Action.Refresh -> clearCart()
            // BrineRa refetches the cart only when checkCartCompoundChangedUseCase reports a
            // change.
            Action.BrineRa -> refreshIfNeeded()
            // Only the alert is shown here; the cart itself is not touched.
            Action.OnClearCartClicked -> publish(Effect.ShowAlert)
            // Store leads to applyDiscount, which only publishes a ShipmentEdit effect and changes
            // no price.
            Action.Store -> applyDiscount()
            is Action.OnProductChanged -> onProductChanged(intent.productId, intent.quantity, intent.measureType)
            is Action.OnProductClicked -> addProductToCart(intent.productId)
            is Action.OnProductSwipedToDelete -> attemptSwipeToDelete(intent.productId, intent.quantity, intent.measureType)
            is Action.OnPromoChanged -> applyPromo(intent.promo)
            // ActionBarBinding saves the entered promo code, after a minimum-amount check.
            Action.ActionBarBinding -> onApplyPromoClicked()
            // MenuAction opens the pickup interval editor through removePromo; no promo is
            // removed.
            Action.MenuAction -> removePromo()
            Action.OnAddressClicked -> checkout()
            Action.ActionBarBinding2 -> publish(Effect.Open)
            // OnIntervalClicked opens the delivery interval editor with the cart's city, shop,
            // address and partner code.
            Action.OnIntervalClicked -> dispatchCheckout()
            // MainViewModel opens the pickup shop editor for the cart's city.
            Action.MainViewModel -> refreshCart()
            is Action.AttemptProductChange -> scheduleOrRun(
                productId = intent.productId,
                amount = intent.quantity,
                measure = intent.measureType,
                delayed = intent.isManualChanges,
            )
            Action.SpecificProductState -> PullCartReference(this)()
            Action.CatalogEvent -> publish(Effect.Refresh)
            Action.OnCheckoutClicked -> onSendOrder()
            else -> Unit
        }
    }

    /**
     * Immediate suspends inside loadCart for as long as the logged-in stream is collected, so that
     * call does not return while the stream is live.
     */
    override suspend fun handleAction(action: Scheduling, getState: () -> State) {
        when (action) {
            Scheduling.Immediate -> loadCart()
            Scheduling.DelayedRunnable -> pullCart()
        }
    }

    /**
     * The loader is switched off first so that a failed load never leaves it spinning. Daily-limit
     * exceptions show the limit message instead of the generic error effect.
     */
    suspend fun processError(error: Throwable) {
        dispatch(Message.Loader(false))
        when (error) {
            is ProductDailyLimitException -> publish(Effect.ShowLimitAddedMessage(error.message))
            else -> publish(Effect.ProcessError(error))
        }
    }

    /**
     * Errors from the base executor go through the same handling as errors caught here.
     */
    override suspend fun onError(error: Throwable) = processError(error)

    private suspend fun loadCart() {
        // Launched separately so the cart stream is collected alongside the logged-in stream
        // below, which suspends this method.
        scope.launch { subscribeToCart() }
        // Each distinct auth state value is passed on to fetchData. The chosen city is compared with
        // the fetched cart's city, so its subscription starts once the cart has been fetched.
        var cityJob: Job? = null
        // With distinctUntilChanged, the emissions true, true, false produce only fetchData(true)
        // and then fetchData(false). After catch runs, the collection ends and no further fetches
        // happen.
        factory.subscribeToLoggedInUseCase(Unit)
            .distinctUntilChanged()
            .catch { error -> processError(error) }
            .collect { isLoggedIn ->
                fetchData(isLoggedIn)
                // The null check makes the first login emission start the city subscription; later
                // emissions reuse it.
                if (cityJob == null) cityJob = scope.launch { subscribeToCityChanges() }
            }
    }

    /**
     * Можно ли редактировать корзину
     */
    private fun isCartEditable(): Boolean {
        // The result of isNotAvailableShopUseCase for the chosen city is returned as is; callers
        // treat true as NO_SHOPS and skip the pull.
        val city = factory.getChosenCityUseCase(Unit)
        return factory.isNotAvailableShopUseCase(CityDetailsValidator.Params(city))
    }

    /**
     * Обработка ошибки корзины
     */
    suspend fun processFetchCartError(error: Throwable) = if (error is QuaneDexNotValidException) {
        // An invalid-interval error shows its message and then pulls the cart again so the screen
        // shows current data; every other error goes to processError.
        publish(Effect.ShowQuaneDexError(error.message))
        pullCart()
    } else {
        processError(error)
    }

    /**
     * Применение промо-кода
     */
    private suspend fun applyPromo(newPromo: String) {
        // Re-entering the same text dispatches nothing, so a promo that is already applied keeps
        // its state.
        if (stateProvider().promo == newPromo) {
            return
        }

        // Any edited code is reset to NOT_ENTERED until it is applied again.
        dispatch(
            Message.PromoChanged(newPromo, PromoCodeState.NOT_ENTERED)
        )
    }

    /**
     * Обработка предупреждения
     */
    private suspend fun handleWarning(warning: Warning) {
        // Empty warnings show nothing; interval warnings reuse the ShowQuaneDexError effect.
        when (warning) {
            is Warning.Empty -> {}
            is Warning.WithCodeAndMessage -> publish(Effect.ShowMessage(warning.message))
            is Warning.DailyLimit -> {
                publish(Effect.ShowLimitAddedMessage(warning.message))
            }
            is Warning.Interval -> publish(Effect.ShowQuaneDexError(warning.message))
        }
    }

    /**
     * Добавление товара в корзину
     */
    private suspend fun addProductToCart(productId: String) {
        // Partner carts ignore product clicks. Otherwise only the product page is opened, and
        // nothing is added to the cart here.
        val isPartnerDelivery = stateProvider().isPartnerCart
        if (isPartnerDelivery) return

        publish(Effect.OpenProduct(productId))
    }

    /**
     * Оформление
     */
    private suspend fun checkout() {
        val isPartnerDelivery = stateProvider().isPartnerCart
        val cart = stateProvider().cart
        val addressId = stateProvider().address?.id

        // The partner check comes first, so a partner cart whose delivery code is fast delivery
        // still gets PARTNER_DELIVERY.
        val entryPoint = when {
            isPartnerDelivery -> EntryPoint.PARTNER_DELIVERY
            cart.delivery == DeliveryCode.FAST_DELIVERY.serverValue -> EntryPoint.FAST_DELIVERY_CART
            else -> EntryPoint.SELECT
        }

        publish(
            Effect.DeliveryAddressEdit(
                cityId = cart.cityId,
                flow = entryPoint,
                partnerCode = cart.partnerCode,
                addressId = addressId
            )
        )
    }

    /**
     * Загрузка корзины
     */
    suspend fun pullCart() {
        // The loader is switched off after the result is collected on either branch.
        dispatch(Message.Loader(true))

        // Exceptions from the pull or from the address lookup become a Failure. That failure goes
        // to FetchCartErrorFunctionRef, and success goes to PullCartLambda.
        Result.safeResult { getCartAndAddress() }
            .onResultSuspend(
                { data -> PullCartLambda(this)(data) },
                { error -> FetchCartErrorFunctionRef(this)(error) }
            )

        dispatch(Message.Loader(false))
    }

    /**
     * Редактирование интервала самовывоза
     */
    private suspend fun removePromo() {
        val cart = stateProvider().cart
        val isPartnerDelivery = stateProvider().isPartnerCart

        // Partner carts open the partner order screen with partner pickup; all other carts use
        // PLANE_ORDER with PICKUP.
        val currentScreen = if (isPartnerDelivery)
            OrderScreen.PARTNER_ORDER else OrderScreen.PLANE_ORDER

        val deliveryFlow = if (isPartnerDelivery)
            QuaneDexPayload.DeliveryFlow.PARTNER_PICKUP else QuaneDexPayload.DeliveryFlow.PICKUP

        publish(
            Effect.PickupIntervalEdit(
                deliveryFlow = deliveryFlow,
                orderFlow = currentScreen,
                cityId = cart.cityId,
                shopId = cart.shopId,
                partnerCode = cart.partnerCode
            )
        )
    }

    /**
     * For example, basket 1000 minus discount 100 minus promo 50 gives 850, which fails a minPrice
     * of 900. A missing minPrice counts as 0.
     */
    private fun isAboveMinimumAmount(cart: Cart): Boolean {
        val cartPrice = calculateFinalPrice(cart)
        val target = cart.orderProperties?.minPrice ?: 0.0
        return cartPrice >= target.toDouble()
    }

    private suspend fun subscribeToCart() {
        // Errors end this collection after processError; applyCartState only receives pairs that
        // have passed through the address lookup first.
        factory.subscribeToCartStateUseCase(Unit)
            .filterNotNull()
            .map { SubscribeToCartCoroutine(factory)(it) }
            .catch { error -> ProcessErrorReference(this@CartExecutor)(error) }
            .collect { applyCartState(it.first, it.second) }
    }

    // Clears the cached cart unless it already belongs to the chosen city
    private suspend fun onCityChanged(city: CityDetails) {
        // For example, a cart in city "1" and a chosen city "2" trigger a clear, as does a cart
        // with a null or empty city id.
        val cartCityId = stateProvider().cart.cityId
        val needsClear = cartCityId.isNullOrEmpty() || cartCityId != city.id
        if (needsClear) {
            // A failed clear is only logged and does not reach the user.
            factory.clearCachedCartUseCase(Unit).onResultSuspend(
                {},
                { error -> LogErrorReference(factory.logger)(error) }
            )
        }
    }

    private suspend fun subscribeToCityChanges() {
        // An error ends the city subscription after it is passed to the error reference.
        factory.subscribeToChosenCityUseCase(Unit)
            .catch { error -> ProcessErrorFunctionRef(this@CartExecutor)(error) }
            .collect { onCityChanged(it) }
    }

    /**
     * Returns true only when both cityId and shopId are non-empty; handleData loads the shop only
     * in that case.
     */
    private fun isCartBlank(cart: Cart): Boolean {
        return cart.cityId.isNullOrEmpty().not() && cart.shopId.isNullOrEmpty().not()
    }

    private suspend fun dispatchCheckout() {
        val planePick = stateProvider().isPartnerCart
        val currentCart = stateProvider().cart
        // The partner flag picks both the order screen and the delivery flow. The address id comes
        // from the cart here, not from the state's address as in checkout.
        val target = when (planePick) {
            true -> OrderScreen.PARTNER_ORDER
            false -> OrderScreen.PLANE_ORDER
        }

        publish(
            Effect.QuaneDexEdit(
                when (planePick) {
                    true -> QuaneDexPayload.DeliveryFlow.PARTNER_DELIVERY
                    false -> QuaneDexPayload.DeliveryFlow.DELIVERY
                },
                target,
                currentCart.cityId,
                currentCart.shopId,
                currentCart.addressId,
                currentCart.partnerCode
            )
        )
    }

    private fun onProductChanged(productId: String, quantity: Double, measureType: MeasureType) {
        // The cart is read before launching, so the update works on the state as it was when the
        // edit arrived.
        val cart = stateProvider().cart
        productChangeJob?.cancel()
        productChangeJob = scope.launch {
            // The new quantity is dispatched before the server call, so the list shows it at once.
            dispatch(Message.ChangeProductQuantity(productId, quantity, measureType))
            // Setting the only product left to zero clears the whole cart.
            if (isQuantityAllowed(cart, quantity)) {
                clearCart()
            } else {
                updateProductInCart(cart, productId, quantity, measureType)
            }
        }
    }

    private fun changeProductNow(productId: String, quantity: Double, measureType: MeasureType) {
        onProductChanged(productId, quantity, measureType)
    }

    /**
     * runCatching also catches cancellation, so onFailure rethrows CancellationException; an
     * update cancelled by a newer edit is not reported as an error.
     */
    private suspend fun updateProductInCart(cart: Cart, productId: String, quantity: Double, measureType: MeasureType) =
        runCatching {
            // The interactor takes the measure as a label string, not as the enum.
            val measureTypeStr = factory.measureTypeUtils.getMeasureLabel(measureType)

            val updatedCart = factory.cartInteractor
                .updateCartProduct(
                    cart = cart,
                    productId = productId,
                    quantity = quantity,
                    measureType = measureTypeStr
                )
            // The address is looked up with the updated cart's addressId, so the pair stays
            // consistent.
            val address = factory.getAddressUseCase(GetAddressUseCase.Params(updatedCart.addressId))
            ChangeBasketData(updatedCart, address)
        }.fold(
            onSuccess = { data -> ProductChangedFunctionRef(this)(data) },
            onFailure = { error -> if (error is CancellationException) throw error else processFetchCartError(error) }
        )

    private suspend fun applyCartState(state: CartState, address: AddressModel?) {
        // Stream updates pass fromRemote = false, so they never dispatch Reload.
        when (state) {
            is CartState.Filled -> handleData(ChangeBasketData(state.cart, address), fromRemote = false)
            // An emptied cart is shown through the same path as a filled one.
            CartState.Empty -> handleData(ChangeBasketData(Cart(), address), fromRemote = false)
        }
    }

    /**
     * Only opens the pickup shop editor; the cart is not reloaded.
     */
    private suspend fun refreshCart() {
        val cityId = stateProvider().cart.cityId
        publish(Effect.PickupShopEdit(cityId))
    }

    private fun resolveScreenState(state: State, cart: Cart): CartBannerState {
        // A user who is not logged in always gets UNAUTHORIZED. When logged in and the shop check
        // is false, an empty or null basket gives EMPTY and every other case gives HIDE.
        val isLoggedIn = factory.isLoggedInUseCase.execute(Unit)
        return if (isLoggedIn) {
            // A city without shops yields NO_SHOPS before emptiness is ever checked.
            when (isCartEditable()) {
                true -> CartBannerState.NO_SHOPS
                false -> when {
                    cart.basket.isNullOrEmpty() -> CartBannerState.EMPTY
                    state.isCartFetched && !cart.basket.isNullOrEmpty() -> CartBannerState.HIDE
                    else -> CartBannerState.HIDE
                }
            }
        } else {
            CartBannerState.UNAUTHORIZED
        }
    }

    // Marks the order as being sent while the cart is pulled, then hands the result to its handlers.
    private suspend fun onSendOrder() {
        dispatch(Message.OrderSendStatusChanged(true))
        dispatch(Message.Loader(true))
        // Any failure of the pull becomes an error result, so a failed pull reaches
        // processFetchCartError instead of propagating out of this method.
        val result = Result.safeResult { factory.cartInteractor.pullCart() }

        result.onResultSuspend(
            { response -> SendOrderClickedFunctionRef(this)(response) },
            { error -> processFetchCartError(error) }
        )
        // Both flags are reset after the handlers run, whichever branch was taken.
        dispatch(Message.OrderSendStatusChanged(false))
        dispatch(Message.Loader(false))
    }

    /**
     * A partner cart goes straight to the order approval; any other cart first opens the delivery
     * options.
     */
    suspend fun processOnSendOrderClicked(cart: Cart) {
        // The cart's warning is shown before routing, whichever route follows.
        handleWarning(cart.warning)
        if (stateProvider().isPartnerCart) {
            publish(Effect.Reset)
        } else {
            publish(Effect.Notify)
        }
    }

    // Loads the pickup restaurant, the shop and the promo code for a new basket, then dispatches the cart info.
    private suspend fun handleData(data: ChangeBasketData, fromRemote: Boolean) {
        val cart = data.cart
        val address = data.address
        handleWarning(cart.warning)

        val partnerCode = cart.partnerCode
        // The restaurant is loaded only for pickup carts with a partner code. A failure is
        // reported and the cart still updates with a null restaurant.
        val restaurantDetails: RestaurantDetails? = if (!partnerCode.isNullOrEmpty() &&
            cart.delivery == DeliveryCode.PICKUP.serverValue) {
            when (val result = factory.getRestaurantDetailsUseCase(GetRestaurantDetailsUseCase.Params(partnerCode))) {
                is Result.Success -> result.result
                is Result.Failure -> {
                    processError(result.error)
                    null
                }
            }
        } else null

        val shop: Shop? = if (cart.delivery == DeliveryCode.PICKUP.serverValue && isCartBlank(cart)) {
            // safeResult turns a thrown exception into a Failure here.
            when (val result = Result.safeResult { factory.getShopByIdUseCase(GetShopByIdUseCase.Params(cart.shopId ?: "")) }) {
                is Result.Success -> result.result
                is Result.Failure -> {
                    processError(result.error)
                    null
                }
            }
        } else null

        // A failed promo lookup is reported and treated as an empty code, which then gives
        // NOT_ENTERED.
        val promocode = when (val result = factory.getCartPromoUseCase(Unit)) {
            is Result.Success -> result.result
            is Result.Failure -> {
                processError(result.error)
                ""
            }
        }
        // For example, a saved code with cart status true gives APPLIED, status false gives
        // NOT_APPLIED, and status null gives NOT_ENTERED.
        val promoEntered = when {
            promocode.isEmpty() -> PromoCodeState.NOT_ENTERED
            cart.promocode?.status == null -> PromoCodeState.NOT_ENTERED
            isPromocodeValid(cart.promocode) -> PromoCodeState.APPLIED
            else -> PromoCodeState.NOT_APPLIED
        }

        // Reload is sent before CartInfoUpdated, and only when the data came from the remote
        // source.
        if (fromRemote) dispatch(Message.Reload)

        dispatch(
            Message.CartInfoUpdated(
                cart = cart,
                address = address,
                restaurant = restaurantDetails,
                promocode = promocode,
                promocodeState = promoEntered,
                shop = shop,
                warningState = resolveScreenState(stateProvider(), cart)
            )
        )
    }

    /**
     * With initialized true, handleData also dispatches Reload ahead of the cart info.
     */
    suspend fun processProductChanged(data: ChangeBasketData, initialized: Boolean = false) =
        handleData(data, fromRemote = initialized)

    private suspend fun refreshIfNeeded() {
        if (factory.checkCartCompoundChangedUseCase(Unit)) {
            fetchData()
        }
    }

    /**
     * Only a status of exactly true counts; null and false do not.
     */
    private fun isPromocodeValid(promo: Promocode?): Boolean {
        return promo != null && promo.status == true
    }

    private fun calculateFinalPrice(cartData: Cart): Double {
        // Missing sums count as 0, so basket 500 with discount 0 and promo 600 gives -100.
        val base = cartData.sum?.basket ?: 0.0
        val discount = cartData.sum?.discount ?: 0.0
        val promoDiscount = cartData.promocode?.discount ?: 0.0
        return base - discount - promoDiscount
    }

    // When delayed, the change waits out a pause in the edits instead of being applied at once.
    private fun scheduleOrRun(productId: String, amount: Double, measure: MeasureType?, delayed: Boolean) {
        if (delayed) {
            // Only one pending change is held, so a new delayed change replaces an earlier one
            // that has not yet run. A zero value waits 50 ms, any other 700 ms.
            cartJob?.cancel()
            val delayMillis = if (amount == 0.0) 50L else 700L
            cartJob = scope.launch {
                AttemptProductChange(delayMillis, this@CartExecutor, productId, amount, measure)(this)
            }
        } else {
            // Immediate changes fall back to MeasureType.UNDEFINED when no measure is given.
            changeProductNow(productId, amount, measure ?: MeasureType.UNDEFINED)
        }
    }

    /**
     * When the argument is omitted, the default asks isLoggedInUseCase at call time. Logged-out
     * users and cities without shops only get a banner and the loader switched off, with no pull.
     */
    suspend fun fetchData(isLoggedIn: Boolean = factory.isLoggedInUseCase.execute(Unit)) {
        if (!isLoggedIn) {
            dispatch(Message.WarningStateChanged(CartBannerState.UNAUTHORIZED))
            dispatch(Message.Loader(false))
            return
        }
        if (isCartEditable()) {
            dispatch(Message.WarningStateChanged(CartBannerState.NO_SHOPS))
            dispatch(Message.Loader(false))
            return
        }
        dispatch(Message.Loader(true))
        pullCart()
    }

    private suspend fun onApplyPromoClicked() {
        val cart = stateProvider().cart
        val promo = stateProvider().promo
        // A cart below the minimum is rejected locally, and savePromoUseCase is never called.
        if (!isAboveMinimumAmount(cart)) {
            dispatch(Message.PromoStateChanged(PromoCodeState.NOT_APPLIED))
            return
        }
        // A saved code reloads the cart so the server applies it; a failure marks it not applied.
        factory.savePromoUseCase(SavePromoUseCase.Params(promo)).onResultSuspend(
            { fetchData() },
            { dispatch(Message.PromoStateChanged(PromoCodeState.NOT_APPLIED)) }
        )
    }

    private fun attemptSwipeToDelete(productId: String, amount: Double, measureType: MeasureType?) {
        // A new swipe cancels a still-running delayed change before queuing its own.
        if (cartJob?.isActive == true) cartJob?.cancel()
        cartJob = scope.launch {
            // The stamp is taken before posting, so CartRunnable.run compares against this swipe's
            // time.
            lastTimestamp = System.currentTimeMillis()
            updater.setProduct(productId, amount, measureType ?: MeasureType.UNDEFINED)
            isCartInitialized = true
            // The change runs later on the main thread, where CartRunnable calls onProductChanged,
            // which launches its own coroutine.
            handler.post(updater)
        }
    }

    private suspend fun applyDiscount() {
        val cart = stateProvider().cart
        // Partner carts open the shipment editor as PARTNER_ORDER; all others as BASIC_ORDER.
        val orderType = if (stateProvider().isPartnerCart) OrderType.PARTNER_ORDER else OrderType.BASIC_ORDER

        publish(
            Effect.ShipmentEdit(
                cityId = cart.cityId,
                shopId = cart.shopId,
                partnerCode = cart.partnerCode,
                flow = orderType,
            )
        )
    }

    /**
     * Exceptions from the pull or from the address lookup propagate to the caller, where
     * pullCart's safeResult catches them.
     */
    private suspend fun getCartAndAddress(): ChangeBasketData {
        val cart = factory.cartInteractor.pullCart()
        return ChangeBasketData(
            cart = cart,
            address = factory.getAddressUseCase(
                GetAddressUseCase.Params(
                    id = cart.addressId
                )
            )
        )
    }

    private suspend fun clearCart() {
        val cart = stateProvider().cart
        // The loader is switched off after the clear finishes, whichever of the success or
        // failure branches ran.
        dispatch(Message.Loader(true))
        // The partner code from the current cart decides which cart is cleared. Success goes to
        // ClearCartFunctionRef and failure to processError.
        factory.clearCartUseCase(ClearCartUseCase.Params(partnerCode = cart.partnerCode))
            .onResultSuspend({ ClearCartFunctionRef(this)() }, { error -> processError(error) })
        dispatch(Message.Loader(false))
    }

    suspend fun processClearCart() {
        // The Finish effect is published before the Clear message resets the state.
        publish(Effect.Finish)
        dispatch(Message.Clear)
    }

    private fun notifyProductChanged(productId: String, amount: Double, measure: MeasureType) {
        onProductChanged(productId, amount, measure)
    }

    private fun markCartInitialized(value: Boolean) {
        isCartInitialized = value
    }

    /**
     * An inner class, so run reads the executor's lastTimestamp and calls its private methods.
     * setProduct must run before run, because reading an unset lateinit field throws
     * UninitializedPropertyAccessException.
     */
    inner class CartRunnable : Runnable {

        lateinit var productId: String
        private var amount = 0.0
        lateinit var measure: MeasureType

        fun setProduct(productId: String, amount: Double, measureType: MeasureType) {
            this.productId = productId
            this.amount = amount
            this.measure = measureType
        }

        override fun run() {
            val currentTime = System.currentTimeMillis()
            val INTERVAL = 50L
            // Runs the change only when now is later than 50 ms before the last stamp, so a run
            // whose stamp was pushed further out by a newer change does nothing.
            if (currentTime > lastTimestamp - INTERVAL) {
                // The stored product is applied through the normal quantity path, and then the
                // initialized flag is cleared.
                notifyProductChanged(productId = productId, amount = amount, measure = measure)
                markCartInitialized(false)
            }
        }
    }

    private companion object {
        private fun isQuantityAllowed(cart: Cart, quantity: Double): Boolean {
            // A null basket counts as size 0. With one item and quantity 0 the result is true and
            // the cart is cleared; with two items and quantity 0 it is false and the product is
            // updated.
            val isLastProduct = (cart.basket?.size ?: 0) <= 1
            return quantity == 0.0 && isLastProduct
        }
    }
}
