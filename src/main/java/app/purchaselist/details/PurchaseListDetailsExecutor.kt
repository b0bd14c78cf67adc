/*
 * Turns the screen's intents and outside notifications into use-case calls and store messages for
 * one purchase list. On News.Idle the executor registers itself with three controllers, starts
 * cart and state observation, and loads the list; dispose undoes the registration and cancels any
 * pending quantity job. Most operations launch on scope, wrap the work in IsLoading(true) and
 * IsLoading(false), and send the result to processPurchases or processPurchasesError or to a
 * helper block. Each operation reads state through stateProvider when it runs, and listId in that
 * state picks the list the use cases act on.
 */
package app.purchaselist.details

import app.dispatchers2.AppDispatchers
import app.favorites.ui.FavoritesChangeDispatcher
import app.result.fold
import kotlinx.coroutines.CoroutineScope
import app.mvi.exec.SuspendDelegationExecutor
import gk.DualEventNotifier
import gk.PurchaseListNotifier
import app.order.ui.ProductUiModel
import app.sharedlist.ProductStatus
import app.usecase.ChangeFavoriteUseCase
import app.ralbera.ChangeProductQuantityUseCase
import app.ralbera.ChangeProductStatusUseCase
import app.ralbera.DeleteProductsFromPurchasesListUseCase
import cart.ClearCartUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsStore
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsStore.Intent
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsStore.Label
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsStore.News
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsStore.Message.ChangeDeferredAddProductParams
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsStore.Message.ChangeProductFavoriteState
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsStore.Message.IsLoading
import ru.caldefen.domain.model.braroTix.PurchaseListDetails
import ru.caldefen.domain.model.braroTix.PurchaseProduct
import ru.caldefen.presentation.model.AddProductParams

/**
 * The factory supplies the use cases, the cart interactor and the three controllers that notify
 * this executor; helper blocks get the factory or the executor itself to dispatch and publish back
 * through it.
 */
