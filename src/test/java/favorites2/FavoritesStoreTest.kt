/*
 * Runs the real favorites store from FavoritesStoreFactory, with each collaborator either a real
 * use case or a reflective proxy, and records what the store asks for. The catalog logs each shop,
 * filter and page request and answers from pages. The profile service logs favorite changes or
 * throws favoriteFailure. Cart state is pushed through cartStates, and news is collected from the
 * store's events. Tests change these fields before or after start to steer the store, then assert
 * on requests, favoriteChanges, news and the store's state. JUnit creates a new instance for each
 * test, so all of these fields start fresh every time.
 */
package favorites2

import app.api2.CartRepository
import app.api2.CartService
import app.api2.CityStore
import app.api2.ProductRepository
import app.api2.UserProfileService
import app.auth.IsLoggedInUseCase
import app.auth.ObserveAuthorizationUseCase
import app.cart.interactor.CartInteractor
import app.dispatchers2.AppDispatchers
import app.domain.usecase.GetChosenCityUseCase
import app.domain.usecase.HasSavedCityUseCase
import app.domain.usecase.ObserveSavedCityUseCase
import app.evrotor.AddToBasketEvroTorUseCase
import app.favorites.ui.FavoritesChangeDispatcher
import app.galberen.DisplayFactorMapper
import app.result.Result
import app.shop.CartLocationUseCase
import app.shop.utils.MeasureFormatter
import app.state2.MapStateKeeper
import app.storage.api.UserPreferences
import app.subscribe.subscribe
import app.sync.AuthCallback
import app.usecase.ChangeFavoriteUseCase
import app.usecase.GetFilteredProductsUseCase
import basket.CartState
import cart.CartValidationUseCase
import cart.ObserveCartUseCase
import cart.PromocodeChecker
import cart.StoreFlagUseCase
import errors.ErrorHandler
import gk.DualEventNotifier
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
import org.robolectric.RuntimeEnvironment
import ru.caldefen.domain.feature.favorites.store.FavoritesStore
import ru.caldefen.domain.feature.favorites.store.FavoritesStore.State.WarningState
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.common.Paging
import ru.caldefen.domain.model.product.FavoriteFilterSection
import ru.caldefen.domain.model.product.Product
import ru.caldefen.domain.model.product.Products
import ru.caldefen.presentation.screen.main.MainActionNotifier
import store.DefaultStoreFactory

@RunWith(RobolectricTestRunner::class)
class FavoritesStoreTest {

    /**
     * Unconfined for both dispatchers makes the store's work run inside start and accept, so
     * assertions can follow straight after.
     */
    private object Inline : AppDispatchers {
        override fun background() = Dispatchers.Unconfined
        override fun main() = Dispatchers.Unconfined
    }

    /**
     * Builds an implementation of interface T in which every method returns answer(methodName);
     * the default answer throws AssertionError, so any call a test did not plan for fails it.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any? = { throw AssertionError("unexpected call $it") }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private val city = CityDetails(id = "77", name = "Moscow", defaultShopId = "501")
    /**
     * Only the current city and its change flow are answered; any other CityStore call fails the
     * test.
     */
    private val cityStore = proxy<CityStore> {
        when (it) {
            "getCurrentCity" -> city
            "observeCityChanges" -> MutableStateFlow(city)
            else -> throw AssertionError("unexpected call $it")
        }
    }
    /**
     * Read at call time by the prefs proxy, so a test must set it before start for the store to
     * see it.
     */
    private var authorized = true
    /**
     * Unlike the other proxies, this one returns null for unknown preference calls instead of
     * failing.
     */
    private val prefs = proxy<UserPreferences> {
        when (it) {
            "isAuthorized" -> authorized
            "observeAuthorized" -> MutableStateFlow(authorized)
            else -> null
        }
    }

