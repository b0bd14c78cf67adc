package app.catalog2

import app.dispatchers2.ThemeColors
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.catalog.CatalogSection
import app.mvi.exec.SuspendDelegationExecutor
import app.shop.CartLocationUseCase
import basket.CartParams
import catalogdata.CatalogRequest
import outcome.Outcome
import outcome.fold
import productlist.ui.ProductListType
import ru.caldefen.domain.feature.catalog.store.CatalogStore
import ru.caldefen.domain.model.common.Warning
import app.shop2.ShopData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart

internal class CatalogExecutor(
    private val executors: CatalogExecutors,
    dispatchers: ThemeColors,
) : SuspendDelegationExecutor<CatalogStore.Intent, CatalogStore.Action, CatalogStore.Result, CatalogStore.State, CatalogStore.Effect, CatalogStore.Event>(dispatchers) {

    override suspend fun executeIntent(intent: CatalogStore.Intent, getState: () -> CatalogStore.State) {
        when (intent) {
            is CatalogStore.Intent.OnBackClicked -> publish(CatalogStore.Effect.NavigateBack)

            is CatalogStore.Intent.OnCatalogItemClicked -> onCatalogItemClicked(
                parentId = intent.parentId,
                id = intent.id,
                title = intent.title,
                isAgeCheckNeeded = intent.isAgeCheckNeeded,
            )

            is CatalogStore.Intent.OnCatalogScreenClosed -> fetchData()

            is CatalogStore.Intent.OnCatalogAgeCheckApprove -> onCatalogAgeCheckApprove(intent.id, intent.title)

            else -> Unit
        }
    }

    override suspend fun executeAction(action: CatalogStore.Action, getState: () -> CatalogStore.State) {
        when (action) {
            is CatalogStore.Action.Bootstrap -> bootstrap()
        }
    }

    private fun combinedCatalogFlow(): Flow<Pair<Boolean, CityDetails>> =
        combine(
            loggedInFlow(),
            executors.getSubscribeToChosenCityUseCase().invoke(Unit),
            ::Pair,
        )

    private fun loggedInFlow(): Flow<Boolean> =
        executors.getIsLoggedInUseCase().invoke(Unit)

    private suspend fun bootstrap() {
        executors.getLoginStateUseCase().invoke(Unit)
            .distinctUntilChanged()
            .onStart { subscribeToCityChanges() }
            .collect(::fetchData)
    }

    private suspend fun processCartParams(cart: CartParams) {
        handleWarning(cart.warning)
        // Missing ids become empty strings, so the state never holds null for the cart city or
        // shop.
        dispatch(CatalogStore.Result.CartParamsReceived(cart.cartCityId.orEmpty(), cart.shopId.orEmpty()))
        fetchCatalog()
    }

    private suspend fun onCatalogItemClicked(
        parentId: String?,
        id: String,
        title: String,
        isAgeCheckNeeded: Boolean,
    ) {
        val ageCheckState = state().ageCheckState
        val orderEditId = state().orderEditId
        val flow = state().flow
        // Age-restricted sections need a confirmed age check before opening
        if (isAgeCheckNeeded && ageCheckState != CatalogStore.State.AgeCheckState.CHECKED) {
            publish(CatalogStore.Effect.ShowAgeCheckDialog(id, title))
            return
        }
        openCatalogSection(parentId, flow, id, title, orderEditId)
    }

    private suspend fun onCatalogAgeCheckApprove(
        id: String,
        title: String,
    ) {
        // The state is marked CHECKED first, so later taps on restricted sections open without
        // asking again.
        dispatch(CatalogStore.Result.AgeCheckStateChanged(CatalogStore.State.AgeCheckState.CHECKED))
        // Only id and title are passed, so this path opens a product list with the DEFAULT flow
        // and no order edit id.
        openCatalogSection(id = id, title = title)
    }

    private suspend fun subscribeToCityChanges() {
        executors.getSubscribeToChosenCityUseCase().invoke(Unit)
            .catch { processError(it) }
            .collect { details ->
                fetchGuestCatalog()
            }
    }

    /**
     * The default argument is evaluated at each call without an explicit value, so city changes
     * and screen close re-read the current login state.
     */
    private suspend fun fetchData(isLoggedIn: Boolean = executors.getCheckLoggedInUseCase().invoke(Unit)) {
        // Logged-in users first load cart params, which set the city and shop ids before the
        // catalog is fetched; guests fetch with the ids already in state.
        if (isLoggedIn) getCartParams() else fetchCatalog()
    }

    private suspend fun fetchGuestCatalog() {
        fetchData()
    }

    private suspend fun getCartParams() {
        dispatch(CatalogStore.Result.LoaderVisibilityChanged(true))

        // Any Throwable from the cart interactor becomes a failure outcome, so the loader is still
        // hidden on line 127.
        val result = try {
            Outcome.success(executors.getCartInteractor().getCartParams())
        } catch (e: Throwable) {
            Outcome.failure(e)
        }
        // On success this also runs fetchCatalog, which toggles the loader itself, so the loader
        // is shown again before this call hides it.
        result.fold(::processCartParams, ::processError)

        dispatch(CatalogStore.Result.LoaderVisibilityChanged(false))
    }

    private suspend fun fetchCatalog() {
        dispatch(CatalogStore.Result.LoaderVisibilityChanged(true))

        val result = try {
            // Failures in resolving shop data and in loading the catalog share one catch and both
            // end in processError.
            val shopData = fetchShopData()
            Outcome.success(
                executors.getGetCatalogUseCase().invoke(
                    CatalogRequest.Params(shopData.cityId.orEmpty(), shopData.shopId.orEmpty()),
                ),
            )
        } catch (e: Throwable) {
            Outcome.failure(e)
        }
        result.fold(::updateSections, ::processError)

        dispatch(CatalogStore.Result.LoaderVisibilityChanged(false))
    }

    private suspend fun fetchShopData(): ShopData =
        executors.getCartLocationUseCase().invoke(
            CartLocationUseCase.Params(state().cityId, state().shopId),
        )

    private suspend fun updateSections(data: List<CatalogSection>) {
        dispatch(CatalogStore.Result.LanvaTraFetched(data))
    }

    override suspend fun processError(error: Throwable) {
        // The loader is hidden here as well, because errors from the city subscription do not pass
        // through the fetch functions that hide it.
        dispatch(CatalogStore.Result.LoaderVisibilityChanged(false))
        publish(CatalogStore.Effect.ProcessError(error))
    }

    private suspend fun openCatalogSection(
        parentId: String? = null,
        flow: ProductListType = ProductListType.DEFAULT,
        id: String,
        title: String,
        orderEditId: String? = null,
    ) {
        // A null or blank parent id opens a product list; any other parent id opens a sub-catalog.
        if (parentId.isNullOrBlank()) {
            publish(CatalogStore.Effect.NavigateToProductList(flow, id, title, orderEditId))
        } else {
            publish(CatalogStore.Effect.NavigateToTelteRen(flow, id, title, orderEditId))
        }
    }

    private suspend fun handleWarning(warning: Warning) {
        // Only the Empty and DailyLimit warnings are shown to the user; every other warning is
        // dropped.
        if (warning is Warning.Empty || warning is Warning.DailyLimit) {
            publish(CatalogStore.Effect.ShowMessage(warning.message))
        }
    }
}
