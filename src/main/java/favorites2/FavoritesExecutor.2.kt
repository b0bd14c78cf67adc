/*
 * Drives a favorites product list screen in an MVI store by turning intents into state changes,
 * news and tab switches. The Navigation actions start long-running work: a login and city
 * subscription that triggers data loads, a cart-state subscription, or listener registration.
 * Products load one page at a time through a single cancellable job, and each page is merged into
 * state before the empty and filter flags are recomputed. A buy request made before order data is
 * complete is stored in pendingAction and replayed when onSecondEvent arrives. Cart updates
 * refetch products when the shop or delivery type changes.
 */
package favorites2

import app.dispatchers2.AppDispatchers
import app.favorites.ui.FavoritesChangeDispatcher
import app.mvi.exec.SuspendDelegationExecutor
import app.order.ui.ProductUiModel
import app.evrotor.AddToBasketEvroTorUseCase
import app.shop.CartLocationUseCase
import app.shop2.ShopData
import app.usecase.ChangeFavoriteUseCase
import app.usecase.GetFilteredProductsUseCase
import basket.AddToBasketData
import cart.CartValidationUseCase
import gk.DualEventNotifier
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.caldefen.domain.exception.catalog.CatalogSectionNotFoundException
import ru.caldefen.domain.exception.dailylimit.ProductDailyLimitException
import ru.caldefen.domain.feature.favorites.store.FavoritesStore.Action
import ru.caldefen.domain.feature.favorites.store.FavoritesStore.Change
import ru.caldefen.domain.feature.favorites.store.FavoritesStore.Navigation
import ru.caldefen.domain.feature.favorites.store.FavoritesStore.News
import ru.caldefen.domain.feature.favorites.store.FavoritesStore.State
import ru.caldefen.domain.feature.favorites.store.FavoritesStore.State.WarningState
import ru.caldefen.domain.model.cart.Cart
import basket.CartState
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.product.Products
import ru.caldefen.presentation.screen.container.MainTab

/**
 * Besides running intents and actions, the executor listens to DualEventNotifier and
 * FavoritesChangeDispatcher. The fields job and pendingAction are the only mutable state it keeps
 * outside the store's State.
 */
