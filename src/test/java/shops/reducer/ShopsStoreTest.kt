/*
 * Builds the shops store from real use cases over fake services and checks the map and filter
 * behaviour. A GeoLocationService proxy returns two shops, centre offering bakery and north
 * offering pharmacy, together with both service references. The city service and city store both
 * report msk. InlineDispatchers and Unconfined make each step finish inside the call, so state can
 * be read straight after store() or accept. The filters notifier is shared with the executors, so
 * a test can push a chosen service list into the store.
 */
package shops.reducer

import app.api2.CityService
import app.api2.CityStore
import app.api2.DeliveryRepository
import app.api2.GeoLocationService
import app.distance.DistanceMetre
import app.domain.usecase.GetCityDetailsUseCase
import app.domain.usecase.GetChosenCityUseCase
import app.location.LocationProvider
import app.order.ui.ShopUi
import app.shop.GetNearestShopsUseCase
import app.shop.GetShopServicesUseCase
import app.shop.GetShopsUseCase
import app.shop.ShopSearchUseCase
import app.shop.ShopServiceFilterUseCase
import app.shops2.GetBannerUseCase
import app.shops2.MaxDistanceUseCase
import app.shops2.ShopsCenterUseCase
import app.shops3.Shops
import app.shops3.ShopsReferences
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import app.sync.AuthCallback
import app.feature.shops.ShopsStoreProvider
import geo.DistanceCalculator
import gk.StringListNotifier
import kotlinx.coroutines.Dispatchers.Unconfined
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.domain.feature.shops.store.ShopsArgs
import ru.caldefen.domain.feature.shops.store.ShopsStore
import ru.caldefen.domain.feature.shops.store.ShopsStore.Action
import ru.caldefen.domain.feature.shops.store.ShopsStore.Effect
import ru.caldefen.domain.model.CameraPosition
import ru.caldefen.domain.model.Point
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.city.Coordinates
import ru.caldefen.domain.model.shop.Shop
import ru.caldefen.domain.model.shop.ShopService
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake

@RunWith(RobolectricTestRunner::class)
class ShopsStoreTest {

    private val bakery = ShopService(name = "bakery", pic = "bakery.png")
    private val pharmacy = ShopService(name = "pharmacy", pic = "pharmacy.png")
    private val centre = Shop(xmlId = "1", address = "Centre st 1", lat = 55.75, lng = 37.61, services = listOf("bakery"))
    private val north = Shop(xmlId = "2", address = "North st 2", lat = 55.80, lng = 37.61, services = listOf("pharmacy"))
    private val city = CityDetails(id = "msk", name = "Moscow", coordinates = Coordinates(55.75, 37.61))
    /**
     * Given to the executors and fed by the second test; notifying it is how a filter choice
     * reaches the store.
     */
    private val filters = StringListNotifier()

    private fun store(): ShopsStore {
        // Serves the shops and the service references through the one faked method; any other
        // GeoLocationService call throws IllegalStateException.
        val geoService = fake<GeoLocationService>(
            "getLocationSettings" to { Shops(listOf(centre, north), ShopsReferences(shopServices = listOf(bakery, pharmacy))) },
        )
        val cityService = object : CityService {
            override suspend fun getCities() = cities.Cities(emptyList())
            // Keeps the fixture city but takes the requested id.
            override suspend fun getCityById(id: String) = city.copy(id = id)
        }
        // Wraps the app's route-distance calculator in this interface; it is shared by the
        // max-distance, nearest-shop and search use cases.
        val distance = object : DistanceCalculator<DistanceMetre> {
            override fun calculateDistance(from: LocationData, to: LocationData) =
                app.location.distance.DistanceCalculator().buildRoute(from, to)
        }
        val executors = ShopsExecutorsFactory(
            InlineDispatchers,
            fake<LocationProvider>(),
            ShopsCenterUseCase(Unconfined),
            MaxDistanceUseCase(distance, Unconfined),
            GetShopsUseCase(geoService, Unconfined),
            GetShopServicesUseCase(geoService, Unconfined),
            GetNearestShopsUseCase(distance, Unconfined),
            ShopServiceFilterUseCase(Unconfined),
            ShopSearchUseCase(distance, Unconfined),
            GetChosenCityUseCase(fake<CityStore>("getCurrentCity" to { city })),
            GetCityDetailsUseCase(cityService, Unconfined),
            filters,
            GetBannerUseCase(fake<DeliveryRepository>(), Unconfined),
            fake<AuthCallback>(),
        )
        return ShopsStoreProvider.provide(
            ShopsStoreFactory(DefaultStoreFactory, MapStateKeeper(), executors, ShopsArgs())
        )
    }

    /**
     * Builds the UI model a tap would carry, not chosen and at zero distance, so the expected
     * effect can be compared with it.
     */
    private fun Shop.toUi() = ShopUi(
        id = xmlId, name = name, address = address, schedule = hours, type = type, isChoosen = false,
        point = com.yandex.mapkit.geometry.Point(lat, lng), distanceFromUser = 0.0, services = services,
    )

    @Test
    fun theMapOpensOnTheCityShopsAndATappedShopShowsItsServices() {
        val store = store()
        val effects = mutableListOf<Effect>()
        store.subscribeToEvents(subscribe { effects += this })
        effects.clear() // the labels of the store's start (its bootstrapper's) are not this test's

        assertEquals("msk", store.state.city?.id)
        assertEquals(listOf(centre, north), store.state.mapShops)
        assertEquals(false, store.state.isLoading)

        val tapped = centre.toUi()
        // isList = false marks a tap on the map. The details effect is expected to carry the
        // shop's service names resolved to the bakery reference, and that flag.
        store.accept(Action.OnShopClicked(tapped, isList = false))
        assertEquals(listOf(Effect.ShowShopDetails(tapped, listOf(bakery), false)), effects)
    }

    @Test
    fun servicesChosenInTheFiltersKeepOnlyShopsOfferingThemAndReopenSelected() {
        val store = store()
        val effects = mutableListOf<Effect>()
        store.subscribeToEvents(subscribe { effects += this })
        effects.clear() // the labels of the store's start (its bootstrapper's) are not this test's

        // Only north offers pharmacy, so the map is expected to keep just that shop.
        filters.notifyListeners(listOf("pharmacy"))
        assertEquals(listOf(north), store.state.mapShops)

        val camera = CameraPosition(Point(55.75, 37.61), zoom = 12f, azimuth = 0f, tilt = 0f)
        // The camera sent with the filter tap is expected to be stored as lastCameraPosition. The
        // open-filters effect is expected to carry the current selection.
        store.accept(Action.FiltersClicked(camera, null))
        assertEquals(listOf(Effect.OpenFilters(listOf("pharmacy"))), effects)
        assertEquals(camera, store.state.lastCameraPosition)
    }
}
