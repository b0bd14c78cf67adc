/*
 * Drives a product search screen: it takes query text, loads result pages from the products use
 * case for the cart's shop and delivery type, and publishes them as a ProductListModel StateFlow,
 * with one-off navigation actions going through EventLiveData. A buy passes through several gates
 * in turn: login, the age check, product availability, a cart cleanup dialog when the current cart
 * is not for delivery, and shipment method selection. pendingAction holds a deferred buy and runs
 * it again when onSecondEvent fires. Cart and login subscriptions set selectedShop and
 * isCartChecked, and changes there start a fresh page-1 search. Every list change goes through
 * setState, which keeps screenModel and stateFlow equal.
 */
package app.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import cart.CartValidationUseCase
import cart.ClearCartUseCase
import cart.ObserveCartUseCase
import app.cart.interactor.CartInteractor
import basket.AddToBasketData
import basket.CartParams
import basket.CartState
import basket.fromCart
import basket.isChangedFromParams
import basket.isDeliveryFilled
import app.domain.usecase.GetChosenCityUseCase
import app.domain.usecase.HasSavedCityUseCase
import app.domain.usecase.ObserveSavedCityUseCase
import app.orderedit.editOrderScreen
import app.favorites.ui.FavoritesChangeDispatcher as FavoritesController
import app.featureflag.FeatureEnabledUseCase
import app.auth.IsFirstLaunchUseCase
import app.auth.ObserveAuthorizationUseCase
import app.navigation2.RootRouter
import app.inject.nonauthorized.toScreen as nonAuthorizedScreen
import app.order.edit.AddProductEditOrderUseCase
import app.order.ui.LoadingItem
import app.order.ui.ProductListItem
import app.order.ui.ProductUiModel
import app.order.ui.EventLiveData
import productlist.ui.ProductListType
import app.product.state.MeasureType
import gk.DualEventNotifier
import app.ralbera.GetOtherFeatureFlagUseCase
import app.ralbera.GetBraroTixUseCase
import res.R
import app.result.Result
import app.result.safeResult
import app.evrotor.AddToBasketEvroTorUseCase
import app.evrotor.SearchEvroTorUseCase
import app.navigation2.CommandRouter as ContainerRouter
import app.delivery2.shipmentMethodScreen
import app.shop.CartLocationUseCase
import app.shop2.ShopData
import app.specificproduct.specificProductScreen
import app.ui.base.BaseViewModel
import app.usecase.ChangeFavoriteUseCase
import app.usecase.GetProductsUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import product.mapping.ProductListUiMapper
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogArgs
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.common.Paging
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.payload.EditOrderPayload
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.domain.model.payload.SearchPayload
import ru.caldefen.domain.model.payload.ShipmentMethodPayload
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.product.Products
import ru.caldefen.presentation.model.AddProductParams
import ru.caldefen.presentation.view.LoadingState

/**
 * Implements both listener interfaces and registers itself with both notifiers in init; onCleared
 * removes it from both. containerRouter is nullable, and currentRouter falls back to router when
 * it is null.
 */
