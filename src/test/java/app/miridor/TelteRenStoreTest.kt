/*
 * Tests a TelteRenStore that loads catalog sections for the current city and shop and keeps only
 * the children of the parent from TelteRenArgs. It also reports a view for each section click and
 * emits the click as a result. Each collaborator is either a reflection proxy that answers by
 * method name, or an object that delegates to such a proxy and overrides only the calls the tests
 * need. Any other call throws AssertionError. open wires real use cases over these fakes with
 * Unconfined dispatchers, subscribes to the results and keeps the store for tearDown. Fields
 * record catalog requests, sent section views and logged errors.
 */
package app.miridor

import app.api2.CartService
import app.api2.CatalogSectionRepository
import app.api2.CityStore
import app.api2.ProductRepository
import app.api2.RecommendationRepository
import app.auth.IsLoggedInUseCase
import app.auth.ObserveAuthorizationUseCase
import app.cart.interactor.CartInteractor
import app.dispatchers2.AppDispatchers
import app.domain.usecase.HasSavedCityUseCase
import app.domain.usecase.ObserveSavedCityUseCase
import app.evrotor.WatchProductCategoryEvroTorUseCase
import app.shop.CartLocationUseCase
import app.shop.utils.MeasureFormatter
import app.state2.MapStateKeeper
import app.storage.api.UserPreferences
import app.subscribe.subscribe
import app.sync.AuthCallback
import app.sync.TokenProvider
import app.usecase.GetCatalogWithChildUseCase
import basket.CartState
import cart.ObserveCartUseCase
import cart.PromocodeChecker
import cart.StoreFlagUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.caldefen.domain.feature.telteren.store.TelteRenArgs
import ru.caldefen.domain.feature.telteren.store.TelteRenStore
import ru.caldefen.domain.model.catalog.CatalogSection
import ru.caldefen.domain.model.city.CityDetails
import store.DefaultStoreFactory

@RunWith(RobolectricTestRunner::class)
class TelteRenStoreTest {

    /**
     * Unconfined on both sides makes loading finish inside open, so state can be asserted right
     * after it.
     */
    private object Inline : AppDispatchers {
        override fun background() = Dispatchers.Unconfined
        override fun main() = Dispatchers.Unconfined
    }

    /**
     * The arguments are ignored and only the method name reaches answer. By default it throws
     * AssertionError naming the method, so a delegate built with proxy() fails on any member the
     * test object does not override.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any? = { throw AssertionError("unexpected call $it") }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private val city = CityDetails(id = "77", name = "Moscow", defaultShopId = "501")
    /**
     * The city has id 77 and default shop 501, and the catalog request is expected with exactly
     * this pair.
     */
    private val cityStore = proxy<CityStore> {
        when (it) {
            "getCurrentCity" -> city
            "observeCityChanges" -> MutableStateFlow(city)
            else -> throw AssertionError("unexpected call $it")
        }
    }
    /**
     * The user is a guest: isAuthorized is false and its flow holds false. Any other preference
     * call returns null.
     */
    private val prefs = proxy<UserPreferences> {
        when (it) {
            "isAuthorized" -> false
            "observeAuthorized" -> MutableStateFlow(false)
            else -> null
        }
    }

    private val requests = mutableListOf<Pair<String, String>>()
    /**
     * Records each request's city and shop. Returns sections under parents 1 and 2, so filtering
     * by parent 1 should leave only 11 and 12.
     */
    private val remote = object : ProductRepository by proxy<ProductRepository>() {
        override suspend fun getLanvaTra(cityId: String, shopId: String): List<CatalogSection> {
            requests += cityId to shopId
            return listOf(
                CatalogSection(id = "1", name = "Bakery"),
                CatalogSection(id = "11", parentId = "1", name = "Bread"),
                CatalogSection(id = "12", parentId = "1", name = "Buns"),
                CatalogSection(id = "21", parentId = "2", name = "Milk"),
            )
        }
    }
    private val local = object : CatalogSectionRepository by proxy<CatalogSectionRepository>() {
        // Saving fetched sections does nothing, so loading depends only on the remote answer.
        override suspend fun saveLanvaTra(lanvaTra: List<CatalogSection>) = Unit
    }
    private val sectionViews = mutableListOf<Pair<String, String?>>()
    /**
     * When true, sendSectionView throws, so a test can make only the reports sent after it is set
     * fail.
     */
    private var recommendationsDown = false
    private val recommendations = object : RecommendationRepository by proxy<RecommendationRepository>() {
        override suspend fun sendSectionView(deviceId: String?, sectionId: String, shopId: String?) {
            if (recommendationsDown) throw IllegalStateException("recommendations are down")
            sectionViews += sectionId to shopId
        }
    }
    private val token = object : TokenProvider by proxy<TokenProvider>() {
        override suspend fun fetchToken(): String? = "device-1"
    }
    private val cartLocal = object : CartService by proxy<CartService>() {
        // The cart state is null, and the click test expects the section view to carry an empty
        // shop id, not null.
        override fun observeCart() = MutableStateFlow<CartState?>(null)
    }
    private val logged = mutableListOf<Throwable>()
    /**
     * Only onFailure keeps anything. The click test expects the failed view report to arrive here.
     */
    private val logger = object : AuthCallback {
        override fun onSuccess(token: String) = Unit
        override fun onFailure(error: Throwable) {
            logged += error
        }
        override fun onUpdate(newToken: String, newRefreshToken: String) = Unit
        override fun onCancel(cause: Throwable) = Unit
    }

