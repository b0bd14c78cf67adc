/*
 * Builds the scan-and-go cart store from its real use cases, reducer and state factory. Only the
 * remote ProductService, the local ZalmeLiaRepository, preferences and logging are swapped for
 * in-memory fakes. The remote fake answers by method name and logs each call into requests. The
 * local fake keeps the cart in one MutableStateFlow that the use cases write and observers read.
 * Every test gets a fresh store from store(), sends events, then checks the state, the effects
 * gathered in labels and the logged requests.
 */
package app.sydador

import org.robolectric.RuntimeEnvironment
import app.api2.ProductService
import app.cart.interactor.CartInteractor
import app.shop.CartLocationUseCase
import cart.PromocodeChecker
import cart.StoreFlagUseCase
import app.api2.ZalmeLiaRepository
import app.deeplink.StringFormatter
import app.dispatchers2.AppDispatchers
import app.model.cart.SydaDorResponse
import app.model.common.ScanResultCode
import app.product.state.MeasureType
import app.shop.utils.MeasureFormatter
import app.state2.MapStateKeeper
import app.storage.api.UserPreferences
import app.subscribe.subscribe
import app.sync.AuthCallback
import cartstate.ScanGoCartStateFactoryImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.sydador.SydaDorStore
import ru.caldefen.domain.feature.sydador.SydaDorStore.Effect
import ru.caldefen.domain.feature.sydador.SydaDorStore.Event
import ru.caldefen.domain.feature.sydador.SydaDorStore.State.CartFillState
import ru.caldefen.domain.model.zalmelia.cart.SydaDorModel
import ru.caldefen.domain.model.zalmelia.product.ObveDexModel
import ru.caldefen.presentation.model.zalmelia.products.ObveDexUiModel
import store.DefaultStoreFactory
import zalmelia.usecase.ClearCartAndFinishSessionZalmeLiaUseCase
import zalmelia.usecase.DeleteProductZalmeLiaUseCase
import zalmelia.usecase.GetSavedStartMessageUseCase
import zalmelia.usecase.GetSydaDorUseCase
import zalmelia.usecase.PullSydaDorUseCase
import zalmelia.usecase.ReturnDeletedProductZalmeLiaUseCase

/** Job 58: the scan-and-go cart through its store, with the server at the edge. */
@RunWith(RobolectricTestRunner::class)
class CartStoreTest {

    /**
     * Both dispatchers run inline, so the store's startup work finishes inside createStore and
     * each event's work finishes inside accept.
     */
    private object Inline : AppDispatchers {
        override fun background() = Dispatchers.Unconfined
        override fun main() = Dispatchers.Unconfined
    }

    /**
     * A price of 54.9 times a quantity of 2.0 gives the cart total 109.8. The first test expects
     * it shown split into 109 and 80.
     */
    private val milk = ObveDexModel(article = "A-1", id = 1, measure = MeasureType.AMOUNT, name = "Milk", price = 54.9, quantity = 2.0)
    private val cart = SydaDorModel(shopId = "42", products = listOf(milk), totalCost = 109.8, numberOfProducts = 1)
    /**
     * This is what getProducts answers. A test reassigns it to change what the next pull returns.
     */
    private var pulled = SydaDorResponse(cartModel = cart)
    /**
     * Each entry is the method name followed by the call's arguments, with the last argument
     * dropped before recording.
     */
    private val requests = mutableListOf<List<Any?>>()
    private val labels = mutableListOf<Effect>()

