/*
 * Drives the restaurant list store from its provider, with a proxy city store and a hand-written
 * restaurant service. The chosen city sits in a MutableStateFlow, so assigning its value makes the
 * store load that city, and every load is logged in requests. Inline maps both dispatchers to
 * Unconfined, so each load finishes inside the call that triggers it and assertions follow
 * directly without waiting. News from the store are collected in news, and the store is disposed
 * after each test.
 */
package restaurantslist

import app.api2.CityStore
import app.api2.RestaurantService
import app.dispatchers2.AppDispatchers
import app.domain.usecase.ObserveSavedCityUseCase
import app.restaurant.Restaurants
import app.restaurants.GetRestaurantsUseCase
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.restaurantslist.store.RestaurantsListStore
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.restaurants.Restaurant
import store.DefaultStoreFactory
import venue.ServerCategory

/** Runs under Robolectric: cancelling the store's coroutines looks up Android classes. */
@RunWith(RobolectricTestRunner::class)
class RestaurantsListStoreTest {

    /**
     * Both dispatchers are Unconfined, so store work runs at once on the calling thread.
     */
    private object Inline : AppDispatchers {
        override fun background() = Dispatchers.Unconfined
        override fun main() = Dispatchers.Unconfined
    }

    /**
     * Starts on city "77", so building the store loads its two restaurants.
     */
    private val chosenCity = MutableStateFlow<CityDetails?>(CityDetails(id = "77", name = "Moscow"))
    /**
     * Only the two city methods are answered; any other call throws AssertionError naming the
     * method.
     */
    private val cityStore = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CityStore::class.java)) { _, m, _ ->
        when (m.name) {
            "getCurrentCity" -> chosenCity.value
            "observeCityChanges" -> chosenCity
            else -> throw AssertionError("unexpected call ${m.name}")
        }
    } as CityStore

    /** The restaurants each city has; a city missing here makes the service fail. */
    private val byCity = mutableMapOf(
        "77" to listOf(Restaurant(code = "sushi", name = "Sushi"), Restaurant(code = "pizza", name = "Pizza")),
        "78" to emptyList(),
    )
    /**
     * Category and city id of each load, in call order.
     */
    private val requests = mutableListOf<Pair<ServerCategory, String>>()
    /**
     * Delegation base: any RestaurantService method other than the override below throws.
     */
    private val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RestaurantService::class.java)) { _, m, _ ->
        throw AssertionError("unexpected call ${m.name}")
    } as RestaurantService
    /**
     * Overrides the one method the use case should call; everything else reaches the throwing
     * proxy.
     */
    private val service = object : RestaurantService by unused {
        override suspend fun getRestaurantsByType(type: ServerCategory, cityId: String): Restaurants? {
            requests += type to cityId
            // A city absent from byCity, such as "79", throws "no partners in 79", the message the
            // failure test expects.
            return Restaurants(byCity[cityId] ?: throw IllegalStateException("no partners in $cityId"))
        }
    }

    private val news = mutableListOf<RestaurantsListStore.News>()
    /**
     * Built and subscribed per test instance, so each test starts after the load for city "77" has
     * finished.
     */
    private val store = RestaurantsListStoreProvider(
        DefaultStoreFactory,
        MapStateKeeper(),
        RestaurantsListExecutorsFactory(
            Inline,
            ObserveSavedCityUseCase(cityStore, Dispatchers.Unconfined),
            GetRestaurantsUseCase(cityStore, service, Dispatchers.Unconfined),
        ),
    ).createStore().also { it.subscribeToEvents(subscribe { news += this }) }

    @After
    fun tearDown() {
        store.dispose()
    }

    @Test
    fun theListShowsTheChosenCitysRestaurantsAndOpensTheOneTapped() {
        // The creation load asked for the RESTAURANT category in city "77".
        assertEquals(ServerCategory.RESTAURANT to "77", requests.last())
        assertEquals(listOf("sushi", "pizza"), store.state.restaurants.map { it.code })
        assertFalse(store.state.emptyWarningIsVisible)
        assertFalse(store.state.isLoading)

        // A click by code should publish ToRalneVan carrying the same code.
        store.accept(RestaurantsListStore.Action2.OnRestaurantClicked("pizza"))
        assertEquals(RestaurantsListStore.News.ToRalneVan("pizza"), news.last())
    }

    @Test
    fun anotherCityReloadsTheListAndACityWithoutPartnersShowsTheWarning() {
        // Assigning the flow triggers a new load; city "78" maps to an empty list, so the list
        // clears and the empty warning shows.
        chosenCity.value = CityDetails(id = "78", name = "Tver")

        assertEquals("78", requests.last().second)
        assertEquals(emptyList<Restaurant>(), store.state.restaurants)
        assertTrue(store.state.emptyWarningIsVisible)
    }

    @Test
    fun aFailedLoadIsReportedAndRetryLoadsAgain() {
        // City "79" has no byCity entry, so the load throws.
        chosenCity.value = CityDetails(id = "79", name = "Omsk")
        // single() checks that exactly one ProcessError was published.
        val error = news.filterIsInstance<RestaurantsListStore.News.ProcessError>().single().error
        assertEquals("no partners in 79", error.message)
        assertFalse(store.state.isLoading)

        // With "79" now filled, Retry reloads the current city and gets "grill".
        byCity["79"] = listOf(Restaurant(code = "grill", name = "Grill"))
        store.accept(RestaurantsListStore.Action2.Retry)
        assertEquals(listOf("grill"), store.state.restaurants.map { it.code })
    }
}
