/*
 * Handles the buying actions of a product list screen. Each request to add a single product or a
 * pair of combo products is checked first for the order-edit flow and then for authorization. The
 * code then shows a dialog through uiState, stores the add in pendingAction while a shipment
 * method is requested, or adds the product directly. The fields cartId, bannerStore, cartCleared
 * and pendingAction are shared by these handlers and decide which branch runs. A cleanup dialog
 * leads to the onCleaning handlers, which clear the cart through ClearCartUseCase and retry the
 * add only after the clear succeeds.
 */
package app.productlist

import auth.GetShopItemFragmentDataUseCase
import app.ui.base.BaseViewModel
import basket.CartParams
import basket.isDeliveryFilled
import cart.ClearCartUseCase
import ui.galberen.GalbeRenState
import commands.CommandFactory
import events.FavoritesController
import gk.FilterSectionNotifier
import gk.UpdateNotifier
import app.featureflag.FeatureEnabledUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.order.ui.MutableLiveData
import app.order.ui.ProductListItem
import productlist.ui.ProductListType
import navigation.TransitionState
import gk.DualEventNotifier
import app.order.edit.AddGalbeRenEditOrderUseCase
import app.order.edit.AddProductEditOrderUseCase
import app.ralbera.GetOtherFeatureFlagUseCase
import result.Result
import app.evrotor.AddToBasketEvroTorUseCase
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.domain.model.payload.ProductListPayload
import ru.caldefen.domain.model.product.FilterSection
import ru.caldefen.presentation.model.AddProductParams
import catalog.sort.SortOption
import app.domain.usecase.HasSavedCityUseCase

