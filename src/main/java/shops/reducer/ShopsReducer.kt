/*
 * Turns each shop-screen change into a new State by copying the current one with only the fields
 * that change carries, leaving every other field as it was. Since the when has no else branch,
 * every Change subtype needs its own branch here.
 */
package shops.reducer

import store2.Reducer
import ru.caldefen.domain.feature.shops.store.ShopsStore.Change
import ru.caldefen.domain.feature.shops.store.ShopsStore.State

class ShopsReducer : Reducer<State, Change> {
    /**
     * InitDataFetched ends loading in the same copy that stores its data. VisibleShopsFetched sets
     * the page type and the visible list together. allShops is written both by InitDataFetched and
     * by AllShopsFetched.
     */
    override fun State.reduce(msg: Change) = when (msg) {
        is Change.InitDataFetched -> copy(
            isLoading = false,
            city = msg.city,
            allShops = msg.shops,
            services = msg.services,
            centralPosition = msg.centralPosition,
            maxDistance = msg.maxDistance
        )
        is Change.Loader -> copy(isLoading = msg.isVisible)
        is Change.UserLocationChanged -> copy(userLocation = msg.userLocation)
        is Change.SelectedServicesChanged -> copy(selectedServices = msg.selectedServices)
        is Change.MapShopsFetched -> copy(mapShops = msg.shops)
        is Change.VisibleShopsFetched -> copy(
            pageType = msg.pageType,
            visibleShops = msg.shops
        )
        is Change.AllShopsFetched -> copy(allShops = msg.shops)
        is Change.LastCameraPositionChanged -> copy(lastCameraPosition = msg.lastCameraPosition)
        is Change.PositionCenteredChanged -> copy(isPositionCentered = msg.isPositionCentered)
        is Change.SortingPointChanged -> copy(sortingPoint = msg.sortingPoint)
        is Change.LastFocusRegionChanged -> copy(lastFocusRegion = msg.lastFocusRegion)
        is Change.PageTypeChanged -> copy(pageType = msg.pageType)
        is Change.PossibleScrollToTop -> copy(isNeedScrollToTop = msg.shouldScrollToTop)
    }
}
