package app.miridor

import app.dispatchers2.ThemeColors
import app.mvi.exec.SuspendDelegationExecutor
import app.result.Result
import app.result.fold
import app.result.runCatching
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

class TelteRenExecutor(
    private val factory: TelteRenExecutorsFactory,
    dispatcher: ThemeColors
) : SuspendDelegationExecutor<
    TelteRenStore.Action,
    TelteRenStore.Action2,
    TelteRenStore.State,
    TelteRenStore.Result,
    TelteRenStore.Effect
>(dispatcher) {

    // Shows any message-worthy warning, stores the cart city and shop in state, then loads the
    // catalog with them.
    private suspend fun processCartParams(params: CartParams) {
        handleWarning(params.warning)

        // A missing city or shop becomes an empty string, the same value the empty-cart branch
        // uses.
        val cityId = params.cityId.orEmpty()
        val shopId = params.shopId.orEmpty()
        val effect = TelteRenStore.Effect.SetCartParams(cityId, shopId)
        sendEffect(effect)
        fetchCatalog()
    }

    private fun reportError(error: Throwable) {
        factory.reportError(error)
    }

    private suspend fun subscribeToCart() {
        factory.cartFlow(Unit)
            .catch { error -> processError(error) }
            .collect(::processCartState)
    }

    private suspend fun handleWarning(warning: Warning) {
        // Only Empty and DailyLimit warnings reach the user; every other warning is passed over
        // without a message.
        if (warning is Warning.Empty || warning is Warning.DailyLimit) {
            dispatch(TelteRenStore.Result.ShowMessage(warning.message))
        }
    }

    private suspend fun refreshCart() {
        onLoginChanged()
    }

    // Without an explicit value the current login state is read synchronously
    private suspend fun onLoginChanged(isLoggedIn: Boolean = factory.isLoggedIn(Unit)) {
        if (isLoggedIn) {
            getCartParams()
        } else {
            fetchCatalog()
        }
    }

    private suspend fun subscribeToCityChanges() {
        factory.cityFlow(Unit)
            .catch { processError(it) }
            .collect { onCityChanged() }
    }

    private suspend fun onCityChanged() {
        onLoginChanged()
    }

    private suspend fun fetchCatalogRemote(): ShopData {
        // Reads cartCityId and cartShopId from state, so the SetCartParams effect must be applied
        // before this runs.
        return factory.cartLocationUseCase.execute(
            CartLocationUseCase.CartLocationParams(
                stateProvider().cartCityId,
                stateProvider().cartShopId
            )
        )
    }

    private suspend fun fetchCatalog() {
        sendEffect(TelteRenStore.Effect.Loader(loading = true))
        // A failure in either the location lookup or the catalog request goes to processError,
        // which also turns the loader off.
        Result.runCatching {
            val data = fetchCatalogRemote()
            factory.catalogUseCase.execute(
                GetCatalogWithChildUseCase.Params(
                    factory.arguments.categoryId,
                    data.cityId.orEmpty(),
                    data.deliveryType.orEmpty()
                )
            )
        }.fold(
            { catalog ->
                val catalogMessage = TelteRenStore.Result.CatalogUpdated(catalog)
                val loaderMessage = TelteRenStore.Effect.Loader(loading = false)
                // The catalog is dispatched before the loader is turned off, so the loader never
                // clears while the old list is still shown.
                dispatch(catalogMessage)
                sendEffect(loaderMessage)
            },
            ::processError
        )
    }

    private fun loginStateFlow(): Flow<Boolean> {
        return factory.loginStateFlow(Unit)
    }

    private suspend fun processCartState(cartState: CartState) {
        when (cartState) {
            is CartState.Filled -> {
                val params = fromCart(cartState.cart)
                processCartParams(params)
            }

            is CartState.Empty -> {
                val cityId = ""
                val shopId = ""
                val effect = TelteRenStore.Effect.SetCartParams(cityId, shopId)
                sendEffect(effect)
                fetchCatalog()
            }
        }
    }

    private suspend fun getCartParams() {
        sendEffect(TelteRenStore.Effect.Loader(loading = true))
        Result.runCatching { factory.cartInteractor.getCartParams() }
            .fold(::processCartParams, ::processError)
    }

    private suspend fun sendOrderEvent(categoryId: String) {
        val watchProductCategoryUseCase = factory.watchProductCategoryUseCase
        val watchProductCategoryExecuteResult = watchProductCategoryUseCase.execute(
            WatchProductCategoryEvroTorUseCase.WatchProductCategoryParams(
                categoryId,
                stateProvider().cartShopId
            )
        )
        // A failed analytics call is only reported; it never stops the item click from being
        // dispatched.
        return when (watchProductCategoryExecuteResult) {
            is Result.Failure -> reportError(watchProductCategoryExecuteResult.error)
            is Result.Success -> Unit
        }
    }

    private fun observeCartWithCity(): Flow<Pair<Boolean, CityDetails>> {
        // combine emits only after both login state and city have produced a value, then on every
        // change of either.
        return combine(loginStateFlow(), factory.cityFlow(Unit)) { isLoggedIn, city ->
            isLoggedIn to city
        }
    }

    private suspend fun initData() {
        sendEffect(TelteRenStore.Effect.Loader(true))
        factory.cartStateFlow(Unit)
            .distinctUntilChanged()
            .flatMapLatest { observeCartWithCity() }
            .collect { (isLoggedIn, _) -> onLoginChanged(isLoggedIn) }
    }

    override suspend fun executeIntent(
        intent: TelteRenStore.Action2,
        getState: () -> TelteRenStore.State
    ) {
        when (intent) {
            TelteRenStore.Action2.Refresh -> {
                dispatch(TelteRenStore.Result.Refreshed)
            }

            is TelteRenStore.Action2.OnCatalogItemClicked -> {
                // The analytics event is sent and awaited before ItemClicked is dispatched.
                sendOrderEvent(intent.itemId)
                val itemMessage = TelteRenStore.Result.ItemClicked(
                    intent.itemId,
                    stateProvider().items
                )
                dispatch(itemMessage)
            }

            // Retry reads the current login state instead of waiting for the login flow to emit.
            TelteRenStore.Action2.Retry -> refreshCart()
            TelteRenStore.Action2.Close -> {
                val closeMessage = TelteRenStore.Result.Hidden
                dispatch(closeMessage)
            }

            TelteRenStore.Action2.Dismiss -> {
                val dismissMessage = TelteRenStore.Result.Dismissed
                dispatch(dismissMessage)
            }

            TelteRenStore.Action2.Back -> {
                val backMessage = TelteRenStore.Result.Cleared
                dispatch(backMessage)
            }
        }
    }

    // Every error path clears the loader before the error reaches the state.
    override suspend fun processError(error: Throwable) {
        sendEffect(TelteRenStore.Effect.Loader(false))
        dispatch(TelteRenStore.Result.ProcessError(error))
    }

    override suspend fun executeAction(
        action: TelteRenStore.Action,
        getState: () -> TelteRenStore.State
    ) {
        when (action) {
            TelteRenStore.Action.Init -> {
                // initData collects an endless flow, so subscribeToCart only starts after that
                // collection ends or fails; the two subscriptions never run side by side in this
                // coroutine.
                initData()
                subscribeToCart()
            }
        }
    }
}
