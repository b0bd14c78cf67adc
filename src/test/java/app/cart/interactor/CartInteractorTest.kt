/*
 * Tests CartInteractor against a local CartService that keeps the whole cart in the `cached` field
 * and a reflective CartRepository proxy that answers addToCart and updateCart and logs every
 * method name it receives in remoteCalls. Each test first sets `cached`, and `addedProduct` where
 * needed, then calls the interactor. Afterwards it reads `cached` to see what was written locally,
 * or the call log to see whether the remote was reached. runBlocking and Dispatchers.Unconfined
 * keep all the work on the test thread.
 */
package app.cart.interactor

import org.robolectric.RuntimeEnvironment
import app.analytics3.AnalyticsEvent
import app.analytics3.AnalyticsTracker
import app.api2.CartRepository
import app.api2.CartService
import app.product.state.AvailabilityStatus
import app.result.Result
import app.shop.CartLocationUseCase
import app.shop.utils.MeasureFormatter
import app.storage.api.UserPreferences
import basket.AddToBasketResult
import cart.PromocodeChecker
import cart.StoreFlagUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.cartproduct.CartProduct

@RunWith(RobolectricTestRunner::class)
class CartInteractorTest {

    /**
     * The only cart state the local fake has: getCart returns it, updateCart replaces it, and
     * clearCart and refreshCart reset it to an empty Cart.
     */
    private var cached = Cart()
    private val remoteCalls = mutableListOf<String>()
    /**
     * The product that the remote addToCart reports back, together with the fixed 10.0 value in
     * AddToBasketResult.
     */
    private var addedProduct = product("milk", 0.0)

    private val local = object : CartService {
        override fun observeCart(): Flow<basket.CartState?> = emptyFlow()
        override suspend fun applyPromoCode(promo: String) = Unit
        override suspend fun getCart(): Cart = cached
        override suspend fun clearCart() { cached = Cart() }
        override suspend fun setDeliverySlot(dateReceipt: String?, intervalDelivery: String?) = Unit
        override suspend fun updateCart(cart: Cart) { cached = cart }
        override suspend fun setDeliveryType(deliveryType: String?) = Unit
        override suspend fun refreshCart() { cached = Cart() }
    }

    /** Answers the calls these tests make; records each call's name. */
    private val remote = Proxy.newProxyInstance(
        CartRepository::class.java.classLoader, arrayOf(CartRepository::class.java)
    ) { _, method, args ->
        remoteCalls += method.name
        // updateCart echoes its argument as a success. Any other method throws, so a test that
        // reaches an unexpected remote call fails rather than receiving a default.
        when (method.name) {
            "addToCart" -> AddToBasketResult(addedProduct, 10.0, null)
            "updateCart" -> Result.success(args!![0] as Cart)
            else -> throw UnsupportedOperationException(method.name)
        }
    } as CartRepository

    /**
     * Every preference call answers null.
     */
    private val prefs = Proxy.newProxyInstance(
        UserPreferences::class.java.classLoader, arrayOf(UserPreferences::class.java)
    ) { _, _, _ -> null } as UserPreferences

    /**
     * The CityStore behind CartLocationUseCase throws on any call, so these tests pass only while
     * the interactor paths they drive leave it untouched.
     */
    private val interactor = CartInteractor(
        remote,
        local,
        PromocodeChecker(),
        MeasureFormatter(RuntimeEnvironment.getApplication()),
        CartLocationUseCase(unusedCityStore(), Dispatchers.Unconfined),
        object : AnalyticsTracker {
            override fun track(event: AnalyticsEvent) = Unit
            override fun flush() = Unit
        },
        StoreFlagUseCase(prefs),
        Dispatchers.Unconfined
    )

    @Test
    fun addingZeroOfAProductInTheBasketRemovesItFromTheCachedBasket() = runBlocking {
        cached = Cart(basket = listOf(product("milk", 2.0), product("bread", 1.0)))
        addedProduct = product("milk", 0.0)

        // Trace: cached holds milk 2.0 and bread 1.0. The remote reports milk with quantity 0.0,
        // so milk leaves the cached basket and only "bread" remains.
        interactor.addToCart(id = "milk", quantity = 0.0, measure = "pc")

        assertEquals(listOf("bread"), cached.basket!!.map { it.id })
    }

    @Test
    fun anUnforcedPullWithinAMinuteOfTheLastIsServedFromTheCache() = runBlocking {
        cached = Cart(basket = listOf(product("milk", 1.0)))
        // The forced pull sets the baseline count of remote calls. The unforced pull right after
        // it must add none and return exactly the cached cart.
        interactor.pullCart(forceUpdate = true)
        val callsAfterFirstPull = remoteCalls.size

        val again = interactor.pullCart(forceUpdate = false)

        assertEquals(callsAfterFirstPull, remoteCalls.size)
        assertEquals(cached, again)
    }

    private fun unusedCityStore() = Proxy.newProxyInstance(
        app.api2.CityStore::class.java.classLoader, arrayOf(app.api2.CityStore::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as app.api2.CityStore

    /**
     * Only id and quantity vary. The id also fills article and name, and price and oldPrice are
     * both 1.0.
     */
    private fun product(id: String, quantity: Double) = CartProduct(
        id = id, article = id, availability = AvailabilityStatus.AVAILABLE, name = id,
        price = 1.0, oldPrice = 1.0, percent = 0, hint = null, measure = "pc", weight = 0.0,
        dailyLimit = null, units = emptyMap(), avgWeight = 0.0, pic = null,
        quantity = quantity, isFavorite = false
    )
}
