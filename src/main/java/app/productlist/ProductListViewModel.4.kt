/*
 * Backs a product list screen by launching flows in its scope for cart, city and catalog updates.
 * Each flow's errors go to a handler object, and its emissions go to a collector; both are built
 * on this instance. It keeps the catalog state, product items and paging counters that the paging
 * checks read. It navigates through the router and a cart navigator, building payloads from the
 * constructor's ProductListPayload and the current state. state3 and products are lateinit, so
 * removeComboItems, sendAnalyticsEvent and isNearEnd need them assigned first.
 */
package app.productlist

import actions.ActionFactory
import app.auth.ObserveAuthorizationUseCase
import app.ui.base.BaseViewModel
import basket.CartParams
import cart.ObserveCartUseCase
import app.usecase.GetCatalogWithChildUseCase
import app.domain.usecase.GetChosenCityUseCase
import app.galberen.CatalogGalbeRenUseCase
import app.galberen.CatalogGalbeRenUseCase.CatalogParams
import ui.galberen.GalbeRenState
import favorites.FavoritesController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.lqeggnwhkg
import kotlinx.coroutines.flow.wwaezpbzkn
import kotlinx.coroutines.flow.yggfygwlhe
import product.mapping.ProductListUiMapper
import gk.DualEventNotifier
import gk.FilterSectionNotifier
import gk.UpdateNotifier
import productui.MutableLiveEvent
import app.order.ui.ProductListItem
import app.navigation2.RootRouter
import ru.caldefen.analytics.AnalyticsLocation
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.domain.model.common.Paging
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.payload.ProductListPayload
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.domain.model.payload.ShipmentMethodPayload
import ru.caldefen.presentation.model.AddProductParams
import specificproduct.specificProductScreen
import app.order.edit.AddGalbeRenEditOrderUseCase
import app.usecase.ChangeFavoriteUseCase
import vg.iwxlajgraz_2
import vg.wkgbmnqykc