class ProductListViewModel(
    private val favoritesController: FavoritesController,
    private val errorHandler: CheckGestureCompatListener,
    private val payload: ProductListPayload,
    private val dataStore: SaveHeartShopListTypeUseCase,
    private val fallbackCart: TransitionState,
    private val authChecker: GetShopItemFragmentDataUseCase,
    private val cartItemsUseCase: ClearCartUseCase,
    private val cartRepository: HasSavedCityUseCase,
    private val cartUseCase: GetOtherFeatureFlagUseCase,
    private val analyticsTracker: FeatureEnabledUseCase,
    private val addProductEditOrderUseCase: AddProductEditOrderUseCase,
    private val addGalbeRenEditOrderUseCase: AddGalbeRenEditOrderUseCase,
    private val isBraroTixFeatureEnabledUseCase: BraroTixFeatureUseCase,
    private val getCatalogRatingEnableUseCase: GetCatalogRatingEnableUseCase,
    private val addToBasketEvroTorUseCase: AddToBasketEvroTorUseCase
) : BaseViewModel(), UpdateNotifier.Listener,
    FavoritesController.FavoritesListener, DualEventNotifier.Listener, FilterSectionNotifier.Listener {

    /**
     * Starts as RefreshData, so the screen is in a refresh state until another state is emitted.
     */
    private val mutableState = MutableStateFlow<ProductListViewState>(RefreshData())
    private var sortOrder: SortOption? = null
    private var filterSections: List<FilterSection>? = null
    private var fallbackTitle: String? = null
    private var currentPage: Int = 0
    private var loadJob: Job? = null
    private var isRefreshing = false

    private var cartId: String? = null
    private var bannerStore: CartParams? = null
    private var currentProductId: String? = null
    /**
     * Holds an add that waits for a shipment method. Null means nothing is waiting, and
     * onGalbeRenClicked uses that together with cartCleared to recognise a first click.
     */
    private var pendingAction: Runnable? = null
    private var cartCleared = false
    private var basketUseCase = ShownState.NOT_SHOWN
    private var isLoading: Boolean = false
    private var comboUiItem: GalbeRenState? = null
    /**
     * Dialog requests from the add handlers are posted here instead of being shown directly.
     */
    private val uiState = MutableLiveData<DialogCommand>()

    private enum class ShownState {
        NOT_SHOWN, SHOWN
    }

    private fun refreshCart() = getCartNavigator().refresh()

    /**
     * An unauthorized user gets the non-authorized command with a default payload, and no product
     * is added.
     */
    private fun addProductIfAuthorized(productId: String, count: Double, weightType: String?) {
        if (!authChecker.execute(Unit)) {
            fallbackCart.execute(CommandFactory.create(NonAuthorizedPayload()))
        } else {
            addProductToPurchaseList(productId, count, weightType)
        }
    }

    private fun onAddProductClicked(params: AddProductParams) {
        // The edit-order flow skips the authorization and cart checks below and hands the request
        // straight to handleAddProduct.
        if (payload.flow == ProductListType.ORDER_EDIT) {
            handleAddProduct(params)
            return
        }

        if (!authChecker.execute(Unit)) {
            clearProductPromos()
            fallbackCart.execute(CommandFactory.create(NonAuthorizedPayload(NonAuthorizedPayload.ErrorType.BUY)))
        } else {
            // The product progress is set only when no add is already stored in pendingAction.
            if (pendingAction == null) {
                setProductProgress(params.productId)
            }
            if (!params.isProductAvailable()) {
                uiState.value = DialogCommand.ShowCancelDialog
                clearProductPromos()
            } else if (!cartId.isNullOrEmpty() && bannerStore?.isCartEmpty() == false) {
                uiState.value = DialogCommand.ShowCleanupDialog(params)
            } else {
                addProductWhenReady(params)
            }
        }
    }

    private fun resetCartState() {
        cartCleared = false
        cartId = null
        // bannerStore is dropped and the list is reloaded from the first page only when delivery
        // is filled; otherwise bannerStore is kept.
        if (bannerStore.isDeliveryFilled()) {
            bannerStore = null
            loadPage(INITIAL_PAGE)
            reloadProductCombos()
        }
    }

    private fun reloadCartState() {
        setLoadingFlag()
        reloadProductCombos()
    }

    private fun onCleaningCartClicked(params: AddProductParams) {
        uiScope().launch {
            // cartId is passed as it is, even when it is null.
            val result = cartItemsUseCase.execute(ClearCartUseCase.ClearCartParams(cartId))
            when (result) {
                is Result.PayOrderSuccess -> addProduct(params)
                is Result.Failure -> {
                    val error = result.exception
                    // On failure, the products are fetched again before the error is shown, so the
                    // list is refreshed after the failed clear.
                    getProducts()
                    showError(error)
                }

                else -> {}
            }
        }
    }

    private fun onCleaningCartAndAddGalbeRenClicked(product1: GalbeRenProduct, product2: GalbeRenProduct) {
        uiScope().launch {
            val result = cartItemsUseCase.execute(ClearCartUseCase.ClearCartParams(cartId))
            if (result is Result.PayOrderSuccess) {
                // ignoreShipment is false here, so the busy-cart branch cannot reopen the cleanup
                // dialog. The call goes on to the deferral or the direct add.
                onGalbeRenClicked(product1, product2, false)
            } else if (result is Result.Failure) {
                showError(result.exception)
            }
        }
    }

    private fun onGalbeRenClicked(
        product1: GalbeRenProduct,
        product2: GalbeRenProduct,
        ignoreShipment: Boolean
    ) {
        val isAuthorized = authChecker.execute(Unit)
        val isInitialClick = !cartCleared && pendingAction == null
        val isOrderEditFlow = payload.flow == ProductListType.ORDER_EDIT
        // This is false when bannerStore is null, even if a cart id is set.
        val isCartBusy = cartId?.isNotEmpty() == true && bannerStore != null && bannerStore?.isCartEmpty() == false

        // The branches are checked in order. Because authorization comes first, an unauthorized
        // user in the edit flow only has the loading hidden and gets no command.
        when {
            !isAuthorized -> {
                hideLoading()
                if (!isOrderEditFlow) {
                    fallbackCart.execute(
                        CommandFactory.create(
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

            // The cleanup dialog is shown only when the cart is busy and the caller passed
            // ignoreShipment as true.
            isCartBusy && ignoreShipment -> {
                uiState.value = DialogCommand.ShowCleanupGalbeRenDialog(product1, product2)
            }

            // On a first click the combo add is stored and a shipment method is requested. A later
            // call, with pendingAction set or cartCleared true, falls to the last branch and adds
            // at once, clearing pendingAction.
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
        val nonComboItems = items.filter { it !is GalbeRenState }
        // Example: [A, oldCombo, B, C] becomes [A, B, C] after the filter, and inserting at index
        // 2 gives [A, B, combo, C]. With only [A], the result is [A, combo].
        return when (nonComboItems.size) {
            0 -> listOf(comboItem)
            1 -> nonComboItems + comboItem
            else -> nonComboItems.toMutableList().apply {
                add(TWO, comboItem)
            }
        }
    }

    companion object {
        /**
         * Page number passed to loadPage when the cart state is reset.
         */
        private const val INITIAL_PAGE = 1
        private const val TWO = 2
    }
}
