/*
 * Connects a ShopSelectStore to a pickup map screen. modelTransformer turns each store State into
 * a Model of UI shops and optional points. eventMapper turns MapIntent values from the view into
 * store Intents. handleLabel reacts to one-off store Labels, either by pushing a MapEffect into
 * output or by navigating through router. Coordinates move between the domain LocationData and the
 * map Point type through the two private converters, and args is read only when a confirm label
 * opens the next screen.
 */
package app.pickup

import app.lanrovex.createScreen
import dispatchers.DispatchersProvider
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
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val args: ShopSelectArgs
) : DefaultBinder<ShopSelectStore.Intent, ShopSelectStore.State,
        ShopSelectStore.Label, MapIntent, Model, PickupMapDelegate>(
    store,
    dispatchersProvider
) {

    /**
     * A shop is marked selected only when its id equals selectedShopId, so with no matching id
     * none is selected. distanceToUser is wrapped in DistanceMetre, and userLocation and
     * zoomMapToLocation stay null in the Model whenever the state has none.
     */
    override fun modelTransformer(): suspend (ShopSelectStore.State) -> Model = {
        Model(
            isLoading = it.isLoading,
            shopMapIsVisible = it.shopMapIsVisible,
            shops = it.shops.map { shopOnMap ->
                PickupShopUiModel(
                    itemId = shopOnMap.id,
                    address = shopOnMap.address,
                    hours = shopOnMap.hours,
                    point = shopOnMap.location.toPoint(),
                    isSelected = shopOnMap.id == it.selectedShopId,
                    distanceMetre = DistanceMetre(shopOnMap.distanceToUser)
                )
            },
            userLocation = it.userLocation?.toPoint(),
            zoomMapToLocation = it.zoomMapToLocation?.toPoint()
        )
    }
    /**
     * Shop clicks send back the UI item's id and its Point converted to LocationData; only map
     * clicks also carry the address and hours.
     */
    override fun eventMapper(): suspend (MapIntent) -> ShopSelectStore.Intent = {
        when (it) {
            is MapIntent.OnListShopClicked -> {
                ShopSelectStore.Intent.OnListShopClicked(
                    shopId = it.shop.itemId,
                    shopLocation = it.shop.point.toLocationData()
                )
            }
            is MapIntent.OnMapShopClicked -> {
                ShopSelectStore.Intent.OnMapShopClicked(
                    shopId = it.shop.itemId,
                    shopAddress = it.shop.address,
                    shopHours = it.shop.hours,
                    shopLocation = it.shop.point.toLocationData()
                )
            }
            MapIntent.ZoomToUser -> ShopSelectStore.Intent.Retry
            MapIntent.Refresh -> ShopSelectStore.Intent.Initialize
            MapIntent.Ready -> ShopSelectStore.Intent.ConfirmShop
            MapIntent.Start -> ShopSelectStore.Intent.Refresh
            MapIntent.Back -> ShopSelectStore.Intent.ShowMap
            MapIntent.Close -> ShopSelectStore.Intent.ShowList
            MapIntent.Retry -> ShopSelectStore.Intent.Back
        }
    }

    /**
     * Both converters use latitude then longitude in the same order, so a location turned into a
     * Point and back keeps its coordinates.
     */
    private fun ru.caldefen.common.domain.model.location.LocationData.toPoint() =
        Point(this.latitude, this.longitude)

    private fun Point.toLocationData() = ru.caldefen.common.domain.model.location.LocationData(
        this.latitude,
        this.longitude
    )

    /**
     * Errors are turned into error info by errorHandler before being emitted as ShowError.
     */
    override fun handleLabel(label: ShopSelectStore.Label) {
        // On confirm, the next screen gets a PICKUP payload built from args, and a missing cityId
        // or selectedShopId becomes an empty string through orEmpty.
        when (label) {
            is ShopSelectStore.Label.ProcessError -> output.onNext(
                MapEffect.ShowError(errorHandler.toErrorInfo(label.error))
            )
            ShopSelectStore.Label.ShowProgress -> output.onNext(MapEffect.Dismiss)
            ShopSelectStore.Label.Finish -> output.onNext(MapEffect.ShowLoading)
            // Dismiss leaves the screen through the router instead of emitting an effect.
            ShopSelectStore.Label.Dismiss -> router.exit()
            is ShopSelectStore.Label.OnConfirmClicked -> router.navigateTo(
                createScreen(QuaneDexPayload(
                    deliveryFlow = QuaneDexPayload.DeliveryFlow.PICKUP,
                    orderFlow = args.flowType,
                    cityId = args.cityId.orEmpty(),
                    shopId = label.selectedShopId.orEmpty()
                ))
            )
            is ShopSelectStore.Label.ShopDetails -> output.onNext(
                MapEffect.ShopDetails(
                    shopAddress = label.shopAddress,
                    shopHours = label.shopHours,
                    shopLocation = label.shopLocation.toPoint()
                )
            )
            is ShopSelectStore.Label.MoveMapCameraToLocation -> output.onNext(
                MapEffect.MoveMapCameraToPoint(
                    point = label.locationData.toPoint()
                )
            )
        }
    }

    /**
     * Effects produced in handleLabel are pushed here for subscribers to consume.
     */
    val output = StateSubject<MapEffect>()
}
