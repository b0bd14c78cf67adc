/*
 * Drives the purchase detail store: user intents and navigation actions arrive through
 * handleIntent and handleAction, and results leave as Change values passed to dispatch and
 * one-shot Effect values passed to publish. Loading goes either to a paged purchase request or to
 * a city subscription that reloads page 1. The running request job is kept in
 * factory.purchasesResult, so a newer load cancels the older one. The repeat, future-basket, add
 * and cart-pull calls are each wrapped in Result.safeResult and framed by Loader(true) and
 * Loader(false), and their warnings become message effects.
 */
package app.mirinex

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.order.GetPurchaseWarningUseCase
import app.result.Result
import app.result.fold
import app.result.safeResult
import basket.AddToBasketResult
import basket.CartState
import cart.ClearCartUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import purchase.PurchaseMode
import ru.caldefen.domain.exception.dailylimit.ProductDailyLimitException
import ru.caldefen.domain.feature.mirinex.store.MiriNexStore
import ru.caldefen.domain.feature.mirinex.store.MiriNexStore.Action2
import ru.caldefen.domain.feature.mirinex.store.MiriNexStore.Change
import ru.caldefen.domain.feature.mirinex.store.MiriNexStore.Effect
import ru.caldefen.domain.feature.mirinex.store.MiriNexStore.Navigation
import ru.caldefen.domain.feature.mirinex.store.MiriNexStore.State
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.order.Purchase
import ru.caldefen.domain.model.order.Purchases

/**
 * Executor of the purchase detail store: loads one purchase (or the future basket), keeps the cart
 * marks, adds single products or the whole purchase to the cart and cleans a partner's cart first.
 */
