package shops.reducer

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.caldefen.domain.feature.shops.store.ShopsStore.Change
import ru.caldefen.domain.feature.shops.store.ShopsStore.State

/**
 * Each Change replaces only the fields it names via copy; all other state carries over unchanged.
 * A fetch that should also end loading must set isLoading itself, as InitDataFetched does.
 */
internal class ShopsReducer : Reducer<State, Change> {
    /**
     * The when is exhaustive with no else branch, so adding a Change subtype fails to compile
     * until it is handled here.
     */
    override fun State.reduce(result: Change) = when (result) {
        is Change.InitDataFetched -> copy(
            isLoading = false,
            selectedCity = result.cityDetails,
            departments = result.shops,
            selectedShopId = result.selectedShopId,
            position = result.position,
            zoom = result.zoom
        )
        is Change.Loader -> copy(isLoading = result.loading)
        is Change.UserLocationChanged -> copy(userLocation = result.location)
        is Change.SelectedServicesChanged -> copy(filters = result.services)
        is Change.MapShopsFetched -> copy(mapDepartments = result.mapShops)
        is Change.VisibleShopsFetched -> copy(
            pageType = result.pageType,
            filtered = result.visibleShops
        )
        is Change.AllShopsFetched -> copy(departments = result.allShops)
        is Change.LastCameraPositionChanged -> copy(lastCameraPosition = result.lastCameraPosition)
        is Change.PositionCenteredChanged -> copy(centeredUsersPoint = result.positionCentered)
        is Change.SortingPointChanged -> copy(lastSortingPoint = result.sortingPoint)
        is Change.LastFocusRegionChanged -> copy(lastFocusRegion = result.lastFocusRegion)
        is Change.PageTypeChanged -> copy(pageType = result.pageType)
        is Change.PossibleScrollToTop -> copy(needsScrollToTop = result.needsScrollToTop)
    }
}
