/*
 * Exercises RalneVanStore with a real CartInteractor wired to hand-written cart fakes. The tests
 * cover the menu load, a first add that waits for a shipment choice, and the guards for a foreign
 * cart or a guest. Interfaces are faked with java.lang.reflect.Proxy through proxy, and objects
 * that delegate to such a proxy override only the calls the flow needs, so any other call fails
 * with an AssertionError. Tests change cartState and signedIn between intents, and the
 * DualEventNotifier plays the answer of the shipment screen.
 */
package app.ralnevan.executor

import app.api2.CartRepository
import app.api2.CartService
import app.api2.CityStore
import app.api2.RestaurantService
import app.auth.IsLoggedInUseCase
import app.cart.interactor.CartInteractor
import app.dispatchers2.AppDispatchers
import app.domain.usecase.GetChosenCityUseCase
import app.product.state.AvailabilityStatus
import app.promotion3.OrderType
import app.restaurant2.CleanupDialogArgs
import app.restaurants.GetRestaurantDetailsUseCase
import app.shop.CartLocationUseCase
import app.shop.utils.MeasureFormatter
import app.state2.MapStateKeeper
import app.storage.api.UserPreferences
import app.subscribe.subscribe
import basket.AddToBasketResult
import basket.CartState
import cart.ClearCachedCartUseCase
import cart.ClearCartUseCase
import cart.ObserveCartUseCase
import cart.PromocodeChecker
import cart.StoreFlagUseCase
import gk.DualEventNotifier
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.caldefen.domain.feature.ralnevan.store.RalneVanArgs
import ru.caldefen.domain.feature.ralnevan.store.RalneVanStore
import ru.caldefen.domain.feature.ralnevan.store.RalneVanStore.Label
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.common.Paging
import ru.caldefen.domain.model.restaurants.RalsaTix
import ru.caldefen.domain.model.restaurants.RestaurantDetails
import store.DefaultStoreFactory

@RunWith(RobolectricTestRunner::class)
class RalneVanStoreTest {

    /**
     * Runs both background and main work on Dispatchers.Unconfined, so coroutines start on the
     * calling thread and state can be checked right after accept.
     */
    private object Inline : AppDispatchers {
        override fun background() = Dispatchers.Unconfined
        override fun main() = Dispatchers.Unconfined
    }

    /**
     * Answers by method name alone and ignores the arguments; the default answer throws, so an
     * unexpected call fails the test.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any? = { throw AssertionError("unexpected call $it") }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private val roll = RalsaTix(id = "r1", article = "A-1", name = "Roll", price = 300.0, measure = "AMOUNT")
    private val soup = RalsaTix(id = "s1", article = "A-2", name = "Soup", price = 250.0, measure = "AMOUNT")

    private var signedIn = true
    /**
     * Only isAuthorized returns a real value, reading signedIn at call time; every other
     * preference method gets null.
     */
    private val prefs = proxy<UserPreferences> { if (it == "isAuthorized") signedIn else null }
    /**
     * City 77 with default shop 501; 77 is the city id expected in OpenShipmentMethodScreen.
     */
    private val cityStore = proxy<CityStore> {
        if (it == "getCurrentCity") CityDetails(id = "77", defaultShopId = "501") else throw AssertionError("unexpected call $it")
    }

    /**
     * Each menu request as partner code, section code and page.
     */
    private val detailsRequests = mutableListOf<Triple<String, String?, Int>>()
    private val restaurants = object : RestaurantService by proxy<RestaurantService>() {
        override suspend fun getRestaurantDetails(partnerCode: String, sectionCode: String?, page: Int): RestaurantDetails {
            detailsRequests += Triple(partnerCode, sectionCode, page)
            // Every request gets the same two dishes, whatever the section or page.
            return RestaurantDetails(code = partnerCode, name = "Sushi", items = listOf(roll, soup), paging = Paging(2, 20, 1))
        }
    }

    /**
     * Starts empty; tests assign Filled carts so the store sees an existing basket through
     * observeCart.
     */
    private val cartState = MutableStateFlow<CartState?>(CartState.Empty)
    /**
     * Last cart saved through updateCart, which getCart returns.
     */
    private var cached = Cart()
    private val cartLocal = object : CartService by proxy<CartService>() {
        override fun observeCart() = cartState
        override suspend fun getCart() = cached
        override suspend fun updateCart(cart: Cart) {
            cached = cart
        }
    }
    /**
     * Each addToCart call as product id, quantity and partner code.
     */
    private val added = mutableListOf<Triple<String?, Double, String?>>()
    private val cartRemote = object : CartRepository by proxy<CartRepository>() {
        override suspend fun addToCart(
            id: String?, article: String?, quantity: Double, measure: String,
            partnerCode: String?, dateReceipt: String?, intervalDelivery: String?,
        ): AddToBasketResult {
            added += Triple(id, quantity, partnerCode)
            // Requires a non-null id; the total is quantity times 300, for example 600.0 for two
            // rolls.
            return AddToBasketResult(cartProduct(id!!, quantity), quantity * 300.0, null)
        }
    }