class SearchViewModel(

    private val router: RootRouter,
    private val getCatalogRatingEnableUseCase: FeatureEnabledUseCase,
    private val addProductEditOrderUseCase: AddProductEditOrderUseCase,
    private val getProductsSearchUseCase: GetProductsUseCase,
    private val changeFavoriteUseCase: ChangeFavoriteUseCase,
    private val cartInteractor: CartInteractor,
    private val subscribeToChosenCityUseCase: ObserveSavedCityUseCase,
    private val isCityChosenUseCase: HasSavedCityUseCase,
    private val getShopDataUseCase: CartLocationUseCase,
    private val getChosenCityUseCase: GetChosenCityUseCase,
    private val addToBasketEvroTorUseCase: AddToBasketEvroTorUseCase,
    private val checkOrderDataUseCase: CartValidationUseCase,
    private val isLoggedInUseCase: IsFirstLaunchUseCase,
    private val searchEvroTorUseCase: SearchEvroTorUseCase,
    private val subscribeToLoggedInUseCase: ObserveAuthorizationUseCase,
    private val subscribeToCartStateUseCase: ObserveCartUseCase,
    private val clearCartUseCase: ClearCartUseCase,

    private val productUiMapper: ProductListUiMapper,

    private val productsController: DualEventNotifier,
    private val favoritesController: FavoritesController,

    private val getBraroTixUseCase: GetBraroTixUseCase,
    private val isBraroTixFeatureEnabledUseCase: GetOtherFeatureFlagUseCase,

    private val containerRouter: ContainerRouter?,
    private val payload: SearchPayload,

    ) : BaseViewModel(),
    DualEventNotifier.Listener, FavoritesController.FavoritesListener {

    // Set from cart.shopId in onCartUpdated. The cleanup dialog check in buyProduct runs only when
    // this is neither null nor empty.
    private var cartId: String? = null

    // Holds the CartValidationUseCase result for the latest cart, or true after a successful add.
    // While it is false, a buy detours through the shipment method screen first. An Empty cart
    // state resets it to false.
    private var isCartChecked = false
    // Starts as UNNECESSARY. handleProductsLoaded sets it to UNCHECKED or UNNECESSARY from
    // isAgeCheckNeeded, but never overwrites CHECKED, so one approval lasts for the life of the
    // ViewModel.
    private var checkState: CheckState = CheckState.UNNECESSARY
    // Only the latest fetchProducts coroutine is kept. It is cancelled at the start of every
    // fetch, in resetSearch and in onCleared.
    private var searchJob: Job? = null
    private var selectedShop: CartParams? = null

    // Comes from the last successful response. It stays null until the first load, and while it is
    // null no next page is requested.
    private var paging: Paging? = null
    // Holds the page number of the last successful load, not of the request in flight.
    private var currentPage: Int = 1
    // Holds a deferred buyProduct call stored before opening the shipment screen. onSecondEvent
    // runs it; onFirstEvent and an Empty cart state drop it. While it is non-null, the resumed buy
    // skips showing progress again and goes straight to addToCart.
    private var pendingAction: Runnable? = null

    // Both flags stay false until the checkFeatureToggles coroutine finishes, so a page mapped
    // earlier uses false for both.
    private var isBraroTixEnabled = false
    private var isFeatureEnabled = false
    // Holds the working list. It may end with a LoadingItem footer during a next-page fetch; the
    // other entries are ProductUiModel items.
    private var products: List<ProductListItem> = emptyList()

    private val stateFlow = MutableStateFlow(ProductListModel())
    private val navigationEvents = EventLiveData<NavigationAction>()
    // Mirrors stateFlow.value. copy calls start from this so that fields set earlier are kept.
    private var screenModel: ProductListModel = ProductListModel()
    // A blank query makes fetchProducts return without loading.
    private var searchQuery: String = ""

    // The listeners are registered before any data is loaded. initTitle posts the hint event
    // synchronously, and the other calls start coroutines.
    init {
        productsController.addListener(this)
        favoritesController.addListener(this)
        checkFeatureToggles()
        initTitle()
        initData()
        subscribeToCart()
    }

    fun uiState(): StateFlow<ProductListModel> = stateFlow.asStateFlow()

    fun screenState(): LiveData<NavigationAction> = navigationEvents

    // Both listener callbacks go through updateFavoriteState, which applies the new value only
    // when isFavoriteChanged is true.
    override fun onProductIdChanged(productId: String, isFavorite: Boolean, isFavoriteChanged: Boolean) {
        updateFavoriteState(productId, isFavorite, isFavoriteChanged)
    }

    // Drops any deferred buy, clears buy progress and reloads cart params. That reload fetches
    // page 1 again when a query is present.
    override fun onFirstEvent() {
        pendingAction = null
        resetProductsProgress()
        getCartParams()
    }

    override fun onProductChanged(product: ProductUiModel, isFavoriteChanged: Boolean) {
        updateFavoriteState(product.id, product.isFavorite, isFavoriteChanged)
    }

    // Resumes the buy deferred by addToCartWithShipmentCheck, if there is one.
    override fun onSecondEvent() {
        pendingAction?.run()
    }

    // Maps each screen action to its handler. Actions not listed fall through to Unit.
    fun onEvent(event: MenuAction) = when (event) {
        is MenuAction.OnBackPressed -> onBackPressed()
        is MenuAction.OnClearSearch -> resetSearch()
        is MenuAction.OnFilterClicked -> onFilterProducts()
        is MenuAction.Idle -> onIdle()
        is MenuAction.OnAgeCheckDeclined -> onAgeCheckDeclined()
        is MenuAction.OnSearchChanged -> onQueryChanged(event.query)
        is MenuAction.OnNextPage -> onPageScrolled(event.position)
        is MenuAction.OnProductClicked -> onProductClicked(event.product)
        is MenuAction.OnFavoriteClicked -> onFavoriteClicked(event.product)
        is MenuAction.OnProductAgeCheckApprove -> onProductAgeCheckApproved(event.item)
        is MenuAction.OnBuyProductClicked -> onAddProductClicked(event.params)
        is MenuAction.OnBuyProductAgeCheckApprove -> onAddProductConfirmed(event.params)
        is MenuAction.OnCleaningCartButtonClicked -> onCleaningCartClicked(event.params)
        is MenuAction.OnCleanCart -> onCleanCartDeclined()
        is MenuAction.OnEditOrderClicked -> openEditOrder()
        is MenuAction.OnAddProductToPurchaseListClicked ->
            onAddToPurchaseListClicked(event.productArticle, event.quantity, event.measure)
        // Retry, refresh, load-more and cart-opened actions are not sent by the search screen.
        else -> Unit
    }

    // Routes through the container when one was supplied. Auth screens and the shipment screen
    // always use the root router directly.
    private fun currentRouter(): ContainerRouter = containerRouter ?: router

    private fun onBackPressed() {
        currentRouter().exit()
    }

    // The running searchJob is cancelled here, so a response that arrives after clearing cannot
    // repopulate the list.
    private fun resetSearch() {
        searchJob?.cancel()
        hideLoading()
        searchQuery = ""
        products = emptyList()
        currentPage = 1
        // The empty state is shown without the not-found title. onLoggedInChanged and
        // onCartParamsLoaded use the same three flags when there is no query.
        setState(screenModel.copy(products = emptyList(), emptyWarningIsVisible = true, isNotFoundWarningTitle = false, clearButtonIsEnable = false))
    }

    private fun onFilterProducts() {
        navigationEvents.setValue(NavigationAction.FilterProducts)
    }

    private fun onIdle() {}

    private fun onAgeCheckDeclined() {
        resetProductsProgress()
    }

    private fun onCleanCartDeclined() {
        resetProductsProgress()
    }

    // Every change restarts from page 1. A blank query still cancels the running search, leaves
    // the current list in place and is still passed to sendSearchEvent.
    private fun onQueryChanged(query: String) {
        searchQuery = query
        fetchProducts(page = 1)
        sendSearchEvent(query)
    }

    private fun initTitle() {
        // A null or empty sectionId means a global search; any other value selects the in-category
        // title.
        val titleRes = if (payload.sectionId.isNullOrEmpty()) {
            R.string.title_search
        } else {
            R.string.title_search_in_category
        }
        navigationEvents.setValue(NavigationAction.SearchHint(titleRes))
    }

    private fun onProductClicked(product: ProductUiModel) {
        // With UNCHECKED, the dialog asks first; approval arrives as OnProductAgeCheckApprove,
        // which sets CHECKED and then opens the product.
        if (checkState == CheckState.UNCHECKED) {
            navigationEvents.setValue(NavigationAction.ShowProductAgeCheckedDialog(product))
        } else {
            currentRouter().navigateTo(
                specificProductScreen(
                    ProductPayload(
                        flow = payload.flow,
                        orderEditId = payload.orderEditId,
                        productId = product.id,
                        previousPage = AnalyticsPage.Search
                    )
                )
            )
        }
    }

    private fun onProductAgeCheckApproved(product: ProductUiModel) {
        checkState = CheckState.CHECKED
        currentRouter().navigateTo(
            specificProductScreen(
                ProductPayload(
                    flow = payload.flow,
                    orderEditId = payload.orderEditId,
                    productId = product.id,
                    previousPage = AnalyticsPage.Search
                )
            )
        )
    }

    // The ORDER_EDIT flow skips both the age check and the login check and adds straight to the
    // edited order.
    private fun onAddProductClicked(params: AddProductParams) {
        if (payload.flow == ProductListType.ORDER_EDIT) {
            onAddProductToEditingOrder(params)
        } else if (checkState == CheckState.UNCHECKED) {
            navigationEvents.setValue(NavigationAction.ShowBuyProductAgeCheckedDialog(params))
        } else {
            buyProduct(params)
        }
    }

    private fun onAddProductConfirmed(params: AddProductParams) {
        checkState = CheckState.CHECKED
        buyProduct(params)
    }

    // Runs its checks in a fixed order: login, then progress, then availability, then the cleanup
    // dialog, then the shipment check. It returns at the first gate that stops the buy.
    private fun buyProduct(params: AddProductParams) {
        val isLoggedIn = isLoggedInUseCase.execute(Unit)
        if (!isLoggedIn) {
            resetProductsProgress()
            router.navigateTo(nonAuthorizedScreen(NonAuthorizedPayload(NonAuthorizedPayload.ErrorType.BUY)))
            return
        }

        // The first attempt shows progress on the tapped product. A resumed attempt, run from
        // pendingAction, keeps the state it already has.
        if (pendingAction == null) {
            showAddToCartProgress(params.productId)
        }

        if (!params.isProductAvailable) {
            navigationEvents.setValue(NavigationAction.ProductNotAvailable)
            resetProductsProgress()
            return
        }

        val currentCartId = cartId
        // An existing cart whose shop delivery code is not the DELIVERY server value asks for
        // cleanup first. Confirming goes to onCleaningCartClicked; declining only clears progress.
        if (!currentCartId.isNullOrEmpty()) {
            val shop = selectedShop
            if (shop != null && shop.delivery != DeliveryCode.DELIVERY.serverValue) {
                navigationEvents.setValue(NavigationAction.ShowCleanupDialog(params))
                return
            }
        }
        addToCartWithShipmentCheck(params)
    }

    private fun addToCartWithShipmentCheck(params: AddProductParams) {
        // A validated cart, or a resumed deferred buy, goes straight to addToCart and clears
        // pendingAction. Otherwise the buy is parked and the shipment screen opens.
        if (isCartChecked || pendingAction != null) {
            pendingAction = null
            addToCart(params)
            return
        }

        // Resumed once the shipment method has been chosen
        pendingAction = Runnable { buyProduct(params) }
        openShipmentMethod()
    }

    private fun openShipmentMethod() {
        // The chosen city may be null, and then the shipment payload carries a null cityId.
        val chosenCity = getChosenCityUseCase(Unit)

        // Replaces the root screen stack rather than pushing a screen on top.
        router.newRootScreen(
            shipmentMethodScreen(
                ShipmentMethodPayload(cityId = chosenCity?.id)
            )
        )
    }

    private fun onAddProductToEditingOrder(params: AddProductParams) {
        // Shows progress the same way as buyProduct, but with no login, age or cart checks.
        if (pendingAction == null) {
            showAddToCartProgress(params.productId)
        }
        if (params.isProductAvailable) {
            addProductToEditingOrder(params)
        } else {
            navigationEvents.setValue(NavigationAction.ProductNotAvailable)
            resetProductsProgress()
        }
    }

    private fun onAddToPurchaseListClicked(productId: String, quantity: Double, measure: String) {
        // Signed-out users see the non-authorized screen with its default payload, not the BUY
        // error type.
        if (!isLoggedInUseCase.execute(Unit)) {
            router.navigateTo(nonAuthorizedScreen(NonAuthorizedPayload()))
        } else {
            addProductToPurchaseList(productId, quantity, measure)
        }
    }

    // This call does not change the UI; a failure is only logged.
    private fun addToBasket(productId: String) {
        scope.launch {
            val result = addToBasketEvroTorUseCase(
                AddToBasketEvroTorUseCase.Params(productId, selectedShop?.shopId)
            )
            if (result is Result.Failure) {
                logError(result.error)
            }
        }
    }

    // The loading indicator covers the braroTix request. On success the selection dialog opens
    // with the article, quantity, measure and the loaded braroTix.
    private fun addProductToPurchaseList(id: String, quantity: Double, measure: String) {
        scope.launch {
            showLoading()

            val result = getBraroTixUseCase(Unit)
            when (result) {
                is Result.Success -> {
                    navigationEvents.setValue(
                        NavigationAction.ShowDialogSelectPurchaseList(
                            GalleFenDialogArgs(
                                productArticle = id,
                                productQuantity = quantity,
                                productMeasure = measure,
                                braroTix = result.result
                            )
                        )
                    )
                }

                is Result.Failure -> {
                    handleError(result.error)
                }
            }
            hideLoading()
        }
    }

    // Reads both flags once, on viewModelScope. The rating flag counts as enabled only when the
    // result is a Success holding true.
    private fun checkFeatureToggles(): Job = viewModelScope.launch {
        isBraroTixEnabled = isBraroTixFeatureEnabledUseCase(Unit)
        isFeatureEnabled = (getCatalogRatingEnableUseCase(Unit) as? Result.Success<Boolean>)?.result == true
    }

    private fun initData() {
        // isCityChosen is read once. When no city is saved, a separate collector starts that calls
        // onLoggedInChanged on every city emission. The login flow is then collected, and each
        // value goes to onLoggedInChanged.
        scope.launch {
            flowOf(isCityChosenUseCase(Unit))
                .distinctUntilChanged()
                .flatMapLatest { isCityChosen ->
                    if (!isCityChosen) {
                        subscribeToCityChanges()
                    }
                    subscribeToLoggedIn()
                }
                .collect { onLoggedInChanged(it) }
        }
    }

    private fun subscribeToLoggedIn(): Flow<Boolean> = subscribeToLoggedInUseCase(Unit)

    private fun cityAndLoginChanges(): Flow<Pair<Boolean, CityDetails>> {
        return combine(
            subscribeToLoggedIn(),
            subscribeToChosenCityUseCase(Unit)
        ) { isLoggedIn, city ->
            Pair(isLoggedIn, city)
        }
    }

    // Clears buyState on every product item, removing any add-to-cart spinner, and publishes the
    // result.
    private fun resetProductsProgress(): List<ProductListItem> {
        val updated = products.map { item ->
            if (item is ProductUiModel && item.buyState != null) item.copy(buyState = null) else item
        }
        this.products = updated
        setState(screenModel.copy(products = updated))
        return updated
    }

    // Marks only the item with a matching id as PROGRESS. Other items keep whatever buyState they
    // had.
    private fun showAddToCartProgress(productId: String): List<ProductListItem> {
        val updated = products.map { item ->
            if (item is ProductUiModel && item.id == productId) {
                item.copy(buyState = LoadingState.PROGRESS)
            } else item
        }
        this.products = updated
        setState(screenModel.copy(products = updated))
        return updated
    }

    private fun showProductsLoading() {
        // An empty screen gets the full-screen loader. Otherwise a footer is appended: with 20
        // items shown, page 2 makes the list 21 entries long until the response replaces it.
        products = if (screenModel.products.isEmpty()) {
            showLoading()
            products
        } else {
            // Loading footer below already shown products
            products + LoadingItem
        }
        setState(screenModel.copy(products = products))
    }

    private suspend fun getShopData(): ShopData =
        getShopDataUseCase(CartLocationUseCase.Params(selectedShop))

    // Cancels any previous search before the blank-query check, so clearing the text also stops a
    // running fetch.
    private fun fetchProducts(page: Int) {
        searchJob?.cancel()
        if (searchQuery.isBlank()) return
        searchJob = scope.launch {
            showProductsLoading()
            // Failures from getShopData and from the search use case both end in
            // handleProductsError. A null shopId is sent as an empty string.
            val result = Result.safeResult {
                val shop = getShopData()
                getProductsSearchUseCase(
                    GetProductsUseCase.Params(
                        sectionId = payload.sectionId,
                        deliveryType = shop.deliveryType,
                        shopId = shop.shopId ?: "",
                        query = searchQuery,
                        page = page
                    )
                )
            }
            when (result) {
                is Result.Success -> handleProductsLoaded(result.result, page)
                is Result.Failure -> handleProductsError(result.error)
            }
            // Runs after both outcomes, so a full-screen loader shown by showProductsLoading is
            // hidden again.
            hideLoading()
        }
    }

    // Disables the toggle for this product during the request and re-enables it after either
    // outcome. The use case receives the current, pre-toggle isFavorite value. The local list is
    // not changed here; only favoritesController is notified.
    private fun onFavoriteClicked(uiModel: ProductUiModel) {
        scope.launch {
            setFavoriteEnabled(uiModel.id, false)
            val result = Result.safeResult {
                changeFavoriteUseCase(
                    ChangeFavoriteUseCase.Params(uiModel.id, uiModel.isFavorite)
                )
                uiModel
            }

            when (result) {
                is Result.Success -> updateFavorite(result.result)
                is Result.Failure -> handleFavoriteError(result.error, uiModel)
            }
            setFavoriteEnabled(uiModel.id, true)
        }
    }

    private fun setFavoriteEnabled(productId: String, isEnabled: Boolean) {
        // Writes only to screenModel. It keeps ProductUiModel items and drops any LoadingItem, and
        // the products field stays unchanged.
        val updated = screenModel.products.filterIsInstance<ProductUiModel>().map { item ->
            if (item.id == productId) item.copy(favoriteEnabledState = isEnabled) else item
        }
        setState(screenModel.copy(products = updated))
    }

    private fun updateFavoriteState(
        productId: String,
        isFavorite: Boolean,
        isFavoriteChanged: Boolean,
    ) {
        // Returns without publishing when nothing changed and the screen has neither results nor a
        // query.
        if (!isFavoriteChanged && products.isEmpty() && searchQuery.isEmpty()) return

        // An item is updated only when isFavoriteChanged is true; otherwise the same list is
        // published again.
        products = products.map { item ->
            if (item is ProductUiModel && item.id == productId && isFavoriteChanged) {
                item.copy(isFavorite = isFavorite)
            } else item
        }
        setState(screenModel.copy(products = products))
    }

    private fun updateFavorite(uiModel: ProductUiModel) {
        // Broadcasts the toggled value with isFavoriteChanged set to true.
        favoritesController.notifyProductChanged(uiModel.copy(isFavorite = !uiModel.isFavorite), true)
    }

    private fun handleFavoriteError(error: Throwable, uiModel: ProductUiModel) {
        error.message?.let { showMessage(it) }
        // Broadcasts the toggled copy with isFavoriteChanged set to false. updateFavoriteState
        // then applies no favorite value from it.
        favoritesController.notifyProductChanged(
            uiModel.copy(isFavorite = !uiModel.isFavorite),
            false
        )
        handleError(error)
    }

    // Page 1 replaces the list. A later page keeps the existing ProductUiModel items, which drops
    // the footer, and appends the newly mapped ones. For example, 20 items plus a footer, with 20
    // more on page 2, gives 40.
    private fun handleProductsLoaded(products: Products, page: Int) {
        currentPage = page

        this.paging = products.paging
        this.products = buildList {
            if (currentPage == 1) {
                addAll(productUiMapper(
                    products.productList,
                    isFeatureEnabled,
                    isBraroTixEnabled
                ))
            } else {
                addAll(this@SearchViewModel.products.filterIsInstance<ProductUiModel>())
                addAll(productUiMapper(
                    products.productList,
                    isFeatureEnabled,
                    isBraroTixEnabled
                ))
            }
        }

        // Only the latest response decides the age check, unless the user has already approved
        // once.
        if (checkState != CheckState.CHECKED) {
            val isNeedCheck = products.isAgeCheckNeeded
            checkState = if (isNeedCheck) CheckState.UNCHECKED else CheckState.UNNECESSARY
        }

        // After any successful load the clear button is enabled. The empty warning shows with the
        // not-found title only when the combined list is empty.
        setState(
            screenModel.copy(
                products = this.products,
                emptyWarningIsVisible = this.products.isEmpty(),
                isNotFoundWarningTitle = true,
                clearButtonIsEnable = true,
            )
        )
    }

    private fun handleProductsError(error: Throwable) {
        handleError(error)

        // Removes a loading footer and keeps the items already loaded.
        products = products.filterIsInstance<ProductUiModel>()

        setState(screenModel.copy(products = products))
    }

    private fun handleWarning(warning: Warning) {
        // Empty and DailyLimit become navigation events, WithCodeAndMessage goes to showWarning,
        // and any other warning is ignored.
        when (warning) {
            is Warning.Empty -> navigationEvents.setValue(NavigationAction.Empty)
            is Warning.WithCodeAndMessage -> showWarning(warning)
            is Warning.DailyLimit -> navigationEvents.setValue(NavigationAction.ShowLimitAddedMessage(warning.message))
            else -> Unit
        }
    }

    private fun addProductToEditingOrder(params: AddProductParams) {
        scope.launch {
            val result = Result.safeResult {
                // A null orderEditId throws here. safeResult catches it, and it goes to
                // handleError like a failed request.
                val orderId = requireNotNull(payload.orderEditId)
                val response = addProductEditOrderUseCase(
                    AddProductEditOrderUseCase.Params(
                        orderId = orderId,
                        productId = params.productId,
                        quantity = params.quantity,
                        measure = params.measure
                    )
                )
                // Rethrows an inner Failure, so both kinds of error leave through the single outer
                // Failure branch.
                when (response) {
                    is Result.Failure -> throw response.error
                    is Result.Success -> response.result
                }
            }
            when (result) {
                is Result.Success -> handleWarning(result.result)
                is Result.Failure -> handleError(result.error)
            }
            // Progress is cleared after success and after failure.
            resetProductsProgress()
        }
    }

    private fun openEditOrder() {
        // Does nothing without an order id. Otherwise it replaces the current screen instead of
        // pushing a new one.
        payload.orderEditId?.let { orderId ->
            currentRouter().replaceScreen(
                editOrderScreen(EditOrderPayload(orderId))
            )
        }
    }

    // This call does not change the UI; failures are only logged.
    private fun sendSearchEvent(query: String) {
        scope.launch {
            val result = Result.safeResult {
                searchEvroTorUseCase(
                    SearchEvroTorUseCase.Params(query, selectedShop?.shopId)
                )
                Unit
            }
            if (result is Result.Failure) {
                logError(result.error)
            }
        }
    }

    private fun onCleaningCartClicked(params: AddProductParams) {
        scope.launch {
            // The cart is cleared by the selected shop's partner code, which may be null. On
            // success the buy continues at the shipment check and skips the cleanup test already
            // passed.
            when (val res = clearCartUseCase(ClearCartUseCase.Params(selectedShop?.partnerCode))) {
                is Result.Success -> {
                    addToCartWithShipmentCheck(params)
                }

                is Result.Failure -> {
                    resetProductsProgress()
                    handleError(res.error)
                }
            }
        }
    }

    private fun onPageScrolled(position: Int) {
        // Loads the next page only when more pages exist, no fetch is running and the user is near
        // the end of the list.
        if (!isLastPage() && !isFetchActive() && shouldLoadNextPage(position)) {
            fetchProducts(currentPage + 1)
        }
    }

    private fun isFetchActive(): Boolean = searchJob != null && !searchJob!!.isCompleted

    private fun isLastPage(): Boolean {
        // Unknown paging counts as not the last page; shouldLoadNextPage still blocks the load in
        // that case.
        val pagination = paging ?: return false
        return currentPage >= pagination.pagesCount
    }

    private fun shouldLoadNextPage(lastVisibleItemIndex: Int): Boolean {
        val pagination = paging ?: return false
        // The threshold is a third of a page before the end. With 30 items per page and 30 loaded,
        // 30 - 30/3 = 20, so index 20 or later triggers the load.
        return lastVisibleItemIndex >= products.size - pagination.itemsOnPageCount / 3
    }

    // The default reads the current login state synchronously, for callers such as
    // updateLoginState that have no value to pass.
    private fun onLoggedInChanged(isLoggedIn: Boolean = isLoggedInUseCase.execute(Unit)) {
        if (isLoggedIn) {
            // A signed-in user reloads cart params first; the search then runs with that shop.
            getCartParams()
        } else if (searchQuery.isNotEmpty()) {
            fetchProducts(page = 1)
        } else {
            setState(screenModel.copy(emptyWarningIsVisible = true, isNotFoundWarningTitle = false, clearButtonIsEnable = false))
        }
    }

    private fun updateLoginState() {
        onLoggedInChanged()
    }

    // Null cart states are skipped. An error goes to handleError, and the catch operator ends the
    // collection.
    private fun subscribeToCart() {
        scope.launch {
            subscribeToCartStateUseCase(Unit)
                .catch { handleError(it) }
                .collect { state -> state?.let { onCartStateChanged(it) } }
        }
    }

    private fun subscribeToCityChanges() {
        scope.launch {
            subscribeToChosenCityUseCase(Unit).collect { updateLoginState() }
        }
    }

    private fun onCartStateChanged(cartResult: CartState) {
        when (cartResult) {
            is CartState.Empty -> onCartCleared()
            is CartState.Filled -> onCartUpdated(cartResult.cart.fromCart())
        }
    }

    private fun onCartCleared() {
        // Any deferred buy is dropped and the next buy has to pass the shipment check again.
        pendingAction = null
        isCartChecked = false
        // The shop is dropped and page 1 refetched only when isDeliveryFilled holds for the
        // previous selectedShop.
        if (selectedShop.isDeliveryFilled()) {
            selectedShop = null
            fetchProducts(1)
        }
    }

    private fun onCartUpdated(cart: CartParams) {
        // Computed before selectedShop is overwritten, because it compares the old shop with the
        // new cart.
        val shouldReload = selectedShop.isChangedFromParams(cart)
        cartId = cart.shopId
        selectedShop = cart
        isCartChecked = checkOrderDataUseCase(CartValidationUseCase.Params(cart))
        if (shouldReload) {
            fetchProducts(1)
        }
        // Runs on every cart emission, so any add-to-cart spinner stops once the cart reports
        // back.
        resetProductsProgress()
    }

    private fun getCartParams() {
        scope.launch {
            showLoading()
            // Shows the loader while cart params load; a failure only goes to handleError.
            val result = Result.safeResult { cartInteractor.getCartParams() }
            when (result) {
                is Result.Success -> onCartParamsLoaded(result.result)
                is Result.Failure -> handleError(result.error)
            }
            hideLoading()
        }
    }

    private fun onCartParamsLoaded(cart: CartParams) {
        // Shows the cart's warning and stores the shop and its validation result. cartId is left
        // as it was.
        showWarning(cart.warning)
        selectedShop = cart
        isCartChecked = checkOrderDataUseCase(CartValidationUseCase.Params(cart))
        if (searchQuery.isNotEmpty()) {
            fetchProducts(1)
        } else {
            setState(screenModel.copy(emptyWarningIsVisible = true, isNotFoundWarningTitle = false, clearButtonIsEnable = false))
        }
    }

    private fun addToCart(params: AddProductParams) {
        scope.launch {
            val result = Result.safeResult {
                val response = cartInteractor.addToCart(
                    id = params.productId,
                    quantity = params.quantity,
                    measure = params.measure,
                    needToUpdateMeasure = params.measureType == MeasureType.BOTH
                )
                // The product id is carried along so that onProductAddedToCart can pass it on to
                // addToBasket.
                AddToBasketData(response.dailyLimitWarning, params.productId)
            }
            when (result) {
                is Result.Success -> onProductAddedToCart(result.result)
                is Result.Failure -> handleError(result.error)
            }
            // Clears progress whatever the result, because a failed add leaves no cart emission to
            // do it.
            resetProductsProgress()
        }
    }

    private fun onProductAddedToCart(content: AddToBasketData<String>) {
        // Marks the cart as valid, so later buys go straight to addToCart without the shipment
        // screen.
        isCartChecked = true
        navigationEvents.setValue(
            if (content.dailyLimitWarning != null) {
                NavigationAction.ShowLimitAddedMessage(content.dailyLimitWarning.message)
            } else {
                NavigationAction.Empty
            }
        )
        addToBasket(content.data.orEmpty())
    }

    // The single write point for UI state; screenModel and stateFlow always receive the same
    // value.
    private fun setState(value: ProductListModel) {
        screenModel = value
        stateFlow.value = value
    }

    // Unregisters from both notifiers and stops any running search before the base cleanup.
    override fun onCleared() {
        productsController.removeListener(this)
        favoritesController.removeListener(this)
        searchJob?.cancel()
        super.onCleared()
    }

    companion object {

    }

    // CHECKED means the user approved the age check, UNCHECKED means approval is still needed
    // before opening or buying a product, and UNNECESSARY means the results need no check.
    enum class CheckState {
        CHECKED,
        UNCHECKED,
        UNNECESSARY
    }
}
