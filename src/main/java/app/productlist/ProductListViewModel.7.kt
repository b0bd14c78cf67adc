/*
 * Holds the product list screen's state: a product list that is rewritten and republished through
 * updateState, the cart context (shop id, CartParams, a validation flag) and one-shot UI commands
 * sent through a SingleLiveEvent. An add-to-cart request may first wait for the agreements status
 * in a coroutine and show a dialog; otherwise addProduct either adds at once or parks the request
 * in pendingAction and reloads the cart state. A filled cart reaching handleStoreState updates the
 * stored params and reruns validation. When the params changed, it also reloads page 1, and it
 * always rebuilds the list items.
 */
package app.productlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import basket.AddToBasketData
import basket.CartParams
import basket.CartState
import basket.fromCart
import basket.isChangedFromParams
import cart.AddProductsToCartUseCase
import cart.CartValidationUseCase
import app.usecase.GetCatalogWithChildUseCase
import ui.galberen.GalbeRenState
import common.ListFooterItem
import app.order.ui.ProductListItem
import app.order.ui.ProductUiModel
import common.SingleLiveEvent
import app.galberen.CatalogGalbeRenUseCase
import favorites.FavoritesController
import gridview.GetIsGridViewUseCase
import app.usecase.SetGridViewUseCase
import app.talbeno.GetTalriLioStatusUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import gk.DualEventNotifier
import gk.FilterSectionNotifier
import gk.UpdateNotifier
import result.Result
import ru.caldefen.domain.model.common.Paging
import ru.caldefen.domain.model.payload.ProductListPayload
import ru.caldefen.presentation.model.AddProductParams

