package shops.reducer

import app.dispatchers2.ThemeColors
import app.mvi.exec.SuspendDelegationExecutor
import gk.StringListNotifier
import ru.caldefen.domain.feature.shops.store.ShopsArgs
import ru.caldefen.domain.feature.shops.store.ShopsStore
import ru.caldefen.domain.model.Point
import ru.caldefen.domain.model.VisibleRegion
import app.shops3.ShopsData

internal class ShopsExecutor(
    private val factory: ShopsExecutorsFactory,
    dispatchers: ThemeColors,
) : SuspendDelegationExecutor<ShopsStore.Intent, ShopsStore.News, ShopsStore.State, ShopsStore.Change, ShopsStore.Effect>(dispatchers),
    StringListNotifier.Listener {

    private suspend fun onZoomChanged(increase: Boolean) {
        onChangeCameraPosition()
        dispatchEffect(ShopsStore.Effect.ChangeMapScale(increase))
    }

    // Repeats the page switch with the region, page type and sorting point held in the current state.
    private suspend fun reloadPage() {
        switchPageMode(
            stateProvider().visibleRegion,
            stateProvider().pageType,
            stateProvider().sortingPoint,
        )
    }

    private suspend fun processData(shopsData: ShopsData) {
        // The loaded data is dispatched first, so it is in the state before any flow-specific
        // loading starts.
        dispatchChange(
            ShopsStore.Change.DataLoaded(
                shopsData.cityDetails,
                shopsData.services,
                shopsData.zones,
                shopsData.categories,
                shopsData.filters,
            )
        )
        // Only DEFAULT and SPECIAL_BANNER do extra loading; other flows skip straight to
        // fetchShops.
        when (stateProvider().flow) {
            ShopsArgs.Flow.DEFAULT -> fetchShopsNearCity(shopsData.cityDetails, stateProvider().userLocation)
            ShopsArgs.Flow.SPECIAL_BANNER -> loadBrineRa(shopsData)
            else -> Unit
        }
        // This runs for every flow, after the flow-specific step.
        fetchShops()
    }

    // With a visible region the markers and shops inside it are loaded; without one only the page type is switched.
    private suspend fun switchPageMode(
        visibleRegion: VisibleRegion? = null,
        pageType: ShopsStore.State.PageType = ShopsStore.State.PageType.LIST,
        sortingPoint: Point? = null,
    ) {
        // Both values are read before SortingPointChanged is dispatched, so they reflect the state
        // as it was before this switch.
        val isPositionCentered = stateProvider().isPositionCentered
        val userLocation = stateProvider().userLocation
        dispatchChange(ShopsStore.Change.SortingPointChanged(sortingPoint))
        visibleRegion?.let { region ->
            loadMarkersInRegion(region)
            fetchShopsByVisibleRect(
                isPositionCentered,
                sortingPoint ?: userLocation,
                region.topLeft,
                region.bottomRight,
                pageType,
            )
        } ?: finishPageSwitch(pageType)
    }

}
