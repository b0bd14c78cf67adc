/*
 * Holds the state of a product list screen and turns its user actions and outside notifications
 * into state changes, navigation and loading signals. Views send each action to dispatchEvent,
 * which hands it to one handler. Results are published as a catalog state flow, as navigation
 * events and as a loading flag. The class also listens to notifiers for cart dialogs, updates,
 * favorites and filter sections, and their callbacks update product flags, refresh or reload the
 * list. A stored pending action links the confirm and cancel callbacks, and onCleared detaches
 * from all four notifiers.
 */
package app.productlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.favorites.ui.FavoritesController
import app.order.ui.EventLiveData
import app.order.ui.ProductUiModel
import app.ui.base.BaseViewModel
import city.GetCityDetailsUseCase
import app.domain.usecase.ObserveSavedCityUseCase
import app.ralbera.GetOtherFeatureFlagUseCase
import features.PurchaseListsUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import gk.DualEventNotifier
import gk.FilterSectionNotifier
import gk.UpdateNotifier
import products.GetProductsUseCase
import products.ProductsRepository
import ru.caldefen.analytics.AnalyticsLocation
import ru.caldefen.domain.model.payload.ProductListPayload
import ru.caldefen.domain.model.product.FilterSection
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainActionNotifier
import store.StoreFactory
import tracking.AnalyticsTracker

/**
 * Implements four notifier listener interfaces; onCleared removes this instance from each notifier
 * before cancelling loadJob.
 */
