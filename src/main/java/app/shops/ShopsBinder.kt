/*
 * Connects the shops store to the map and list screen, converting in both directions between
 * domain types and view types. View actions go through eventMapper, which turns view points,
 * camera positions and visible regions into domain values before they reach the store as actions.
 * Each new store state goes through modelTransformer, which builds a MapListModel for the view.
 * Store effects go through handleLabel, which either drives the router directly or publishes a
 * ShopsEffect on resultSubject for the view to act on. The mappers are the only place where
 * coordinate and region types cross between layers.
 */
package app.shops

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import app.mapper.map.CameraPositionToDomainMapper
import app.mapper.map.DomainCameraPositionToCameraPositionMapper
import app.mapper.map.DomainPointToPointMapper
import app.mapper.map.PointToDomainPointMapper
import app.mapper.map.VisibleRegionToDomainMapper
import app.mapper3.ShopMapper
import app.mapper3.ShopServiceMapper
import store.StateSubject
import filters.createScreen as createFiltersScreen
import ru.caldefen.domain.feature.shops.store.ShopsStore
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.model.shop.ShopServiceUiModel
import support.GetSupportPhoneUseCase

/**
 * The store and dispatchers provider go to DefaultBinder, which is generic over the store's
 * action, state and effect types and the view's action, model and view types. The remaining
 * dependencies are kept for the mapping and effect-handling methods.
 */
class ShopsBinder(
    store: ShopsStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val getDefaultFeedbackPhoneUseCase: GetSupportPhoneUseCase,
    private val shopUiMapper: ShopMapper,
    private val serviceUiMapper: ShopServiceMapper,
    private val domainPointToPointMapper: DomainPointToPointMapper,
    private val domainCameraPositionMapper: DomainCameraPositionToCameraPositionMapper,
    private val pointToDomainPointMapper: PointToDomainPointMapper,
    private val cameraPositionToDomainMapper: CameraPositionToDomainMapper,
    private val visibleRegionToDomainMapper: VisibleRegionToDomainMapper
) : DefaultBinder<
    ShopsStore.Action,
    ShopsStore.State,
    ShopsStore.Effect,
    MapAction,
    MapListModel,
    ShopsMapView