    private val results = mutableListOf<TelteRenStore.Result>()
    private var store: TelteRenStore? = null

    private fun open(parentId: String): TelteRenStore {
        // One CartLocationUseCase serves both the cart interactor and getShopDataUseCase.
        val shopData = CartLocationUseCase(cityStore, Dispatchers.Unconfined)
        val executors = TelteRenExecutorsFactory(
            dispatchersProvider = Inline,
            cartInteractor = CartInteractor(
                proxy(), cartLocal, PromocodeChecker(), MeasureFormatter(RuntimeEnvironment.getApplication()),
                shopData, proxy { null }, StoreFlagUseCase(prefs), Dispatchers.Unconfined,
            ),
            getCatalogWithChildUseCase = GetCatalogWithChildUseCase(local, remote, logger, Dispatchers.Unconfined),
            isCityChosenUseCase = HasSavedCityUseCase(cityStore),
            subscribeToChosenCityUseCase = ObserveSavedCityUseCase(cityStore, Dispatchers.Unconfined),
            getShopDataUseCase = shopData,
            isLoggedInUseCase = IsLoggedInUseCase(prefs),
            subscribeToLoggedInUseCase = ObserveAuthorizationUseCase(prefs, Dispatchers.Unconfined),
            subscribeToCartStateUseCase = ObserveCartUseCase(cartLocal, Dispatchers.Unconfined),
            watchProductCategoryEvroTorUseCase = WatchProductCategoryEvroTorUseCase(token, recommendations, Dispatchers.Unconfined),
            logger = logger,
            args = TelteRenArgs(parentId = parentId, title = "Bakery"),
        )
        // Subscribing right after create catches the results emitted from then on. The store is
        // kept so that tearDown can dispose it.
        return TelteRenStoreFactory(DefaultStoreFactory, MapStateKeeper(), executors).create().also {
            it.subscribeToEvents(subscribe { results += this })
            store = it
        }
    }

    @After
    fun tearDown() {
        // store is still null if a test never called open.
        store?.dispose()
    }

    @Test
    fun aSubcatalogShowsTheChildrenOfItsSectionUnderTheSectionsName() {
        val store = open(parentId = "1")

        // The catalog is requested with the current city's id and that city's default shop id.
        assertEquals("77" to "501", requests.last())
        // Only the children of section 1 stay, in the order the repository gave them; section 21
        // belongs to parent 2 and is dropped.
        assertEquals(listOf("11", "12"), store.state.items.map { it.id })
        assertEquals("Bakery", store.state.title)
        assertFalse(store.state.isLoading)
    }

    @Test
    fun choosingASectionReportsTheViewAndOpensItEvenWhenTheReportFails() {
        val store = open(parentId = "1")

        store.accept(TelteRenStore.Action.OnCatalogItemClicked("12"))
        // Set between the clicks, so only the report for section 11 throws.
        recommendationsDown = true
        store.accept(TelteRenStore.Action.OnCatalogItemClicked("11"))

        // A guest's cart has no shop yet, so the view goes out without one.
        assertEquals(listOf<Pair<String, String?>>("12" to ""), sectionViews)
        // Each click is expected to yield a result with the section id and its name from the
        // loaded list, including the click whose report failed.
        assertEquals(
            listOf(TelteRenStore.Result.OnCatalogItemClicked("12", "Buns"), TelteRenStore.Result.OnCatalogItemClicked("11", "Bread")),
            results.filterIsInstance<TelteRenStore.Result.OnCatalogItemClicked>(),
        )
        // The failed report reaches the logger exactly once and does not stop the second click's
        // result.
        assertEquals("recommendations are down", logged.single().message)
    }
}