class PurchaseListDetailsExecutor(
    private val factory: PurchasesListDetailsExecutorsFactory,
    strategy: AppDispatchers,
) : SuspendDelegationExecutor<PurchasesListDetailsStore.Intent, News, PurchasesListDetailsStore.State, PurchasesListDetailsStore.Message, Label>(strategy),
    DualEventNotifier.Listener, PurchaseListNotifier.Listener,
    FavoritesChangeDispatcher.FavoritesListener {

    /**
     * Holds the debounced quantity-change job, so the next change or dispose can cancel it.
     */
    private var handler: Job? = null

    /**
     * Dispatches null deferred add params. The dispatch runs in a launched coroutine, so the state
     * is cleared after this method returns.
     */
    fun onCartParamsChainCanceled() {
        scope.launch {
            dispatch(ChangeDeferredAddProductParams(null))
        }
    }

    override fun onPurchaseListCleared() {
        return
    }

    // A list created elsewhere does not change the one shown here.
    override fun onPurchaseListClosed() {
        return
    }

    /**
     * Only a selection of the list already on screen causes a reload. Any other id is ignored.
     */
    override fun onPurchaseListSelected(purchaseListId: String) {
        if (purchaseListId == stateProvider.invoke().listId) {
            fetchPurchasesListDetails()
        }
    }

    /**
     * When needsUpdate is false the notification is dropped. Otherwise only the local favorite
     * flag changes, and no use case is called.
     */
    override fun onProductIdChanged(productId: String, newState: Boolean, needsUpdate: Boolean) {
        if (needsUpdate) {
            scope.launch {
                dispatch(ChangeProductFavoriteState(productId, newState))
            }
        }
    }

    override fun onProductChanged(product: ProductUiModel, isFavorite: Boolean) {
        // A product changed elsewhere (its card, the catalog) carries its new favorite flag.
        scope.launch {
            dispatch(
                ChangeProductFavoriteState(
                    productId = product.id,
                    newFavoriteState = isFavorite
                )
            )
        }
    }

    override fun onSecondEvent() {
        // let captures the deferred params before they are cleared, so clearing the state does not
        // lose the value that is replayed. When no params are deferred, nothing happens.
        stateProvider.invoke().deferredAddProductParams?.let {
            onCartParamsChainCanceled()
            // The replay passes isCartValidated as true.
            addProductWithParams(it, true)
        }
    }

    override fun onFirstEvent() {
        return
    }

    override suspend fun handleIntent(
        intent: PurchasesListDetailsStore.Intent,
        getState: () -> PurchasesListDetailsStore.State,
    ) {
        when (intent) {
            Intent.OnScreenLoaded -> publish(Label.NavigateBack)
            is Intent.OnProductCardClicked -> {
                // The current list id and name go with the article, so the card screen knows which
                // list it was opened from.
                val state = stateProvider.invoke()
                publish(
                    Label.NavigateToCardOfProductScreen(
                        intent.productArticle,
                        state.listId,
                        state.listName
                    )
                )
            }

            is Intent.OnAddProductToCartClicked -> {
                // Cart validation is passed as already done (true).
                addProductWithParams(intent.params, true)
            }

            is Intent.OnCleaningCartAndAddProductToCartClicked -> cleanCartAndAddProduct(
                intent.params,
                intent.partnerCode
            )

            is Intent.OnConfirmDeleteAllSectionProducts -> updateProductNames(null, intent.sectionDeleteFrom)
            is Intent.OnConfirmDeleteProductFromList -> updateProductNames(
                intent.productId,
                intent.sectionDeleteFrom
            )

            is Intent.OnMoveAllSectionProductsToAnotherSection -> changeProductsStatusByList(
                null,
                intent.sectionMovedTo,
            )

            is Intent.OnMoveProductToAnotherSection -> changeProductsStatusByList(
                intent.productId,
                intent.sectionMovedTo
            )

            Intent.OnDismissClicked -> publish(
                Label.ShowDialogActionsWithAllProducts(
                    ProductStatus.TO_BUY
                )
            )

            Intent.OnShareClicked -> publish(
                Label.ShowDialogActionsWithAllProducts(
                    ProductStatus.BOUGHT
                )
            )

            Intent.OnRetryClicked -> publish(Label.SharePurchaseList(stateProvider.invoke().url))
            is Intent.OnClickedChangeProductFavoriteState -> changeProductFavoriteState(
                intent.productId,
                intent.isFavorite
            )

            is Intent.OnChangeProductQuantityOrMeasureType -> changeProductQuantityOrMeasure(
                intent.productArticle,
                intent.quantity,
                intent.measureType
            )

            is Intent.OnDeleteProductClicked -> {
                // Nothing is deleted here. The dialog's confirmation comes back as
                // OnConfirmDeleteProductFromList, which leads to updateProductNames.
                publish(
                    Label.ShowDialogConfirmDeleteProductFromList(intent.productId, intent.section)
                )
            }
        }
    }

    override suspend fun handleAction(
        action: News,
        getState: () -> PurchasesListDetailsStore.State,
    ) {
        when (action) {
            News.Idle -> {
                // The executor is registered as a listener before the first fetch, so
                // notifications sent while the list loads are not missed. dispose removes these
                // same three registrations.
                factory.productsController.addListener(this@PurchaseListDetailsExecutor)
                factory.purchasesListController.addListener(this@PurchaseListDetailsExecutor)
                factory.favoritesController.addListener(this@PurchaseListDetailsExecutor)
                // Both observers are launched, so neither suspends this branch, and the fetch
                // starts right away.
                observeCart()
                observeState()
                fetchPurchasesListDetails()
            }
        }
    }

    private fun observeState() {
        scope.launch {
            // The block gets the launched coroutine's own scope, so its work lives in that
            // coroutine.
            ObserveStateBlock(factory, this@PurchaseListDetailsExecutor).invoke(this)
        }
    }

    /**
     * The error label is always published first. The empty view is then checked against the state
     * at that moment. For example, with two products to buy it returns early. With both sections
     * empty it dispatches PurchasesIsEmptyViewVisible(true).
     */
    internal suspend fun processPurchasesError(error: Throwable) {
        processError(error)
        // The empty view is shown only when both sections are empty
        val updatedState = stateProvider.invoke()
        if (updatedState.productsBought.isNotEmpty() || updatedState.productsBuy.isNotEmpty()) return

        dispatch(PurchasesListDetailsStore.Message.PurchasesIsEmptyViewVisible(true))
    }

    /**
     * Clears the cart for partnerCode (passed through even when null). The use case returns a
     * result object that is folded directly, with no runCatching. On success CleanCartSuccessBlock
     * gets the same params so it can carry on with the add. IsLoading(false) follows either
     * branch.
     */
    private fun cleanCartAndAddProduct(params: AddProductParams, partnerCode: String?) {
        scope.launch {
            dispatch(IsLoading(true))
            val result = factory.clearCartUseCase(
                ClearCartUseCase.Params(
                    partnerCode
                )
            )
            result.fold(onSuccess = {
                CleanCartSuccessBlock(
                    this@PurchaseListDetailsExecutor,
                    params
                ).invoke(it)
            }, onFailure = {
                processPurchasesError(it)
            })
            dispatch(IsLoading(false))
        }
    }

    /**
     * On success the block gets only the factory. On failure the error block gets the executor,
     * the product id, the requested flag and the error, and processPurchasesError is not called
     * here.
     */
    private fun changeProductFavoriteState(productId: String, isFavorite: Boolean) {
        scope.launch {
            dispatch(IsLoading(true))
            runCatching {
                factory.changeFavoriteUseCase(
                    ChangeFavoriteUseCase.Params(
                        id = productId, isFavorite = isFavorite,
                    )
                )
            }.fold(onSuccess = {
                ChangeFavoriteSuccessBlock(
                    factory,
                    productId,
                    isFavorite
                ).run()
            }, onFailure = {
                ChangeFavoriteErrorBlock(
                    this@PurchaseListDetailsExecutor,
                    productId,
                    isFavorite
                ).run(it)
            })
            dispatch(IsLoading(false))
        }
    }

    /**
     * The whole list state comes from the returned details in one message. The empty view is
     * visible only when both sections are empty. For example, 0 to buy and 3 bought gives false.
     */
    internal suspend fun processPurchases(purchasesListDetails: PurchaseListDetails) {
        val isVisible =
            purchasesListDetails.productsBought.isEmpty() && purchasesListDetails.productsBuy.isEmpty()

        dispatch(
            PurchasesListDetailsStore.Message.ProcessPurchasesListDetails(
                purchasesListDetails.name,
                purchasesListDetails.sum,
                purchasesListDetails.count,
                purchasesListDetails.url,
                isVisible,
                purchasesListDetails.productsBuy,
                purchasesListDetails.productsBought
            )
        )
    }

    /**
     * The use case returns the updated list details, which replace the state through
     * processPurchases.
     */
    private fun changeProductsStatus(
        listId: String, productIds: List<String>, status: ProductStatus,
    ) {
        scope.launch {
            dispatch(IsLoading(true))
            runCatching {
                factory.changeProductStatusUseCase(
                    ChangeProductStatusUseCase.Params(
                        listId,
                        productIds,
                        status
                    )
                )
            }.fold(onSuccess = {
                processPurchases(it)
            }, onFailure = {
                processPurchasesError(it)
            })
            dispatch(IsLoading(false))
        }
    }

    /**
     * Launched so subscribeToChangeChosenCity may suspend for as long as it needs without holding
     * up handleAction.
     */
    private fun observeCart() {
        scope.launch {
            subscribeToChangeChosenCity(
                factory,
                this@PurchaseListDetailsExecutor
            )
        }
    }

    private fun changeProductQuantityOrMeasure(
        productArticle: String, quantity: Double, measureType: String,
    ) {
        // A newer change cancels the pending request, so only the last one is sent
        handler?.cancel()
        // A cancel during the delay drops the request. For example, three changes 300 ms apart
        // send only the third, 700 ms after it. A cancel after the delay can also stop a request
        // already in flight.
        handler = scope.launch {
            delay(700)
            dispatch(IsLoading(true))
            runCatching {
                // listId is read after the delay, when the request is actually made.
                factory.changeProductQuantityOrMeasureTypeUseCase(
                    ChangeProductQuantityUseCase.Params(
                        stateProvider.invoke().listId, productArticle, quantity, measureType
                    )
                )
            }.fold(onSuccess = {
                processPurchases(it)
            }, onFailure = {
                processPurchasesError(it)
            })
            dispatch(IsLoading(false))
        }
    }

    /**
     * listId is read inside the coroutine, so a reload uses whatever list the state holds when it
     * runs.
     */
    internal fun fetchPurchasesListDetails() {
        scope.launch {
            dispatch(IsLoading(true))
            runCatching {
                factory.getPurchasesListDetailsUseCase(stateProvider.invoke().listId)
            }.fold(onSuccess = {
                processPurchases(it)
            }, onFailure = {
                processPurchasesError(it)
            })
            dispatch(IsLoading(false))
        }
    }

    /**
     * Despite its name, this method deletes. It picks the section by status and takes all of it
     * when productId is null, otherwise at most one product. It then sends article-to-measure
     * pairs for deletion.
     */
    private fun updateProductNames(productId: String?, status: ProductStatus) {
        val state = stateProvider.invoke()
        val products = when (status) {
            ProductStatus.TO_BUY -> state.productsBuy.findProductsById(productId)
            ProductStatus.BOUGHT -> state.productsBought.findProductsById(productId)
        }
        // If two products share an article, toMap keeps the measure of the later one.
        val productsList = products.map { Pair(it.article, it.measure) }.toMap()
        // An unknown id or an empty section gives an empty map, and then no request is sent and no
        // loading is shown.
        if (productsList.isNotEmpty()) {
            deleteProductsFromList(state.listId, productsList)
        }
    }

    /**
     * Only publishes the error label. The empty-view check is in processPurchasesError.
     */
    internal suspend fun processError(error: Throwable) {
        publish(Label.ProcessError(error))
    }

    /**
     * Of the addToCart result, only dailyLimitWarning is passed on, to AddToCartSuccessBlock. Any
     * failure goes to processPurchasesError.
     */
    internal fun addProductToCart(
        productId: String, quantity: Double, encMeasureValue: String,
    ) {
        scope.launch {
            dispatch(IsLoading(true))
            runCatching {
                factory.cartInteractor.addToCart(
                    id = productId,
                    quantity = quantity,
                    measure = encMeasureValue
                ).dailyLimitWarning
            }.fold(onSuccess = {
                AddToCartSuccessBlock(
                    this@PurchaseListDetailsExecutor
                ).invoke(it)
            }, onFailure = {
                processPurchasesError(it)
            })
            dispatch(IsLoading(false))
        }
    }

    /**
     * All add-to-cart decisions are made by AddProductParamsBlock, which runs in its own coroutine
     * and gets this executor to call back into.
     */
    internal fun addProductWithParams(
        addProductParams: AddProductParams, isCartValidated: Boolean,
    ) {
        scope.launch {
            AddProductParamsBlock(
                factory,
                this@PurchaseListDetailsExecutor,
                addProductParams,
                isCartValidated
            ).run()
        }
    }

    private fun List<PurchaseProduct>.findProductsById(productId: String?): List<PurchaseProduct> {
        // Null or blank means the whole list. Otherwise the first product with that id is returned
        // as a one-item list, or an empty list if none matches. For example, "p2" in [p1, p2, p2]
        // gives [p2].
        return if (productId.isNullOrBlank()) {
            this
        } else find {
            it.id == productId
        }?.let { listOf(it) } ?: emptyList()
    }

    private fun changeProductsStatusByList(productId: String?, status: ProductStatus) {
        val state = stateProvider.invoke()
        // The source section is the opposite of the target. Moving to TO_BUY takes products from
        // the bought section, and the reverse for BOUGHT.
        val products = when (status) {
            ProductStatus.TO_BUY -> state.productsBought.findProductsById(productId)
            ProductStatus.BOUGHT -> state.productsBuy.findProductsById(productId)
        }.map { product ->
            product.article
        }
        if (products.isNotEmpty()) {
            changeProductsStatus(state.listId, products, status)
        }
    }

    /**
     * The map is keyed by article with the measure as value. Success output goes to
     * DeleteSuccessBlock together with the factory.
     */
    private fun deleteProductsFromList(listId: String, productsIds: Map<String, String>) {
        scope.launch {
            dispatch(IsLoading(true))
            runCatching {
                factory.deleteProductsFromPurchasesListUseCase(
                    DeleteProductsFromPurchasesListUseCase.Params(
                        listId,
                        productsIds
                    )
                )
            }.fold(onSuccess = {
                DeleteSuccessBlock(
                    this@PurchaseListDetailsExecutor,
                    factory
                ).invoke(it)
            }, onFailure = {
                processPurchasesError(it)
            })
            dispatch(IsLoading(false))
        }
    }

    override fun dispose() {
        factory.productsController.removeListener(this)
        factory.purchasesListController.removeListener(this)
        factory.favoritesController.removeListener(this)
        // The pending debounced job is cancelled before super.dispose, so a queued quantity change
        // is never sent after disposal.
        handler?.cancel()
        handler = null
        super.dispose()
    }

}