>(store, dispatchersProvider) {

    // Builds the view model from each store state. Null results from the shop mapper become empty
    // lists, so the view always gets non-null shop lists. hasFilters is true whenever at least one
    // service is selected. The marker colour comes from areServicesAvailable, checked against the
    // mapped services.
    override fun modelTransformer(): suspend (ShopsStore.State) -> MapListModel = { state ->
        val mappedServices = serviceUiMapper.invoke(state.services)
        val isBlueMapMarkers = areServicesAvailable(state, mappedServices)

        MapListModel(
            isLoading = state.isLoading,
            shopsOnMap = shopUiMapper.invoke(state.mapShops) ?: emptyList(),
            visibleShops = shopUiMapper.invoke(state.visibleShops) ?: emptyList(),
            page = when (state.pageType) {
                // The when covers both page types without an else branch. A new PageType will not
                // compile until it is mapped to a ViewPage here.
                ShopsStore.State.PageType.MAP -> MapListModel.ViewPage.MAP
                ShopsStore.State.PageType.LIST -> MapListModel.ViewPage.LIST
            },
            hasFilters = state.selectedServices.isNotEmpty(),
            userLocation = state.userLocation?.let { domainPointToPointMapper.invoke(it) },
            isBlueMapMarkers = isBlueMapMarkers,
            isNeedScrollToTop = state.isNeedScrollToTop
        )
    }

    // Object actions map one-to-one onto store actions. Actions that carry view coordinates or
    // regions have them converted to domain types before they reach the store. A null focus region
    // stays null rather than being mapped.
    override fun eventMapper(): suspend (MapAction) -> ShopsStore.Action = {
        when (it) {
            MapAction.OnBackClicked -> ShopsStore.Action.Back
            MapAction.OnMapReady -> ShopsStore.Action.Refresh
            MapAction.OnMapTapped -> ShopsStore.Action.Retry
            MapAction.OnListScrolled -> ShopsStore.Action.Close
            MapAction.OnSearchClicked -> ShopsStore.Action.Search
            MapAction.OnRetryClicked -> ShopsStore.Action.Init
            MapAction.OnZoomChanged -> ShopsStore.Action.Clear
            MapAction.OnCameraStopped -> ShopsStore.Action.Scroll
            MapAction.OnPullToRefresh -> ShopsStore.Action.Dismiss
            is MapAction.ShowShopList -> ShopsStore.Action.ShowShopList(
                visibleRegionToDomainMapper.invoke(
                    it.visibleRegion
                )
            )

            MapAction.OnMyLocationClicked -> ShopsStore.Action.Open
            is MapAction.FiltersClicked -> ShopsStore.Action.FiltersClicked(
                cameraPositionToDomainMapper.invoke(it.lastCameraPosition),
                it.lastFocusRegion?.let { it1 -> visibleRegionToDomainMapper.invoke(it1) }
            )

            is MapAction.OnInListClicked -> ShopsStore.Action.OnInListClicked(
                it.focusRegion?.let { it1 -> visibleRegionToDomainMapper.invoke(it1) },
                pointToDomainPointMapper.invoke(it.shop.point),
                it.isList
            )

            MapAction.OnCloseClicked -> ShopsStore.Action.Reset
            is MapAction.OnRouteClicked -> ShopsStore.Action.OnRouteClicked(
                pointToDomainPointMapper.invoke(
                    it.point
                )
            )

            is MapAction.OnShopClicked -> ShopsStore.Action.OnShopClicked(it.shop, it.isList)
            is MapAction.OnLastKnownLocationDetected -> ShopsStore.Action.OnLastKnownLocationDetected(
                it.location
            )
        }
    }

    // Carries view-side effects that handleLabel produces. Effects that navigate go through the
    // router and never appear here.
    val resultSubject: StateSubject<ShopsEffect> = StateSubject()

    // True only when service filters are applied and every matching service uses the blue marker
    private fun areServicesAvailable(
        state: ShopsStore.State,
        mappedServices: List<ShopServiceUiModel>
    ): Boolean {
        // For example, with selected ids {1, 2}, where service 1 uses the blue marker and service
        // 2 does not, the filter keeps both services and the loop returns false at service 2.
        if (state.selectedServices.isEmpty().not()) {
            val appliedServices =
                mappedServices.filter { state.selectedServices.contains(element = it.itemId) }

            // The loop returns false at the first applied service that does not use the blue
            // marker.
            appliedServices.forEach { service ->
                if (service.isBlueMarkerColor.not()) return false
            }

            // This is also reached when none of the mapped services match the selected ids,
            // because an empty filtered list has nothing to reject.
            return true
        }

        // With no filters selected, the markers are never blue, whatever the services are.
        return false
    }

    // Splits store effects into two groups. Navigation effects go straight to the router: Dismiss
    // exits, ShowRoute opens an external route, Hide opens the dialer and OpenFilters opens the
    // filters screen. All other effects are converted to view types and pushed on resultSubject.
    override fun handleLabel(label: ShopsStore.Effect) {
        when (label) {
            ShopsStore.Effect.Dismiss -> router.exit()
            is ShopsStore.Effect.ProcessError -> {
                // The raw error is turned into display info by the error handler before it reaches
                // the view.
                resultSubject.onNext(
                    ShopsEffect.ShowError(
                        errorHandler.toErrorInfo(
                            label.error
                        )
                    )
                )
            }

            is ShopsStore.Effect.ShowLocationError -> {
                resultSubject.onNext(ShopsEffect.ShowMessage(label.error.message))
            }

            is ShopsStore.Effect.ChangeMapScale -> {
                resultSubject.onNext(ShopsEffect.ChangeMapScale(label.increase))
            }

            is ShopsStore.Effect.MoveMap -> {
                // The point and camera position are each optional and are mapped only when
                // present. cameraDistance passes through unchanged.
                resultSubject.onNext(
                    ShopsEffect.MoveMap(
                        point = label.point?.let { domainPointToPointMapper.invoke(it) },
                        cameraPosition = label.cameraPosition?.let {
                            domainCameraPositionMapper.invoke(it)
                        },
                        cameraDistance = label.cameraDistance
                    )
                )
            }

            is ShopsStore.Effect.ShowShopOnMap -> {
                resultSubject.onNext(
                    ShopsEffect.ShowShopOnMap(
                        domainPointToPointMapper.invoke(
                            label.point
                        )
                    )
                )
            }

            is ShopsStore.Effect.ShowShopDetails -> {
                // The shop model is already a UI model and is passed as is. Only the services are
                // mapped, and isList tells the view which page the tap came from.
                resultSubject.onNext(
                    ShopsEffect.ShowShopDetails(
                        shopUiModel = label.shopUiModel,
                        services = serviceUiMapper.invoke(label.services),
                        isList = label.isList
                    )
                )
            }

            is ShopsStore.Effect.ShowRoute -> {
                // Only the latitude and longitude of the domain point are passed to the external
                // navigation command.
                router.navigateTo(
                    ExternalNavigation.yandexNavigatorCommand(
                        lat = label.point.latitude,
                        lng = label.point.longitude
                    )
                )
            }

            // The phone number is fetched synchronously from the use case with a Unit argument at
            // the moment the effect arrives.
            ShopsStore.Effect.Hide -> {
                router.navigateTo(
                    ExternalNavigation.dialCommand(
                        getDefaultFeedbackPhoneUseCase(
                            Unit
                        )
                    )
                )
            }

            is ShopsStore.Effect.OpenFilters -> router.navigateTo(
                createFiltersScreen(label.selectedServices)
            )
        }
    }
}
