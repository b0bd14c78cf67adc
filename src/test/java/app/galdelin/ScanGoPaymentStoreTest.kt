/*
 * Builds a real payment store through its provider and executors factory, then sends one pay
 * action and checks what reached the edges. Every collaborator is either a real use case over
 * in-memory fakes or a reflective proxy. The ProductService proxy records each order request and
 * returns the canned response. The repository keeps the cart in a state flow, and the preferences
 * proxy records each method name. JUnit 4 makes a new instance for each test method, so
 * orderRequests, preferenceCalls and labels start empty in each test.
 */
package app.galdelin

import app.api2.ProductService
import app.api2.ZalmeLiaRepository
import app.cart.interactor.CartInteractor
import app.checkout.GetOrderUseCase
import app.checkout.IsCheckoutFeatureEnabledUseCase
import app.dispatchers2.AppDispatchers
import app.domain.interactor.GetSbpOrderUseCase
import app.domain.interactor.IsFeatureEnabledUseCase
import app.model.order.ZalmeLiaOrder
import app.model.order.ZalmeLiaOrderResponseModel
import app.order2.PayOrderUseCase
import app.payment5.PaymentKind
import app.product.state.MeasureType
import app.shop.CartLocationUseCase
import app.shop.utils.MeasureFormatter
import app.shop.utils.PriceFormatter
import app.state2.MapStateKeeper
import app.storage.api.UserPreferences
import app.subscribe.subscribe
import app.wallet.FeatureToggleUseCase
import app.wallet.PriceTextUseCase
import barcode.CardPaymentArgsMapper
import cart.PromocodeChecker
import cart.StoreFlagUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.caldefen.domain.feature.brireren.store.BrireRenArgs
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore.Action
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore.Effect
import ru.caldefen.domain.model.zalmelia.cart.SydaDorModel
import ru.caldefen.domain.model.zalmelia.product.ObveDexModel
import store.DefaultStoreFactory
import zalmelia.usecase.ClearCartAndFinishSessionZalmeLiaUseCase
import zalmelia.usecase.FetchPaymentUseCase
import zalmelia.usecase.FinishSessionOnOrderZalmeLiaUseCase
import zalmelia.usecase.GetCardPaymentOrderIdUseCase
import zalmelia.usecase.GetSydaDorUseCase

/** Job 59: paying for a scan-and-go order through the payment store, with the server at the edge. */
@RunWith(RobolectricTestRunner::class)
class ScanGoPaymentStoreTest {

    /**
     * Both dispatchers are Unconfined, so executor coroutines start on the calling thread and run
     * until their first suspension. The assertions rely on that and check results right after
     * accept().
     */
    private object Inline : AppDispatchers {
        override fun background() = Dispatchers.Unconfined
        override fun main() = Dispatchers.Unconfined
    }

    /**
     * The cart the repository starts with: 2 × 54.9 = 109.8, the totalCost the card-payment
     * arguments are expected to carry.
     */
    private val cart = SydaDorModel(
        shopId = "42",
        products = listOf(ObveDexModel(article = "A-1", id = 1, measure = MeasureType.AMOUNT, name = "Milk", price = 54.9, quantity = 2.0)),
        totalCost = 109.8,
    )
    /**
     * Holds the first argument of each getPaymentMethod call, in call order.
     */
    private val orderRequests = mutableListOf<Any?>()
    /**
     * Holds the name of each method called on the preferences proxy, in order; the card test
     * expects clearSession and nothing else.
     */
    private val preferenceCalls = mutableListOf<String>()
    private val labels = mutableListOf<Effect>()

