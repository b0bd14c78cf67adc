/*
 * Turns catalog store events and the bootstrap action into store results and one-shot effects.
 * Bootstrap collects the logged-in flow and starts a city subscription alongside it, and each
 * change of either reloads data. Logged-in users load cart params first, which puts the cart city
 * and shop ids into state, and then the catalog. Guests load the catalog directly. Section clicks
 * can be held back by an age check dialog; the tapped parent id waits in a field until approval.
 * Each load shows the loader around its request, and errors hide the loader and publish an error
 * effect.
 */
package app.catalog2

import app.dispatchers2.AppDispatchers
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.catalog.CatalogSection
import app.mvi.exec.SuspendDelegationExecutor
import app.shop.CartLocationUseCase
import basket.CartParams
import app.usecase.GetCatalogUseCase
import app.result.Result as Outcome
import app.result.onResultSuspend
import productlist.ui.ProductListType
import ru.caldefen.domain.feature.catalog.store.CatalogStore
import ru.caldefen.domain.model.common.Warning
import app.shop2.ShopData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException

internal class CatalogExecutor(
    private val executors: CatalogExecutorsFactory,
    dispatchers: AppDispatchers,
) : SuspendDelegationExecutor<CatalogStore.Event, CatalogStore.Bootstrap, CatalogStore.State, CatalogStore.Result, CatalogStore.Effect>(dispatchers) {

    /**
     * IdleEvent answers with NoEffect, closing the screen reloads everything through fetchData,
     * and any event not listed is ignored.
     */
    override suspend fun handleIntent(intent: CatalogStore.Event, getState: () -> CatalogStore.State) {
        when (intent) {
            is CatalogStore.Event.IdleEvent -> publish(CatalogStore.Effect.NoEffect)

            is CatalogStore.Event.OnCatalogItemClicked -> onCatalogItemClicked(
                parentId = intent.parentId,
                id = intent.id,
                title = intent.title,
                isAgeCheckNeeded = intent.isAgeCheckNeeded,
            )

            is CatalogStore.Event.OnCatalogScreenClosed -> fetchData()

            is CatalogStore.Event.OnCatalogAgeCheckApprove -> onCatalogAgeCheckApprove(intent.id, intent.title)

            else -> Unit
        }
    }

    override suspend fun handleAction(action: CatalogStore.Bootstrap, getState: () -> CatalogStore.State) {
        when (action) {
            is CatalogStore.Bootstrap.BootstrapDefault -> bootstrap()
        }
    }

    private fun combinedCatalogFlow(): Flow<Pair<Boolean, CityDetails>> =
        combine(
            loggedInFlow(),
            executors.subscribeToChosenCityUseCase.invoke(Unit),
            ::Pair,
        )

    private fun loggedInFlow(): Flow<Boolean> =
        executors.subscribeToLoggedInUseCase.invoke(Unit)

    /**
     * distinctUntilChanged stops a repeated login value from reloading again. The city
     * subscription is launched in the scope, not awaited, because collect here suspends for as
     * long as the login flow runs. Each distinct boolean is passed straight to fetchData as
     * isLoggedIn.
     */
    private suspend fun bootstrap() {
        executors.subscribeToLoggedInUseCase.invoke(Unit)
            .distinctUntilChanged()
            .onStart { scope.launch { subscribeToCityChanges() } }
            .collect(::fetchData)
    }

    /**
     * The ids are dispatched before fetchCatalog, which builds its request from the state's
     * cartCityId and cartShopId. Null ids are stored as empty strings.
     */
    private suspend fun processCartParams(cart: CartParams) {
        handleWarning(cart.warning)
        dispatch(CatalogStore.Result.CartParamsReceived(cart.cityId.orEmpty(), cart.shopId.orEmpty()))
        fetchCatalog()
    }

    /**
     * Holds the parent id of the last age-restricted section tapped before its dialog, so approval
     * can route it. Each such tap overwrites it, and approval does not clear it.
     */
    private var ageCheckParentId: String? = null

    private suspend fun onCatalogItemClicked(
        parentId: String?,
        id: String,
        title: String,
        isAgeCheckNeeded: Boolean,
    ) {
        // All three values are read at tap time, before any age check result is dispatched.
        val ageCheckState = stateProvider().ageCheckState
        val orderEditId = stateProvider().orderEditId
        val flow = stateProvider().flow
        // Age-restricted sections need a confirmed age check before opening
        if (isAgeCheckNeeded && ageCheckState != CatalogStore.State.AgeCheckState.CHECKED) {
            ageCheckParentId = parentId
            publish(CatalogStore.Effect.ShowAgeCheckedDialog(id, title))
            return
        }
        openCatalogSection(parentId, flow, id, title, orderEditId)
    }

    private suspend fun onCatalogAgeCheckApprove(
        id: String,
        title: String,
    ) {
        // After CHECKED is stored, later restricted taps skip the dialog and navigate at once.
        dispatch(CatalogStore.Result.AgeCheckStateChanged(CatalogStore.State.AgeCheckState.CHECKED))
        // The parent id of the tapped section and the current flow and order edit id are used.
        openCatalogSection(ageCheckParentId, stateProvider().flow, id, title, stateProvider().orderEditId)
    }

    /**
     * Every city emission reloads through fetchData, which asks the login state again. catch sends
     * a city flow failure to processError, and the subscription then ends.
     */
    private suspend fun subscribeToCityChanges() {
        executors.subscribeToChosenCityUseCase.invoke(Unit)
            .catch { processError(it) }
            .collect { details ->
                fetchGuestCatalog()
            }
    }

    /**
     * When no argument is passed, as on screen close and city change, the current login state is
     * fetched at call time. Bootstrap passes the value it collected instead.
     */
    private suspend fun fetchData(isLoggedIn: Boolean = executors.isLoggedInUseCase.execute(Unit)) {
        if (isLoggedIn) getCartParams() else fetchCatalog()
    }

    private suspend fun fetchGuestCatalog() {
        fetchData()
    }

    private suspend fun getCartParams() {
        dispatch(CatalogStore.Result.Loader(true))

        // Any Throwable except cancellation from the cart interactor becomes a failure outcome, so the loader is still
        // hidden on line 127.
        val result = try {
            Outcome.success(executors.cartInteractor.getCartParams())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Outcome.failure(e)
        }
        result.onResultSuspend(::processCartParams, ::processError)

        dispatch(CatalogStore.Result.Loader(false))
    }

    private suspend fun fetchCatalog() {
        dispatch(CatalogStore.Result.Loader(true))

        // The shop data lookup and the catalog request share one try, so a failure in either
        // becomes a failure outcome and the loader is still hidden afterwards.
        val result = try {
            val shopData = fetchShopData()
            Outcome.success(
                executors.getCatalogUseCase.invoke(
                    GetCatalogUseCase.Params(shopData.cityId.orEmpty(), shopData.shopId.orEmpty()),
                ),
            )
        } catch (e: Throwable) {
            Outcome.failure(e)
        }
        result.onResultSuspend(::updateSections, ::processError)

        dispatch(CatalogStore.Result.Loader(false))
    }

    private suspend fun fetchShopData(): ShopData =
        executors.getShopDataUseCase.invoke(
            CartLocationUseCase.Params(stateProvider().cartCityId, stateProvider().cartShopId),
        )

    private suspend fun updateSections(data: List<CatalogSection>) {
        dispatch(CatalogStore.Result.LanvaTraFetched(data))
    }

    /**
     * It hides the loader itself because the city flow's error path has no loader reset of its
     * own.
     */
    suspend fun processError(error: Throwable) {
        dispatch(CatalogStore.Result.Loader(false))
        publish(CatalogStore.Effect.ProcessError(error))
    }

    private suspend fun openCatalogSection(
        parentId: String? = null,
        flow: ProductListType = ProductListType.DEFAULT,
        id: String,
        title: String,
        orderEditId: String? = null,
    ) {
        // For example, a parentId of null or "  " opens the product list, while "42" publishes
        // NavigateToTelteRen. Every caller in this class passes all arguments, so the defaults are
        // not used here.
        if (parentId.isNullOrBlank()) {
            publish(CatalogStore.Effect.NavigateToProductList(flow, id, title, orderEditId))
        } else {
            publish(CatalogStore.Effect.NavigateToTelteRen(flow, id, title, orderEditId))
        }
    }

    private suspend fun handleWarning(warning: Warning) {
        // Only the DailyLimit warning is shown to the user; Empty (no warning) and every other
        // warning are dropped.
        if (warning is Warning.DailyLimit) {
            publish(CatalogStore.Effect.ShowMessage(warning.message))
        }
    }
}
