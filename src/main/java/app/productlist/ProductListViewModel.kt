/*
 * Drives a product list screen for a catalog section or a brand. It loads the section's
 * subcatalogs and paged products, keeps one CatalogModel in a StateFlow, and sends one-off dialog,
 * navigation and scroll commands through an event LiveData. The init block registers with four
 * notifiers, reads feature flags, fetches the catalog when a sectionId is present, and subscribes
 * to the city and cart flows. Cart emissions set cartParams, cartId and cartCleared, which then
 * supply the shop and delivery used by the product, combo and buy requests. UI input arrives
 * through handleEvent. A buy in the regular flow may store a pendingAction while the shipment
 * method screen is opened; onSecondEvent runs that action and onFirstEvent drops it.
 */
package app.productlist

import androidx.lifecycle.MutableLiveData
import app.favorites.ui.FavoritesChangeDispatcher as FavoritesController
import app.featureflag.FeatureEnabledUseCase
import app.talbeno.GetTalriLioStatusUseCase
import app.navigation2.CommandRouter as ContainerRouter
import app.navigation2.RootRouter
import app.order.edit.AddGalbeRenEditOrderUseCase
import app.order.edit.AddProductEditOrderUseCase
import app.order.ui.ProductListItem
import app.order.ui.ProductUiModel
import app.order.ui.EventLiveData
import app.order.ui.LoadingItem
import app.usecase.ChangeFavoriteUseCase
import app.usecase.GetCatalogWithChildUseCase
import app.usecase.GetProductsBySectionUseCase
import app.usecase.ReadPreferenceFlagUseCase
import app.usecase.SetGridViewUseCase
import app.cart.interactor.CartInteractor
import app.domain.usecase.GetChosenCityUseCase
import app.domain.usecase.HasSavedCityUseCase
import app.domain.usecase.ObserveSavedCityUseCase
import app.shop.CartLocationUseCase
import app.evrotor.AddToBasketEvroTorUseCase
import app.auth.IsFirstLaunchUseCase
import app.auth.ObserveAuthorizationUseCase
import app.galberen.GetGalbeRenForCatalogScreenUseCase
import app.ralbera.GetOtherFeatureFlagUseCase
import app.ralbera.GetBraroTixUseCase
import app.ui.base.BaseViewModel
import app.delivery2.shipmentMethodScreen
import app.filters.createScreen as createFiltersScreen
import app.inject.nonauthorized.toScreen
import app.lanvatra.CatalogWithSubCatalogs
import app.navigation.createSearchScreen
import app.orderedit.editOrderScreen
import app.result.Result
import app.shop2.ShopData
import app.specificproduct.specificProductScreen
import basket.AddToBasketData
import basket.CartState
import basket.fromCart
import basket.isChangedFromParams
import basket.isDeliveryFilled
import catalog.ui.CatalogUiModel
import productlist.ui.ProductListType
import ru.caldefen.analytics.AnalyticsLocation
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.domain.feature.filters.store.FiltersArgs
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogArgs
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogArgs
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.domain.model.payload.EditOrderPayload
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.domain.model.payload.SearchPayload
import ru.caldefen.domain.model.payload.ShipmentMethodPayload
import ru.caldefen.presentation.model.AddProductParams
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.view.LoadingState
import ui.galberen.GalbeRenUiModel
import gk.DualEventNotifier
import gk.FilterSectionNotifier
import gk.UpdateNotifier
import basket.CartParams
import cart.CartValidationUseCase
import cart.ClearCartUseCase
import cart.ObserveCartUseCase
import catalog.mapper.CatalogMapper
import catalog.sort.SortOption
import product.mapping.ProductListUiMapper
import ui.galberen.GalbeRenState
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.common.Paging
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.payload.ProductListPayload
import ru.caldefen.domain.model.product.FilterSection
import ru.caldefen.domain.model.product.Products
import ru.caldefen.presentation.screen.main.MainActionNotifier
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * The nullable containerRouter is used by getCartNavigator when it is present, and router is used
 * otherwise. The four listener interfaces are registered with their controllers in init and
 * removed in onCleared, so callbacks stop once the view model is cleared.
 */
