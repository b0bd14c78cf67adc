/*
 * Wires the shop select store to a city service whose city has two pickup shops, a fake location
 * provider and a flat distance calculator. The test then walks through confirm, choosing a shop
 * from the list, and retry. Shops come back sorted by distance from the user, and the chosen shop
 * is reported in an OnConfirmClicked label. Unconfined and inline dispatchers let each assertion
 * read state and labels right after accept.
 */
package app.shopselect

import app.api2.CityService
import app.api2.CityStore
import app.distance.DistanceMetre
import app.domain.usecase.GetDetailsOrDefaultCityUseCase
import app.location.LocationProvider
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import fe.Mapper
import geo.DistanceCalculator
import kotlin.math.hypot
import kotlinx.coroutines.Dispatchers.Unconfined
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.domain.feature.shopselect.store.ShopSelectArgs
import ru.caldefen.domain.feature.shopselect.store.ShopSelectStore.Intent
import ru.caldefen.domain.feature.shopselect.store.ShopSelectStore.Label
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.city.Coordinates
import ru.caldefen.domain.model.city.PickupShop
import shopselect.ShopSelectStoreProvider
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake

@RunWith(RobolectricTestRunner::class)
class ShopSelectStoreTest {

    /**
     * Both shops share the user's longitude. Under the flat calculator, far is 0.15 degrees away
     * (0.15 × 111,000 = 16,650 m) and near is 0.01 degrees away (1,110 m).
     */
    private val user = LocationData(55.75, 37.61)
    private val far = PickupShop(id = "s1", address = "Far st 1", lat = 55.90, lng = 37.61)
    private val near = PickupShop(id = "s2", address = "Near st 2", lat = 55.76, lng = 37.61)

    @Test
    fun shopsComeNearestFirstAndConfirmingReportsTheChosenShop() {
        val cityService = object : CityService {
            override suspend fun getCities() = cities.Cities(listOf(cities.City("msk", "msk", "Москва", "Москва", user)))
            override suspend fun getCityById(id: String) =
                CityDetails(id = id, coordinates = Coordinates(55.75, 37.61), pickupShops = listOf(far, near))
        }
        // getLastLocation takes a Mapper callback as its first argument, and the fake calls it
        // with user at once.
        val location = fake<LocationProvider>("getLastLocation" to { args ->
            @Suppress("UNCHECKED_CAST")
            (args[0] as Mapper<LocationData?, Unit>).invoke(user)
        })
        // Treats degrees as a plane: the hypotenuse of the latitude and longitude differences,
        // times 111,000 m.
        val flat = object : DistanceCalculator<DistanceMetre> {
            override fun calculateDistance(from: LocationData, to: LocationData) =
                DistanceMetre(hypot(from.latitude - to.latitude, from.longitude - to.longitude) * 111_000)
        }
        val store = ShopSelectStoreProvider.provideStore(
            ShopSelectComponent(
                DefaultStoreFactory, MapStateKeeper(),
                ShopSelectExecutorsFactory(
                    location,
                    GetDetailsOrDefaultCityUseCase(cityService, fake<CityStore>("getCurrentCity" to { null }), Unconfined),
                    InlineDispatchers,
                    flat,
                ),
                ShopSelectArgs(cityId = "c1"),
            )
        )
        val labels = mutableListOf<Label>()
        store.subscribeToEvents(subscribe { labels += this })
        labels.clear() // the labels of the store's start (its bootstrapper's) are not this test's

        // Once ConfirmShop returns, loading is over and the shops are sorted: near at 1,110 m
        // comes before far at 16,650 m.
        store.accept(Intent.ConfirmShop)
        assertEquals(listOf("s2", "s1"), store.state.shops.map { it.id })
        assertEquals(false, store.state.isLoading)

        // A tap on a list shop sets it as selectedShopId.
        store.accept(Intent.OnListShopClicked("s1", LocationData(55.90, 37.61)))
        assertEquals("s1", store.state.selectedShopId)
        // The labels read after Retry are ShowProgress and then OnConfirmClicked for the selected
        // s1, and the selection is null afterwards.
        store.accept(Intent.Retry)

        assertEquals(listOf(Label.ShowProgress, Label.OnConfirmClicked("s1")), labels)
        assertEquals(null, store.state.selectedShopId)
    }
}
