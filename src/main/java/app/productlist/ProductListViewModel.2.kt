/*
 * Loads a catalog for a parent id and pages of products for the current section, and turns load
 * failures and warnings into UI updates. Both loaders first read shop data through
 * loadPendingItems, then run a use case inside a coroutine from getScope. The fields state3 and
 * products hold the shared screen state, and each update copies state3. state3 must be assigned
 * before onError or setRefreshing runs.
 */
package app.productlist

import app.auth.IsFirstLaunchUseCase
import app.galberen.CatalogGalbeRenUseCase
import app.favorites.ui.FavoritesController
import app.order.edit.AddGalbeRenEditOrderUseCase
import app.order.ui.LoadingItem
import app.order.ui.MutableLiveData
import app.order.ui.ProductListItem
import app.ralbera.GetOtherFeatureFlagUseCase
import app.ui.base.BaseViewModel
import app.usecase.GetCatalogWithChildUseCase
import app.usecase.GetProductsBySectionUseCase
import app.usecase.ReadPreferenceFlagUseCase
import androidx.lifecycle.istkbnxepw_2
import cart.ObserveCartUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import gk.DualEventNotifier
import gk.FilterSectionNotifier
import gk.UpdateNotifier
import ru.caldefen.domain.model.common.Warning
import ui.galberen.GalbeRenState

// Loads the catalog and the products, reacts to errors and warnings, and updates the refresh and
// loading state.
class ProductListViewModel(
    private val addGalbeRenEditOrderUseCase: AddGalbeRenEditOrderUseCase,
    private val productRepository2: GetCatalogWithChildUseCase,
    private val productRepository: ReadPreferenceFlagUseCase,
    private val cartRepository2: GetProductsBySectionUseCase,
    private val authChecker: IsFirstLaunchUseCase,
    private val scope2: ObserveCartUseCase,
    private val errorHandler: UpdateNotifier,
    private val analytics: CatalogGalbeRenUseCase,
    private val isBraroTixFeatureEnabledUseCase: GetOtherFeatureFlagUseCase,
    private val uiState: MutableLiveData<DialogCommand>,
    private val isProgressVisible: istkbnxepw_2<Boolean>,
):
    BaseViewModel(),
    DualEventNotifier.Listener,
    UpdateNotifier.Listener,
    FavoritesController.FavoritesListener,
    FilterSectionNotifier.Listener {

    private enum class ShownState {
        NOT_SHOWN,
        SHOWN
    }

    private var currentPage = 0
    /**
     * Holds the running product fetch, so that the next fetchProducts call can cancel it first.
     */
    private var loadJob: Job? = null
    private var isLoading = false
    private var isRefreshing = false
    /**
     * This is lateinit, so reading it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var state3: CatalogModel
    private var products: List<ProductListItem> = emptyList()
    private lateinit var comboUiItem: GalbeRenState

    /**
     * A null city or shop id becomes an empty string through orEmpty. Any Throwable, including one
     * from loadPendingItems, goes to showError, and then the launch returns without forwarding
     * anything.
     */
    private fun fetchCatalog(parentId: String) {
        getScope().launch {
            val catalog = try {
                val shopData = loadPendingItems()
                val params = GetCatalogWithChildUseCase.Params(
                    parentId = parentId,
                    cityId = shopData.cityId.orEmpty(),
                    shopId = shopData.shopId.orEmpty()
                )
                productRepository2.execute(params)
            } catch (e: Throwable) {
                showError(e)
                return@launch
            }
            forwardItemUpdate(catalog)
        }
    }

    /**
     * Removes LoadingItem entries after a failed load, then publishes the cleaned list in a copy
     * of state3.
     */
    private fun onError(e: Throwable) {
        handleError(e)
        products = removeDividers(products)
        updateState(state3.copy(products = products))
    }

    /**
     * The default is evaluated on each call that omits the argument. If authChecker returns true,
     * the cart parameters load; otherwise the product grid loads.
     */
    private fun applyVisibility(visible: Boolean = authChecker.invoke(Unit)) {
        if (visible) {
            loadCartParams()
        } else {
            loadProductsGrid()
        }
    }

    /**
     * The order of steps is fixed: set the progress flag, copy the refreshing flag into state3,
     * show loading, then request page 1 again.
     */
    private fun setRefreshing(refreshing: Boolean) {
        isProgressVisible.value = refreshing
        updateState(state3.copy(isRefreshing = refreshing))
        showLoading()
        fetchProducts(page = 1)
    }

    /**
     * Empty and DailyLimit are posted as dialog commands to uiState, and WithCodeAndMessage goes
     * to showWarning.
     */
    private fun handleWarning(warning: Warning) {
        when (warning) {
            is Warning.Empty -> uiState.value = DialogCommand.ShowErrorDialog
            is Warning.DailyLimit -> uiState.value = DialogCommand.ShowLimitAddedMessage(warning.message)
            is Warning.WithCodeAndMessage -> showWarning(warning)
        }
    }

    private fun fetchProducts(page: Int, refresh: Boolean = false) {
        // Cancelling here means that, of two overlapping calls such as page 2 and then page 3,
        // only the page 3 request keeps running.
        loadJob?.cancel()
        loadJob = getScope().launch {
            onCleaningCartConfirmed()
            val products = try {
                val shopData = loadPendingItems()
                val params = GetProductsBySectionUseCase.Params(
                    shopId = shopData.shopId.orEmpty(),
                    deliveryType = shopData.deliveryType,
                    parentId = getCurrentProductId(),
                    clothesFilter = getProductListPayload().filters,
                    page = page,
                    sort = getSortOrder().value,
                    filterSections = getSelectedFilterSections()
                )

                cartRepository2.execute(params)
            } catch (e: Throwable) {
                onError(e)
                null
            }
            if (products != null) {
                addProductsToCart(products, page, refresh)
            }
            // This runs after both success and failure.
            navigateToLogin()
        }
    }

    /**
     * Repeats the visibility choice with the default from authChecker, then loads the product data
     * again.
     */
    private fun reload() {
        applyVisibility()
        loadProductGalbeRen()
    }

    // Drops the loading placeholders from the list.
    private fun removeDividers(list: List<ProductListItem>): List<ProductListItem> = list.filter { it !is LoadingItem }

    companion object {

    }
}
