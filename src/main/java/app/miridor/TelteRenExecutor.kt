/*
 * Drives a catalog screen's store: after Open it watches login state, chosen city and cart state,
 * and each change can end in a catalog load. A logged-in user first gets cart parameters from the
 * cart interactor, while an anonymous user or an empty cart goes straight to the catalog load.
 * Cart city and shop ids are dispatched as SetCartParams, and fetchCatalog reads them back through
 * stateProvider to ask for shop data, whose ids together with args.parentId select the catalog. A
 * Loader effect is raised before each load and lowered on success or by processError, and most
 * user actions just publish a Result.
 */
package app.miridor

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.result.Result
import app.result.fold
import app.result.safeResult
import app.result.onResultSuspend
import kotlinx.coroutines.flow.flowOf
import app.evrotor.WatchProductCategoryEvroTorUseCase
import app.shop.CartLocationUseCase
import app.shop2.ShopData
import app.usecase.GetCatalogWithChildUseCase
import basket.CartParams
import basket.CartState
import basket.fromCart
import ru.caldefen.domain.feature.telteren.store.TelteRenStore
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.common.Warning
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Effects go out through dispatch and Results through publish; the dispatcher is handed only to
 * the base class.
 */
class TelteRenExecutor(
    private val factory: TelteRenExecutorsFactory,
    dispatcher: AppDispatchers
) : SuspendDelegationExecutor<
    TelteRenStore.Action,
    TelteRenStore.Navigation,
    TelteRenStore.State,
    TelteRenStore.Effect,
    TelteRenStore.Result