    /**
     * Builds a JDK dynamic proxy for interface T and sends every call to answer with the method
     * name and its arguments, using an empty array when there are none. Whatever answer returns
     * becomes the call's result, so it has to fit the method's return type.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * Wires the payment store around a server whose only order response is answer, and clears the
     * effects emitted during start-up.
     */
    private fun store(answer: ZalmeLiaOrderResponseModel): GaldeLinStore {
        // check fails with IllegalStateException on any method other than getPaymentMethod, so a
        // passing test also shows the store uses no other remote call.
        val remote = fake<ProductService> { name, args ->
            check(name == "getPaymentMethod")
            orderRequests += args[0]
            answer
        }
        // The repository keeps one MutableStateFlow seeded with the cart. clearCart sets it to
        // null, and refreshCart then falls back to an empty SydaDorModel.
        val local = object : ZalmeLiaRepository {
            val kept = MutableStateFlow<SydaDorModel?>(cart)
            override fun observeCart() = kept
            override suspend fun updateCart(cart: SydaDorModel) { kept.value = cart }
            override suspend fun getCart() = kept.value
            // Gives the product with that id, or null when the cart is cleared or has no such
            // product.
            override fun observeProduct(id: Int) = kept.map { cart -> cart?.products?.firstOrNull { it.id == id } }
            override suspend fun refreshCart() = kept.value ?: SydaDorModel()
            override suspend fun clearCart() { kept.value = null }
        }
        // Every preferences call returns null after its name is recorded.
        val preferences = fake<UserPreferences> { name, _ -> preferenceCalls += name; null }
        // Every feature flag reads false.
        val flags = fake<app.sdk.bridge.FeatureFlags> { _, _ -> false }
        val context: android.content.Context = RuntimeEnvironment.getApplication()
        // Built only so that ClearCartAndFinishSessionZalmeLiaUseCase can be constructed. Its
        // service proxies throw with the called method's name, so any use of them on the tested
        // paths fails the test.
        val unusedCart = CartInteractor(
            fake { name, _ -> error(name) }, fake { name, _ -> error(name) }, PromocodeChecker(), MeasureFormatter(context),
            CartLocationUseCase(fake { name, _ -> error(name) }, Dispatchers.Unconfined), fake { _, _ -> null },
            StoreFlagUseCase(preferences), Dispatchers.Unconfined,
        )
        // Swallows every callback call.
        val logger = fake<app.sync.AuthCallback> { _, _ -> null }
        val store = GaldeLinStoreProvider(
            DefaultStoreFactory,
            MapStateKeeper(),
            GaldeLinExecutorsFactory(
                FinishSessionOnOrderZalmeLiaUseCase(preferences, local, CardPaymentArgsMapper(), Dispatchers.Unconfined),
                ClearCartAndFinishSessionZalmeLiaUseCase(remote, local, unusedCart, preferences, logger, Dispatchers.Unconfined),
                GetCardPaymentOrderIdUseCase(Dispatchers.Unconfined),
                FetchPaymentUseCase(remote, Dispatchers.Unconfined),
                GetSydaDorUseCase(local, Dispatchers.Unconfined),
                PayOrderUseCase(fake { name, _ -> error(name) }, Dispatchers.Unconfined),
                GetSbpOrderUseCase(fake { name, _ -> error(name) }, Dispatchers.Unconfined),
                PriceTextUseCase(PriceFormatter(), Dispatchers.Unconfined),
                FeatureToggleUseCase(flags, Dispatchers.Unconfined),
                IsFeatureEnabledUseCase(flags, Dispatchers.Unconfined),
                IsCheckoutFeatureEnabledUseCase(flags, Dispatchers.Unconfined),
                GetOrderUseCase(fake { name, _ -> error(name) }, Dispatchers.Unconfined),
                logger,
                Inline,
            ),
        ).create()
        // subscribe wraps the lambda as a Subscriber that receives each effect as this.
        store.subscribeToEvents(subscribe { labels += this })
        labels.clear() // the labels of the store's start (its bootstrapper's) are not this test's
        return store
    }

    @Test
    fun payingByCardOrdersTheCartFinishesTheSessionAndOpensTheCardPayment() {
        // Only the order id 42 from this response reaches the expected ToPay arguments.
        val store = store(ZalmeLiaOrderResponseModel(order = ZalmeLiaOrder(orderId = 42)))
        // The store has already loaded the repository's cart into its state at creation.
        assertEquals(cart, store.state.cartModel)

        store.accept(Action.OnPayPressed(PaymentKind.ONLINE))

        // PaymentKind.ONLINE reaches the server as the string "online".
        assertEquals(listOf<Any?>("online"), orderRequests)
        assertEquals(listOf("clearSession"), preferenceCalls)
        // ToPay joins the order id from the server response with the total from the cart.
        assertEquals(listOf<Effect>(Effect.ToPay(BrireRenArgs(orderId = 42, totalCost = 109.8))), labels)
        // Loading is off again once the payment flow has finished.
        assertEquals(false, store.state.isLoading)
        store.dispose()
    }

    @Test
    fun aRefusedOrderShowsItsMessageAndKeepsTheSession() {
        // The response carries only an error message and no order.
        val store = store(ZalmeLiaOrderResponseModel(errorMessage = "Payment is not available in this shop"))

        store.accept(Action.OnPayPressed(PaymentKind.ONLINE))

        // The server's text is shown unchanged in a popup, and no ToPay is emitted.
        assertEquals(listOf<Effect>(Effect.ShowPopupMessage("Payment is not available in this shop")), labels)
        // No preferences call means the session was not cleared.
        assertEquals(emptyList<String>(), preferenceCalls)
        store.dispose()
    }
}
