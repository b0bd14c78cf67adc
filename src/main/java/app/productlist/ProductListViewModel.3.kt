/*
 * Holds the product list screen state. It loads cart parameters and catalog sections, marks the
 * selected section, sets favourite and progress flags on products, and inserts a combo item, with
 * every change going through updateState so that state3 and the observed mutableState hold the
 * same value. Coroutine work runs in scope inside runCatching, so failures end in showError or
 * logNonFatal rather than escaping. Navigation goes through getCartNavigator, which falls back to
 * fallbackCart. The lateinit fields must be assigned before any method that reads them runs.
 */
package app.productlist

import app.domain.base.CoroutineUseCase
import app.auth.ObserveAuthorizationUseCase
import app.order.edit.AddGalbeRenEditOrderUseCase
import cart.CartValidationUseCase
import app.cart.interactor.CartInteractor
import app.lanvatra.CatalogWithSubCatalogs
import app.favorites.ui.FavoritesController
import app.navigation2.RootRouter
import gk.DualEventNotifier
import gk.FilterSectionNotifier
import gk.UpdateNotifier
import app.order.ui.ProductListItem
import app.order.ui.ProductUiModel
import app.orderedit.OrderEditScreen
import app.usecase.ReadPreferenceFlagUseCase
import app.router.ContainerRouter
import app.shop.CartLocationUseCase
import app.shop2.ShopData
import app.ui.base.BaseViewModel
import app.usecase.GetCatalogWithChildUseCase
import basket.CartParams
import catalog.mapper.CatalogMapper
import catalog.ui.CatalogUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.caldefen.domain.model.payload.EditOrderPayload
import ru.caldefen.domain.model.payload.ProductListPayload
import ru.caldefen.presentation.view.LoadingState
import ui.galberen.GalbeRenState

class ProductListViewModel : BaseViewModel(),
    DualEventNotifier.Listener,
    UpdateNotifier.Listener,
    FavoritesController.FavoritesListener,
    FilterSectionNotifier.Listener {

    private var pendingAction: Runnable? = null

    private var cartNavigator: ContainerRouter? = null
    /**
     * Used by getCartNavigator whenever cartNavigator is null. Because it is lateinit, it must be
     * assigned before that first call.
     */
    private lateinit var fallbackCart: RootRouter
    
    private var cartId: String? = null
    private var fallbackTitle: String? = null
    private lateinit var getShopDataUseCase: CartLocationUseCase
    private lateinit var cartValidationUseCase: CartValidationUseCase
    private lateinit var coroutineUseCase: CoroutineUseCase
    private lateinit var cartInteractor: CartInteractor
    private var bannerStore: CartParams? = null

    private lateinit var productRepository: ReadPreferenceFlagUseCase
    private lateinit var cartEmptyFlow: ObserveAuthorizationUseCase
    private lateinit var productRepository2: GetCatalogWithChildUseCase
    private lateinit var addGalbeRenEditOrderUseCase: AddGalbeRenEditOrderUseCase
    private lateinit var catalogUiMapper: CatalogMapper
    private lateinit var payload: ProductListPayload
    private lateinit var cartListener: DualEventNotifier
    /**
     * Kept apart from state3.products. setProductProgress and applyComboUiItem write both this
     * field and state3, while setProductFlag writes only state3.
     */
    private lateinit var products: List<ProductListItem>
    private lateinit var state3: CatalogModel
    private lateinit var mutableState: MutableStateFlow<CatalogModel>

    companion object

    private enum class ShownState {
        NOT_SHOWN,
        SHOWN
    }

    private fun loadCartParams() {
        scope.launch {
            refreshProductsCatalog()

            // Any throw in this chain skips the remaining steps and goes to showError. For
            // example, a failing getCartParams leaves setCartCleared uncalled.
            runCatching {
                val cartParams = cartInteractor.getCartParams()
                setCityDetails(cartParams)
                val isCartCleared = cartValidationUseCase.execute(
                    CartValidationUseCase.CartValidationParams(cartParams)
                )
                setCartCleared(isCartCleared)
                val isRefreshing = coroutineUseCase.execute(Unit)
                // The first value is the result of coroutineUseCase, and the second is the warning
                // carried by the cart params; showWarning receives both.
                Pair(isRefreshing, cartParams.warning)
            }.onSuccess {
                showWarning(it.first, it.second)
            }.onFailure {
                showError(it)
            }
            
            // Runs after both the success and the failure branch, because runCatching keeps the
            // exception from leaving the coroutine.
            navigateToLogin()
        }
    }



    private fun openEditOrder() {
        // Does nothing when the payload has no order edit id.
        payload.orderEditId?.let {
            getCartNavigator().navigateTo(OrderEditScreen.create(EditOrderPayload(it)))
        }
    }



    private fun filterProductItems(productItems: List<ProductListItem>): List<ProductUiModel> {
        return productItems.filterIsInstance<ProductUiModel>()
    }

    private fun applySection(catalog: CatalogWithSubCatalogs) {
        val contentModel = catalogUiMapper(catalog)
        val catalogSection = catalog.rootCatalogSection
        // Null when the catalog has no root section.
        fallbackTitle = catalogSection?.name
        val updatedCatalogs: List<CatalogUiModel> = contentModel.items.map {
            // Only items whose itemId equals payload.sectionId get isSelected set to true. If none
            // match, nothing is selected, and if several match, each one is selected.
            if (it.itemId == payload.sectionId) {
                it.copy(isSelected = true)
            } else {
                it
            }
        }
        
        updateState(state3.copy(catalogItems = updatedCatalogs))
    }

    private fun loadProductsGrid() {
        scope.launch {
            runCatching {
                coroutineUseCase.execute(Unit)
            }.onSuccess {
                setRefreshingState(it)
            }.onFailure {
                // A failure is only logged, and the refreshing state stays as it was.
                logNonFatal(it)
            }
        }
    }



    private fun setProductFlag(productId: String, flag: Boolean) {
        val updatedProducts = state3.products.map {
            // Items that are not ProductUiModel, or that have another id, pass through unchanged.
            if (it is ProductUiModel && it.productId == productId) it.copy(isFavoriteEnabled = flag) else it
        }
        updateState(state3.copy(products = updatedProducts))
    }

    private fun setProductProgress(productId: String): List<ProductListItem> {
        // Maps the products field rather than state3.products, then writes the result to both and
        // returns it.
        val updatedProducts = products.map {
            if (it is ProductUiModel && it.productId == productId) it.copy(loadingState = LoadingState.PROGRESS) else it
        }
        products = updatedProducts
        updateState(state3.copy(products = updatedProducts))
        return updatedProducts
    }

    private suspend fun fetchUserInfo(): ShopData {
        return getShopDataUseCase.execute(CartLocationUseCase.CartLocationParams(bannerStore))
    }

    private fun updateState(value: CatalogModel) {
        // Both are written together so that reads of state3 match what mutableState holds.
        state3 = value
        mutableState.value = value
    }

    private fun applyComboUiItem(comboUiItem: GalbeRenState) {
        val currentProducts = state3.products
        
        // When the list has no ProductUiModel, for example when it is empty or holds only other
        // ProductListItem kinds, no combo item is inserted.
        if (filterProductItems(currentProducts).isEmpty()) {
            return
        }
        
        val updatedProducts = insertComboItem(currentProducts, comboUiItem)
        products = updatedProducts
        updateState(state3.copy(products = updatedProducts))
    }

    private fun getCartNavigator(): ContainerRouter {
        // Prefers cartNavigator whenever it is set.
        return cartNavigator ?: fallbackCart
    }
}
