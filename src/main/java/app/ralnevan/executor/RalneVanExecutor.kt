/*
 * Runs the store logic for a restaurant product catalogue screen, turning intents and lifecycle
 * signals into state updates and one-off labels. Products load page by page through fetchProducts.
 * A LoadingBase placeholder sits at the end of the list while a page is in flight, and
 * processRestaurant merges the result into the list. Scrolling near the end of the list requests
 * the next page. A cart-state subscription keeps the partner code and basket in state, and each
 * buy click uses them to choose between a cleanup dialog, an immediate add, or a deferred add. The
 * deferred add is a lazy job in flowJob, which the DualEventNotifier callbacks either start
 * (second event) or drop (first event) after the shipment method screen is opened.
 */
package app.ralnevan.executor

import basket.CartState
import app.error2.LoadState as BuyState
import cart.ClearCartUseCase
import app.restaurant2.CleanupDialogArgs as CartItemArgs
import gk.DualEventNotifier
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.mvi.exec.SuspendDelegationExecutor
import app.promotion3.OrderType
import app.result.Result as Outcome
import app.result.fold
import app.result.onResultSuspend
import app.result.safeResult
import app.restaurants.GetRestaurantDetailsUseCase
import ru.caldefen.domain.feature.ralnevan.store.RalneVanStore.Intent2
import ru.caldefen.domain.feature.ralnevan.store.RalneVanStore.Label
import ru.caldefen.domain.feature.ralnevan.store.RalneVanStore.Signal
import ru.caldefen.domain.feature.ralnevan.store.RalneVanStore.State
import ru.caldefen.domain.feature.ralnevan.store.RalneVanStore.Update
import ru.caldefen.domain.model.BaseProduct
import ru.caldefen.domain.model.LoadingBase
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.restaurants.RestaurantDetails
import ru.caldefen.domain.model.restaurants.RalsaTix
import ru.caldefen.domain.model.restaurants.RestaurantSection
import app.dispatchers2.AppDispatchers
import app.product.state.MeasureType

/**
 * Also acts as a DualEventNotifier listener. It is registered on productsController when the Stop
 * signal arrives and unregistered in dispose.
 */
