package app.productlist

import androidx.lifecycle.MutableLiveData
import app.favorites.ui.FavoritesController
import app.featureflag.FeatureEnabledUseCase
import app.talbeno.GetTalriLioStatusUseCase
import app.navigation2.CommandRouter as ContainerRouter
import app.navigation2.RootRouter
import app.order.edit.AddGalbeRenEditOrderUseCase
import app.order.edit.AddProductEditOrderUseCase
import app.order.ui.ProductListItem
import app.order.ui.ProductUiModel
import app.order.ui.SingleLiveEvent
import app.usecase.ChangeFavoriteUseCase
import app.usecase.GetCatalogWithChildUseCase
import app.usecase.GetProductsUseCase2
import app.usecase.ReadPreferenceFlagUseCase
import app.usecase.SetGridViewUseCase
import app.cart.interactor.CartInteractor
import app.domain.usecase.GetCityDetailsUseCase2
import app.domain.usecase.HasSavedCityUseCase
import app.domain.usecase.ObserveSavedCityUseCase
import app.shop.CartLocationUseCase
import app.evrotor.AddToBasketEvroTorUseCase
import app.auth.IsFirstLaunchUseCase
import app.auth.ObserveAuthorizationUseCase
import app.galberen.CatalogGalbeRenUseCase
import app.ralbera.GetOtherFeatureFlagUseCase
import app.ralbera.GetBraroTixUseCase
import app.ui.base.BaseViewModel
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class ProductListViewModel(
    private val router: RootRouter,
    private val getTalriLioStatusUseCase: GetTalriLioStatusUseCase,
    private val getCatalogRatingEnableUseCase: FeatureEnabledUseCase,
    private val addProductEditOrderUseCase: AddProductEditOrderUseCase,
    private val addGalbeRenEditOrderUseCase: AddGalbeRenEditOrderUseCase,
    private val getCatalogWithChildUseCase: GetCatalogWithChildUseCase,
    private val getIsProductsGridUseCase: ReadPreferenceFlagUseCase,
    private val getProductsUseCase: GetProductsUseCase2,
    private val changeFavoriteUseCase: ChangeFavoriteUseCase,
    private val setIsProductsGridUseCase: SetGridViewUseCase,
    private val cartInteractor: CartInteractor,
    private val getChosenCityUseCase: GetCityDetailsUseCase2,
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
    private val getGalbeRenUseCase: CatalogGalbeRenUseCase,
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

    private var filterSections: List<FilterSection>? = null
    private var fallbackTitle: String? = null
    private var currentPage = 0
    private var productsJob: Job? = null
    private var isRatingEnabled = false
    private lateinit var pendingAction: Runnable
    private var isBraroTixEnabled = false
    private var pendingText: String? = null
    private var paging: Paging? = null
    private var cartCleared = false
    private var cartParams: CartParams? = null

    private val mutableState = MutableStateFlow(CatalogModel())
    private val uiState = SingleLiveEvent<DialogCommand>()
    private val isProgressVisible = MutableLiveData<Boolean>()
    private var state3 = CatalogModel()
    private var descriptionStatusFlag = ShownState.NOT_SHOWN
    private var products = listOf<ProductListItem>()
    private var sortOrder = SortOption.POPULAR
    // Starts as the payload's sectionId.
    private var currentProductId: String =
        payload.sectionId

    private var comboUiItem: GalbeRenState = GalbeRenState.Empty

    companion object {
        /**
         * Milliseconds to wait before closing the filter after filtered results arrive.
         */
        private const val CLOSE_FILTER_DELAY_MILLIS = 100L
    }

    // Listeners are registered before the first state update, so callbacks from the controllers
    // can reach this instance from the start.
    init {
        catalogController.setListener(this)
        productsController.setListener(this)
        favoritesController.setListener(this)
        reviewController.setListener(this)
        // A non-empty brandId selects the BRAND header; null or an empty string falls back to
        // DEFAULT.
        updateState(
            CatalogModel(
                screenType = CatalogModel.ScreenType.CATEGORY,
                headerType = if (!payload.brandId.isNullOrEmpty()) {
                    CatalogModel.HeaderType.BRAND
                } else {
                    CatalogModel.HeaderType.DEFAULT
                }
            )
        )
        checkFeatureTogglesEnable()
        // The catalog is fetched only when the payload carries a catalogId.
        payload.catalogId?.let { fetchCatalog(it) }
        subscribeToCityState()
        subscribeToCart()
    }

    // Only ProductUiModel items with a buyState are copied; all other items, and the list order,
    // stay the same. The cleared list is pushed to state and returned.
    private fun clearProductPromos(): List<ProductListItem> {
        products = products.map {
            if (it is ProductUiModel && it.buyState != null) it.copy(buyState = null) else it
        }
        updateState(state3.copy(products = products))
        return products
    }

    // Any non-null warning is shown first; the call then always reloads from page 1, whether
    // isLoading is true or false.
    private fun setLoadingWithWarning(isLoading: Boolean, warning: Warning?) {
        if (warning != null) showWarning(warning)
        isProgressVisible.value = isLoading
        updateState(state3.copy(progress = isLoading))
        loadProducts(1)
    }

    // combine emits only after both the cart-empty flow and the saved-city flow have each emitted
    // once, then on every change of either.
    private fun observeCartEmptyWithCity(): Flow<Pair<Boolean, CityDetails>> =
        combine(observeCartEmpty(), subscribeToChosenCityUseCase(Unit)) { isEmpty, city ->
            isEmpty to city
        }

    // Page 1 replaces the list; any later page appends to the current items after removeDividers
    // strips their dividers, so the existing rows keep their order and the new page follows them.
    private fun applyProducts(data: Products, page: Int, isFilteredResult: Boolean) {
        currentPage = page
        paging = data.paging
        products = if (page == 1) {
            productUiMapper.mapProducts(data.productList, isRatingEnabled, isBraroTixEnabled)
        } else {
            removeDividers(products) +
                    productUiMapper.mapProducts(
                        data.productList,
                        isRatingEnabled,
                        isBraroTixEnabled
                    )
        }
        // While the combo set is still Loading, or the page came back empty, no combo item is
        // inserted; an Empty or loaded state still goes through insertComboItem.
        if (comboUiItem != GalbeRenState.Loading && products.isNotEmpty()) {
            products = insertComboItem(
                products,
                comboUiItem
            )
        }

        // The payload title wins over fallbackTitle, and a missing banner or text becomes an empty
        // string, so the header never receives null.
        updateState(state3.copy(
            products = products,
            headerTitle = payload.productsTitle
                ?: fallbackTitle.orEmpty(),
            headerIcon = data.section?.banner.orEmpty(),
            headerDescription = data.textBefore.orEmpty(),
            isLoaded = true
        ))
        // State keeps the full list with combo items, while setProductList receives only what
        // filterProductItems keeps.
        setProductList(filterProductItems(products))
        // The info modal shows only on the first page and only once per view model;
        // descriptionStatusFlag is never reset here, so reloading page 1 after a filter change
        // will not show it again.
        if (data.textModal != null && currentPage == 1 && descriptionStatusFlag == ShownState.NOT_SHOWN) {
            val modal = InfoAlertMessage(
                header = data.headerModal,
                description = data.textModal,
                button = data.buttonModal
            )
            uiState.value = DialogCommand.ShowInfoAlert(modal)
            descriptionStatusFlag = ShownState.SHOWN
        }

        // CloseFilter is sent after a short delay on the view model scope rather than at once, so
        // the updated list state is pushed before the filter screen is asked to close.
        if (isFilteredResult) {
            scope.launch {
                delay(CLOSE_FILTER_DELAY_MILLIS)
                uiState.value = DialogCommand.CloseFilter
            }
        }
    }

    // Tracks whether the info modal has been shown for this screen.
    private enum class ShownState {
        NOT_SHOWN,
        SHOWN
    }
}
