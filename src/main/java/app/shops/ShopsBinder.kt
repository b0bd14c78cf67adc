package app.shops

import app.dispatchers2.ThemeColors
import app.error.ErrorHandler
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
import filters.FiltersScreen
import ru.caldefen.domain.feature.shops.store.ShopsStore
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.model.shop.ShopServiceUiModel
import support.GetSupportPhoneUseCase

class ShopsBinder(
    store: ShopsStore,
    dispatchersProvider: ThemeColors,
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
    ShopsStore.Action2,
    ShopsStore.State,
    ShopsStore.Effect,
    MapAction,
    MapListModel,
    Any
>(store, dispatchersProvider) {

    // Builds the view model from store state. Null mapper results become empty lists, so the view
    // always gets non-null shop collections.
    override val stateToModel: suspend (ShopsStore.State) -> MapListModel = { state ->
        val mappedServices = serviceUiMapper.invoke(state.services)
        val isBlueMapMarkers = areServicesAvailable(state, mappedServices)

        MapListModel(
            isLoading = state.isLoading,
            shops = shopUiMapper.invoke(state.shopsOnMap) ?: emptyList(),
            shopsInList = shopUiMapper.invoke(state.visibleShops) ?: emptyList(),
            page = when (state.pageType) {
                // The when has no else branch, so adding a PageType value fails compilation until
                // it is mapped here.
                ShopsStore.State.PageType.MAP -> MapListModel.ViewPage.MAP
                ShopsStore.State.PageType.LIST -> MapListModel.ViewPage.LIST
            },
            isFiltersApplied = state.serviceIds.isNotEmpty(),
            mapReferencePoint = state.userLocation?.let { domainPointToPointMapper.invoke(it) },
            isAllBlueMapMarkers = isBlueMapMarkers,
            isNeedScrollToTop = state.isNeedScrollToTop
        )
    }

    // Turns every view action into a store intent. The when has no else branch, so a new MapAction
    // must be mapped before this compiles.
    override val eventToIntent: suspend (MapAction) -> ShopsStore.Action2 = {
        when (it) {
            MapAction.OnBackClicked -> ShopsStore.Action2.Back
            MapAction.OnMapReady -> ShopsStore.Action2.Refresh
            MapAction.OnMapTapped -> ShopsStore.Action2.Retry
            MapAction.OnListScrolled -> ShopsStore.Action2.CloseFilters
            MapAction.OnSearchClicked -> ShopsStore.Action2.ShowMap
            MapAction.OnRetryClicked -> ShopsStore.Action2.ApplyFilters
            MapAction.OnZoomChanged -> ShopsStore.Action2.ClearFilters
            MapAction.OnCameraStopped -> ShopsStore.Action2.CloseShopList
            MapAction.OnPullToRefresh -> ShopsStore.Action2.Dismiss
            is MapAction.ShowShopList -> ShopsStore.Action2.ShowShopList(
                visibleRegionToDomainMapper.invoke(
                    it.visibleRegion
                )
            )

            // Optional focus regions are mapped only when present; null passes through to the
            // store unchanged.
            MapAction.OnMyLocationClicked -> ShopsStore.Action2.MapReady
            is MapAction.FiltersClicked -> ShopsStore.Action2.FiltersClicked(
                cameraPositionToDomainMapper.invoke(it.lastCameraPosition),
                it.lastFocusRegion?.let { it1 -> visibleRegionToDomainMapper.invoke(it1) }
            )

            is MapAction.OnInListClicked -> ShopsStore.Action2.OnInListClicked(
                it.focusRegion?.let { it1 -> visibleRegionToDomainMapper.invoke(it1) },
                pointToDomainPointMapper.invoke(it.shop.point),
                it.isList
            )

            MapAction.OnCloseClicked -> ShopsStore.Action2.Start
            is MapAction.OnRouteClicked -> ShopsStore.Action2.OnRouteClicked(
                pointToDomainPointMapper.invoke(
                    it.point
                )
            )

            is MapAction.OnShopClicked -> ShopsStore.Action2.OnShopClicked(it.shop, it.isList)
            is MapAction.OnLastKnownLocationDetected -> ShopsStore.Action2.OnLastKnownLocationDetected(
                it.location
            )
        }
    }

    // Effects the view must carry out itself, such as errors, messages and camera moves, are
    // pushed here instead of into the model.
    val resultSubject: StateSubject<ShopsEffect> = StateSubject()

    // True only when service filters are applied and every matching service uses the blue marker
    private fun areServicesAvailable(
        state: ShopsStore.State,
        mappedServices: List<ShopServiceUiModel>
    ): Boolean {
        // With filters applied, if no mapped service matches any selected id, the loop never runs
        // and the result is still true.
        if (state.serviceIds.isEmpty().not()) {
            val appliedServices =
                mappedServices.filter { state.serviceIds.contains(element = it.itemId) }

            appliedServices.forEach { service ->
                if (service.isBlueMarkerColor.not()) return false
            }

            return true
        }

        // No service filter selected, so markers never switch to all-blue.
        return false
    }

    // Navigation effects go straight to the router. Everything else is forwarded to resultSubject
    // for the view to handle.
    override fun handleLabel(label: ShopsStore.Effect) {
        when (label) {
            ShopsStore.Effect.ShowList -> router.showList()
            is ShopsStore.Effect.ProcessError -> {
                // The raw domain error is converted by errorHandler before it reaches the view.
                resultSubject.onNext(
                    ShopsEffect.ShowError(
                        errorHandler.handle(
                            label.error
                        )
                    )
                )
            }

            is ShopsStore.Effect.ShowLocationError -> {
                resultSubject.onNext(ShopsEffect.ShowMessage(label.error.message))
            }

            is ShopsStore.Effect.ChangeMapScale -> {
                resultSubject.onNext(ShopsEffect.ChangeMapScale(label.isIncrease))
            }

            is ShopsStore.Effect.MoveMap -> {
                // Point and camera position are both optional and stay null when absent.
                // cameraDistance is passed through without mapping.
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
                // The point is required here, unlike MoveMap, so it is mapped without a null
                // check.
                resultSubject.onNext(
                    ShopsEffect.ShowShopOnMap(
                        domainPointToPointMapper.invoke(
                            label.point
                        )
                    )
                )
            }

            is ShopsStore.Effect.ShowShopDetails -> {
                // Services are converted to UI models here, while the shop model is forwarded as
                // it is.
                resultSubject.onNext(
                    ShopsEffect.ShowShopDetails(
                        model = label.shop,
                        services = serviceUiMapper.invoke(label.services),
                        isList = label.isList
                    )
                )
            }

            is ShopsStore.Effect.ShowRoute -> {
                // The store point's coordinates are passed to the external navigation command
                // without conversion.
                router.navigate(
                    ExternalNavigation.yandexNavigatorCommand(
                        latitude = label.point.latitude,
                        longitude = label.point.longitude
                    )
                )
            }

            ShopsStore.Effect.HideFilters -> {
                // The phone number is fetched from the use case each time this effect arrives, not
                // cached.
                router.navigate(
                    ExternalNavigation.dialCommand(
                        getDefaultFeedbackPhoneUseCase.execute(
                            Unit
                        )
                    )
                )
            }

            is ShopsStore.Effect.OpenFilters -> router.navigate(
                command = FiltersScreen.create(label.filters)
            )
        }
    }
}