class RalneVanExecutor(
    private val dependencies: RestaurantDependencies,
    dispatchers: AppDispatchers
) : SuspendDelegationExecutor<Intent2, Signal, State, Update, Label>(
    dispatchersProvider = dispatchers
), DualEventNotifier.Listener {

    /**
     * Holds the most recent product page request. It is cancelled and replaced on every
     * fetchProducts call, and isFetchInProgress reads it to block overlapping page loads.
     */
    private var fetchJob: Job? = null

    // Deferred add-to-cart, started by the notifier's second event
    private var flowJob: Job? = null

    /**
     * Common failure path: hides the loader and hands the error to the view as a label.
     */
    suspend fun processError(error: Throwable) = with(dependencies) {
        dispatch(Update.Loader(false))
        publish(Label.ProcessError(error))
    }

    override suspend fun handleIntent(
        intent: Intent2,
        getState: () -> State
    ) {
        // Reload restarts paging from page 1. Refresh only publishes the description dialog and
        // does not reload products.
        when (intent) {
            is Intent2.OnCleaningCartButtonClicked -> onCleaningCartClicked(intent.args)
            is Intent2.OnBuyProductClicked -> onBuyProductClicked(intent.product, intent.quantity)
            is Intent2.OnNextPage -> onScrolledToPosition(intent.position)
            is Intent2.OnProductClicked -> publish(Label.ShowProductDetails(intent.product.article, stateProvider().restaurantId))
            is Intent2.OnSubCategoryClicked -> onSubCategoryClicked(intent.catalog)
            Intent2.Back -> publish(Label.Dismissed)
            Intent2.Cancel -> onClearBuyState()
            Intent2.Reload -> retry()
            Intent2.Refresh -> onShowDescriptionDialog()
        }
    }

    private suspend fun retry() = fetchProducts(1)

    override suspend fun handleAction(
        action: Signal,
        getState: () -> State
    ) {
        when (action) {
            Signal.Start -> initData()
            // Stop adds this executor as a listener on productsController. The matching removal
            // happens only in dispose.
            Signal.Stop -> dependencies.productsController.addListener(this)
        }
    }

    /**
     * Cancelling first means that only the latest request's results reach processRestaurant, so a
     * stale page cannot overwrite a newer section or page.
     */
    private suspend fun fetchProducts(page: Int) {
        fetchJob?.cancel()

        fetchJob = scope.launch {
            // A snapshot taken when the job starts. The restaurant, section and page sent to the
            // use case all come from it.
            val state = stateProvider()
            // A loading item is appended while more products are being fetched
            val currentProductList = state.productList.let {
                // The check uses products while the placeholder is appended to productList. On the
                // first load with no products the list is left as is and only the Loader update
                // shows progress.
                if (state.products.isNotEmpty()) {
                    it + LoadingBase
                } else {
                    it
                }
            }

            dispatch(Update.UpdateProductList(currentProductList))
            dispatch(Update.UpdateProducts(currentProductList))

            dependencies.getRestaurantDetailsUseCase(
                GetRestaurantDetailsUseCase.Params(
                    partnerCode = state.restaurantId,
                    sectionCode = state.catalogSectionId,
                    productsPage = page
                )
            ).onResultSuspend(
                block = { data -> processRestaurant(data, page) },
                onFailure = { error ->
                    stateProvider().productList.filterNot { it is LoadingBase }.let {
                        dispatch(Update.UpdateProductList(it))
                        dispatch(Update.UpdateProducts(it))
                    }
                    processError(error)
                }
            )

            // Runs after both success and failure, so the loader is hidden even when
            // processRestaurant was used and not processError.
            dispatch(Update.Loader(false))
        }
    }

    private suspend fun onScrolledToPosition(position: Int) {
        // All three conditions must hold. With paging null, isAllPagesLoaded is false but
        // isNearListEnd is also false, so no further page is ever requested.
        if (!isAllPagesLoaded() && !isFetchInProgress() && isNearListEnd(position)) {
            fetchProducts(stateProvider().currentPage + 1)
        }
    }

    /**
     * True only while a job exists and has not completed. A cancelled job that is still finishing
     * also counts as in progress.
     */
    private fun isFetchInProgress(): Boolean = fetchJob?.isCompleted == false

    private fun isAllPagesLoaded(): Boolean = stateProvider().paging?.run {
        stateProvider().currentPage >= this.pagesCount
    } ?: false

    /**
     * Triggers within a third of a page of the end, using integer division. For example, with 30
     * items per page and 60 items listed, the threshold is 60 - 10 = 50, so position 50 or more
     * loads the next page. With 20 per page, 20 / 3 = 6.
     */
    private fun isNearListEnd(position: Int): Boolean = stateProvider().paging?.run {
        (position >= (stateProvider().productList.size - (this.itemsOnPageCount / 3)))
    } ?: false

    override fun onFirstEvent() {
        // First notifier event: the pending deferred add is discarded and every product's buy
        // spinner is cleared.
        clearProductBuyStateAsync()
    }

    override fun dispose() {
        dependencies.productsController.removeListener(this)
        super.dispose()
    }

    override fun onSecondEvent() {
        // Second notifier event: runs the lazy add-to-cart prepared by checkRestaurantFlow. If
        // there is no pending job this does nothing, and start on a job that has already started
        // has no effect.
        flowJob?.start()
    }

    //region CheckCart
    private fun clearProductBuyStateAsync() {
        // Only the reference is dropped. The lazy job was never started, so its addToCart never
        // runs.
        flowJob = null
        scope.launch {
            clearProductBuyState()
        }
    }

    private suspend fun checkRestaurantFlow(productId: String, quantity: Double, measure: String, articul: String) {
        when {
            // With an empty cart, the add waits until a shipment method has been chosen. The job
            // is created LAZY so that it runs only when onSecondEvent starts it. With a non-empty
            // cart the product is added straight away.
            stateProvider().currentCartProducts.isNullOrEmpty() -> {
                flowJob = scope.launch(start = CoroutineStart.LAZY) {
                    addToCart(
                        productId = productId,
                        quantity = quantity,
                        measure = measure,
                        articul = articul,
                    )
                }
                fetchCartForCity()
            }
            else -> {
                addToCart(
                    productId = productId,
                    quantity = quantity,
                    measure = measure,
                    articul = articul,
                )
            }
        }
    }

    private suspend fun fetchCartForCity() {
        // The chosen city may be absent, in which case a null city id is passed on in the label.
        val cityId = dependencies.getChosenCityUseCase(Unit)?.id
        val orderType = OrderType.PARTNER_ORDER
        val restaurantId = stateProvider().restaurantId

        publish(Label.OpenShipmentMethodScreen(cityId, restaurantId, orderType))
    }

    //endregion

    private suspend fun initData() {
        dispatch(Update.Loader(true))
        // The subscription starts before the first page is fetched, so that the cart-dependent
        // branches in onBuyProductClicked can see the basket and partner code once it has arrived.
        subscribeToCartState()
        fetchProducts(1)
    }

    private fun subscribeToCartState() {
        scope.launch {
            // Null emissions are skipped, so the cart fields keep their last value until an Empty
            // or Filled state arrives.
            dependencies.subscribeToCartStateUseCase(Unit).collect { state -> state?.let { handleState(it) } }
        }
    }

    // region ShowDescriptionDialog
    private suspend fun onShowDescriptionDialog() {
        stateProvider().restaurant?.let {
            publish(Label.ShowDescriptionDialog(it.deliveryPrice, it.avgOrderTime, it.hours, it.address))
        }
    }
    // endregion

    // region ClearProductBuyState
    private suspend fun onClearBuyState() = clearProductBuyState()

    /**
     * Marks only the RalsaTix whose id matches as in progress and leaves other items untouched.
     * Both lists are given the same new list. The returned list is not read by
     * onBuyProductClicked.
     */
    private suspend fun setProductBuyState(ralsaTix: RalsaTix): List<BaseProduct> {
        val updatedProd = stateProvider().productList.map {
            if (it is RalsaTix && it.id == ralsaTix.id) {
                it.copy(buyState = BuyState.PROGRESS)
            } else {
                it
            }
        }

        dispatch(Update.UpdateProducts(updatedProd))
        dispatch(Update.UpdateProductList(updatedProd))
        return updatedProd
    }

    /**
     * Resets the buy state of every RalsaTix that has one, not just the clicked product. It is
     * used after an add finishes, on cancel, on a logged-out click and on the first notifier
     * event.
     */
    private suspend fun clearProductBuyState() {
        stateProvider().productList.map {
            if (it is RalsaTix && it.buyState != null) {
                it.copy(buyState = null)
            } else {
                it
            }
        }.apply {
            dispatch(Update.UpdateProductList(this))
            dispatch(Update.UpdateProducts(this))
        }
    }
    // endregion

    private suspend fun onBuyProductClicked(
        product: RalsaTix,
        quantity: Double,
    ) {
        // Logged-out users get a Closed label and no cart changes, and any spinner left by an
        // earlier click is cleared.
        if (!dependencies.isLoggedInUseCase.execute(Unit)) {
            publish(Label.Closed)
            clearProductBuyState()
            return
        }

        // While a deferred add is pending, a new click does not start another spinner.
        if (flowJob == null) {
            setProductBuyState(product)
        }

        val state = stateProvider()
        // Kotlin enum valueOf throws IllegalArgumentException when product.measure is not exactly
        // the name of a MeasureType constant.
        val measureType = MeasureType.valueOf(product.measure)

        val measure = dependencies.measureTypeUtils.getMeasureLabel(measureType)

        val args = CartItemArgs(
            productId = product.id,
            quantity = quantity,
            isShopCart = state.partnerCode.isNullOrEmpty(),
            measure = measure,
            article = product.article
        )

        // Branches are checked in order. For example, with a non-empty cart, partnerCode "A" and
        // restaurantId "B", the first check fails because a partner code exists and the second
        // fails because "A" differs from "B", so the restaurant cleanup dialog is shown.
        when {
            !state.currentCartProducts.isNullOrEmpty() && state.partnerCode.isNullOrEmpty() -> {
                publish(Label.ShowCleanupDialog(args))
            }
            state.currentCartProducts.isNullOrEmpty() || state.partnerCode == state.restaurantId -> {
                checkRestaurantFlow(
                    productId = product.id,
                    quantity = quantity,
                    measure = measure,
                    articul = product.article,
                )
            }
            else -> {
                publish(Label.ShowCleanupRestaurantDialog(args))
            }
        }
    }

    private suspend fun processRestaurant(data: RestaurantDetails, page: Int) = with(dependencies) {
        dispatch(Update.UpdateRestaurant(data))
        dispatch(Update.UpdateCurrentPage(page))
        dispatch(Update.UpdatePaging(data.paging))

        // Page 1 replaces the list; later pages append to the RalsaTix items already
        // held, and filterIsInstance drops the LoadingBase item added while fetching.
        val products = (if (page == 1) data.items else
            stateProvider().productList.filterIsInstance<RalsaTix>().toMutableList().apply { addAll(data.items) }).toList()

        dispatch(Update.UpdateProductList(products))

        // The restaurant info block is refreshed only while it is not visible. Product list
        // updates still go out either way.
        if (stateProvider().isRestaurantVisible.not()) {
            dispatch(Update.InfoUpdated(data, products, data.sections))
        }
        dispatch(Update.UpdateRestaurantWithProducts(true, products))
    }

    private suspend fun onCleaningCartClicked(args: CartItemArgs) {
        val cartProducts = stateProvider().currentCartProducts
        // The basket is cleared in state before the clear call, and the saved copy is restored if
        // the call fails.
        dispatch(Update.UpdateCurrentCartProducts(null))
        when (args.isShopCart) {
            true -> dependencies.clearCachedCartUseCase(Unit)
            else -> {
                val params = ClearCartUseCase.Params(
                    partnerCode = stateProvider().partnerCode
                )
                dependencies.clearCartUseCase(params)
            }
        }.onResultSuspend(
            block = { checkRestaurantFlow(args.productId, args.quantity, args.measure, args.article) },
            onFailure = { error ->
                dispatch(Update.UpdateCurrentCartProducts(cartProducts))
                processError(error)
            }
        )
    }

    private suspend fun onSubCategoryClicked(catalog: RestaurantSection) {
        // The lookup result may be null when no section has that code. The update still receives
        // the clicked code as the catalog section id.
        stateProvider().sections.firstOrNull { it.code == catalog.code }.let {
            dispatch(Update.UpdateSelectedSectionsAndCatalogSectionId(it, catalog.code))
        }

        dispatch(Update.Loader(true))
        // Paging restarts at page 1, so processRestaurant replaces the list instead of appending
        // to the previous section's items.
        fetchProducts(1)
    }

    private suspend fun processCartUpdate(cart: Cart) {
        dispatch(Update.UpdateInfo(cart.delivery, cart.properties?.dateReceipt))
        dispatch(Update.UpdatePartnerCode(cart.partnerCode))
        dispatch(Update.UpdateCurrentCartProducts(cart.basket))
    }

    private suspend fun addToCart(productId: String, quantity: Double, measure: String, articul: String) {
        val state = stateProvider()
        Outcome.safeResult {
            // The restaurant id is sent as the item comment. safeResult turns a thrown exception
            // into a failure result, so it reaches processError.
            dependencies.cartInteractor.addToCart(
                article = articul,
                id = productId,
                quantity = quantity,
                measure = measure,
                comment = state.restaurantId
            )
        }.fold(
            onSuccess = {
                onProductAdded()
            },
            onFailure = {
                processError(it)
            }
        )
        // Runs after both success and failure, clearing spinners and allowing the next click to
        // set a new one.
        clearProductBuyState()
        flowJob = null
    }

    private suspend fun onProductAdded() {
        publish(Label.Completed)
    }

    /**
     * Clears both the delivery info and the basket, which sends the next buy click down the
     * empty-cart branch.
     */
    private suspend fun onCartEmpty() {
        dispatch(Update.UpdateInfo(null, null))
        dispatch(Update.UpdateCurrentCartProducts(null))
    }

    private suspend fun handleState(state: CartState) {
        when (state) {
            is CartState.Empty -> onCartEmpty()
            is CartState.Filled -> processCartUpdate(state.cart)
        }
    }
}