internal class ProductListViewModel(
    private val productRepository: StoreFactory,
    private val analyticsTracker: AnalyticsTracker,
    private val cartRepository: GetProductsUseCase,
    private val productsRepository: ProductsRepository,
    private val cityProvider: GetCityDetailsUseCase,
    private val observeSavedCityUseCase: ObserveSavedCityUseCase,
    private val cartListener: DualEventNotifier,
    private val eventTracker: FavoritesController,
    private val errorHandler: UpdateNotifier,
    private val catalogController: FilterSectionNotifier,
    private val braroTixUseCase: PurchaseListsUseCase,
    private val isBraroTixFeatureEnabledUseCase: GetOtherFeatureFlagUseCase,
    private val mainRouter: MainActionNotifier,
    private val payload: ProductListPayload,
) : BaseViewModel(),
    DualEventNotifier.Listener,
    UpdateNotifier.Listener,
    FavoritesController.FavoritesListener,
    FilterSectionNotifier.Listener {

    /**
     * Private writable catalog state; state exposes it read-only.
     */
    private val mutableState = MutableStateFlow(CatalogModel())
    val state: StateFlow<CatalogModel> get() = mutableState.asStateFlow()

    private val uiState = EventLiveData<BrineRa>()
    val navigation: LiveData<BrineRa> get() = uiState

    private val isProgressVisible = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = isProgressVisible

    /**
     * Copied from state once, at construction; onFilterSectionsLoaded builds its new state from
     * this copy.
     */
    private var currentState: CatalogModel = state.value

    /**
     * Run by onConfirmed and set to null by onCancelled, so a confirm after a cancel runs nothing.
     */
    private var pendingAction: Runnable? = null

    /**
     * Compared with incoming category ids in onFilterSectionsLoaded.
     */
    private var currentProductId: String? = null

    private var filterSections: List<FilterSection>? = null

    /**
     * Cancelled in onCleared so a running load stops with the view model.
     */
    private var loadJob: Job? = null

    /**
     * Only text is required; header and action may be null.
     */
    data class InfoAlertMessage(
        val header: String?,
        val text: String,
        val action: String?,
    )

    // Reverts the favorite flag after a failed update and reports the error.
    private fun onFavoriteToggleError(e: Throwable, product: ProductUiModel) {
        /**
         * A null error message skips the message but still reverts the flag and calls handleError.
         */
        val message = e.message
        if (message != null) {
            showErrorMessage(message)
        }
        /**
         * Flips isFavorite back and turns the toggle on again. For example, a product sent as
         * isFavorite = true goes out as false.
         */
        eventTracker.notifyProductChanged(
            product.copy(isFavorite = !product.isFavorite, isFavoriteEnabled = true),
            false
        )
        handleError(e)
    }

    /**
     * Calls setRefreshing on every update notification.
     */
    override fun onUpdated() = setRefreshing()

    override fun onCleared() {
        catalogController.removeListener(this)
        cartListener.removeListener(this)
        eventTracker.removeListener(this)
        errorHandler.removeListener(this)
        loadJob?.cancel()
        super.onCleared()
    }

    /**
     * Uses the same flag update as onProductChanged.
     */
    override fun onProductIdChanged(productId: String, isWished: Boolean, isInPurchaseList: Boolean) =
        updateProductFlag(productId, isWished, isInPurchaseList)

    /**
     * Each event goes to exactly one handler, and most branches only forward the event's fields.
     */
    fun dispatchEvent(event: CatalogEvent) {
        when (event) {
            is CatalogEvent.OnNextPage -> loadNextPageIfNeeded(event.position)
            is CatalogEvent.OnProductClicked -> {
                // A product card click sends only the product id; the second id stays null.
                sendAnalyticsEvent(event.product.productId, null)
            }
            is CatalogEvent.OnBuyProduct -> checkIqosDialogNeeded(event.params)
            is CatalogEvent.OnBuyProductClicked -> onAddProductClicked(event.params)
            is CatalogEvent.OnCleaningCartButtonClicked -> onCleaningCartClicked(event.params)
            is CatalogEvent.OnLoadProducts -> loadProducts()
            is CatalogEvent.OnSearchClicked -> navigateToSearch()
            is CatalogEvent.OnRefreshCart -> refreshCart()
            // Matched by equality rather than by type, unlike most branches.
            CatalogEvent.OnUpdateUiState -> updateUiState()
            is CatalogEvent.OnFiltersClicked -> openFilters()
            is CatalogEvent.OnFavoriteClicked -> onProductSelected(event.product)
            is CatalogEvent.OnChangeListType -> changeListType(event.isGrid)
            is CatalogEvent.OnReload -> reload()
            is CatalogEvent.OnSubCategoryClicked -> selectSection(event.catalog)
            is CatalogEvent.OnEditOrderClicked -> openEditOrder()
            is CatalogEvent.OnSortSelected -> setSortOption(event.sortType)
            CatalogEvent.OnCartClicked -> {
                mainRouter.selectTab(MainTab.CART, true)
            }
            is CatalogEvent.OnClickCardProductCombo -> {
                // A combo card click sends the combo product's id as the second argument and a
                // Combo location built from the event's analytics data.
                sendAnalyticsEvent(
                    null,
                    event.galbeRenProduct.id,
                    AnalyticsLocation.Combo(
                        event.analyticsData.id,
                        event.analyticsData.name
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

    /**
     * Clears the stored action before clearing promos and reloading cart parameters.
     */
    override fun onCancelled() {
        pendingAction = null
        clearProductPromos()
        loadCartParams()
    }

    override fun onProductChanged(item: ProductUiModel, isInPurchaseList: Boolean) {
        updateProductFlag(
            item.productId,
            item.isFavorite,
            isInPurchaseList
        )
    }

    // Applies the loaded filter sections only when they belong to the shown category.
    override fun onFilterSectionsLoaded(categoryId: String?, sections: List<FilterSection>?) {
        // Sections are used only if their category equals currentProductId or the payload's
        // category. With payload "A" and currentProductId null, sections for "B" are dropped. A
        // null categoryId passes while currentProductId is null.
        if (categoryId != currentProductId && categoryId != payload.categoryId) {
            return
        }
        filterSections = sections
        // Filters are enabled only for a non-empty list; null or empty disables them.
        updateState(currentState.copy(areFiltersEnabled = !sections.isNullOrEmpty()))
        invalidate()
        // Once the sections and state are stored, invalidate is called and loading starts again
        // from page 1.
        loadPage(1)
    }

    override fun onConfirmed() {
        // Does nothing if no action is stored. The action is not cleared after it runs, so another
        // confirm runs it again.
        pendingAction?.run()
    }

    private enum class ShownState { NOT_SHOWN, SHOWN }

    companion object
}