    /**
     * Minimal CartProduct whose article and name are the id; it serves as the add result and as
     * the contents of prefilled carts.
     */
    private fun cartProduct(id: String, quantity: Double) = CartProduct(
        id = id, article = id, availability = AvailabilityStatus.AVAILABLE, name = id,
        price = 1.0, oldPrice = 1.0, percent = 0, hint = null, measure = "pc", weight = 0.0,
        dailyLimit = null, units = emptyMap(), avgWeight = 0.0, pic = null,
        quantity = quantity, isFavorite = false,
    )

    private val measures = MeasureFormatter(RuntimeEnvironment.getApplication())
    /**
     * Handed to the store as productsController; calling notifySecondEvent from a test plays the
     * shipment choice.
     */
    private val shipment = DualEventNotifier()
    private val labels = mutableListOf<Label>()
    /**
     * Built when JUnit creates the test instance, which it does for each test method, so each test
     * gets a new store, new fakes and empty lists.
     */
    private val store: RalneVanStore = run {
        // The same interactor backs the clear use cases, and its location use case reads city 77
        // from cityStore.
        val interactor = CartInteractor(
            cartRemote, cartLocal, PromocodeChecker(), measures, CartLocationUseCase(cityStore, Dispatchers.Unconfined),
            proxy { null }, StoreFlagUseCase(prefs), Dispatchers.Unconfined,
        )
        // RalneVanArgs carries the partner code sushi, which is expected as the first argument of
        // the menu request and as partnerCode when adding.
        RalneVanStoreProvider(
            DefaultStoreFactory,
            MapStateKeeper(),
            RestaurantDependencies(
                cartInteractor = interactor,
                getChosenCityUseCase = GetChosenCityUseCase(cityStore),
                clearCartUseCase = ClearCartUseCase(interactor, Dispatchers.Unconfined),
                clearCachedCartUseCase = ClearCachedCartUseCase(interactor, Dispatchers.Unconfined),
                getRestaurantDetailsUseCase = GetRestaurantDetailsUseCase(restaurants, Dispatchers.Unconfined),
                isLoggedInUseCase = IsLoggedInUseCase(prefs),
                subscribeToCartStateUseCase = ObserveCartUseCase(cartLocal, Dispatchers.Unconfined),
                measureTypeUtils = measures,
                dispatchersProvider = Inline,
                productsController = shipment,
            ),
            RalneVanArgs("sushi"),
        ).create().also { it.subscribeToEvents(subscribe { labels += this }) }
    }

    @After
    fun tearDown() {
        // Releases the store built for this test.
        store.dispose()
    }

    @Test
    fun theRestaurantOpensWithItsMenu() {
        // Exactly one load on creation: partner sushi, no section, page 1.
        assertEquals(listOf(Triple("sushi", null as String?, 1)), detailsRequests)
        assertEquals(listOf(roll, soup), store.state.productList)
        assertTrue(store.state.isRestaurantVisible)
        assertEquals("Sushi", store.state.restaurant?.name)
    }

    @Test
    fun aFirstDishAsksForTheDeliveryAndIsAddedOnceItIsChosen() {
        // The cart is empty, so the first buy is held: the store asks for a shipment method and
        // adds nothing yet.
        store.accept(RalneVanStore.Intent2.OnBuyProductClicked(roll, 2.0))

        // The label carries city 77 from cityStore, the partner code and PARTNER_ORDER.
        assertEquals(Label.OpenShipmentMethodScreen("77", "sushi", OrderType.PARTNER_ORDER), labels.last())
        assertEquals(emptyList<Triple<String?, Double, String?>>(), added)

        // The shipment screen reports the choice through the notifier.
        shipment.notifySecondEvent()

        // Once the notifier fires, the held product and quantity are added with the restaurant's
        // partner code.
        assertEquals(listOf(Triple<String?, Double, String?>("r1", 2.0, "sushi")), added)
        assertEquals(Label.Completed, labels.last())
        // The menu list is left as it was by the add.
        assertEquals(listOf(roll, soup), store.state.productList)
    }

    @Test
    fun aCartFromTheShopOrAnotherRestaurantMustBeClearedFirstAndAGuestIsTurnedBack() {
        // Expected dialog arguments: the soup's id, quantity, amount label and article, with
        // isShopCart true.
        val args = CleanupDialogArgs("s1", 1.0, isShopCart = true, measure = measures.amountLabel, article = "A-2")

        // A filled cart without partnerCode stands for a shop cart.
        cartState.value = CartState.Filled(Cart(basket = listOf(cartProduct("milk", 1.0))))
        store.accept(RalneVanStore.Intent2.OnBuyProductClicked(soup, 1.0))
        assertEquals(Label.ShowCleanupDialog(args), labels.last())

        // A cart from another partner gets the restaurant cleanup dialog, with isShopCart false.
        cartState.value = CartState.Filled(Cart(basket = listOf(cartProduct("pizza", 1.0)), partnerCode = "pizza"))
        store.accept(RalneVanStore.Intent2.OnBuyProductClicked(soup, 1.0))
        assertEquals(Label.ShowCleanupRestaurantDialog(args.copy(isShopCart = false)), labels.last())

        // After sign-out the buy ends with Closed, and none of the three attempts added anything.
        signedIn = false
        store.accept(RalneVanStore.Intent2.OnBuyProductClicked(soup, 1.0))
        assertEquals(Label.Closed, labels.last())
        assertEquals(emptyList<Triple<String?, Double, String?>>(), added)
    }
}