internal class FavoritesExecutor(
    private val storeFactory: FavoritesExecutorsFactory,
    dispatchers: AppDispatchers
) : SuspendDelegationExecutor<State, Action, Navigation, Change, News>(
    dispatchers = dispatchers
),
    DualEventNotifier.Listener,
    FavoritesChangeDispatcher.FavoritesListener {

    /**
     * Holds the latest fetch launched by fetchProducts. It is cancelled before each new fetch and
     * in dispose2, and isLoadingInProgress reads it.
     */
    private var job: Job? = null
    /**
     * Holds a deferred buy set by onBuyProductClicked. onSecondEvent invokes it, and refreshCart,
     * onCartEmpty and a buy that goes ahead all clear it. While it is non-null,
     * onBuyProductClicked skips the order-data check.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * The listener callback does not suspend, so the cart refresh runs in a new coroutine in
     * scope.
     */
    override fun onCartParamsChainCanceled() {
        scope.launch { refreshCart() }
    }

    /**
     * Does nothing when no buy is deferred. Otherwise the stored lambda launches
     * onBuyProductClicked again, and because pendingAction is still set at that point, the
     * purchase goes ahead.
     */
    override fun onSecondEvent() {
        pendingAction?.invoke()
    }

    override suspend fun executeIntent(
        intent: Action,
        getState: () -> State
    ) {
        // OnBuyProductClicked gets its quantity from defaultQuantityUseCase using the isDispPer100
        // flag. OnCloseClicked reloads through fetchData, and OnReloadClicked detaches listeners
        // and cancels the fetch.
        when (intent) {
            is Action.OnBackClicked -> openCatalogScreen()
            is Action.OnBuyProductClicked -> onBuyProductClicked(
                intent.productId,
                storeFactory.defaultQuantityUseCase.execute(intent.isDispPer100),
                intent.measure
            )
            is Action.OnCartClicked -> openCatalogTab()
            is Action.OnProductClicked -> publishNews(
                News.ToProductScreen(
                    intent.productId,
                    intent.productArticle
                )
            )
            is Action.OnCategoryClicked -> onCategoryClicked(intent.filterId)
            is Action.OnCloseClicked -> onRefresh()
            is Action.OnFavoriteClicked -> onFavoriteClicked(intent.productId, intent.isFavorite)
            is Action.OnNextPage -> onNextPage(intent.position)
            is Action.OnReloadClicked -> dispose2()
            is Action.OnRetryClicked -> openCartTab()
            is Action.OnSortClicked -> publishNews(News.ProcessSuccess)
        }
    }

    override suspend fun executeAction(
        action: Navigation,
        getState: () -> State
    ) {
        // GoBack and OpenCart collect flows, so this call suspends for as long as those flows stay
        // active. OpenMenu only registers listeners and returns.
        when (action) {
            Navigation.GoBack -> observeAuthAndFetchData()
            Navigation.OpenCart -> subscribeToCart()
            Navigation.OpenMenu -> registerListeners()
        }
    }

    override fun onFavoritesChanged(productId: String, isFavorite: Boolean, isNotify: Boolean) {
        // Only notifying changes trigger a reload, so updates published with isNotify set to false
        // do not refetch.
        if (!isNotify) return
        // fetchData is called without an argument, so it reads the login state again before
        // pulling the cart.
        scope.launch { fetchData() }
    }

    override fun onProductChanged(product: ProductUiModel, isNotify: Boolean) {
        onFavoritesChanged(product.productId, product.isFavorite, isNotify)
    }

    /**
     * Loading is always switched off first. A daily-limit exception shows its own message, while
     * any other error is published only when errorHandler maps it to non-null info.
     */
    override suspend fun processError(error: Throwable) {
        reduce(Change.LoadingChanged(false))
        val errorInfo = storeFactory.errorHandler.toErrorInfo(error)
        when (error) {
            is ProductDailyLimitException -> {
                publishNews(News.ShowLimitAddedMessage(error.message))
            }
            else -> {
                errorInfo?.let { publishNews(News.ProcessError(it)) }
            }
        }
    }

    /**
     * Only logs the error; it changes no state and publishes no news.
     */
    fun reportError(error: Throwable) { storeFactory.logger.logError(error) }

    /**
     * distinctUntilChanged stops repeated flags from restarting the inner flow. When a city is
     * chosen, the login flag is combined with the city, so a city change re-emits the flag and
     * fetchData runs again. When no city is chosen, only login changes count.
     */
    private suspend fun observeAuthAndFetchData() {
        storeFactory.isCityChosenUseCase.execute(Unit)
            .distinctUntilChanged()
            .flatMapLatest { isCityChosen ->
                if (isCityChosen) {
                    cityAndLoginFlow().map { it.first }
                } else {
                    loginStateFlow()
                }
            }
            .collect { isLoggedIn ->
                fetchData(isLoggedIn)
            }
    }

    private suspend fun refreshCart() {
        pendingAction = null
        pullCart()
    }

    private fun loginStateFlow(): Flow<Boolean> = storeFactory.subscribeToLoggedInUseCase.execute(Unit)

    /**
     * combine emits once both flows have produced a value, then again on every change to either
     * one.
     */
    private fun cityAndLoginFlow(): Flow<Pair<Boolean, CityDetails>> = loginStateFlow()
        .combine(storeFactory.subscribeToChosenCityUseCase.execute(Unit)) { isLoggedIn, city ->
            isLoggedIn to city
        }

    private suspend fun refreshOnCityChange() {
        fetchData()
    }

    /**
     * Errors from the city flow go to processError and end the collection. Each emitted city
     * reloads the data.
     */
    private suspend fun subscribeToCityChanges() {
        storeFactory.subscribeToChosenCityUseCase.execute(Unit)
            .catch { processError(it) }
            .collect {
                refreshOnCityChange()
            }
    }

    /**
     * The default argument calls isLoggedInUseCase at each call that omits the flag. A logged-out
     * user gets the NO_AUTH warning and no cart pull.
     */
    private suspend fun fetchData(isLoggedIn: Boolean = storeFactory.isLoggedInUseCase.execute(Unit)) {
        reduce(Change.WarningStateChanged(if (isLoggedIn) WarningState.HIDE else WarningState.NO_AUTH))
        if (!isLoggedIn) return

        getCartParams()
    }

    private suspend fun subscribeToCart() {
        storeFactory.subscribeToCartStateUseCase.execute(Unit)
            .catch { processError(it) }
            .collect { processCartState(it) }
    }

    /**
     * openCatalogScreen and openCatalogTab both select the catalog tab.
     */
    private fun openCatalogScreen() {
        storeFactory.mainTabsController.selectTab(MainTab.CATALOG)
    }

    private fun openCatalogTab() {
        storeFactory.mainTabsController.selectTab(MainTab.CATALOG)
    }

    private fun openCartTab() {
        storeFactory.mainTabsController.selectTab(MainTab.CART)
    }

    /**
     * dispose2 undoes this registration.
     */
    private fun registerListeners() {
        storeFactory.productsController.addListener(this)
        storeFactory.favoritesController.addListener(this)
    }

    /**
     * Loading is turned on here but not turned off on success. On failure, handleError either
     * resets and refetches or calls processError, which clears loading.
     */
    private suspend fun getCartParams() {
        reduce(Change.LoadingChanged(true))

        runCatching {
            storeFactory.cartInteractor.pullCart(false)
        }.fold(
            onSuccess = {
                pullCartSuccess(it.warning)
            },
            onFailure = {
                pullCartFailure(it)
            }
        )
    }

    /**
     * Unlike getCartParams, this pull leaves the loading flag alone and uses pullCart's default
     * argument.
     */
    private suspend fun pullCart() {
        runCatching {
            storeFactory.cartInteractor.pullCart()
        }.fold(
            onSuccess = { pullCartSuccess(it.warning) },
            onFailure = { pullCartFailure(it) }
        )
    }

    private suspend fun pullCartSuccess(warning: Warning?) {
        // A null warning means nothing is shown.
        warning?.let { showWarning(warning) }
    }

    private suspend fun pullCartFailure(throwable: Throwable) {
        handleError(throwable)
    }

    /**
     * A missing catalog section resets the page and filter and then reloads; every other error
     * goes to processError.
     */
    private suspend fun handleError(throwable: Throwable) {
        if (throwable is CatalogSectionNotFoundException) {
            reset()
            return
        }
        processError(throwable)
    }

    private suspend fun showWarning(warning: Warning) {
        // Only the Empty and DailyLimit warnings are shown, and any other warning type is dropped.
        if (listOf(
                Warning.Empty::class,
                Warning.DailyLimit::class
            ).any { it.isInstance(warning) }
        ) {
            publishNews(News.ShowMessage(warning.message))
        }
    }

    private suspend fun reset() {
        reduce(Change.Reset(defaultPage, FAVORITE_ITEM_ALL_ID))
        fetchData()
    }

    private suspend fun processCartState(state: CartState) {
        when (state) {
            is CartState.Empty -> onCartEmpty()
            is CartState.Filled -> processCartUpdate(state.cart)
        }
    }

    /**
     * Reads currentState on every call, so two calls around a reduce can return different
     * snapshots.
     */
    private fun getState() = currentState

    /**
     * Returns false while paging is null. For example, currentPage 3 with pagesCount 3 gives true.
     */
    private suspend fun isAllLoaded() = getState().run {
        paging?.let {
            currentPage >= it.pagesCount
        } ?: false
    }

    private suspend fun onRefresh() {
        fetchData()
    }

    /**
     * When the city, shop and delivery type are all known, the first page is fetched and the three
     * ids are cleared in state. Otherwise the stored ids are kept. For example, with city "c", a
     * null shop and type d, there is no fetch and c, null and d are written back.
     */
    private suspend fun onCartEmpty() {
        pendingAction = null
        val cartIds = getState().run { Triple(cartCityId, cartShopId, deliveryType) }
        var (cityId, shopId, type) = cartIds
        if (isStateComplete()) {
            fetchProducts(defaultPage)
            cityId = null
            shopId = null
            type = null
        }
        reduce(
            Change.CartInfoFetched(
                cityId = cityId,
                shopId = shopId,
                deliveryType = type,
                basket = null,
                isOrderDataCompleted = false,
                dateReceipt = null
            )
        )
    }

    /**
     * The previous fetch is cancelled first, so only the latest page or filter request can write
     * products.
     */
    private suspend fun fetchProducts(page: Int = defaultPage) {
        // Cancel the running fetch before starting a new one
        job?.cancel()
        job = scope.launch {
            // The selected filter is read from this snapshot when the coroutine starts.
            val state = getState()
            runCatching {
                val shopData = getShopData()
                storeFactory.favoritesUseCase.execute(
                    GetFilteredProductsUseCase.Params(
                        shopId = shopData.shopId.orEmpty(),
                        deliveryType = shopData.deliveryType,
                        filter = state.run {
                            // The "all" pseudo-filter is sent as no filter.
                            if (selectedFilterId != FAVORITE_ITEM_ALL_ID) selectedFilterId else null
                        },
                        page = page,
                        offerType = null
                    )
                )
            }.fold(
                onSuccess = { processProductResponse(it, page) },
                onFailure = {
                    if (it is CancellationException) throw it
                    handleError(it)
                }
            )

            // Reached only when the fold does not throw, so a cancelled fetch leaves the loading
            // flag to the request that replaced it.
            reduce(Change.LoadingChanged(false))
        }
    }

    /**
     * Builds the location params from the cart ids in state, passing null ids through unchanged.
     */
    private suspend fun getShopData(): ShopData {
        val state = getState()
        val params = CartLocationUseCase.CartLocationParams(
            cityId = state.cartCityId,
            shopId = state.cartShopId,
            deliveryType = state.deliveryType
        )
        return storeFactory.shopDataUseCase.execute(params)
    }

    private suspend fun processProductResponse(tmpResult: Products, page: Int) {
        val previousProducts = getState().products.productList ?: listOf()
        // Page 1 replaces the list and later pages append to it; a null list counts as empty. For
        // example, 20 items plus a page 2 with 20 items gives 40.
        val products = when (page) {
            defaultPage -> tmpResult.productList ?: listOf()
            else -> {
                val toAppend = tmpResult.productList ?: listOf()
                previousProducts + toAppend
            }
        }
        val mergedResult = tmpResult.copy(productList = products)
        reduce(Change.ProductsFetched(mergedResult, tmpResult.paging, page))
        updateEmptyState()
    }

    private suspend fun updateEmptyState() {
        val state = getState()
        val isEmpty = state.products.productList.isNullOrEmpty()
        // This is true only when a specific filter is selected and more than one section other
        // than "all" exists. For example, with filter "x" selected, an empty list and sections
        // all, x and y, the filters stay visible with the EMPTY warning.
        val hasOtherSections =
            state.selectedFilterId != FAVORITE_ITEM_ALL_ID && hasAtMostOneSection(state.products).not()
        val isFiltersVisible = isEmpty.not() || hasOtherSections
        reduce(
            Change.EmptyStateChanged(
                warningState = if (isEmpty) WarningState.EMPTY else WarningState.HIDE,
                isFiltersVisible = isFiltersVisible,
            )
        )
    }

    private suspend fun onNextPage(position: Int) {
        // The guard skips the request when the last page is loaded, a fetch is still running, or
        // the user has not scrolled near the end.
        if (isAllLoaded() || isLoadingInProgress() || shouldLoadNextPage(position).not()) return

        reduce(Change.LoadingChanged(true))
        fetchProducts(getState().currentPage + 1)
    }

    /**
     * A null job compares as not equal to false, so no fetch has ever started counts as idle.
     */
    private fun isLoadingInProgress() = job?.isCompleted == false

    private suspend fun onCategoryClicked(filterId: String) {
        reduce(Change.LoadingChanged(true))
        // The filter is reduced before the fetch starts, so the fetch reads the new filter from
        // state.
        reduce(Change.FilterIdChanged(selectedFilterId = filterId))
        fetchProducts()
    }

    /**
     * On success, listeners are notified with isNotify set to true, which makes onFavoritesChanged
     * refetch. On failure, the same notification goes out with false, so no refetch happens.
     */
    private suspend fun onFavoriteClicked(productId: String, isFavorite: Boolean) {
        runCatching {
            storeFactory.changeFavoriteUseCase.execute(
                ChangeFavoriteUseCase.Params(productId, isFavorite)
            )
        }.fold(
            onSuccess = { notifyFavoriteChanged(productId, isFavorite) },
            onFailure = { processFavoriteClickedError(it, productId, isFavorite) }
        )
    }

    private fun notifyFavoriteChanged(productId: String, isFavorite: Boolean) {
        // The product id is published with the negated isFavorite value.
        storeFactory.favoritesController.notifyProductIdChanged(productId, !isFavorite, true)
    }

    private suspend fun processFavoriteClickedError(
        error: Throwable,
        productId: String,
        isFavorite: Boolean
    ) {
        // Errors without a message produce no news, but the controller is still notified.
        error.message?.let { publishNews(News.ShowRequestError(it)) }
        storeFactory.favoritesController.notifyProductIdChanged(productId, !isFavorite, false)
    }

    /**
     * The next page loads once the position reaches the list size minus a third of a page, using
     * integer division. For example, with 40 items and 30 per page the threshold is 40 - 10 = 30,
     * so position 29 triggers it.
     */
    private fun shouldLoadNextPage(position: Int): Boolean {
        val paging = getState().paging ?: return false
        return (position + 1) >= (getState().products.productList?.size
            ?: 0) - (paging.itemsOnPageCount / 3)
    }

    private fun hasAtMostOneSection(products: Products): Boolean {
        // Sections whose id is the "all" id are not counted, and null sections count as zero,
        // which yields true.
        return (
            products.favoriteFilterSections?.count { it.id != FAVORITE_ITEM_ALL_ID }
                ?: 0
            ) <= 1
    }

    private suspend fun onBuyProductClicked(productId: String, quantity: Double, measure: String) {
        val state = getState()
        // A product that is missing from the list or unavailable publishes ClearCart and stops the
        // buy.
        val product = state.products.productList?.find { it.id == productId }
            ?.takeIf { it.isAvailable }
            ?: run {
                publishNews(News.ClearCart)
                return
            }
        if (state.isOrderDataCompleted || pendingAction != null) {
            pendingAction = null
            addToCart(product.id, quantity, measure)
        } else {
            // Defer the purchase until the order data is completed
            val value: suspend () -> Unit = { onBuyProductClicked(productId, quantity, measure) }
            pendingAction = { scope.launch { value() } }
            val cityData = storeFactory.chosenCityUseCase.execute(Unit)
            publishNews(News.ToShipmentMethod(cityData?.id))
        }
    }

    private suspend fun addToCart(productId: String, quantity: Double, measure: String) {
        runCatching {
            // The product id is wrapped together with the daily-limit warning so that
            // processAddToCart can both show the warning and call addToBasket.
            storeFactory.cartInteractor.addToCart(
                id = productId,
                quantity = quantity,
                units = measure
            ).let { AddToBasketData(it.dailyLimitWarning, productId) }
        }.fold(
            onSuccess = { processAddToCart(it) },
            onFailure = { processError(it) }
        )
    }

    private suspend fun addToBasket(productId: String) {
        // A failed result is only logged through reportError and is never shown to the user.
        val result = storeFactory.addToBasketEvroTorUseCase.execute(
            AddToBasketEvroTorUseCase.Params(productId, getState().cartShopId)
        )
        result.exceptionOrNull()?.let {
            reportError(it)
        }
    }

    private suspend fun processAddToCart(addToBasketData: AddToBasketData<String>) {
        // A successful add marks the order data as completed. With a daily-limit warning the limit
        // message is shown; without one, NavigateBack is published.
        reduce(Change.OrderDataCompletedChanged(true))
        addToBasketData.dailyLimitWarning
            ?.let { News.ShowLimitAddedMessage(it.message) }
            ?.let { publishNews(it) }
            ?: run { publishNews(News.NavigateBack) }

        addToBasket(addToBasketData.data)
    }

    private suspend fun processCartUpdate(cart: Cart) {
        // The change check must run before CartInfoFetched is reduced, because it compares the
        // incoming cart with the ids still held in state.
        val isCartChanged = isCartChanged(cart)
        val isOrderDataCompleted = storeFactory.checkOrderDataUseCase.execute(CartValidationUseCase.CartValidationParams(cart))
        if (isCartChanged) fetchProducts()
        reduce(
            Change.CartInfoFetched(
                cityId = cart.cityId,
                shopId = cart.shopId,
                deliveryType = cart.delivery,
                basket = cart.basket,
                isOrderDataCompleted = isOrderDataCompleted,
                dateReceipt = cart.properties?.dateReceipt
            )
        )
    }

    /**
     * For example, stored city "c" with shop "s1" and an incoming shop "s2" returns true, while a
     * null or empty stored city returns false whatever the shop is.
     */
    private fun isCartChanged(cart: Cart): Boolean {
        val prevState = getState()
        // The cart counts as changed only when a city is already known and either the shop or the
        // delivery type differs. A change to only one of the two also refetches.
        return !prevState.cartCityId.isNullOrEmpty()
            && (prevState.cartShopId != cart.shopId || prevState.deliveryType != cart.delivery)
    }

    /**
     * Only nulls make the state incomplete; an empty string counts as present here, whereas
     * isCartChanged treats an empty city as unknown.
     */
    private fun isStateComplete(): Boolean {
        val state = getState()
        return listOf(
            state.cartCityId,
            state.cartShopId,
            state.deliveryType
        ).all { it != null }
    }

    /**
     * Removes both listeners and cancels the running fetch. The flow collections started from
     * executeAction are not touched here.
     */
    private fun dispose2() {
        storeFactory.productsController.removeListener(this)
        storeFactory.favoritesController.removeListener(this)
        job?.cancel()
    }

    companion object {
        /**
         * This id stands for the "all" filter. It is sent to the use case as a null filter and is
         * left out of the section count.
         */
        private const val FAVORITE_ITEM_ALL_ID = "FAVORITE_ITEM_ALL_ID"
        /**
         * Page 1 replaces the product list instead of appending to it.
         */
        private const val defaultPage = 1
    }
}