    /**
     * Builds an instance of interface T through java.lang.reflect.Proxy. Every method call goes to
     * answer with the method name and its arguments. A call without arguments gets an empty array,
     * because the proxy hands null in that case.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private fun store(): SydaDorStore {
        val remote = fake<ProductService> { name, args ->
            requests += listOf(name) + args.dropLast(1)
            // getProductByArticle answers the cart emptied of products with zero cost and count.
            // checkProductStock answers the full cart. Any other method fails the test with its
            // name.
            when (name) {
                "getProducts" -> pulled
                "getProductByArticle" -> SydaDorResponse(cartModel = cart.copy(products = emptyList(), totalCost = 0.0, numberOfProducts = 0))
                "checkProductStock" -> SydaDorResponse(cartModel = cart)
                else -> error(name)
            }
        }
        // The cart starts as null. updateCart and clearCart replace the flow's value, refreshCart
        // falls back to an empty SydaDorModel, and observeProduct maps each emitted cart to the
        // product with that id, or null.
        val local = object : ZalmeLiaRepository {
            val kept = MutableStateFlow<SydaDorModel?>(null)
            override fun observeCart() = kept
            override suspend fun updateCart(cart: SydaDorModel) { kept.value = cart }
            override suspend fun getCart() = kept.value
            override fun observeProduct(id: Int) = kept.map { cart -> cart?.products?.firstOrNull { it.id == id } }
            override suspend fun refreshCart() = kept.value ?: SydaDorModel()
            override suspend fun clearCart() { kept.value = null }
        }
        // The Robolectric application gives the formatters and the state factory a real Context to
        // format with.
        val context: android.content.Context = RuntimeEnvironment.getApplication()
        val logger = fake<AuthCallback> { _, _ -> null }
        val stateFactory = ScanGoCartStateFactoryImpl(context, MeasureFormatter(context), StringFormatter(context, logger))
        // Only getStartMessage answers a value; every other preference call gets null. That text
        // is the startText the first test expects.
        val preferences = fake<UserPreferences> { name, _ -> if (name == "getStartMessage") "Scan the products you take" else null }
        val store = SydaDorFeature(
            DefaultStoreFactory,
            MapStateKeeper(),
            SydaDorExecutorsFactory(
                Inline,
                DeleteProductZalmeLiaUseCase(remote, local, Dispatchers.Unconfined),
                ClearCartAndFinishSessionZalmeLiaUseCase(remote, local, unusedCart(context, preferences), preferences, logger, Dispatchers.Unconfined),
                PullSydaDorUseCase(remote, local, Dispatchers.Unconfined),
                GetSydaDorUseCase(local, Dispatchers.Unconfined),
                ReturnDeletedProductZalmeLiaUseCase(remote, local, Dispatchers.Unconfined),
                GetSavedStartMessageUseCase(preferences, Dispatchers.Unconfined),
                stateFactory,
                logger,
            ),
            SydaDorReducer(stateFactory),
        ).createStore()
        // The subscription is made before any event is sent, so every effect lands in labels.
        store.subscribeToEvents(subscribe { labels += this })
        return store
    }

    /** The scan-and-go session's own cart is cleared on leaving; these tests never leave. */
    private fun unusedCart(context: android.content.Context, preferences: UserPreferences) = CartInteractor(
        fake { name, _ -> error(name) },
        fake { name, _ -> error(name) },
        PromocodeChecker(),
        MeasureFormatter(context),
        CartLocationUseCase(fake { name, _ -> error(name) }, Dispatchers.Unconfined),
        fake { _, _ -> null },
        StoreFlagUseCase(preferences),
        Dispatchers.Unconfined,
    )

    @Test
    fun theCartShowsThePulledProductsAndADeletedProductCanBeReturned() {
        val store = store()
        // Creating the store already pulled the cart once, so the state shows 109.8 as 109 and 80,
        // a filled cart and the start message.
        assertEquals(listOf("109", "80", CartFillState.FILL, "Scan the products you take"), store.state.run { listOf(totalPriceInt, totalPriceFractional, cartState, startText) })
        val shown = store.state.content.filterIsInstance<ObveDexUiModel>().single()
        assertEquals(listOf("A-1", "Milk", 2.0), listOf(shown.article, shown.name, shown.quantity))

        // Deletion is expected to leave the cart empty, keep the deleted product in the state and
        // enable returning it.
        store.accept(Event.OnProductDeleted(shown))
        assertEquals(CartFillState.EMPTY, store.state.cartState)
        assertEquals(shown, store.state.deletedProduct?.model)
        assertEquals(true, store.state.isReturnProductFlatEnabled)

        // The return button reaches the store as OnScreenOpened, as the cart's view model pairs it.
        store.accept(Event.OnScreenOpened)
        // checkProductStock answers the full cart, so the cart is filled again and deletedProduct
        // is cleared.
        assertEquals(CartFillState.FILL, store.state.cartState)
        assertEquals(null, store.state.deletedProduct)
        // The remote calls must be exactly these three, in order: the pull at creation,
        // getProductByArticle for A-1, and checkProductStock for A-1 with quantity 2.0 and an
        // empty list.
        assertEquals(
            listOf(listOf<Any?>("getProducts"), listOf<Any?>("getProductByArticle", "A-1"), listOf<Any?>("checkProductStock", "A-1", 2.0, emptyList<String>())),
            requests,
        )
        store.dispose()
    }

    @Test
    fun aRefusedPullShowsItsMessageAndAnUnavailableProductTheNotSupportedNotice() {
        val store = store()

        // Each OnScanCancelled is expected to pull again, so pulled is set just before it to
        // choose the answer.
        pulled = SydaDorResponse(errorMessage = "The session has ended")
        store.accept(Event.OnScanCancelled)
        pulled = SydaDorResponse(error = ScanResultCode.PRODUCT_UNAVAILABLE, errorMessage = "Not sold here")
        store.accept(Event.OnScanCancelled)

        // An answer with only a message yields a popup with that text. PRODUCT_UNAVAILABLE yields
        // CloseScreen instead of its message. The pull at creation succeeded, so it adds no
        // effect.
        assertEquals(listOf(Effect.ShowPopup("The session has ended"), Effect.CloseScreen), labels)
        // The loading indicator must be hidden again after the failed pulls.
        assertEquals(false, store.state.isLoadingVisible)
        store.dispose()
    }

    @Test
    fun aWeightProductOpensTheWeightDialogAndAnyOtherTheAmountDialog() {
        val store = store()
        val product = store.state.content.filterIsInstance<ObveDexUiModel>().single()

        // Both clicks carry product id 1, and only measureType differs, so it alone picks the
        // amount or the weight dialog.
        store.accept(Event.OnProductClicked(product))
        store.accept(Event.OnProductClicked(product.copy(measureType = MeasureType.WEIGHT)))

        assertEquals(listOf(Effect.ShowAmountProductAction(1), Effect.ShowWeightProductAction(1)), labels)
        store.dispose()
    }
}