>(dispatcher) {

    private suspend fun processCartParams(params: CartParams) {
        // The warning is handled first, so its message is published even if the catalog load that
        // follows fails.
        handleWarning(params.warning)

        // Missing ids become empty strings, the same values the Empty cart branch sets.
        val cityId = params.cityId.orEmpty()
        val shopId = params.shopId.orEmpty()
        val effect = TelteRenStore.Effect.SetCartParams(cityId, shopId)
        dispatch(effect)
        fetchCatalog()
    }

    private fun reportError(error: Throwable) {
        factory.logger.onFailure(error)
    }

    private suspend fun subscribeToCart() {
        // catch sees only upstream errors: it reports them through processError and the flow then
        // completes, so cart updates stop; null states are skipped.
        factory.subscribeToCartStateUseCase(Unit)
            .catch { error -> processError(error) }
            .collect { state -> state?.let { processCartState(it) } }
    }

    private suspend fun handleWarning(warning: Warning) {
        // Only Empty and DailyLimit warnings produce a message; any other Warning is dropped.
        if (warning is Warning.Empty || warning is Warning.DailyLimit) {
            publish(TelteRenStore.Result.ShowMessage(warning.message))
        }
    }

    private suspend fun refreshCart() {
        onLoginChanged()
    }

    // Without an explicit value the current login state is read synchronously
    private suspend fun onLoginChanged(isLoggedIn: Boolean = factory.isLoggedInUseCase.execute(Unit)) {
        if (isLoggedIn) {
            getCartParams()
        } else {
            fetchCatalog()
        }
    }

    private suspend fun subscribeToCityChanges() {
        factory.subscribeToChosenCityUseCase(Unit)
            .catch { processError(it) }
            .collect { onCityChanged() }
    }

    private suspend fun onCityChanged() {
        onLoginChanged()
    }

    private suspend fun fetchCatalogRemote(): ShopData {
        // The cart ids are read from state at call time, so callers dispatch SetCartParams before
        // this runs.
        return factory.getShopDataUseCase(
            CartLocationUseCase.Params(
                stateProvider().cartCityId,
                stateProvider().cartShopId
            )
        )
    }

    private suspend fun fetchCatalog() {
        dispatch(TelteRenStore.Effect.Loader(isVisible = true))
        // Both requests share one safeResult, so a failure in the shop data call or the catalog
        // call goes to processError, which also hides the loader.
        Result.safeResult {
            val data = fetchCatalogRemote()
            // The catalog is chosen by the shop data's ids, not the cart ids in state.
            factory.getCatalogWithChildUseCase(
                GetCatalogWithChildUseCase.Params(
                    factory.args.parentId,
                    data.cityId.orEmpty(),
                    data.shopId.orEmpty()
                )
            )
        }.onResultSuspend(
            { catalog ->
                val catalogMessage = TelteRenStore.Effect.CatalogFetched(catalog)
                val loaderMessage = TelteRenStore.Effect.Loader(isVisible = false)
                dispatch(catalogMessage)
                dispatch(loaderMessage)
            },
            ::processError
        )
    }

    private fun loginStateFlow(): Flow<Boolean> {
        return factory.subscribeToLoggedInUseCase(Unit)
    }

    private suspend fun processCartState(cartState: CartState) {
        when (cartState) {
            is CartState.Filled -> {
                val params = cartState.cart.fromCart()
                processCartParams(params)
            }

            is CartState.Empty -> {
                // An empty cart sets both ids to empty strings before the catalog load reads them.
                val cityId = ""
                val shopId = ""
                val effect = TelteRenStore.Effect.SetCartParams(cityId, shopId)
                dispatch(effect)
                fetchCatalog()
            }
        }
    }

    private suspend fun getCartParams() {
        // The loader stays up through processCartParams, whose catalog load lowers it; a failed
        // getCartParams lowers it through processError.
        dispatch(TelteRenStore.Effect.Loader(isVisible = true))
        Result.safeResult { factory.cartInteractor.getCartParams() }
            .onResultSuspend(::processCartParams, ::processError)
    }

    private suspend fun sendOrderEvent(categoryId: String) {
        val watchProductCategoryUseCase = factory.watchProductCategoryEvroTorUseCase
        val watchProductCategoryExecuteResult = watchProductCategoryUseCase(
            WatchProductCategoryEvroTorUseCase.Params(
                categoryId,
                stateProvider().cartShopId
            )
        )
        // A failure is only logged: unlike processError it neither hides the loader nor publishes
        // a Result, and success is ignored.
        return when (watchProductCategoryExecuteResult) {
            is Result.Failure -> reportError(watchProductCategoryExecuteResult.error)
            is Result.Success<*> -> Unit
        }
    }

    private fun observeCartWithCity(): Flow<Pair<Boolean, CityDetails>> {
        // combine emits nothing until both flows have emitted once, then a pair on each change of
        // either, so a city change repeats the load for the latest login state.
        return combine(loginStateFlow(), factory.subscribeToChosenCityUseCase(Unit)) { isLoggedIn, city ->
            isLoggedIn to city
        }
    }

    private suspend fun initData() {
        dispatch(TelteRenStore.Effect.Loader(true))
        // The city-chosen value is only a trigger: flatMapLatest ignores it and switches to the
        // combined flow, and each pair reloads by login state while the city is dropped.
        flowOf(factory.isCityChosenUseCase(Unit))
            .distinctUntilChanged()
            .flatMapLatest { observeCartWithCity() }
            .collect { (isLoggedIn, _) -> onLoginChanged(isLoggedIn) }
    }

    override suspend fun handleIntent(
        intent: TelteRenStore.Action,
        getState: () -> TelteRenStore.State
    ) {
        when (intent) {
            TelteRenStore.Action.Refresh -> {
                refreshCart()
            }

            // This branch and the Close, Dismiss and Back branches only publish a Result and
            // dispatch nothing.
            TelteRenStore.Action.Scan -> publish(TelteRenStore.Result.Loaded)

            is TelteRenStore.Action.OnCatalogItemClicked -> {
                // The analytics event is sent and awaited before the click is published.
                sendOrderEvent(intent.itemId)
                // The name comes from the first item in state with the clicked id, or is null if
                // none matches.
                val itemMessage = TelteRenStore.Result.OnCatalogItemClicked(
                    intent.itemId,
                    stateProvider().items.find { it.id == intent.itemId }?.name
                )
                publish(itemMessage)
            }

            // Retry takes the same path as Refresh, reloading by the current login state.
            TelteRenStore.Action.Retry -> refreshCart()
            TelteRenStore.Action.Close -> {
                val closeMessage = TelteRenStore.Result.Hidden
                publish(closeMessage)
            }

            TelteRenStore.Action.Dismiss -> {
                val dismissMessage = TelteRenStore.Result.Dismissed
                publish(dismissMessage)
            }

            TelteRenStore.Action.Back -> {
                val backMessage = TelteRenStore.Result.Cleared
                publish(backMessage)
            }
        }
    }

    // Shared failure path: the loader is hidden before the error is published, so a failed load
    // does not leave it shown.
    private suspend fun processError(error: Throwable) {
        dispatch(TelteRenStore.Effect.Loader(false))
        publish(TelteRenStore.Result.ProcessError(error))
    }

    override suspend fun handleAction(
        action: TelteRenStore.Navigation,
        getState: () -> TelteRenStore.State
    ) {
        when (action) {
            TelteRenStore.Navigation.Open -> {
                // initData collects an endless flow, so it runs in its own child coroutine and
                // the two subscriptions run side by side.
                coroutineScope {
                    launch { initData() }
                    // coroutineScope returns only after this collection and the launched initData
                    // both finish, so handleAction stays suspended while they run; both can start
                    // catalog loads, which may overlap.
                    subscribeToCart()
                }
            }
        }
    }
}
