/*
 * Tests a MiriNexStore showing a past purchase opened from the order history. On creation it loads
 * the history page named in MiriNexArgs and shows the purchase whose id matches orderId.
 * Collaborators come from store.fake, given pairs of method name and answer. The dispatchers are
 * inline and Unconfined, so each action settles before the assertions. The cart reaches the store
 * through an ObserveCartUseCase over a one-value flow. A cart holding a partner's products makes
 * adding a product raise a cleanup dialog effect instead of touching the cart.
 */
package app.mirinex

import org.robolectric.RuntimeEnvironment
import app.api2.CartService
import app.api2.CityStore
import app.api2.PurchasesRepository
import app.api2.WarningService
import app.cart.interactor.CartInteractor
import app.domain.usecase.ObserveSavedCityUseCase
import app.order.CheckFuturePurchasesUseCase
import app.order.GetPurchaseWarningUseCase
import app.order.GetPurchasesUseCase
import app.shop.CartLocationUseCase
import app.shop.utils.MeasureFormatter
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import basket.CartState
import cart.ClearCartUseCase
import cart.ObserveCartUseCase
import cart.PromocodeChecker
import cart.StoreFlagUseCase
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import purchase.PurchaseMode
import ru.caldefen.domain.feature.mirinex.store.MiriNexArgs
import ru.caldefen.domain.feature.mirinex.store.MiriNexStore.Action2
import ru.caldefen.domain.feature.mirinex.store.MiriNexStore.Effect
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.common.Paging
import ru.caldefen.domain.model.order.Purchase
import ru.caldefen.domain.model.order.PurchaseProduct
import ru.caldefen.domain.model.order.Purchases
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake

@RunWith(RobolectricTestRunner::class)
class MiriNexStoreTest {

    /**
     * The only basket item of p2; its name is expected on screen.
     */
    private val milk = PurchaseProduct(article = "A1", name = "Milk", price = 80.0, quantity = 2.0, measure = "pcs")
    /**
     * Two purchases on one page: p1 has only a price, while p2 is repeatable and has an address
     * and a basket. The shown fields therefore tell which purchase was picked.
     */
    private val history = Purchases(
        purchases = listOf(
            Purchase(id = "p1", price = 10.0),
            Purchase(id = "p2", canRepeat = true, address = "Main street 1", price = 160.0, basket = listOf(milk)),
        ),
        paging = Paging(itemsCount = 2, itemsOnPageCount = 20, pagesCount = 1),
    )
    /**
     * The page argument of each getPurchases call, one entry per call.
     */
    private val pages = mutableListOf<Int?>()

    /** The cart's services are fakes that fail on any call, so no test path may reach them. */
    private val cartInteractor = CartInteractor(
        fake(), fake(), PromocodeChecker(), MeasureFormatter(RuntimeEnvironment.getApplication()),
        CartLocationUseCase(fake(), Dispatchers.Unconfined), fake(), StoreFlagUseCase(fake()), Dispatchers.Unconfined,
    )

    /**
     * Builds the store for orderId p2 on page 1. Only getPurchases and observeCart are given
     * answers, so any other call on these fakes would go unanswered, like the cart's services.
     */
    private fun createStore(cart: CartState) = valranix.MiriNexStoreProvider.createStore(
        MiriNexStoreFactory(
            DefaultStoreFactory,
            MapStateKeeper(),
            MiriNexExecutorsFactory(
                InlineDispatchers,
                cartInteractor,
                GetPurchasesUseCase(fake<PurchasesRepository>("getPurchases" to { pages += it[0] as Int?; history }), Dispatchers.Unconfined),
                ObserveSavedCityUseCase(fake<CityStore>(), Dispatchers.Unconfined),
                GetPurchaseWarningUseCase(fake<PurchasesRepository>(), Dispatchers.Unconfined),
                CheckFuturePurchasesUseCase(fake<WarningService>(), Dispatchers.Unconfined),
                ObserveCartUseCase(fake<CartService>("observeCart" to { flowOf(cart) }), Dispatchers.Unconfined),
                ClearCartUseCase(cartInteractor, Dispatchers.Unconfined),
                ErrorHandler(),
                MiriNexArgs(PurchaseMode.DEFAULT, orderId = "p2", page = 1),
            ),
        )
    )

    @Test
    fun openingAPurchaseFromTheHistoryShowsThatPurchase() {
        val store = createStore(CartState.Empty)

        // The history is fetched once, for the page from the args.
        assertEquals(listOf<Int?>(1), pages)
        assertEquals("p2", store.state.id)
        assertEquals(listOf("Milk"), store.state.purchase.basket.map { it.name })
        assertEquals("Main street 1", store.state.purchase.address)
        // p2 has canRepeat set, and buying it again is expected to be offered.
        assertTrue(store.state.buyIsAvailable)
        assertFalse(store.state.isLoading)
    }

    @Test
    fun addingToACartThatHoldsAPartnersProductsAsksToCleanItFirst() {
        val store = createStore(CartState.Filled(Cart(partnerCode = "partner-1")))
        val effects = mutableListOf<Effect>()
        // Subscribed after creation, so only effects from the actions below are collected.
        store.subscribeToEvents(subscribe { effects += this })
        val params = ProductParamsHolder.ProductParams(article = "A1", quantity = 2.0, measure = "pcs")

        // Adding is expected to raise a cleanup dialog carrying the product params. The retry that
        // follows raises one carrying NoProductParams.
        store.accept(Action2.OnAddToCartClicked(params))
        store.accept(Action2.OnRetryClicked)

        // Nothing reaches the cart (its fakes would fail); the screen asks to clean it instead.
        assertEquals(
            listOf(Effect.ShowCleanupDialog(params), Effect.ShowCleanupDialog(ProductParamsHolder.NoProductParams)),
            effects,
        )
        // The partner code is expected in state, taken from the observed cart.
        assertEquals("partner-1", store.state.cartPartnerCode)
    }
}
