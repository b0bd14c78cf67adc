/*
 * Backs a product list screen. It keeps the current CatalogModel, the paging position, the sort
 * option, the filter sections and the selected section in mutable fields. These fields change
 * through listener callbacks and private actions. Cart, edit-order and favorite actions each run
 * in a coroutine on scope and wrap their call in a Result, sending success and failure to separate
 * handlers. Sorting and section selection first rewrite state and then load the products again
 * from the start.
 */
package app.productlist

import cart.CartValidationUseCase
import cart.ObserveCartUseCase
import app.cart.interactor.CartInteractor
import app.favorites.ui.FavoritesChangeDispatcher
import app.navigation.createSearchScreen
import app.order.edit.AddGalbeRenEditOrderUseCase
import app.order.edit.AddProductEditOrderUseCase
import app.order.ui.ProductListItem
import app.order.ui.ProductUiModel
import app.order.ui.SingleEventLiveData
import app.ralbera.GetOtherFeatureFlagUseCase
import app.ralbera.GetBraroTixUseCase
import app.ui.base.BaseViewModel
import app.usecase.ChangeFavoriteUseCase
import app.usecase.GetCatalogWithChildUseCase
import app.usecase.ReadPreferenceFlagUseCase
import app.usecase.SetGridViewUseCase
import basket.AddToBasketData
import catalog.sort.SortOption
import catalog.ui.CatalogUiModel
import kotlinx.coroutines.flow.iwizpuwonk_2
import kotlinx.coroutines.launch
import gk.DualEventNotifier
import gk.FilterSectionNotifier
import gk.UpdateNotifier
import result.Result
import ru.caldefen.domain.model.payload.ProductListPayload
import ru.caldefen.domain.model.payload.SearchPayload
import ru.caldefen.domain.model.product.FilterSection
import ru.caldefen.presentation.model.AddProductParams

class ProductListViewModel(
    private val addGalbeRenEditOrderUseCase: AddGalbeRenEditOrderUseCase,
    private val getCatalogWithChildUseCase: GetCatalogWithChildUseCase,
    private val readPreferenceFlagUseCase: ReadPreferenceFlagUseCase,
    private val setGridViewUseCase: SetGridViewUseCase,
    private val cartInteractor: CartInteractor,
    private val observeCartUseCase: ObserveCartUseCase,
    private val cartValidationUseCase: CartValidationUseCase,
    private val favoritesChangeDispatcher: FavoritesChangeDispatcher,
    private val getBraroTixUseCase: GetBraroTixUseCase,
    private val getOtherFeatureFlagUseCase: GetOtherFeatureFlagUseCase,
    private val payload: ProductListPayload,
) : BaseViewModel(),
    DualEventNotifier.Listener,
    UpdateNotifier.Listener,
    FavoritesChangeDispatcher.FavoritesListener,
    FilterSectionNotifier.Listener {

    /**
     * Emptied whenever a section is selected, so filters from the previous section never carry
     * over to the new one.
     */
    private var filterSections: List<FilterSection> = emptyList()
    /**
     * Next-page requests add one to this, so after page 2 the list asks for page 3.
     */
    private var currentPage = 1
    private var pendingAction: Runnable? = null
    private var isDataLoaded = false
    private var searchText: String? = null
    private val stateFlow: iwizpuwonk_2<CatalogModel>
    /**
     * Single-event holder for dialog commands; updateUiState pushes a sort dialog that carries the
     * current sortState.
     */
    private val uiState = SingleEventLiveData<DialogCommand>()
    private var state: CatalogModel
    private var productItems: List<ProductListItem> = emptyList()
    private var sortOrder: SortOption? = null
    private var currentProductId: String? = null

    private enum class ShowState {
        NOT_SHOWN,
        SHOWN
    }

    // Requests the next page once the list is scrolled close to its end.
    private fun loadMoreIfNeeded(position: Int) {
        if (!hasNextPage() && !isLoading2() && isNearEnd(position)) {
            fetchProducts(currentPage + 1)
        }
    }

    /**
     * A failing addToCart call is caught by Result.catching, not thrown. On success the
     * daily-limit warning and the product id go to applyCartState, and on failure the error goes
     * to showError. The also block runs after either branch, so the products are requested again
     * whether or not the add succeeded.
     */
    private fun addToCart(params: AddProductParams) {
        scope.launch {
            Result.catching {
                val result = cartInteractor.addToCart(
                    params.productId,
                    quantity = params.quantity,
                    measure = params.measure
                )
                AddToBasketData(
                    dailyLimitWarning = result.dailyLimitWarning,
                    productId = params.productId
                )
            }
                .either(
                    {
                        applyCartState(it)
                    },
                    {
                        showError(it)
                    }
                )
                .also {
                    getProducts()
                }
        }
    }

    /**
     * Passes the current flow, section and edit-order id, with the id sent as cartId, so that
     * search opens in the same context as this list.
     */
    private fun navigateToSearch() {
        cartNavigator.navigate(
            createSearchScreen(
                SearchPayload(
                    flow = payload.flow,
                    cartId = payload.orderEditId,
                    sectionId = payload.sectionId,
                )
            )
        )
    }

    /**
     * requireNotNull throws IllegalArgumentException when the payload has no orderEditId, so this
     * path needs an edit-order payload. A success result goes to showWarningDialog. As with
     * addToCart, the products are fetched again after success or failure.
     */
    private fun addToEditOrder(params: AddProductParams) {
        scope.launch {
            priceFormatter(
                AddProductEditOrderUseCase.Params(
                    orderId = requireNotNull(payload.orderEditId),
                    productId = params.productId,
                    quantity = params.quantity,
                    measure = params.measure
                )
            )
                .either(
                    {
                        showWarningDialog(it)
                    },
                    {
                        showError(it)
                    }
                )
                .also {
                    getProducts()
                }
        }
    }

    private fun updateUiState() {
        uiState.value = DialogCommand.ShowSortDialog(state.sortState)
    }

    /**
     * The two handleProductLoad calls bracket the request, passing false before it and true in the
     * also block, so the second call runs even when the request fails. isFavorite is sent as the
     * product already holds it, and on success the same product goes on to selectProduct.
     */
    private fun addToFavorite(product: ProductUiModel) {
        scope.launch {
            handleProductLoad(product.productId, false)

            Result.catching {
                cartRepository(
                    ChangeFavoriteUseCase.Params(
                        productId = product.productId,
                        isFavorite = product.isFavorite
                    )
                )
                product
            }
                .either({
                    selectProduct(it)
                }, {
                    handleLoadError(it, product)
                })
                .also {
                    handleProductLoad(product.productId, true)
                }
        }
    }

    private fun setSortOption(sortOption: SortOption) {
        // isRefresh is true only when the option differs from the stored one. Picking the same
        // option twice still shows loading and fetches page 1, but with isRefresh false.
        val isRefresh = this.sortOrder != sortOption
        this.sortOrder = sortOption

        updateState(state.copy(headerType = sortOption))
        showLoading()

        fetchProducts(1, isRefresh)
    }

    private fun loadProducts() {
        clearProductPromos()
    }

    private fun selectSection(section: CatalogUiModel) {
        // Marks only the item whose itemId matches the chosen section as checked and unchecks
        // every other one, then remembers its id before reloading.
        updateState(
            state.copy(
                products = state.products.map {
                    it.copy(isChecked = it.itemId == section.itemId)
                }
            )
        )
        filterSections = emptyList()
        currentProductId = section.itemId

        reload()
    }

    companion object
}