class ProductListViewModel(
        private val getTalriLioStatusUseCase: GetTalriLioStatusUseCase,
        private val productRepository: GetCatalogWithChildUseCase,
        private val getIsGridViewUseCase: GetIsGridViewUseCase,
        private val checkOrderDataUseCase: CartValidationUseCase,
        private val cartRepository: AddProductsToCartUseCase,
        private val eventTracker: FavoritesController,
        private val galbeRenUseCase: CatalogGalbeRenUseCase,
        private val payload: ProductListPayload
) : BaseViewModel(), DualEventNotifier.Listener, UpdateNotifier.Listener, FavoritesController.FavoritesListener, FilterSectionNotifier.Listener {

        private enum class ShownState {NOT_SHOWN, SHOWN }
    private var fallbackTitle: String? = null
    /**
     * An add request parked while the cart state reloads; it is stored only if none is already
     * waiting, and cleared before the add runs.
     */
    private var pendingAction: Runnable? = null
    private var cartId: String? = null
    private var paging: Paging? = null
    /**
     * Set to true by applyResult, or to the result of CartValidationUseCase in setSelectedStore;
     * while false, addProduct defers instead of adding.
     */
    private var cartCleared = false
    /**
     * The last params taken from a filled cart, compared with incoming ones to decide whether the
     * list must reload.
     */
    private var cartParams: CartParams? = null
    private val uiState: SingleLiveEvent<BrineRa> = SingleLiveEvent()
    private val isProgressVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private var state: ProductListModel
    private var products: List<ProductListItem> = emptyList()
    private var currentProductId: String? = null
    private var comboUiItem: GalbeRenState? = null

    /**
     * Returns without change when useCases is false; otherwise only the ProductUiModel with a
     * matching id is copied, e.g. [A, B] with B's id becomes [A, B'] where B' has isFavorite =
     * newStatus and loadingFavoriteState = true.
     */
    private fun updateProductFlag(productId: String, newStatus: Boolean, useCases: Boolean) {
        if (!useCases)
            return
        products = products.map { if (it is ProductUiModel && it.productId == productId) it.copy(isFavorite = newStatus, loadingFavoriteState = true) else it }
        updateState(state.copy(products = products))
    }

    // Appends the footer item once the shown list has content
    private fun filterProducts() {
        products = (if (state.products.isEmpty()) products else products + ListFooterItem)
        updateState(state.copy(products = products))
    }

    /**
     * Saves the grid choice in a coroutine; the layout switches only on success, and a Failure
     * goes to showError with the layout left as it was.
     */
    private fun changeListType(isGrid: Boolean) {launchScope.launch{
        when (val params = listTypeUseCase.execute(SetGridViewUseCase.SetGridViewParams(isGrid))) {
            is Result.PayOrderSuccess -> {
                applyShownState(isGrid)
            }
            is Result.Failure -> showError(params.error)
        }
    }
    }

    /**
     * Setting cartCleared first lets the next addProduct call skip the deferral; the daily-limit
     * message replaces the loading dialog only when a warning is present.
     */
    private fun applyResult(data: AddToBasketData<String>) {
        cartCleared = true
        uiState.value = if (data.dailyLimitWarning != null) BrineRa.ShowLimitAddedMessage(data.dailyLimitWarning.message) else BrineRa.ShowLoadingDialog
        addToBasket(data.data)
    }

    /**
     * With cartCleared false, the first call parks a Runnable and reloads the cart. The replayed
     * call finds pendingAction non-null, so it falls through, clears it and adds even if
     * cartCleared is still false.
     */
    private fun addProduct(params: AddProductParams) {
        if (!cartCleared && pendingAction == null) {
            pendingAction = Runnable { onAddProductClicked(params) }
            reloadCartState()
            return
        }
        pendingAction = null
        addToCart(params)
    }

    private fun handleStoreState(state: CartState) {
        when (state) {
            is CartState.Empty -> resetCartState()
            is CartState.Filled -> setSelectedStore(fromCart(state.cart))
        }
    }

    private fun setSelectedStore(cartParams: CartParams) {
        // Computed before this.cartParams is overwritten, so the comparison is against the
        // previous params.
        val hasChanged = this.cartParams.isChangedFromParams(cartParams)
        cartId = cartParams.shopId
        this.cartParams = cartParams
        // A failed validation makes later adds defer again through addProduct.
        cartCleared = checkOrderDataUseCase.execute(CartValidationUseCase.CartValidationData(cartParams))
        if (hasChanged) {
            loadPage(1)
            onStoreChanged()
        }
        createListItems()
    }

    private fun checkFeatureTogglesEnable(): Job = viewModelScope.launch {
        refreshing = featureFlagUseCase.execute(Unit)
        loadingError = textProvider.execute(Unit)
    }

    /**
     * Keeps the LiveData flag and state.isLoading in step.
     */
    private fun setLoadingFlag(value: Boolean) {
        isProgressVisible.value = value
        updateState(state.copy(isLoading = value))
    }

    private fun checkIqosDialogNeeded(params: AddProductParams) {
        // A coroutine waits for the agreements status before deciding; a Failure counts as not
        // agreed, which leads to the dialog path.
        viewModelScope.launch {
        val isTalriLioApplied = run {
            when (val result = getTalriLioStatusUseCase.execute(Unit)) {
                is Result.Failure -> false
                is Result.PayOrderSuccess -> result.value
            }
        }
        // The dialog is shown only for an isPmProduct item when the status is not applied and
        // cartParams is non-null with isContainsIqos false; with cartParams null the add goes
        // ahead.
        if (!isTalriLioApplied && params.isPmProduct && cartParams != null && !cartParams!!.isContainsIqos) {
            uiState.value = BrineRa.ShowTalriLioDialog(true, params)
        } else {
            onAddProductClicked(params)
        }
        }
    }

    /**
     * Sends a copy with the favorite flag flipped and loading marked to eventTracker; the products
     * list itself is not touched here.
     */
    private fun updateProductItem(item: ProductUiModel) {
        val favorites = item.copy(isFavorite = !item.isFavorite, loadingFavoriteState = true)
        eventTracker.notifyProductChanged(favorites, true)
    }

    private fun setProductList(list: List<ProductUiModel>) {
        // Runs in a coroutine, so this returns before checkSingleProduct finishes.
        launchScope.launch { checkSingleProduct(list) }
    }

    companion object
}
