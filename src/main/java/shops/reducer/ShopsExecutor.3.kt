/*
 * Reacts to shop-map events by running shop searches, recording changes in the store and sending
 * one-off UI effects. Each handler reads the current state through state(), writes changes with
 * executeIntent and sends UI actions with sendEffect. The visible-area search runs through a use
 * case from the injected factory, and its result goes either to success processing or to
 * processError. Location handling prefers a camera position already in state, then the user's
 * location, and otherwise takes a separate path for having no location.
 */
package shops.reducer

import app.mvi.exec.SuspendDelegationExecutor
import gk.StringListNotifier
import result.Result
import result.fold
import app.shop.ShopSearchUseCase
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.domain.feature.shops.store.ShopsStore
import ru.caldefen.domain.model.CameraPosition
import ru.caldefen.domain.model.Point
import ru.caldefen.domain.model.VisibleRegion
import ru.caldefen.domain.model.shop.ShopService

class ShopsExecutor(
    private val factory: ShopsExecutorsFactory,
) : SuspendDelegationExecutor(),
    StringListNotifier.Listener {

    /**
     * Markers are loaded for the region before the camera position is stored, and the filters
     * effect carries the services selected at the moment it is sent.
     */
    private suspend fun onFiltersClicked(lastCameraPosition: CameraPosition, lastFocusRegion: VisibleRegion) {
        loadMarkersInRegion(lastFocusRegion)
        executeIntent(ShopsStore.Change.LastCameraPositionChanged(lastCameraPosition))
        sendEffect(ShopsStore.ShopEffect.OpenFilters(state().selectedServices))
    }

    private suspend fun onRefresh() {
        executeIntent(ShopsStore.Change.PossibleScrollToTop(true))
    }

    private suspend fun fetchShopsByVisibleRect(
        isPositionCentered: Boolean,
        sortingPoint: Point,
        startPoint: Point,
        endPoint: Point,
        pageType: ShopsStore.State.PageType
    ) {
        // Previous shops and selected services are read once, before the search starts.
        val shops = state().shops
        val selectedServices = state().selectedServices
        // Any failure of the search or the radius filter is handed to processError
        val result = try {
            val params = ShopSearchUseCase.SearchParams(
                prevShops = shops,
                scrollToTop = isPositionCentered,
                sortingPoint = sortingPoint,
                startPoint = startPoint,
                endPoint = endPoint,
                selectedServices = selectedServices
            )
            // The radius filter uses the same centering flag and sorting point that went into the
            // search params.
            Result.success(
                factory.shopByVisibleRectUseCase.execute(params)
                    .filterShopsByRadius(
                        isPositionCentered = isPositionCentered,
                        sortedPoint = sortingPoint
                    )
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.fold(
            onSuccess = {
                processFetchedShops(pageType, it)
            },
            onFailure = ::processError
        )
    }

    private suspend fun onLastKnownLocationDetected(location: LocationData?) {
        val cameraPosition = state().cameraPosition

        // A stored camera position takes priority: the camera moves there and the passed location
        // is ignored, even when it is non-null.
        if (cameraPosition != null) {
            moveCamera(cameraPosition)
            return
        }
        if (location == null) {
            processNullableUserLocationToMap()
            return
        } else {
            val point = Point(
                latitude = location.latitude,
                longitude = location.longitude
            )
            // The point is stored first, and fetchShops and onUserLocationChanged run after it.
            executeIntent(ShopsStore.Change.UserLocationChanged(point))
            fetchShops()
            onUserLocationChanged(userLocation = point)
        }
    }

    private suspend fun moveCamera(
        location: Point,
        cameraDistance: Double
    ) {
        sendEffect(ShopsStore.ShopEffect.MoveMap(location, cameraDistance = cameraDistance))
    }

    /**
     * Output keeps the order of state().services, and names with no matching service are dropped.
     */
    private fun filterShopsByServices(services: List<String>): List<ShopService> =
        state().services.filter { it.name in services }
}