class ProductListViewModel(
    private val router: RootRouter,
    private val getTalriLioStatusUseCase: GetTalriLioStatusUseCase,
    private val getCatalogRatingEnableUseCase: FeatureEnabledUseCase,
    private val addProductEditOrderUseCase: AddProductEditOrderUseCase,
    private val addGalbeRenEditOrderUseCase: AddGalbeRenEditOrderUseCase,
    private val getCatalogWithChildUseCase: GetCatalogWithChildUseCase,
    private val getIsProductsGridUseCase: ReadPreferenceFlagUseCase,
    private val getProductsUseCase: GetProductsBySectionUseCase,
    private val changeFavoriteUseCase: ChangeFavoriteUseCase,
    private val setIsProductsGridUseCase: SetGridViewUseCase,
    private val cartInteractor: CartInteractor,
    private val getChosenCityUseCase: GetChosenCityUseCase,
    private val isCityChosenUseCase: HasSavedCityUseCase,
    private val subscribeToChosenCityUseCase: ObserveSavedCityUseCase,
    private val getShopDataUseCase: CartLocationUseCase,
    private val addToBasketEvroTorUseCase: AddToBasketEvroTorUseCase,
    private val isLoggedInUseCase: IsFirstLaunchUseCase,
    private val subscribeToLoggedInUseCase: ObserveAuthorizationUseCase,
    private val checkOrderDataUseCase: CartValidationUseCase,
    private val subscribeToCartStateUseCase: ObserveCartUseCase,
    private val clearCartUseCase: ClearCartUseCase,
    private val productUiMapper: ProductListUiMapper,
    private val catalogUiMapper: CatalogMapper,
    private val productsController: DualEventNotifier,
    private val favoritesController: FavoritesController,
    private val reviewController: UpdateNotifier,
    private val catalogController: FilterSectionNotifier,
    private val getGalbeRenUseCase: GetGalbeRenForCatalogScreenUseCase,
    private val getBraroTixUseCase: GetBraroTixUseCase,
    private val isBraroTixFeatureEnabledUseCase: GetOtherFeatureFlagUseCase,
    private val mainTabsController: MainActionNotifier,
    private val containerRouter: ContainerRouter?,
    private val payload: ProductListPayload,
) : BaseViewModel(),
    DualEventNotifier.Listener,
    UpdateNotifier.Listener,
    FavoritesController.FavoritesListener,
    FilterSectionNotifier.Listener {

    // Stays null until onFilterSectionsChanged delivers sections, and selectSection sets it to an
    // empty list. It is passed unchanged into the product request and the filters screen
    // arguments.
    private var filterSections: List<FilterSection>? = null
    // Holds the partnerCode of the latest filled cart and is reset to null on an Empty cart. A
    // non-empty value together with a non-empty cart makes a buy show a cleanup dialog first.
    private var cartId: String? = null
    // The root section name from the catalog load. It is used as the header title only when
    // payload.productsTitle is null.
    private var fallbackTitle: String? = null
    // The page most recently applied by applyProducts, not the page last requested.
    // loadMoreIfNeeded asks for currentPage + 1.
    private var currentPage = 0
    // Only the latest product load is kept here, because fetchProducts cancels this job before it
    // starts the next one.
    private var productsJob: Job? = null
    // Set asynchronously by checkFeatureTogglesEnable, so products mapped before that coroutine
    // finishes see false.
    private var isRatingEnabled = false
    // A buy or combo action deferred until a second event arrives. While it is non-null,
    // setProductProgress is skipped and the initial-click branches in addProduct and
    // onGalbeRenClicked are not taken.
    private var pendingAction: Runnable? = null
    private var isBraroTixEnabled = false
    // Paging of the last loaded page. While it is null, isNearEnd returns false and hasNextPage
    // returns false, so no further page is requested.
    private var paging: Paging? = null
    // Holds the CartValidationUseCase result for the current params, and is set to true after a
    // cart add or a combo result. While it is false and nothing is pending, addProduct defers the
    // add behind the shipment method screen.
    private var cartCleared = false
    // The last known cart parameters, written by the cart flow and by loadCartParams.
    // resetCartState sets it to null when delivery was filled. It is passed to the shop data
    // lookup, so null means no cart context.
    private var cartParams: CartParams? = null

    private val catalogState = MutableStateFlow(CatalogModel())
    // A read-only view over catalogState for the UI.
    val catalog: StateFlow<CatalogModel> get() = catalogState.asStateFlow()

    // Carries one-shot commands such as dialogs, ScrollToTop and the info alert, as opposed to the
    // persistent screen state in catalogState.
    private val uiState = EventLiveData<DialogCommand>()
    val navigation: LiveData<DialogCommand> get() = uiState

    private val isProgressVisible = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = isProgressVisible
    // The latest CatalogModel. Every update copies from it, and it is written only by updateState.
    private var state3 = CatalogModel()
    // Ensures the info modal from a product response is shown at most once for the life of this
    // view model.
    private var descriptionStatusFlag = ShownState.NOT_SHOWN
    // The working product list, including loading placeholders and the combo entry. Most writers
    // update it together with state3.products, but setProductFlag and removeComboItems change
    // state3 only.
    private var products = listOf<ProductListItem>()
    // Its value is sent as the sort parameter. A change of this field is what makes setSortOption
    // request a scroll to the top.
    private var sortOrder = SortOption.POPULAR
    // Starts as payload.sectionId and is replaced by selectSection. It is the section used for
    // products, combos, filters and the analytics page id.
    private var currentProductId: String? =
        payload.sectionId

    // The last combo state loaded. Loading keeps it out of the list in applyProducts, while any
    // other state, Empty included, is inserted.
    private var comboUiItem: GalbeRenState = GalbeRenState.Empty

    companion object {
        /**
         * The pause in milliseconds between applying filtered results and sending ScrollToTop.
         */
        private const val CLOSE_FILTER_DELAY_MILLIS = 100L
        private const val INITIAL_PAGE = 1
        /**
         * The list index at which insertComboItem places the combo entry.
         */
        private const val TWO = 2
    }

    // Listeners are registered before any load starts, so notifier events that arrive during the
    // first loads reach this instance.
    init {
        catalogController.addListener(this)
        productsController.addListener(this)
        favoritesController.addListener(this)
        reviewController.addListener(this)
        // The header is BRAND only for a non-null, non-empty brandId. For example, a brandId of ""
        // gives DEFAULT.
        updateState(
            CatalogModel(
                searchHint = CatalogModel.SearchScope.CATEGORY,
                headerType = if (!payload.brandId.isNullOrEmpty()) {
                    CatalogModel.HeaderType.BRAND
                } else {
                    CatalogModel.HeaderType.DEFAULT
                }
            )
        )
        // The toggle coroutine is launched and not awaited, so the catalog and flow subscriptions
        // start without waiting for it.
        checkFeatureTogglesEnable()
        // The catalog is fetched only when the payload carries a sectionId.
        payload.sectionId?.let { fetchCatalog(it) }
        subscribeToCityChanges()
        // Cart emissions call setSelectedStore, which reloads products and combos when the cart
        // params change.
        subscribeToCart()
    }

    // Sets buyState to null on every product that has one, which removes the buy progress markers.
    // The list is written to both products and state3, and the new list is returned.
    private fun clearProductPromos(): List<ProductListItem> {
        products = products.map {
            if (it is ProductUiModel && it.buyState != null) it.copy(buyState = null) else it
        }
        updateState(state3.copy(products = products))
        return products
    }

    // Shows any warning first. The single flag is then written both to the progress LiveData and
    // to isGridType, and page 1 is reloaded. loadCartParams passes the stored grid preference
    // here.
    private fun setLoadingWithWarning(isLoading: Boolean, warning: Warning?) {
        if (warning != null) showWarning(warning)
        isProgressVisible.value = isLoading
        updateState(state3.copy(isGridType = isLoading))
        fetchProducts(1)
    }

    // Pairs the latest value of observeCartEmpty, which returns the authorization flow, with the
    // chosen city. Because it uses combine, nothing is emitted until both flows have emitted once.
    private fun observeCartEmptyWithCity(): Flow<Pair<Boolean, CityDetails>> =
        combine(observeCartEmpty(), subscribeToChosenCityUseCase(Unit)) { isEmpty, city ->
            isEmpty to city
        }

    // Page 1 replaces the list. A later page drops the LoadingItem placeholders and appends the
    // new mapped products. For example, 20 products plus a LoadingItem plus a page of 20 gives 40
    // products, and the combo entry is then moved back to index 2.
    private fun applyProducts(data: Products, page: Int, isFilteredResult: Boolean) {
        currentPage = page
        paging = data.paging
        products = if (page == 1) {
            productUiMapper(data.productList, isRatingEnabled, isBraroTixEnabled)
        } else {
            removeDividers(products) +
                    productUiMapper(
                        data.productList,
                        isRatingEnabled,
                        isBraroTixEnabled
                    )
        }
        // Skipped when the combo is still Loading or no products came back; an empty page leaves
        // the list without a combo.
        if (comboUiItem != GalbeRenState.Loading && products.isNotEmpty()) {
            products = insertComboItem(
                products,
                comboUiItem
            )
        }

        // The header title prefers payload.productsTitle, then the root section name, then an
        // empty string.
        updateState(state3.copy(
            products = products,
            headerTitle = payload.productsTitle
                ?: fallbackTitle.orEmpty(),
            banner = data.section?.banner.orEmpty(),
            description = data.textBefore.orEmpty(),
            wereProductsLoadedOnce = true
        ))
        // Only ProductUiModel entries are passed on, so placeholders and the combo do not count
        // toward the single-product check.
        setProductList(filterProductItems(products))
        // The modal appears only on page 1, only when textModal is present, and only while the
        // flag is NOT_SHOWN. The flag is flipped right after, so later loads never show it again.
        if (data.textModal != null && currentPage == 1 && descriptionStatusFlag == ShownState.NOT_SHOWN) {
            val modal = InfoAlertMessage(
                header = data.headerModal,
                text = data.textModal,
                action = data.buttonModal
            )
            uiState.value = DialogCommand.ShowInfoAlert(modal)
            descriptionStatusFlag = ShownState.SHOWN
        }

        // ScrollToTop is sent after a short delay on the view model scope rather than at once, so
        // the updated list state is pushed before the list is scrolled back to its start.
        if (isFilteredResult) {
            scope.launch {
                delay(CLOSE_FILTER_DELAY_MILLIS)
                uiState.value = DialogCommand.ScrollToTop
            }
        }
    }

    // Loads the catalog and the products, reacts to errors and warnings, and updates the refresh and
    // loading state.
    private fun fetchCatalog(parentId: String) {
        scope.launch {
            // A failed catalog load shows the error and returns from the coroutine, so
            // applySection only ever receives a loaded catalog.
            val catalog = try {
                // Shop data is looked up with the current cartParams, which may still be null this
                // early.
                val shopData = fetchUserInfo()
                // Missing city or shop ids are sent as empty strings rather than null.
                val params = GetCatalogWithChildUseCase.Params(
                    parentId = parentId,
                    cityId = shopData.cityId.orEmpty(),
                    shopId = shopData.shopId.orEmpty()
                )
                getCatalogWithChildUseCase(params)
            } catch (e: Throwable) {
                showError(e)
                return@launch
            }
            applySection(catalog)
        }
    }

    // Besides reporting the error, it drops the loading placeholders so the list does not keep a
    // spinner row after a failed page.
    private fun onError(e: Throwable) {
        handleError(e)
        products = removeDividers(products)
        updateState(state3.copy(products = products))
    }

    // The default argument is read at each call. When logged in, the cart params are loaded and
    // then products; otherwise only the grid preference is read and products are refreshed.
    private fun applyVisibility(visible: Boolean = isLoggedInUseCase.execute(Unit)) {
        if (visible) {
            loadCartParams()
        } else {
            loadProductsGrid()
        }
    }

    // The refreshing flag is written both to progress and to isGridType. Loading is shown here,
    // and fetchProducts shows it again inside its job and hides it when the job ends.
    private fun setRefreshing(refreshing: Boolean) {
        isProgressVisible.value = refreshing
        updateState(state3.copy(isGridType = refreshing))
        showLoading()
        fetchProducts(page = 1)
    }

    // Maps edit-order results. Empty shows the dismiss dialog, DailyLimit shows its message, and
    // any other warning goes to showWarning. Unlike showWarningState, it does not touch
    // cartCleared.
    private fun handleWarning(warning: Warning) {
        when (warning) {
            is Warning.Empty -> uiState.value = DialogCommand.ShowDismissDialog
            is Warning.DailyLimit -> uiState.value = DialogCommand.ShowLimitAddedMessage(warning.message)
            else -> showWarning(warning)
        }
    }

    // The refresh flag is passed on as isFilteredResult, so a true value ends with ScrollToTop
    // after the results are applied.
    private fun fetchProducts(page: Int, refresh: Boolean = false) {
        productsJob?.cancel()
        productsJob = scope.launch {
            showLoading()
            // A failure is reported through onError and yields null. applyProducts is then
            // skipped, while hideLoading below still runs.
            val products = try {
                val shopData = fetchUserInfo()
                // For a brand list opened without a section, currentProductId is null and only
                // brandId narrows the products.
                val params = GetProductsBySectionUseCase.Params(
                    shopId = shopData.shopId.orEmpty(),
                    deliveryType = shopData.deliveryType,
                    sectionId = currentProductId,
                    brandId = payload.brandId,
                    page = page,
                    sort = sortOrder.value,
                    filters = filterSections
                )

                getProductsUseCase(params)
            } catch (e: Throwable) {
                onError(e)
                null
            }
            if (products != null) {
                applyProducts(products, page, refresh)
            }
            hideLoading()
        }
    }

    // Any city change triggers a full reload.
    internal fun reload() {
        // Products reload through the logged-in or anonymous path while the combo loads in its own
        // coroutine, so the two can finish in either order.
        applyVisibility()
        loadProductGalbeRen()
    }

    // Drops the loading placeholders from the list.
    private fun removeDividers(list: List<ProductListItem>): List<ProductListItem> = list.filter { it !is LoadingItem }

    // Public entry to the shared error handling, used by the error handlers and by the internal
    // failure branches.
    fun showError(error: Throwable) = handleError(error)

    // Logged-in reload path. It reads the cart params, validates them into cartCleared, reads the
    // grid preference, and hands that preference and the cart warning to setLoadingWithWarning,
    // which reloads page 1.
    private fun loadCartParams() {
        scope.launch {
            // Loading is shown before the cart parameters are read and is outside runCatching.
            showLoading()

            // Any exception from the steps below is caught here, so hideLoading still runs
            // after a failure. Earlier steps are not rolled back: if a later step throws, the
            // params or the cleared flag may already be applied while the warning is skipped.
            runCatching {
                val cartParams = cartInteractor.getCartParams()
                this@ProductListViewModel.cartParams = cartParams
                val isCartCleared = checkOrderDataUseCase(
                    CartValidationUseCase.Params(cartParams)
                )
                cartCleared = isCartCleared
                val isGrid = getIsProductsGridUseCase(Unit)
                Pair(isGrid, cartParams.warning)
            }.onSuccess {
                setLoadingWithWarning(it.first, it.second)
            }.onFailure {
                showError(it)
            }

            hideLoading()
        }
    }

    // Does nothing when the payload carries no orderEditId.
    private fun openEditOrder() {
        payload.orderEditId?.let {
            getCartNavigator().navigateTo(editOrderScreen(EditOrderPayload(it)))
        }
    }

    private fun filterProductItems(productItems: List<ProductListItem>): List<ProductUiModel> {
        return productItems.filterIsInstance<ProductUiModel>()
    }

    // Maps the loaded catalog for the subcategory chips. The root name becomes fallbackTitle,
    // which is null when there is no root section.
    private fun applySection(catalog: CatalogWithSubCatalogs) {
        val contentModel = catalogUiMapper(catalog)
        val catalogSection = catalog.rootCatalogSection
        fallbackTitle = catalogSection?.name
        val updatedCatalogs: List<CatalogUiModel> = contentModel.subCatalogs.map {
            // The checked chip is matched against payload.sectionId, not currentProductId. For
            // example, with sectionId "10", only the chip whose itemId is "10" starts checked.
            if (it.itemId == payload.sectionId) {
                it.copy(isChecked = true)
            } else {
                it
            }
        }

        // Only the subcategory list changes; products and the other fields are copied unchanged
        // from state3.
        updateState(state3.copy(lanvaTra = updatedCatalogs))
    }

    // Anonymous reload path. A failure to read the grid preference is only logged, and in that
    // case no product load starts.
    private fun loadProductsGrid() {
        scope.launch {
            runCatching {
                getIsProductsGridUseCase(Unit)
            }.onSuccess {
                setRefreshing(it)
            }.onFailure {
                logNonFatal(it)
            }
        }
    }

    // Toggles the favorite control's enabled state on one product. It works on state3.products and
    // leaves the products field as it is.
    private fun setProductFlag(productId: String, flag: Boolean) {
        val updatedProducts = state3.products.map {
            if (it is ProductUiModel && it.id == productId) it.copy(favoriteEnabledState = flag) else it
        }
        updateState(state3.copy(products = updatedProducts))
    }

    // Marks the tapped product's buy button as in progress in both lists and returns the new list.
    private fun setProductProgress(productId: String): List<ProductListItem> {
        val updatedProducts = products.map {
            if (it is ProductUiModel && it.id == productId) it.copy(buyState = LoadingState.PROGRESS) else it
        }
        products = updatedProducts
        updateState(state3.copy(products = updatedProducts))
        return updatedProducts
    }

    // Resolves shop and delivery from the current cartParams, which may be null.
    private suspend fun fetchUserInfo(): ShopData {
        return getShopDataUseCase(CartLocationUseCase.Params(cartParams))
    }

    /**
     * state3 is the copy source for every update, so it must be set together with the flow.
     * Writing only catalogState would make the next copy start from stale data.
     */
    private fun updateState(value: CatalogModel) {
        state3 = value
        catalogState.value = value
    }

    // Skipped when the shown list has no products, so a combo that arrives first is not shown
    // alone. applyProducts inserts the stored comboUiItem once products load.
    private fun applyComboUiItem(comboUiItem: GalbeRenState) {
        val currentProducts = state3.products

        if (filterProductItems(currentProducts).isEmpty()) {
            return
        }

        val updatedProducts = insertComboItem(currentProducts, comboUiItem)
        products = updatedProducts
        updateState(state3.copy(products = updatedProducts))
    }

    // The container router is preferred when present, and the root router is used otherwise.
    private fun getCartNavigator(): ContainerRouter {
        return containerRouter ?: router
    }

    private fun subscribeToCart() {
        scope.launch {
            // Errors from the cart flow go to CartErrorHandler before collection, so
            // handleStoreState only receives values.
            val cartFlow = subscribeToCartStateUseCase(Unit)
                .catch { CartErrorHandler(this@ProductListViewModel).handle(it) }

            // Null cart states are skipped, so only Empty and Filled reach handleStoreState.
            cartFlow.collect { state -> state?.let { handleStoreState(it) } }
        }
    }

    // Errors from the city flow go to CityChangeErrorHandler, and the collector receives only city
    // values.
    private fun subscribeToCityChanges() {
        scope.launch {
            val cityFlow = subscribeToChosenCityUseCase(Unit)
                .catch { CityChangeErrorHandler(this@ProductListViewModel).handle(it) }

            cityFlow.collect(CityChangeCollector(this@ProductListViewModel))
        }
    }

    // Used after a combo is added to the cart. cartCleared is set to true for every warning kind,
    // and Empty maps to the agreement dialog rather than the dismiss dialog used by handleWarning.
    private fun showWarningState(warning: Warning) {
        cartCleared = true
        when (warning) {
            is Warning.Empty -> uiState.value = DialogCommand.ShowAgreementDialog
            is Warning.DailyLimit -> {
                val message = warning.message
                uiState.value = DialogCommand.ShowLimitAddedMessage(message)
            }
            else -> showWarning(warning)
        }
    }

    // Drops the combo set entries from the product list.
    private fun removeComboItems() {
        // Works from state3 only and writes the filtered list to the state, not to the products
        // field.
        val currentState = state3
        val filteredProducts = currentState.products
            .filter { it !is GalbeRenState }

        updateState(currentState.copy(products = filteredProducts))
    }

    private fun isLoading2(): Boolean {
        // True only while a load job exists and has not completed. With no job started it
        // returns false.
        return productsJob?.isCompleted == false
    }

    // Compares the last applied page with pagesCount. For example, with pagesCount 3, currentPage
    // 2 gives false, so page 3 may be requested, while currentPage 3 gives true and stops further
    // loads.
    private fun hasNextPage(): Boolean {
        return paging != null && currentPage >= paging!!.pagesCount
    }

    private fun loadProductGalbeRen() {
        scope.launch {
            val shopData = fetchUserInfo()
            // Takes a local snapshot of the field so the fallbacks below read one consistent
            // value.
            val cartParams = cartParams

            // Cart params take precedence over shop data for both the shop and the delivery type,
            // and a shop id that is missing from both becomes an empty string.
            val shopId = cartParams?.shopId ?: shopData.shopId ?: ""
            val delivery = cartParams?.delivery ?: shopData.deliveryType
            val productId = currentProductId

            val catalogParams = GetGalbeRenForCatalogScreenUseCase.Params(
                shopId = shopId,
                deliveryType = delivery,
                section = productId
            )
            // The result is stored before branching, so applyProducts sees it on the next product
            // load either way.
            val result = getGalbeRenUseCase(catalogParams)
            comboUiItem = result

            // Any result other than Loading is handled straight away. A Loading result falls
            // through to reloading the products instead.
            if (comboUiItem != GalbeRenState.Loading) {
                applyComboUiItem(comboUiItem)
                return@launch
            }
            fetchProducts(1)
        }
    }

    // Returns the authorization flow from subscribeToLoggedInUseCase.
    private fun observeCartEmpty(): Flow<Boolean> {
        return subscribeToLoggedInUseCase(Unit)
    }

    // Replaces the start screen with the shipment method screen. The city id is null when no city
    // is chosen.
    private fun requestShipmentMethod() {
        val router = router
        val cityDetails = getChosenCityUseCase(Unit)
        val cid = cityDetails?.id
        val action = shipmentMethodScreen(ShipmentMethodPayload(cid))
        router.setStartScreen(action)
    }

    // Opens the product screen. Its payload carries the screen flow, the order id, and the catalog
    // page built from the current header title and section id.
    private fun sendAnalyticsEvent(
        productId: String?,
        productName: String?,
        analyticsLocation: AnalyticsLocation? = null
    ) {
        val navigator = getCartNavigator()
        val productType = payload.flow
        val orderId = payload.orderEditId

        // This local payload shadows the property, which is why flow and orderEditId are read into
        // locals above.
        val payload = ProductPayload(
            flow = productType,
            orderEditId = orderId,
            productId = productId,
            title = productName,
            previousLocation = analyticsLocation,
            previousPage = AnalyticsPage.Catalog(
                name = state3.headerTitle,
                id = this.currentProductId ?: ""
            )
        )

        val screen = specificProductScreen(payload)
        navigator.navigateTo(screen)
    }

    // True once the position is within a third of a page from the end of the list.
    private fun isNearEnd(lastVisibleItemPosition: Int): Boolean {
        val currentPaging = paging ?: return false
        // The threshold is a third of a page, rounded down by integer division. For example, with
        // 30 items per page and 40 products, positions 30 and above qualify.
        val threshold = currentPaging.itemsOnPageCount / 3
        return lastVisibleItemPosition >= products.size - threshold
    }

    // Edit-order buy path. It marks progress unless an action is pending, shows the cancel dialog
    // and clears progress for an unavailable product, and otherwise adds the product to the order.
    private fun handleAddProduct(params: AddProductParams) {

        if (pendingAction == null) {
            setProductProgress(params.productId)
        }

        if (!params.isProductAvailable) {
            uiState.value = DialogCommand.ShowCancelDialog
            clearProductPromos()
            return
        }
        addToEditOrder(params)
    }

    // Opens the combo "show all" dialog with the two displayed products and both candidate lists.
    private fun showZalviNorDialog(model: GalbeRenUiModel) {
        uiState.value = DialogCommand.ShowDialogZalviNor(
            ZalviNorDialogArgs(
                model.productsOnDisplay.first,
                model.productsOnDisplay.second,
                model.productsFirstList,
                model.productsSecondList
            )
        )
    }

    // Regular-cart combo add inside a progress dialog. Success goes to showWarningState, which
    // also sets cartCleared. pendingAction is cleared after either outcome, so a stored combo
    // action runs at most once.
    private fun addComboToCart(product1: GalbeRenProduct, product2: GalbeRenProduct) {
        scope.launch {
            uiState.value = DialogCommand.ShowProgressDialog
            // Shop fields are passed as nullable; when no shop is selected they arrive as null
            // rather than stopping the call.
            when (val result = cartInteractor.addGalbeRenToCart(
                cartParams?.cityId,
                cartParams?.shopId,
                cartParams?.delivery,
                null,
                product1,
                product2
            )) {
                is Result.Success -> showWarningState(result.result.warning)

                is Result.Failure -> showError(result.error)
            }
            pendingAction = null
            uiState.value = DialogCommand.HideProgressDialog
        }
    }

    // Edit-order combo add. It shows the progress dialog, sends both products with the order id,
    // and clears pendingAction after the result is handled.
    private fun addComboToEditOrder(product1: GalbeRenProduct, product2: GalbeRenProduct) {
        scope.launch {
            uiState.value = DialogCommand.ShowProgressDialog

            // The dialog command is emitted before this check, so a null order id throws after
            // the loading dialog is shown and before it is dismissed.
            val orderId = requireNotNull(payload.orderEditId)

            when (val result = addGalbeRenEditOrderUseCase(AddGalbeRenEditOrderUseCase.Params(orderId, product1, product2))) {
                is Result.Success -> handleWarning(result.result)

                is Result.Failure -> showError(result.error)
            }
            pendingAction = null
            uiState.value = DialogCommand.HideProgressDialog
        }
    }

    // Loads the available purchase lists and opens the list picker with them. A failure shows the
    // error. The progress dialog is hidden in both cases.
    private fun addProductToPurchaseList(productId: String, quantity: Double, productName: String) {
        scope.launch {
            uiState.value = DialogCommand.ShowProgressDialog

            when (val result = getBraroTixUseCase(Unit)) {
                is Result.Success -> {
                    uiState.value = DialogCommand.ShowDialogSelectPurchaseList(
                        GalleFenDialogArgs(productId, quantity, productName, result.result)
                    )
                }

                is Result.Failure -> showError(result.error)
            }
            uiState.value = DialogCommand.HideProgressDialog
        }
    }

    // Opens the filters screen for the current section and brand, with the filters applied so far.
    private fun openFilters() {
        router.forwardScreen(
            createFiltersScreen(
                FiltersArgs(currentProductId, payload.brandId, filterSections)
            )
        )
    }

    // A successful result is ignored, and only a failure is reported. A null productId is sent as
    // an empty string.
    private fun addToBasket(productId: String?) {
        scope.launch {
            when (val result = addToBasketEvroTorUseCase(
                AddToBasketEvroTorUseCase.Params(productId.orEmpty(), cartParams?.shopId)
            )) {
                is Result.Success -> Unit

                is Result.Failure -> handleError(result.error)
            }
        }
    }

    // Requests the next page once the list is scrolled close to its end.
    private fun loadMoreIfNeeded(position: Int) {
        // A page is requested only when more pages remain, no load job is running, and the
        // position is near the end.
        if (!hasNextPage() && !isLoading2() && isNearEnd(position)) {
            fetchProducts(currentPage + 1)
        }
    }

    // The cart call and the AddToBasketData build share one runCatching. Success goes to
    // applyResult and failure to showError, and page 1 is reloaded after either one.
    private fun addToCart(params: AddProductParams) {
        scope.launch {
            runCatching {
                val result = cartInteractor.addToCart(
                    params.productId,
                    quantity = params.quantity,
                    measure = params.measure
                )
                AddToBasketData(
                    dailyLimitWarning = result.dailyLimitWarning,
                    data = params.productId
                )
            }
                .fold(
                    {
                        applyResult(it)
                    },
                    {
                        showError(it)
                    }
                )
                .also {
                    fetchProducts(1)
                }
        }
    }

    // Search is opened with the payload's original sectionId, not a subcategory chosen later.
    private fun navigateToSearch() {
        getCartNavigator().navigateTo(
            createSearchScreen(
                SearchPayload(
                    flow = payload.flow,
                    orderEditId = payload.orderEditId,
                    sectionId = payload.sectionId,
                )
            )
        )
    }

    // Adds one product to the edited order. Warnings go to handleWarning, and page 1 is reloaded
    // after any result, which replaces the buy progress marker.
    private fun addToEditOrder(params: AddProductParams) {
        scope.launch {
            when (val result = addProductEditOrderUseCase(
                AddProductEditOrderUseCase.Params(
                    orderId = requireNotNull(payload.orderEditId),
                    productId = params.productId,
                    quantity = params.quantity,
                    measure = params.measure
                )
            )) {
                is Result.Success -> handleWarning(result.result)
                is Result.Failure -> showError(result.error)
            }
            fetchProducts(1)
        }
    }

    // Opens the sort dialog with the sort option currently held in the state.
    private fun updateUiState() {
        uiState.value = DialogCommand.ShowSortDialog(state3.sortState)
    }

    // Disables the product's favorite control, then sends the current isFavorite flag. For
    // example, a product with isFavorite true goes through updateProductItem as false on success.
    // The control is enabled again after either outcome.
    private fun addToFavorite(product: ProductUiModel) {
        scope.launch {
            setProductFlag(product.id, false)

            runCatching {
                changeFavoriteUseCase(
                    ChangeFavoriteUseCase.Params(
                        id = product.id,
                        isFavorite = product.isFavorite
                    )
                )
                // The original product is returned on success, so updateProductItem receives the
                // model as it was before the request.
                product
            }
                .fold({
                    updateProductItem(it)
                }, {
                    onFavoriteToggleError(it, product)
                })
                .also {
                    setProductFlag(product.id, true)
                }
        }
    }

    private fun setSortOption(sortOption: SortOption) {
        // True only when the option differs from the current one, which makes the reload end with
        // ScrollToTop.
        val isRefresh = this.sortOrder != sortOption
        this.sortOrder = sortOption

        updateState(state3.copy(sortState = sortOption))
        showLoading()

        fetchProducts(1, isRefresh)
    }

    // Runs on OnScreenShown and only clears buy progress markers; it starts no load.
    private fun loadProducts() {
        clearProductPromos()
    }

    // Checks only the tapped chip, resets filters to an empty list, switches the section id, and
    // reloads products and combos for it.
    private fun selectSection(section: CatalogUiModel) {
        updateState(
            state3.copy(
                lanvaTra = state3.lanvaTra.map {
                    it.copy(isChecked = it.itemId == section.itemId)
                }
            )
        )
        filterSections = emptyList()
        currentProductId = section.itemId

        reload()
    }

    // The third argument decides whether anything changes. onProductIdChanged passes isAvailable
    // there, and onProductChanged passes its isFavorite argument.
    private fun updateProductFlag(productId: String, newStatus: Boolean, useCases: Boolean) {
        if (!useCases)
            return
        // Only the matching ProductUiModel changes; its favorite control is enabled again once
        // the favorite request settles.
        products = products.map { if (it is ProductUiModel && it.id == productId) it.copy(isFavorite = newStatus, favoriteEnabledState = true) else it }
        updateState(state3.copy(products = products))
    }

    // Appends the footer item once the shown list has content
    private fun filterProducts() {
        // When state3.products is empty no footer is added, so an empty list never shows only a
        // footer.
        products = (if (state3.products.isEmpty()) products else products + LoadingItem)
        updateState(state3.copy(products = products))
    }

    // The grid preference is saved first. The state changes only on success, and a failure leaves
    // the old layout and shows the error.
    private fun changeListType(isGrid: Boolean) {
        scope.launch {
            when (val params = setIsProductsGridUseCase(SetGridViewUseCase.Params(isGrid))) {
                is Result.Success -> {
                    updateState(state3.copy(isGridType = isGrid))
                }
                is Result.Failure -> showError(params.error)
            }
        }
    }

    // Sets cartCleared so that later adds skip the shipment step. It shows the daily limit message
    // or the loading dialog, and then sends the product id to addToBasket.
    private fun applyResult(data: AddToBasketData<String>) {
        cartCleared = true
        uiState.value = if (data.dailyLimitWarning != null) DialogCommand.ShowLimitAddedMessage(data.dailyLimitWarning.message) else DialogCommand.ShowLoadingDialog
        addToBasket(data.data)
    }

    // For example, the first buy with cartCleared false and nothing pending stores a Runnable that
    // repeats onAddProductClicked and opens the shipment method screen. When onSecondEvent runs
    // it, pendingAction is non-null, so this method clears it and adds the product.
    private fun addProduct(params: AddProductParams) {
        if (!cartCleared && pendingAction == null) {
            pendingAction = Runnable { onAddProductClicked(params) }
            reloadCartState()
            return
        }
        pendingAction = null
        addToCart(params)
    }

    // An Empty cart resets the cart fields. A Filled cart is converted to CartParams and applied.
    private fun handleStoreState(state: CartState) {
        when (state) {
            is CartState.Empty -> resetCartState()
            is CartState.Filled -> setSelectedStore(state.cart.fromCart())
        }
    }

    private fun setSelectedStore(cartParams: CartParams) {
        // The change check runs against the previous params before they are overwritten below.
        val hasChanged = this.cartParams.isChangedFromParams(cartParams)
        // A partner's (restaurant's) cart must be cleared before shop products go in, as on the product card.
        cartId = cartParams.partnerCode
        this.cartParams = cartParams
        // Validation runs on every emission, but products and combos reload only when the params
        // changed.
        cartCleared = checkOrderDataUseCase(CartValidationUseCase.Params(cartParams))
        if (hasChanged) {
            fetchProducts(1)
            loadProductGalbeRen()
        }
    }

    // Rating is enabled only for a Success carrying true, so a Failure leaves it false.
    private fun checkFeatureTogglesEnable(): Job = scope.launch {
        isRatingEnabled = (getCatalogRatingEnableUseCase(Unit) as? Result.Success<Boolean>)?.result == true
        isBraroTixEnabled = isBraroTixFeatureEnabledUseCase(Unit)
    }

    private fun setLoadingFlag(value: Boolean) {
        isProgressVisible.value = value
    }

    private fun checkIqosDialogNeeded(params: AddProductParams) {
        // The agreements status is awaited in a coroutine before deciding; a Failure counts as not
        // agreed, which leads to the dialog path.
        scope.launch {
            val isTalriLioApplied = when (val result = getTalriLioStatusUseCase(Unit)) {
                is Result.Failure -> false
                is Result.Success -> result.result
            }
            // The dialog needs the status not yet applied, a PM product, loaded cart params and a
            // cart without isContainsIqos. With null cart params the product goes straight to
            // onAddProductClicked.
            if (!isTalriLioApplied && params.isPmProduct && cartParams != null && !cartParams!!.isContainsIqos) {
                uiState.value = DialogCommand.ShowTalriLioDialog(true, params)
            } else {
                onAddProductClicked(params)
            }
        }
    }

    // Notifies with isFavorite inverted from the given model and the control enabled.
    // addToFavorite passes the model as it was before the request.
    private fun updateProductItem(item: ProductUiModel) {
        val favorites = item.copy(isFavorite = !item.isFavorite, favoriteEnabledState = true)
        favoritesController.notifyProductChanged(favorites, true)
    }

    private fun setProductList(list: List<ProductUiModel>) {
        // A list of exactly one product hides the progress at once.
        if (list.size == 1) isProgressVisible.value = false
    }

    // Reverts the favorite flag after a failed update and reports the error.
    private fun onFavoriteToggleError(e: Throwable, product: ProductUiModel) {
        // A null message skips the toast, and the error is still passed to handleError below.
        val message = e.message
        if (message != null) {
            showMessage(message)
        }
        /**
         * The copy keeps isFavorite at the value it had before the failed toggle and
         * re-enables the control, so the card matches the server state again.
         */
        favoritesController.notifyProductChanged(
            product.copy(isFavorite = product.isFavorite, favoriteEnabledState = true),
            false
        )
        handleError(e)
    }

    // Refreshes page 1, passing the current isGridType as the refreshing flag.
    override fun onUpdated() = setRefreshing(state3.isGridType)

    override fun onCleared() {
        catalogController.removeListener(this)
        productsController.removeListener(this)
        favoritesController.removeListener(this)
        reviewController.removeListener(this)
        // Cancels any running product load along with removing the listeners, so no result is
        // applied after clearing.
        productsJob?.cancel()
        super.onCleared()
    }

    override fun onProductIdChanged(productId: String, isFavorite: Boolean, isAvailable: Boolean) =
        updateProductFlag(productId, isFavorite, isAvailable)

    // Single entry point for UI events. Each event maps to one private handler, and no event
    // changes state here directly.
    fun handleEvent(event: CatalogEvent) {
        when (event) {
            is CatalogEvent.OnNextPage -> loadMoreIfNeeded(event.position)
            is CatalogEvent.OnProductClicked -> {
                sendAnalyticsEvent(event.product.id, event.product.name)
            }
            is CatalogEvent.OnBuyProduct -> checkIqosDialogNeeded(event.params)
            is CatalogEvent.OnBuyProductClicked -> onAddProductClicked(event.params)
            is CatalogEvent.OnCleaningCartButtonClicked -> onCleaningCartClicked(event.params)
            CatalogEvent.OnScreenShown -> loadProducts()
            CatalogEvent.OnSearchClicked -> navigateToSearch()
            // Refresh reloads page 1 with the refresh flag, so the list also scrolls to the top
            // afterwards.
            CatalogEvent.OnRefresh -> refreshCart()
            // Matched by identity rather than by type, so OnSortClicked is an object; the same
            // holds for OnCartClicked.
            CatalogEvent.OnSortClicked -> updateUiState()
            CatalogEvent.OnFilterClicked -> openFilters()
            is CatalogEvent.OnFavoriteClicked -> addToFavorite(event.product)
            is CatalogEvent.OnChangeListType -> changeListType(event.isGrid)
            CatalogEvent.OnRetryClicked -> reload()
            is CatalogEvent.OnSubCategoryClicked -> selectSection(event.catalog)
            CatalogEvent.OnBackClicked -> getCartNavigator().exit()
            CatalogEvent.OnEditOrderClicked -> openEditOrder()
            is CatalogEvent.OnSortSelected -> setSortOption(event.type)
            CatalogEvent.OnCartClicked -> {
                mainTabsController.selectTab(MainTab.CART, true)
            }
            is CatalogEvent.OnClickCardProductCombo -> {
                // For a combo card, no product id is passed, and the combo product's id fills the
                // name slot, with a Combo analytics location.
                sendAnalyticsEvent(
                    null,
                    event.galbeRenProduct.id,
                    AnalyticsLocation.Combo(
                        event.analyticsData.comboId,
                        event.analyticsData.comboName
                    )
                )
            }
            is CatalogEvent.OnClickedAddComboToCart ->
                onGalbeRenClicked(event.productFirst, event.productSecond, true)
            is CatalogEvent.OnClickedComboShowAll -> showZalviNorDialog(event.galbeRen)
            is CatalogEvent.OnAddProductToPurchaseListClicked -> addProductIfAuthorized(
                event.productArticle,
                event.quantity,
                event.measure
            )
            is CatalogEvent.OnCleaningCartAndAddGalbeRenClicked ->
                onCleaningCartAndAddGalbeRenClicked(event.productFirst, event.productSecond)
        }
    }

    // Clears buy progress and reloads the cart params and then the products.
    override fun onFirstEvent() {
        // Dropping the stored action means a later onSecondEvent does nothing until a new action
        // is stored.
        pendingAction = null
        clearProductPromos()
        loadCartParams()
    }

    // The second argument, not the product model, decides whether the update is applied.
    override fun onProductChanged(product: ProductUiModel, isFavorite: Boolean) {
        updateProductFlag(
            product.id,
            product.isFavorite,
            isFavorite
        )
    }

    // Applies the loaded filter sections only when they belong to the shown category.
    override fun onFilterSectionsChanged(key: String?, sections: List<FilterSection>?) {
        // Accepts sections for either the current product id or the payload's section; a null
        // key matches only when one of those is also null. Results for any other category
        // are dropped so a late response cannot overwrite the shown filters.
        if (key != currentProductId && key != payload.sectionId) {
            // Results for any other category are dropped here.
            return
        }
        filterSections = sections
        // Filters count as enabled only for a non-empty list, so both null and empty sections
        // disable the indicator.
        updateState(state3.copy(filterIsEnabled = !sections.isNullOrEmpty()))
        showLoading()
        // Page numbering starts at 1 here, so a filter change reloads the list from the first page
        // after the loading above.
        fetchProducts(1, true)
    }

    override fun onSecondEvent() {
        // Runs the deferred buy or combo action, if any. Both kinds of action clear pendingAction
        // themselves.
        pendingAction?.run()
    }

    // Same as a filter change: page 1 with a scroll to the top.
    private fun refreshCart() = fetchProducts(1, true)

    // Anonymous users are sent to the non-authorized screen. Otherwise a null measure becomes an
    // empty string before the purchase lists are loaded.
    private fun addProductIfAuthorized(productId: String, count: Double, weightType: String?) {
        if (!isLoggedInUseCase.execute(Unit)) {
            router.navigateTo(toScreen(NonAuthorizedPayload()))
        } else {
            addProductToPurchaseList(productId, count, weightType.orEmpty())
        }
    }

    // The edit-order flow skips the login and cart checks. For example, a logged-in user buying an
    // available product while cartId is "P1" and the cart is not empty gets the cleanup dialog,
    // and confirming it leads to onCleaningCartClicked.
    private fun onAddProductClicked(params: AddProductParams) {
        if (payload.flow == ProductListType.ORDER_EDIT) {
            handleAddProduct(params)
            return
        }

        if (!isLoggedInUseCase.execute(Unit)) {
            clearProductPromos()
            router.navigateTo(toScreen(NonAuthorizedPayload(NonAuthorizedPayload.ErrorType.BUY)))
        } else {
            if (pendingAction == null) {
                setProductProgress(params.productId)
            }
            if (!params.isProductAvailable) {
                uiState.value = DialogCommand.ShowCancelDialog
                clearProductPromos()
            } else if (!cartId.isNullOrEmpty() && cartParams?.isCartEmpty == false) {
                uiState.value = DialogCommand.ShowCleanupDialog(params)
            } else {
                addProduct(params)
            }
        }
    }

    // After an Empty cart, params are dropped and products and combos reload only when delivery
    // had been filled; otherwise only the flag and cartId are reset.
    private fun resetCartState() {
        cartCleared = false
        cartId = null
        if (cartParams.isDeliveryFilled()) {
            cartParams = null
            fetchProducts(INITIAL_PAGE)
            loadProductGalbeRen()
        }
    }

    // The first Buy of a cart with no shipment method opens the method's screen; the add waits for it.
    private fun reloadCartState() {
        // The combo is reloaded together with the shipment request.
        requestShipmentMethod()
        loadProductGalbeRen()
    }

    // Clears the partner cart and then retries the add. On failure, page 1 is reloaded to drop the
    // progress marker, and the error is shown.
    private fun onCleaningCartClicked(params: AddProductParams) {
        scope.launch {
            val result = clearCartUseCase(ClearCartUseCase.Params(cartParams?.partnerCode))
            when (result) {
                is Result.Success -> addProduct(params)
                is Result.Failure -> {
                    val error = result.error
                    fetchProducts(1)
                    showError(error)
                }
            }
        }
    }

    // Clears the partner cart and then re-enters the combo flow with ignoreShipment false, so the
    // busy-cart dialog is not shown again.
    private fun onCleaningCartAndAddGalbeRenClicked(product1: GalbeRenProduct, product2: GalbeRenProduct) {
        scope.launch {
            val result = clearCartUseCase(ClearCartUseCase.Params(cartParams?.partnerCode))
            if (result is Result.Success) {
                onGalbeRenClicked(product1, product2, false)
            } else if (result is Result.Failure) {
                showError(result.error)
            }
        }
    }

    private fun onGalbeRenClicked(
        product1: GalbeRenProduct,
        product2: GalbeRenProduct,
        ignoreShipment: Boolean
    ) {
        val isAuthorized = isLoggedInUseCase.execute(Unit)
        val isInitialClick = !cartCleared && pendingAction == null
        val isOrderEditFlow = payload.flow == ProductListType.ORDER_EDIT
        // A cart counts as busy only with a non-empty id and loaded params reporting items; null
        // cart params never count as busy.
        val isCartBusy = cartId?.isNotEmpty() == true && cartParams != null && cartParams?.isCartEmpty == false

        // Branch order matters: authorization is checked first, then edit order, then a busy cart,
        // then the first click. For example, a logged-in user in the regular flow with cartCleared
        // false and nothing pending stores the combo action and opens the shipment method screen.
        when {
            !isAuthorized -> {
                hideLoading()
                if (!isOrderEditFlow) {
                    router.navigateTo(
                        toScreen(
                            NonAuthorizedPayload(
                                NonAuthorizedPayload.ErrorType.BUY
                            )
                        )
                    )
                }
            }

            isOrderEditFlow -> {
                pendingAction = null
                addComboToEditOrder(product1, product2)
            }

            isCartBusy && ignoreShipment -> {
                uiState.value = DialogCommand.ShowCleanupGalbeRenDialog(product1, product2)
            }

            isInitialClick -> {
                pendingAction = Runnable { addComboToCart(product1, product2) }
                requestShipmentMethod()
            }

            else -> {
                pendingAction = null
                addComboToCart(product1, product2)
            }
        }
    }

    // Drops any previous combo item and puts the new one third in the list, or last when fewer items remain.
    private fun insertComboItem(
        items: List<ProductListItem>,
        comboItem: GalbeRenState
    ): List<ProductListItem> {
        // For example, [A, B, C, combo] gives [A, B, combo, C], [A] gives [A, combo], and an empty
        // list holds only the combo.
        val nonComboItems = items.filter { it !is GalbeRenState }
        return when (nonComboItems.size) {
            0 -> listOf(comboItem)
            1 -> nonComboItems + comboItem
            else -> nonComboItems.toMutableList().apply {
                add(TWO, comboItem)
            }
        }
    }

    // Tracks whether the info modal has been shown.
    private enum class ShownState {
        NOT_SHOWN,
        SHOWN
    }

    // Content for the info alert built from a product response. The header and button text may be
    // absent.
    data class InfoAlertMessage(
        val header: String?,
        val text: String,
        val action: String?,
    )
}