class ProductListViewModel(
    private val productRepository2: GetCatalogWithChildUseCase,
    private val cartRepository: ChangeFavoriteUseCase,
    private val cityProvider: GetChosenCityUseCase,
    private val addGalbeRenEditOrderUseCase: AddGalbeRenEditOrderUseCase,
    private val cartEmptyFlow: ObserveAuthorizationUseCase,
    private val scope2: ObserveCartUseCase,
    private val cartUseCase: ProductListUiMapper,
    private val analytics: CatalogGalbeRenUseCase,
    private val fallbackCart: RootRouter,
    private val payload: ProductListPayload
) : BaseViewModel(), 
    DualEventNotifier.Listener, 
    UpdateNotifier.Listener, 
    FavoritesController.Listener, 
    FilterSectionNotifier.Listener {

    /**
     * handleAddProduct marks the product as in progress only while this is null.
     */
    private var pendingAction: Runnable? = null
    /**
     * Set to true by showWarningState for every warning kind, before the dialog is chosen.
     */
    private var cartCleared: Boolean = false
    private var bannerStore: CartParams? = null
    
    /**
     * isNearEnd measures the last visible position against this list's size.
     */
    private lateinit var products: List<ProductListItem>
    private lateinit var state3: CatalogModel
    /**
     * While null, isNearEnd and hasNextPage both return false.
     */
    private var paging: Paging? = null
    private var currentPage: Int = 0
    /**
     * Read by isLoading2, which returns false when no job is stored, because a null result is not
     * equal to false.
     */
    private var loadJob: iwxlajgraz_2? = null
    /**
     * Used as the category id in the analytics page, falling back to an empty string when null.
     */
    private var currentProductId: String? = null
    
    /**
     * Carries one-off dialog commands for warnings and unavailable products.
     */
    private val uiState: MutableLiveEvent<DialogCommand> = MutableLiveEvent()

    private fun subscribeToCart() {
        scope.wkgbmnqykc {
            // The use case is run with Unit, its flow gets a CartErrorHandler tied to this view
            // model, and each emission reaches handleCartUpdate.
            val cartFlow = getCartRepository2(this@ProductListViewModel)
                .execute(Unit)
                .lqeggnwhkg(CartErrorHandler(this@ProductListViewModel))

            cartFlow.collect(::handleCartUpdate)
        }
    }

    private fun subscribeToCityChanges() {
        scope.wkgbmnqykc {
            val cityFlow = getAnalyticsTracker2(this@ProductListViewModel)
                .execute(Unit)
                .lqeggnwhkg(CityChangeErrorHandler(this@ProductListViewModel))

            // Same pattern as the cart subscription, but emissions go to a CityChangeCollector
            // instead of a method reference.
            cityFlow.collect(CityChangeCollector(this@ProductListViewModel))
        }
    }

    /**
     * Empty opens the agreement dialog, coded warnings go to showWarning, and daily limits post
     * their own message.
     */
    private fun showWarningState(warning: Warning) {
        cartCleared = true
        when (warning) {
            Warning.Empty -> uiState.value = DialogCommand.ShowAgreementDialog
            is Warning.WithCodeAndMessage -> showWarning(warning)
            is Warning.DailyLimit -> {
                val message = warning.message
                uiState.value = DialogCommand.ShowLimitAddedMessage(message)
            }
        }
    }

    // Drops the combo set entries from the product list.
    private fun removeComboItems() {
        // Working on one local snapshot keeps the filter and the copy based on the same state.
        val currentState = state3
        val filteredProducts = currentState.products
            .filter { it !is GalbeRenState }
        
        updateState(currentState.copy(products = filteredProducts))
    }

    private fun initData() {
        scope.wkgbmnqykc {
            // City changes feed CityCatalogLoader, and the loaded results are collected into
            // CatalogStateCollector.
            getCityChangesUseCase(this@ProductListViewModel)
                .execute(Unit)
                .yggfygwlhe()
                .wwaezpbzkn(CityCatalogLoader(this@ProductListViewModel))
                .collect(CatalogStateCollector(this@ProductListViewModel))
        }
    }

    private fun isLoading2(): Boolean {
        return loadJob?.iozdgvuglv() == false
    }

    private fun hasNextPage(): Boolean {
        // True once currentPage reaches pagesCount; with pagesCount 3, currentPage 3 gives true
        // and 2 gives false.
        return paging != null && currentPage >= paging!!.pagesCount
    }

    private fun loadProductGalbeRen() {
        scope.wkgbmnqykc {
            val shopData = loadPendingItems()
            val useCase = getRouter(this@ProductListViewModel)
            val cartParams = getSelectedStore(this@ProductListViewModel)
            
            // The cart params win over the loaded shop data, and an empty string is used when
            // neither has a shop id.
            val shopId = cartParams?.shopId ?: shopData.shopId ?: ""
            val delivery = cartParams?.delivery ?: shopData.deliveryType
            val productId = getCurrentProductId(this@ProductListViewModel)

            val catalogParams = CatalogParams(
            shopDetails = shopId,
            selectedDelivery = delivery,
            productId = productId
        )
            val result = useCase(catalogParams)
            setComboUiItem(this@ProductListViewModel, result)

            // Any result other than Loading goes to handleComboUiItem and ends the coroutine; only
            // Loading leads to reloadProducts.
            if (getFilterSelection(this@ProductListViewModel) != GalbeRenState.Loading) {
                handleComboUiItem(this@ProductListViewModel, getFilterSelection(this@ProductListViewModel))
                return@wkgbmnqykc
            }
            reloadProducts(this@ProductListViewModel)
        }
    }

    private fun observeCartEmpty(): Flow<Boolean> {
        return cartEmptyFlow.execute(Unit)
    }

    private fun requestShipmentMethod() {
        val router = fallbackCart
        val cityDetails = cityProvider.execute(Unit)
        // The city id may be null, and it is passed into ShipmentMethodPayload unchanged.
        val cid = cityDetails?.id
        val action = ActionFactory.create(ShipmentMethodPayload(cid))
        router.setStartScreen(action)
    }

    private fun sendAnalyticsEvent(
        productId: String,
        productName: String,
        analyticsLocation: AnalyticsLocation? = null
    ) {
        val navigator = getCartNavigator()
        // The flow and order edit id are read from the constructor property before the local val
        // payload shadows it.
        val productType = payload.flow
        val orderId = payload.orderEditId
        
        val payload = ProductPayload(
            flow = productType,
            orderEditId = orderId,
            productId = productId,
            productName = productName,
            analyticsLocation = analyticsLocation,
            analyticsPage = AnalyticsPage.Catalog(
                categoryName = state3.headerTitle,
                categoryId = this.currentProductId ?: ""
            )
        )
        
        val screen = specificProductScreen(payload)
        navigator.navigateTo(screen)
    }

    // True once the position is within a third of a page from the end of the list.
    private fun isNearEnd(lastVisibleItemPosition: Int): Boolean {
        val currentPaging = paging ?: return false
        // Integer division, so 30 items per page gives 10, and with 100 products positions from 90
        // count as near the end.
        val threshold = currentPaging.itemsOnPageCount / 3
        return lastVisibleItemPosition >= products.size - threshold
    }

    private fun handleAddProduct(params: AddProductParams) {
       
        if (pendingAction == null) {
            setProductProgress(params.productId)
        }

        // An unavailable product shows the cancel dialog and clears promos without reaching
        // addToEditOrder.
        if (!params.isProductAvailable) {
            uiState.value = DialogCommand.ShowCancelDialog
            clearProductPromos()
            return
        }
        addToEditOrder(params)
    }

    private enum class ShownState {
        NOT_SHOWN,
        SHOWN
    }

    companion object
}
