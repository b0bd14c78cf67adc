/*
 * Turns store signals and user actions into state changes and one-off effects for the shops
 * screen. On Signal.First, initData builds a ShopsData and hands it to processDataReference.
 * processData dispatches that data, frames the camera for the current flow, and then runs
 * fetchShops. fetchShops reads the flow, the centring flag, the location and the selected services
 * from the state, and takes the full shop list from the state cache after its first load. The
 * executor never moves the map itself: each camera move is published as a MoveMap effect.
 * Callbacks from calteZaController and the location provider are relaunched in scope.
 */
package shops.reducer

import app.dispatchers2.AppDispatchers
import app.domain.usecase.GetCityDetailsUseCase
import app.mvi.exec.SuspendDelegationExecutor
import app.order.ui.ShopUi
import app.result.Result
import app.result.fold
import app.result.onResultSuspend
import app.result.safeResult
import app.shop.GetNearestShopsUseCase
import app.shop.ShopSearchUseCase
import app.shop.ShopServiceFilterUseCase
import app.shop.utils.toPoint
import app.shops2.GetBannerUseCase
import app.shops2.MaxDistanceUseCase
import app.shops2.ShopsCenterUseCase
import app.shops3.ShopsData
import fe.Mapper
import gk.StringListNotifier
import kotlinx.coroutines.launch
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.domain.feature.shops.store.ShopsArgs
import ru.caldefen.domain.feature.shops.store.ShopsStore
import ru.caldefen.domain.model.CameraPosition
import ru.caldefen.domain.model.Point
import ru.caldefen.domain.model.VisibleRegion
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.shop.Shop
import ru.caldefen.domain.model.shop.ShopService

/**
 * Executor for ShopsStore: loads the city, its shops and services, follows the user's location and
 * the service filters, and keeps the map and list shops in step with the camera.
 */
