package app.pickup

import app.lanrovex.createScreen
import app.dispatchers2.ThemeColors
import app.distance.DistanceMetre
import app.navigation2.RootRouter
import app.ui.model.PickupShopUiModel
import com.yandex.mapkit.geometry.Point
import errors.ErrorHandler
import ru.caldefen.domain.feature.shopselect.store.ShopSelectArgs
import ru.caldefen.domain.feature.shopselect.store.ShopSelectStore
import ru.caldefen.domain.model.payload.QuaneDexPayload
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class ShopSelectBinder(
    store: ShopSelectStore,
    dispatchersProvider: ThemeColors,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val args: ShopSelectArgs
) : DefaultBinder<ShopSelectStore.Intent2, ShopSelectStore.State,
        ShopSelectStore.Label, MapIntent, MapState, Any>(
    store,
    dispatchersProvider
) {

    /**
     * Rebuilt on every store state. Exactly one shop is marked selected when its id equals
     * selectedShopId; if that is null, none is.
     */
    override val stateToModel: suspend (ShopSelectStore.State) -> MapState = {
        MapState(
            isLoading = it.isLoading,
            areShopsVisible = it.isShopMapIsVisible,
            shops = it.shops.map { shopOnMap ->
                PickupShopUiModel(
                    itemId = shopOnMap.id,
                    address = shopOnMap.address,
                    hours = shopOnMap.hours,
                    point = shopOnMap.location.toPoint(),
                    isSelected = shopOnMap.id == it.selectedShopId,
                    distance = DistanceMetre(shopOnMap.distanceToUser)
                )
            },
            userPoint = it.userLocation?.toPoint(),
            zoomPoint = it.zoomMapToLocation?.toPoint()
        )
    }
    /**
     * Exhaustive when: each view event maps to exactly one store intent, so a new MapIntent case
     * will not compile until it is mapped here.
     */
    override val eventToIntent: suspend (MapIntent) -> ShopSelectStore.Intent2 = {
        when (it) {
            is MapIntent.ShopClicked -> {
                // The shop's map point is sent back as location data so the store can move the
                // camera without looking the shop up again.
                ShopSelectStore.Intent2.OnListShopClicked(
                    shopId = it.shop.itemId,
                    locationData = it.shop.point.toLocationData()
                )
            }
            is MapIntent.MapShopClicked -> {
                ShopSelectStore.Intent2.OnMapShopClicked(
                    shopId = it.shop.itemId,
                    shopName = it.shop.address,
                    shopHoursFrom = it.shop.hours,
                    locationData = it.shop.point.toLocationData()
                )
            }
            MapIntent.ZoomToUser -> ShopSelectStore.Intent2.Retry
            MapIntent.Refresh -> ShopSelectStore.Intent2.Initialize
            MapIntent.Ready -> ShopSelectStore.Intent2.ConfirmShop
            MapIntent.Start -> ShopSelectStore.Intent2.Refresh
            MapIntent.Back -> ShopSelectStore.Intent2.ShowMap
            MapIntent.Close -> ShopSelectStore.Intent2.ShowList
            MapIntent.Retry -> ShopSelectStore.Intent2.Back
        }
    }

    /**
     * Latitude first, then longitude, in both directions, so a round trip returns the same
     * coordinates.
     */
    private fun ru.caldefen.common.domain.model.location.LocationData.toPoint() =
        Point(this.latitude, this.longitude)

    private fun Point.toLocationData() = ru.caldefen.common.domain.model.location.LocationData(
        this.latitude,
        this.longitude
    )

    /**
     * Labels are one-shot. Some become view effects on output, and the rest drive navigation
     * through the router.
     */
    override fun handleLabel(label: ShopSelectStore.Label) {
        when (label) {
            is ShopSelectStore.Label.ProcessError -> output.onNext(
                MapEffect.ShowError(errorHandler.handle(label.error))
            )
            ShopSelectStore.Label.ShowProgress -> output.onNext(MapEffect.Dismiss)
            ShopSelectStore.Label.Finish -> output.onNext(MapEffect.ShowLoading)
            ShopSelectStore.Label.Dismiss -> router.exit()
            is ShopSelectStore.Label.OnConfirmClicked -> router.forward(
                createScreen(QuaneDexPayload(
                    deliveryFlow = QuaneDexPayload.DeliveryFlow.PICKUP,
                    flowParameters = args.flowType,
                    cityId = args.cityId.orEmpty(),
                    addressId = label.selectedShopId.orEmpty()
                ))
            )
            is ShopSelectStore.Label.ShopDetails -> output.onNext(
                MapEffect.ShowShopDetails(
                    shopAddress = label.shopAddress,
                    shopHours = label.shopHours,
                    shopLocation = label.shopLocation.toPoint()
                )
            )
            is ShopSelectStore.Label.MoveMapCameraToLocation -> output.onNext(
                MapEffect.MoveMapCamera(
                    locationData = label.locationData.toPoint()
                )
            )
        }
    }

    /**
     * One-shot effects are kept apart from the rendered MapState, so they are not part of what
     * stateToModel produces.
     */
    val output = StateSubject<MapEffect>()
}