    private val sections = listOf(
        FavoriteFilterSection("FAVORITE_ITEM_ALL_ID", "All"),
        FavoriteFilterSection("dairy", "Dairy"),
        FavoriteFilterSection("bakery", "Bakery"),
    )
    /** Shop, filter and page of each request; the answer is looked up by filter. */
    private val requests = mutableListOf<Triple<String, String, Int>>()
    /**
     * Keyed by the filter id that reaches the catalog. getValue throws for a missing key, so a
     * test that selects another filter must add its page first. The starting entry under the empty
     * key holds two favorites on a single page.
     */
    private val pages = mutableMapOf(
        "" to Products(
            productList = listOf(Product(id = "p1", isFavorite = true), Product(id = "p2", isFavorite = true)),
            paging = Paging(itemsCount = 2, itemsOnPageCount = 20, pagesCount = 1),
            favoriteFilterSections = sections,
        ),
    )
    /**
     * Delegates every ProductRepository method to a failing proxy except getProductsByFilter, so
     * only that call is allowed.
     */
    private val catalog = object : ProductRepository by proxy<ProductRepository>() {
        override suspend fun getProductsByFilter(shopId: String, deliveryType: String, selectedFilterId: String, page: Int, sort: String): Products {
            requests += Triple(shopId, selectedFilterId, page)
            return pages.getValue(selectedFilterId)
        }
    }
    private val favoriteChanges = mutableListOf<Pair<String?, Boolean>>()
    private var favoriteFailure: Throwable? = null
    /**
     * Checks favoriteFailure before recording, so once it is set, changes throw and nothing is
     * logged.
     */
    private val profile = object : UserProfileService by proxy<UserProfileService>() {
        override suspend fun setFavoriteStore(id: String?, isFavorite: Boolean) {
            favoriteFailure?.let { throw it }
            favoriteChanges += id to isFavorite
        }
    }
    /**
     * Remote cart updates always succeed with an empty Cart.
     */
    private val cartRemote = object : CartRepository by proxy<CartRepository>() {
        override suspend fun updateCart(cart: Cart): Result<Cart> = Result.success(Cart())
    }
    private var cached = Cart()
    private val cartStates = MutableStateFlow<CartState?>(null)
    /**
     * observeCart hands out cartStates, so assigning to it pushes cart changes into the store;
     * getCart and updateCart share the cached field.
     */
    private val cartLocal = object : CartService by proxy<CartService>() {
        override fun observeCart() = cartStates
        override suspend fun getCart() = cached
        override suspend fun updateCart(cart: Cart) {
            cached = cart
        }
    }
    private val logger = object : AuthCallback {
        override fun onSuccess(token: String) = Unit
        override fun onFailure(error: Throwable) = Unit
        override fun onUpdate(newToken: String, newRefreshToken: String) = Unit
        override fun onCancel(cause: Throwable) = Unit
    }

    private val favorites = FavoritesChangeDispatcher()
    private val news = mutableListOf<FavoritesStore.News>()
    /**
     * Kept so that tearDown can dispose whatever store the test started; it stays null if start
     * was never reached.
     */
    private var store: FavoritesStore? = null

    private fun start(): FavoritesStore {
        // The same CartLocationUseCase instance goes both into the CartInteractor and to the
        // executors as getShopDataUseCase.
        val shopData = CartLocationUseCase(cityStore, Dispatchers.Unconfined)
        val executors = FavoritesExecutorsFactory(
            dispatchersProvider = Inline,
            getFavoritesUseCase = GetFilteredProductsUseCase(catalog, Dispatchers.Unconfined),
            productsController = DualEventNotifier(),
            favoritesController = favorites,
            subscribeToCartStateUseCase = ObserveCartUseCase(cartLocal, Dispatchers.Unconfined),
            isCityChosenUseCase = HasSavedCityUseCase(cityStore),
            subscribeToChosenCityUseCase = ObserveSavedCityUseCase(cityStore, Dispatchers.Unconfined),
            isLoggedInUseCase = IsLoggedInUseCase(prefs),
            cartInteractor = CartInteractor(
                cartRemote, cartLocal, PromocodeChecker(), MeasureFormatter(RuntimeEnvironment.getApplication()),
                shopData, proxy { null }, StoreFlagUseCase(prefs), Dispatchers.Unconfined,
            ),
            getShopDataUseCase = shopData,
            subscribeToLoggedInUseCase = ObserveAuthorizationUseCase(prefs, Dispatchers.Unconfined),
            checkOrderDataUseCase = CartValidationUseCase(),
            mainTabsController = MainActionNotifier(),
            getChosenCityUseCase = GetChosenCityUseCase(cityStore),
            addToBasketEvroTorUseCase = AddToBasketEvroTorUseCase(proxy(), proxy(), Dispatchers.Unconfined),
            changeFavoriteUseCase = ChangeFavoriteUseCase(profile, Dispatchers.Unconfined),
            getProductDefaultQuantityUseCase = DisplayFactorMapper(),
            logger = logger,
            errorHandler = ErrorHandler(),
        )
        // Events are subscribed right after creation, before any action is sent.
        return FavoritesStoreFactory(DefaultStoreFactory, MapStateKeeper(), executors).createStore().also {
            it.subscribeToEvents(subscribe { news += this })
            store = it
        }
    }