class ShopsExecutor(
    private val factory: ShopsExecutorsFactory,
    dispatchers: AppDispatchers,
) : SuspendDelegationExecutor<ShopsStore.Action, ShopsStore.Signal, ShopsStore.State, ShopsStore.Change, ShopsStore.Effect>(dispatchers),
    StringListNotifier.Listener {

    /**
     * Signal.First starts the initial load. Signal.Second registers this executor with
     * calteZaController, and only dispose removes it again.
     */
    override suspend fun handleAction(action: ShopsStore.Signal, getState: () -> ShopsStore.State) {
        when (action) {
            ShopsStore.Signal.First -> {
                initData()
            }
            ShopsStore.Signal.Second -> {
                factory.calteZaController.addListener(this)
            }
        }
    }

    /**
     * Actions are routed by the code, not by their names. Refresh leaves centred mode, Retry
     * recentres on the user, Close zooms in, Search zooms out, Reset sets scroll-to-top, Clear
     * asks for the last location, and Scroll awaits the current one.
     */
    override suspend fun handleIntent(intent: ShopsStore.Action, getState: () -> ShopsStore.State) {
        when (intent) {
            ShopsStore.Action.Back -> publish(ShopsStore.Effect.Dismiss)
            ShopsStore.Action.Refresh -> onChangeCameraPosition()
            ShopsStore.Action.Retry -> onNavigationClicked()
            ShopsStore.Action.Close -> onZoomChanged(true)
            ShopsStore.Action.Search -> onZoomChanged(false)
            ShopsStore.Action.Init -> publish(ShopsStore.Effect.Hide)
            // Clears the scroll-to-top flag that Reset sets through onRefresh.
            ShopsStore.Action.Dismiss -> dispatch(ShopsStore.Change.PossibleScrollToTop(false))
            ShopsStore.Action.Reset -> onRefresh()
            ShopsStore.Action.Clear -> subscribeToUserLocation()
            ShopsStore.Action.Scroll -> getCurrentLocation()
            // Switches to the map page without touching the region or the shops.
            ShopsStore.Action.Open -> finishPageSwitch(ShopsStore.State.PageType.MAP)
            is ShopsStore.Action.OnInListClicked -> onInListClicked(intent.focusRegion, intent.shopPoint, intent.isList)
            is ShopsStore.Action.OnRouteClicked -> publish(ShopsStore.Effect.ShowRoute(intent.point))
            is ShopsStore.Action.OnShopClicked -> storeShop(intent.shop, intent.isList)
            is ShopsStore.Action.OnLastKnownLocationDetected -> onLastKnownLocationDetected(intent.location)
            is ShopsStore.Action.FiltersClicked -> onFiltersClicked(intent.lastCameraPosition, intent.lastFocusRegion)
            is ShopsStore.Action.ShowShopList -> switchPageMode(
                visibleRegion = intent.visibleRegion,
                pageType = ShopsStore.State.PageType.LIST,
                sortingPoint = stateProvider().sortingPoint,
            )
        }
    }

    /**
     * The chosen services come from the filters screen; the shops are fetched again for them.
     */
    override fun onItemsChanged(items: List<String>?) {
        // The callback isn't suspending, so the work runs in scope. The services are dispatched
        // first because fetchShops and the service use cases read them from the state; reloadPage
        // then reruns the list search on the new map shops. A null list becomes an empty
        // selection.
        scope.launch {
            dispatch(ShopsStore.Change.SelectedServicesChanged(items.orEmpty()))
            fetchShops()
            reloadPage()
        }
    }

    override fun dispose() {
        // Undoes the registration made on Signal.Second.
        factory.calteZaController.removeListener(this)
        super.dispose()
    }

    override suspend fun onError(error: Throwable) = processError(error)

    /**
     * The loader is hidden before the error is published, so every failing path (initial load,
     * fetchShops, the visible-rect search and the base onError) leaves the loader off.
     */
    suspend fun processError(error: Throwable) {
        dispatch(ShopsStore.Change.Loader(false))
        publish(ShopsStore.Effect.ProcessError(error))
    }

    private suspend fun initData() {
        // The loader is turned off later by processFetchShops or by processError.
        dispatch(ShopsStore.Change.Loader(true))
        // Any exception from the loads below becomes the failure branch handled on the last line.
        val result = Result.safeResult {
            // With no chosen city, the id passed on is the empty string from orEmpty.
            val chosenCityId = factory.getChosenCityUseCase(Unit)?.id.orEmpty()
            val cityDetails = factory.getCityDetailsUseCase(GetCityDetailsUseCase.Params(chosenCityId))
            // In the banner flow a failed banner load gives an empty list, not a failure.
            val shops = getShopsByFlow()
            val services = factory.getShopServicesUseCase(Unit)
            // Banner shops are framed around their own centre; the city's shops around the city.
            val centerPoint = if (shops.isEmpty()) null else factory.getCenterPositionUseCase(ShopsCenterUseCase.Params(shops))
            // The use case result is scaled by 0.001, so 2500.0 is stored as 2.5.
            val maxDistance = centerPoint?.let {
                factory.getMaxDistanceByPointUseCase(MaxDistanceUseCase.Params(shops, it)) * 0.001
            }
            ShopsData(
                city = cityDetails,
                shops = shops,
                services = services,
                centralPosition = centerPoint?.toPoint(),
                maxDistance = maxDistance,
            )
        }
        result.onResultSuspend({ processDataReference(it) }, { processError(it) })
    }

    suspend fun processData(shopsData: ShopsData) {
        // Dispatched before anything else because fetchShops reads centralPosition from the state
        // in the banner flow.
        dispatch(
            ShopsStore.Change.InitDataFetched(
                shopsData.city,
                shopsData.shops,
                shopsData.services,
                shopsData.centralPosition,
                shopsData.maxDistance,
            )
        )
        // DEFAULT frames the city (or the user); SPECIAL_BANNER frames the banner's shops.
        when (stateProvider().flow) {
            // A user location already in the state wins over the city coordinates.
            ShopsArgs.Flow.DEFAULT -> fetchShopsNearCity(shopsData.city, stateProvider().userLocation)
            ShopsArgs.Flow.SPECIAL_BANNER -> moveBrineRaCentralPoint(shopsData)
        }
        fetchShops()
    }

    /**
     * Used both at start-up and by getAllShops. The banner flow's failure is swallowed here, so
     * callers only ever see a list.
     */
    private suspend fun getShopsByFlow(): List<Shop> {
        val state = stateProvider()
        return when (state.flow) {
            ShopsArgs.Flow.DEFAULT -> factory.getShopsUseCase(Unit)
            // A blockId that isn't an integer, such as "abc", is sent as 0.
            ShopsArgs.Flow.SPECIAL_BANNER -> factory.getMapBrineRaUseCase(
                GetBannerUseCase.Params(
                    state.bannerId,
                    state.blockId.toIntOrNull() ?: 0
                )
            ).fold(
                { it.shops },
                { error ->
                    // A banner without shops leaves the map empty; the failure is only logged.
                    factory.logger.onFailure(error)
                    emptyList()
                }
            )
        }
    }

    /**
     * The centre is tried first, then the first shop's coordinates; with neither, the camera stays
     * put. A null maxDistance gives a distance of 10.0.
     */
    private suspend fun moveBrineRaCentralPoint(shopsData: ShopsData) {
        val cameraDistance = shopsData.maxDistance ?: 10.0
        if (shopsData.centralPosition != null) {
            moveCamera(point = shopsData.centralPosition, cameraDistance = cameraDistance)
            return
        }
        val shop: Shop? = shopsData.shops.firstOrNull()
        if (shop != null) {
            moveCamera(point = Point(shop.lat, shop.lng), cameraDistance = cameraDistance)
        }
    }

    /**
     * Only publishes a camera move with the default distance of 0.0; no shops are fetched here.
     */
    private suspend fun fetchShopsNearCity(
        cityDetails: CityDetails,
        userLocation: Point?
    ) {
        if (userLocation != null) moveCamera(point = userLocation)
        else {
            val cameraPoint = Point(
                latitude = cityDetails.coordinates.lat,
                longitude = cityDetails.coordinates.lng
            )
            moveCamera(point = cameraPoint)
        }
    }

    /**
     * Does the same framing as start-up, but from the state rather than fresh data, for when no
     * location is known. DEFAULT with no city, or a banner with no centre and no cached shops,
     * publishes nothing.
     */
    private suspend fun processNullableUserLocationToMap() {
        val state = stateProvider()
        when (state.flow) {
            ShopsArgs.Flow.DEFAULT -> {
                val cityDetails = state.city
                if (cityDetails != null) {
                    moveCamera(
                        point = Point(
                            latitude = cityDetails.coordinates.lat,
                            longitude = cityDetails.coordinates.lng
                        )
                    )
                }
            }
            ShopsArgs.Flow.SPECIAL_BANNER -> {
                val cameraDistance = state.maxDistance ?: 10.0
                val bannerPoint = state.centralPosition
                if (bannerPoint != null) {
                    moveCamera(point = bannerPoint, cameraDistance = cameraDistance)
                } else {
                    val firstShop = state.allShops.firstOrNull() ?: return
                    moveCamera(point = Point(firstShop.lat, firstShop.lng), cameraDistance = cameraDistance)
                }
            }
        }
    }

    /**
     * A centred search keeps only the nearest shops; otherwise every shop is kept.
     */
    private fun filterShopsByRadius(
        shops: List<Shop>,
        isPositionCentered: Boolean,
        sortedPoint: Point?
    ): List<Shop> = if (sortedPoint != null && isPositionCentered) {
        // The cut is by position, so which shops survive depends on the order the use case
        // returned them in.
        shops.filterIndexed { index, _ -> index in ShopsExecutorsFactory.defaultRange }
    } else shops

    /**
     * Takes the last shop's distanceFromUser. For distances 0.4, 1.2 and 3.0 it returns 3.0; a
     * null list, an empty list or a null distance gives 10.0.
     */
    private fun firstShopDistance(shops: List<Shop>?): Double = shops?.lastOrNull()?.distanceFromUser ?: 10.0

    private suspend fun fetchShops() {
        val result = Result.safeResult {
            val state = stateProvider()
            val isCentered = state.isPositionCentered
            // The search centre is the user in DEFAULT and the banner centre in SPECIAL_BANNER.
            val point = when (state.flow) {
                ShopsArgs.Flow.DEFAULT -> state.userLocation
                ShopsArgs.Flow.SPECIAL_BANNER -> state.centralPosition
            }
            // The nearest-shops use case runs only when a centre exists and centring is on;
            // otherwise all shops are filtered by service alone.
            val shops = if (point != null && isCentered) {
                fetchShopsByPositionWithServices(point)
            } else {
                fetchAllShopsWithServices()
            }
            // The same condition drives filterShopsByRadius, so only a centred search is cut to
            // defaultRange.
            ShopsExecutorsFactory.FetchedShopsData(
                centerLocation = point,
                shops = filterShopsByRadius(shops = shops, isPositionCentered = isCentered, sortedPoint = point)
            )
        }
        result.onResultSuspend({ processFetchShops(it) }, { processError(it) })
    }

    private suspend fun processFetchShops(data: ShopsExecutorsFactory.FetchedShopsData) {
        // The map shops are stored before the loader is hidden. The camera follows only a centred
        // search with a known centre, at the distance of the last kept shop.
        dispatch(ShopsStore.Change.MapShopsFetched(data.shops))
        dispatch(ShopsStore.Change.Loader(false))
        if (stateProvider().isPositionCentered && data.centerLocation != null) {
            val distance = firstShopDistance(data.shops)
            moveCamera(data.centerLocation, distance)
        }
    }

    /**
     * An empty list counts as not cached, so a flow with no shops calls getShopsByFlow again on
     * every fetch.
     */
    private suspend fun getAllShops(): List<Shop> {
        val cachedShops = stateProvider().allShops
        if (cachedShops.isNotEmpty()) return cachedShops
        val fetchedShops = getShopsByFlow()
        dispatch(ShopsStore.Change.AllShopsFetched(fetchedShops))
        return fetchedShops
    }

    /**
     * The selected services are read at call time, so they must already be dispatched.
     */
    private suspend fun fetchAllShopsWithServices(): List<Shop> =
        factory.getShopsWithServicesUseCase(
            ShopServiceFilterUseCase.Params(
                shops = getAllShops(),
                selectedServices = stateProvider().selectedServices,
            ),
        )

    /**
     * The shops come from getAllShops, so the first call may load and cache them.
     */
    private suspend fun fetchShopsByPositionWithServices(centerPoint: Point): List<Shop> =
        factory.getShopsByPositionUseCase(
            GetNearestShopsUseCase.Params(
                shops = getAllShops(),
                userPosition = centerPoint,
                selectedServices = stateProvider().selectedServices,
            ),
        )

    /**
     * Leaves centred mode first, which may refetch the shops, and then publishes the scale change;
     * true scales in one direction and false in the other.
     */
    private suspend fun onZoomChanged(increase: Boolean) {
        onChangeCameraPosition()
        publish(ShopsStore.Effect.ChangeMapScale(increase))
    }

    // Repeats the page switch with the region, page type and sorting point held in the current state.
    private suspend fun reloadPage() {
        val state = stateProvider()
        // Only the list page reloads. With a null lastFocusRegion, switchPageMode just sets the
        // page type again.
        if (state.pageType == ShopsStore.State.PageType.LIST) {
            switchPageMode(state.lastFocusRegion, state.pageType, state.sortingPoint)
        }
    }

    // With a visible region the markers and shops inside it are loaded; without one only the page type is switched.
    private suspend fun switchPageMode(
        visibleRegion: VisibleRegion? = null,
        pageType: ShopsStore.State.PageType = ShopsStore.State.PageType.LIST,
        sortingPoint: Point? = null,
    ) {
        // Both values are read before SortingPointChanged is dispatched.
        val isPositionCentered = stateProvider().isPositionCentered
        val userLocation = stateProvider().userLocation
        // A null sorting point is stored as well, replacing any earlier one.
        dispatch(ShopsStore.Change.SortingPointChanged(sortingPoint))
        // The let block ends in a Unit call, which is never null, so finishPageSwitch runs only
        // when the region is null. The search sorts by the sorting point, or by the user location
        // when that is null.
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

    private suspend fun finishPageSwitch(pageType: ShopsStore.State.PageType) {
        dispatch(ShopsStore.Change.PageTypeChanged(pageType = pageType))
    }

    private suspend fun fetchShopsByVisibleRect(
        isPositionCentered: Boolean,
        sortingPoint: Point?,
        startPoint: Point,
        endPoint: Point,
        pageType: ShopsStore.State.PageType
    ) {
        // The search narrows the mapShops left by the last fetchShops, not the full cached list.
        val shops = stateProvider().mapShops
        val selectedServices = stateProvider().selectedServices
        Result.safeResult {
            val params = ShopSearchUseCase.Params(
                shops = shops,
                isPositionCentered = isPositionCentered,
                sortingPoint = sortingPoint,
                startPoint = startPoint,
                endPoint = endPoint,
                selectedServices = selectedServices
            )
            // A centred search with a sorting point is cut to defaultRange again after the region
            // search.
            filterShopsByRadius(
                factory.getShopByVisibleRectUseCase(params),
                isPositionCentered = isPositionCentered,
                sortedPoint = sortingPoint
            )
        }.fold(
            { dispatch(ShopsStore.Change.VisibleShopsFetched(it, pageType)) },
            { processError(it) }
        )
    }

    /**
     * The region and camera position are stored before the filters open;
     * onLastKnownLocationDetected later restores this camera position instead of following the
     * location.
     */
    private suspend fun onFiltersClicked(lastCameraPosition: CameraPosition, lastFocusRegion: VisibleRegion?) {
        loadMarkersInRegion(lastFocusRegion)
        dispatch(ShopsStore.Change.LastCameraPositionChanged(lastCameraPosition))
        publish(ShopsStore.Effect.OpenFilters(stateProvider().selectedServices))
    }

    private suspend fun onRefresh() {
        dispatch(ShopsStore.Change.PossibleScrollToTop(true))
    }

    /**
     * A saved camera position wins: the location is ignored and no shops are fetched until
     * onNavigationClicked clears it.
     */
    suspend fun onLastKnownLocationDetected(location: LocationData?) {
        val cameraPosition = stateProvider().lastCameraPosition
        if (cameraPosition != null) {
            moveCamera(cameraPosition)
            return
        }
        // With no location, the map is framed from the city or banner held in the state, without
        // refetching.
        if (location == null) {
            processNullableUserLocationToMap()
        } else {
            val point = Point(
                latitude = location.latitude,
                longitude = location.longitude
            )
            // The point is stored before fetchShops so that the DEFAULT flow searches around it.
            dispatch(ShopsStore.Change.UserLocationChanged(point))
            fetchShops()
            onUserLocationChanged(userLocation = point)
        }
    }

    /**
     * In DEFAULT, a centred search already moves the camera in processFetchShops, so the move here
     * happens only when not centred. In the banner flow the move happens only when centred.
     */
    private suspend fun onUserLocationChanged(userLocation: Point) {
        when (stateProvider().flow) {
            ShopsArgs.Flow.DEFAULT -> {
                if (!stateProvider().isPositionCentered) {
                    moveCamera(point = userLocation)
                }
            }
            ShopsArgs.Flow.SPECIAL_BANNER -> {
                if (stateProvider().isPositionCentered) {
                    moveCamera(point = userLocation)
                }
            }
        }
    }

    /**
     * Clears the saved camera position first; otherwise the next location would be overridden by
     * it.
     */
    private suspend fun onNavigationClicked() {
        dispatch(ShopsStore.Change.LastCameraPositionChanged(null))
        dispatch(ShopsStore.Change.PositionCenteredChanged(true))
        subscribeToUserLocation()
    }

    /**
     * Both callbacks run outside a coroutine, so each relaunches in scope. A null error is
     * replaced by an IllegalStateException.
     */
    private fun subscribeToUserLocation() {
        factory.locationProvider.getLastLocation(
            onSuccess = object : Mapper<LocationData?, Unit> {
                override fun invoke(location: LocationData?) {
                    scope.launch { fetchLastLocationContinuation(location) }
                }
            },
            onFailure = object : Mapper<Exception?, Unit> {
                override fun invoke(error: Exception?) {
                    scope.launch { fetchLastLocationErrorContinuation(error ?: IllegalStateException()) }
                }
            }
        )
    }

    /**
     * Success goes through onLastKnownLocationDetected, so a saved camera position still takes
     * priority over the fresh location.
     */
    private suspend fun getCurrentLocation() {
        factory.locationProvider.awaitCurrentLocation().fold(
            { onLastKnownLocationDetected(it) },
            { getCurrentLocationErrorContinuation(it) }
        )
    }

    /**
     * Frames the map from the state and refetches the shops without asking for a location.
     */
    suspend fun resumeRefreshShops() {
        processNullableUserLocationToMap()
        fetchShops()
    }

    suspend fun resumeShopsForLocation(location: LocationData) {
        onLastKnownLocationDetected(location)
    }

    /**
     * Any focus region is always cleared. Only a centred view leaves centred mode and refetches,
     * which returns every service-matching shop instead of the nearest ones.
     */
    private suspend fun onChangeCameraPosition() {
        val isPositionCentered = stateProvider().isPositionCentered
        if (stateProvider().lastFocusRegion != null) {
            dispatch(ShopsStore.Change.LastFocusRegionChanged(null))
        }
        if (!isPositionCentered) return
        dispatch(ShopsStore.Change.PositionCenteredChanged(false))
        fetchShops()
    }

    private suspend fun loadMarkersInRegion(visibleRegion: VisibleRegion?) {
        // A null region leaves the stored one unchanged.
        visibleRegion?.let { dispatch(ShopsStore.Change.LastFocusRegionChanged(it)) }
    }

    private suspend fun onInListClicked(focusRegion: VisibleRegion?, shopPoint: Point, isList: Boolean) {
        // From the list, the page switches to the map and shows the shop. From the map, the list
        // opens, sorted by the shop's point and using the last focus region when none is given.
        if (isList) {
            finishPageSwitch(ShopsStore.State.PageType.MAP)
            publish(ShopsStore.Effect.ShowShopOnMap(shopPoint))
        } else {
            loadMarkersInRegion(focusRegion)
            switchPageMode(focusRegion ?: stateProvider().lastFocusRegion, ShopsStore.State.PageType.LIST, shopPoint)
        }
    }

    private suspend fun storeShop(shop: ShopUi, isList: Boolean) {
        // The shop's service names are matched to the state's services by name. Names that don't
        // match any service are dropped.
        val services = filterShopsByServices(shop.services)
        publish(ShopsStore.Effect.ShowShopDetails(shop, services, isList))
    }

    private fun filterShopsByServices(services: List<String>): List<ShopService> =
        stateProvider().services.filter { it.name in services }

    private suspend fun moveCamera(point: Point, cameraDistance: Double = 0.0) {
        // The default distance of 0.0 is sent unchanged in the effect.
        publish(ShopsStore.Effect.MoveMap(point = point, cameraDistance = cameraDistance))
    }

    private suspend fun moveCamera(cameraPosition: CameraPosition) {
        // Restores a full saved camera position instead of a point and distance.
        publish(ShopsStore.Effect.MoveMap(cameraPosition = cameraPosition))
    }
}