internal class MiriNexExecutor(
    private val factory: MiriNexExecutorsFactory,
    dispatchers: AppDispatchers,
) : SuspendDelegationExecutor<Action2, Navigation, State, Change, Effect>(dispatchers) {

    /**
     * Read through a getter, so each use sees the factory's current args instead of a value
     * captured at construction.
     */
    private val args get() = factory.args

    /** A purchase detail opened from the history shows one past purchase, else the future basket. */
    private val isPurchaseListMode get() = args.flow.isDefaultPurchase

    override suspend fun handleIntent(intent: Action2, getState: () -> State) {
        when (intent) {
            // Back only closes the dialog through an effect; no state change is dispatched.
            Action2.OnBackClicked -> emitEffect(Effect.CloseDialog)
            is Action2.OnAddToCartClicked -> onAddToCart(intent.params)
            is Action2.OnCleaningCartButtonClicked -> onCleaningCartButtonClicked(intent)
            // Retry redoes the whole-purchase add and goes through the same cleaning check as a
            // single product.
            Action2.OnRetryClicked -> onRefreshCart()
        }
    }

    override suspend fun handleAction(action: Navigation, getState: () -> State) {
        when (action) {
            // Navigation.Back starts the data load and Navigation.Catalog starts collecting the
            // cart; the catalog case suspends here for as long as the cart flow is collected.
            Navigation.Back -> initData()
            Navigation.Catalog -> subscribeToCartState()
        }
    }

    private suspend fun onAddToCart(params: ProductParamsHolder.ProductParams) {
        // Adding goes straight to the cart only when cleaning is allowed; otherwise the cart has
        // to be cleaned first, with the same params.
        if (stateProvider().isCleaningAllowed()) addToCart(params)
        else emitEffect(Effect.ShowCleanupDialog(params))
    }

    /**
     * Same gate as onAddToCart, but NoProductParams in the dialog tells the cleaning handler to
     * redo the purchase-type add instead of adding one product.
     */
    private suspend fun onRefreshCart() {
        if (stateProvider().isCleaningAllowed()) addCartByPurchaseType()
        else emitEffect(Effect.ShowCleanupDialog(ProductParamsHolder.NoProductParams))
    }

    private suspend fun onCleaningCartButtonClicked(intent: Action2.OnCleaningCartButtonClicked) {
        // Runs after the cart has been cleared successfully
        val block: suspend () -> Unit = when (val params = intent.params) {
            is ProductParamsHolder.ProductParams -> {
                { addToCart(params) }
            }
            // NoProductParams maps to the purchase-type add, so the cleaning dialog can resume
            // either a single product or the whole purchase.
            ProductParamsHolder.NoProductParams -> ::addCartByPurchaseType
        }

        // The partner code comes from the current state; on failure the block is skipped and the
        // error goes to ClearCartErrorRef, so nothing is added when the cart was not cleared.
        when (val result = factory.clearCartUseCase(ClearCartUseCase.Params(stateProvider().cartPartnerCode))) {
            is Result.Success -> block()
            is Result.Failure -> ClearCartErrorRef(this).invokeClearCartError(result.error)
        }
    }

    private suspend fun initData() {
        dispatch(Change.Loader(true))
        // History mode loads the page given in args; otherwise loading waits on the city flow and
        // suspends while it is collected.
        if (isPurchaseListMode) {
            getPurchases(args.page)
        } else {
            subscribeToCityChanges()
        }
    }

    private suspend fun subscribeToCartState() {
        // Errors from the upstream go to SubscribeErrorRef, and collection ends at that point.
        factory.subscribeToCartStateUseCase(Unit)
            .catch { SubscribeErrorRef(this@MiriNexExecutor).invokeSubscribeError(it) }
            .collect(::processCartState)
    }

    private suspend fun processCartState(cartState: CartState?) {
        // Only a Filled state carries a cart; null and every other state reset the store's cart
        // info.
        when (cartState) {
            is CartState.Filled -> dispatch(Change.CartInfoUpdated(cartState.cart))
            else -> dispatch(Change.Reset)
        }
    }

    private suspend fun subscribeToCityChanges() {
        factory.subscribeToChosenCityUseCase(Unit)
            .catch { processError(it) }
            .collect {
                // Every city emission restarts from page 1, and getPurchases cancels any request
                // still running.
                getPurchases(1)
            }
    }

    private suspend fun getPurchases(page: Int) {
        dispatch(Change.Loader(true))
        // The previous job is cancelled before the new one starts; launch returns at once, so this
        // method does not wait for the purchases.
        factory.purchasesResult?.cancel()
        factory.purchasesResult = scope.launch {
            getPurchasesCoroutine(factory, page, this@MiriNexExecutor)
        }
    }

    internal suspend fun processPurchases(purchases: Purchases) {
        // Clearing the job reference marks the request as finished, so a later getPurchases has
        // nothing to cancel.
        factory.purchasesResult = null
        if (isPurchaseListMode) {
            // Picks the purchase whose id equals args.orderId; if the page has none, an empty
            // Purchase() is dispatched instead of failing.
            val purchase = purchases.purchases.firstOrNull { item ->
                item.id == args.orderId
            } ?: Purchase()

            dispatch(Change.ProcessPurchase(args.flow, args.orderId, purchase, purchases.paging))
        } else {
            dispatch(Change.ProcessFuturePurchases(args.flow, purchases.future))
        }
        dispatch(Change.Loader(false))
    }

    private suspend fun addCartByPurchaseType() {
        // COMPILATION adds the future basket, while DEFAULT and SHOW_ONLY both repeat the stored
        // purchase.
        when (args.flow) {
            PurchaseMode.COMPILATION -> addFutureBasketToCart()
            PurchaseMode.DEFAULT,
            PurchaseMode.SHOW_ONLY -> repeatPurchaseProcess()
        }
    }

    internal suspend fun repeatPurchaseProcess() {
        dispatch(Change.Loader(true))
        Result.safeResult {
            // The purchase id comes from the current state, and the Warning the use case returns
            // is handed to repeatPurchase.
            factory.repeatPurchaseUseCase(GetPurchaseWarningUseCase.Params(stateProvider().id))
        }.fold(
            onSuccess = { repeatPurchase(it) },
            onFailure = { processError(it) }
        )
        // On success the nested runWithWarning already switches the loader off once, and on
        // failure processError does; this final false is a repeat in both cases.
        dispatch(Change.Loader(false))
    }

    private suspend fun addFutureBasketToCart() {
        dispatch(Change.Loader(true))
        Result.safeResult {
            factory.addFutureBasketToCartUseCase(Unit)
        }.fold(
            onSuccess = { addFutureBasketToCart(it) },
            onFailure = { processError(it) }
        )
        dispatch(Change.Loader(false))
    }

    internal suspend fun processAddToCart(data: AddToBasketResult) {
        // Only a daily limit warning produces an effect; a result without one shows nothing.
        if (data.dailyLimitWarning != null) {
            emitEffect(Effect.ShowLimitAddedMessage(data.dailyLimitWarning.message))
        }
    }

    private suspend fun addToCart(params: ProductParamsHolder.ProductParams) {
        dispatch(Change.Loader(true))
        // Article, quantity and measure come straight from the clicked product's params; success
        // and failure are routed through the Ref wrappers.
        Result.safeResult {
            factory.cartInteractor.addToCart(
                article = params.article,
                quantity = params.quantity,
                measure = params.measure
            )
        }.fold(
            onSuccess = { ProcessAddToCartRef(this).invokeProcessAddToCart(it) },
            onFailure = { ProcessErrorRef(this).invokeProcessError(it) }
        )
        dispatch(Change.Loader(false))
    }

    /** Pulls the cart, shows its warning and then runs block. */
    private suspend fun runWithWarning(block: (suspend () -> Unit)?) {
        dispatch(Change.Loader(true))
        Result.safeResult {
            // Only the warning of the pulled cart is kept; the cart itself is not dispatched here.
            factory.cartInteractor.pullCart().warning
        }.fold(
            onSuccess = { pullCartWithDailyLimitWarning(it, block) },
            onFailure = { processError(it) }
        )
        dispatch(Change.Loader(false))
    }

    private suspend fun processWarning(warning: Warning) = pullCartWithDailyLimitWarning(warning, null)

    private suspend fun emitEffect(effect: Effect) = publish(effect)

    internal suspend fun processError(error: Throwable) {
        // The loader goes off before any effect. errorInfo is built for every error but used only
        // when the error is not a ProductDailyLimitException.
        dispatch(Change.Loader(false))
        val errorInfo = factory.errorHandler.toErrorInfo(error)
        if (error is ProductDailyLimitException) {
            emitEffect(Effect.ShowLimitAddedMessage(error.message))
        } else emitEffect(Effect.ProcessError(errorInfo))
    }

    // ─── executor helpers ────────────────────────────────────────────────────
    private suspend fun addFutureBasketToCart(warning: Warning) {
            // The use case's warning is shown first, then the cart is pulled and its own warning
            // shown, with no follow-up block.
            processWarning(warning)
            runWithWarning(null)
        }
    private suspend fun pullCartWithDailyLimitWarning(
        warning: Warning,
        block: (suspend () -> Unit)?
    ) {
            // EMPTY and warning kinds other than these two show nothing; block still runs in every
            // branch once the warning is handled.
            if (warning != Warning.Empty.EMPTY) {
                when (warning) {
                    is Warning.WithCodeAndMessage -> emitEffect(MiriNexStore.Effect.ShowMessage(warning.message))
                    is Warning.DailyLimit -> emitEffect(MiriNexStore.Effect.ShowLimitAddedMessage(warning.message))
                    else -> Unit
                }
            }
            block?.invoke()
        }
    private suspend fun repeatPurchase(warning: Warning) {
            // Same two-warning sequence as the future basket, then ShowCartEmpty is emitted after
            // a successful cart pull; a failed pull goes to processError and skips it.
            processWarning(warning)
            runWithWarning {
                emitEffect(MiriNexStore.Effect.ShowCartEmpty)
            }
        }
}