    @After
    fun tearDown() {
        store?.dispose()
    }

    @Test
    fun aSignedInUserSeesTheFirstPageOfFavoritesFromTheSavedCitysShop() {
        // The expected shop 501 equals the city's defaultShopId; the cached cart is still empty at
        // this point.
        val store = start()

        // The "all" filter goes out as no filter.
        assertEquals(Triple("501", "", 1), requests.last())
        // These are the two favorites from the empty-key page, with the warning hidden, filters
        // visible and loading finished.
        assertEquals(listOf("p1", "p2"), store.state.products.productList?.map { it.id })
        assertEquals(WarningState.HIDE, store.state.warningState)
        assertTrue(store.state.isFilterVisible)
        assertFalse(store.state.isLoading)
    }

    @Test
    fun aGuestIsAskedToSignInAndNothingIsRequested() {
        // Set before start, since the prefs proxy reads it when the store first asks.
        authorized = false
        val store = start()

        assertEquals(WarningState.NO_AUTH, store.state.warningState)
        assertEquals(emptyList<Triple<String, String, Int>>(), requests)
    }

    @Test
    fun removingAFavoriteReloadsTheListWhileAFailedChangeOnlyShowsItsError() {
        val store = start()
        // Baseline taken after the initial load, so only requests caused by the clicks are
        // counted.
        val before = requests.size

        // The click is expected to send p1 with true to the profile service and then reload the
        // list once.
        store.accept(FavoritesStore.Action.OnFavoriteClicked("p1", isFavorite = true))
        assertEquals(listOf<Pair<String?, Boolean>>("p1" to true), favoriteChanges)
        assertEquals(before + 1, requests.size)

        // From now on setFavoriteStore throws before logging, so the second click records nothing.
        favoriteFailure = IllegalStateException("Service unavailable")
        store.accept(FavoritesStore.Action.OnFavoriteClicked("p2", isFavorite = true))
        // The failed change triggers no reload, and its message reaches the store's news as
        // ShowRequestError.
        assertEquals(before + 1, requests.size)
        assertEquals(FavoritesStore.News.ShowRequestError("Service unavailable"), news.last())
    }

    @Test
    fun changingOnlyTheShopInTheCartReloadsTheFavorites() {
        start()
        // The first filled cart sets the shop to 501 before the baseline is taken, so whatever it
        // triggers is not counted.
        cartStates.value = CartState.Filled(Cart(cityId = "77", shopId = "501", delivery = "pickup"))
        val before = requests.size

        // Same city and delivery, and only the shop differs from the previous cart; exactly one
        // new request is expected.
        cartStates.value = CartState.Filled(Cart(cityId = "77", shopId = "502", delivery = "pickup"))

        assertEquals(before + 1, requests.size)
    }

    @Test
    fun anEmptySectionKeepsTheFiltersSoTheUserCanSwitchBack() {
        // This entry must exist before dairy is clicked, because the catalog looks the filter up
        // with getValue.
        pages["dairy"] = Products(productList = emptyList(), paging = Paging(pagesCount = 1), favoriteFilterSections = sections)
        val store = start()

        // An empty result for a chosen section is expected to show the EMPTY warning and still
        // keep the filter row visible.
        store.accept(FavoritesStore.Action.OnCategoryClicked("dairy"))

        assertEquals(Triple("501", "dairy", 1), requests.last())
        assertEquals(WarningState.EMPTY, store.state.warningState)
        assertTrue(store.state.isFilterVisible)

        // With every favorite gone, the "all" list hides its filters.
        pages[""] = Products(productList = emptyList(), paging = Paging(pagesCount = 1), favoriteFilterSections = sections)
        // Back on the all section, which now reads the empty-key page replaced just above.
        store.accept(FavoritesStore.Action.OnCategoryClicked("FAVORITE_ITEM_ALL_ID"))
        assertEquals(WarningState.EMPTY, store.state.warningState)
        assertFalse(store.state.isFilterVisible)
    }
}
