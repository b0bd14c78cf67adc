/*
 * Tests CartLocationUseCase against a CityStore stub whose current city is spb with default shop
 * shop-1, and whose flows emit nothing. The two cases show which source supplies the city, shop
 * and delivery in the resulting ShopData.
 */
package app.shop

import app.api2.CityStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.model.city.CityDetails

@RunWith(RobolectricTestRunner::class)
class CartLocationUseCaseTest {

    private val cityStore = object : CityStore {
        // The stored city used when the cart lacks its shop: id spb with default shop shop-1.
        override fun getCurrentCity() = CityDetails(id = "spb", defaultShopId = "shop-1")
        override fun setCurrentCity(cityDetails: CityDetails) = Unit
        override fun observeCity(): Flow<CityDetails?> = emptyFlow()
        override fun observeCityChanges(): Flow<CityDetails?> = emptyFlow()
    }

    private val useCase = CartLocationUseCase(cityStore, Dispatchers.Unconfined)

    @Test
    fun aCartWithBothIdsGivesItsOwnLocationAndDelivery() = runBlocking {
        // When city and shop are both given, the result takes the params as they are: msk, shop-9
        // and pickup.
        val result = useCase(CartLocationUseCase.Params("msk", "shop-9", "pickup"))

        assertEquals(shopData("msk", "shop-9", "pickup"), result)
    }

    @Test
    fun aCartMissingItsShopFallsBackToTheStoredCityWithoutDelivery() = runBlocking {
        // A null shop id makes the use case drop the cart's city and delivery. The result is spb
        // and shop-1 from the stored city, with delivery null.
        val result = useCase(CartLocationUseCase.Params("msk", null, "pickup"))

        assertEquals(shopData("spb", "shop-1", null), result)
    }

    private fun shopData(city: String?, shop: String?, delivery: String?) =
        app.shop2.ShopData(city, shop, delivery)
}
