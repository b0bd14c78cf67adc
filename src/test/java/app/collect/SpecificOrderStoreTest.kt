/*
 * Builds the real SpecificOrderStore through SpecificOrderStoreProvider, SpecificOrderStoreFactory
 * and SpecificOrderExecutors, passing `fake` objects for the collaborators. The remote
 * OrderRepository2 returns the fixed order 501 and records the first three arguments of each
 * updatePickupStatus call. The local OrderPickupService starts at pickup status NONE and answers
 * updatePickupStatus with the status it was given. The order holds one unavailable product with
 * two offered replacements and one ordinary product. Each test creates a fresh store, reads the
 * state loaded at creation, then sends actions and checks the state, the recorded pickup updates
 * and the emitted effects.
 */
package app.collect

import org.robolectric.RuntimeEnvironment
import app.api2.OrderPickupService
import app.api2.OrderRepository2
import app.cart.interactor.CartInteractor
import app.cart.interactor.OptionsInteractor
import app.domain.usecase.GetChosenCityUseCase
import app.location.LocationProvider
import app.order.GetOrderUseCase
import app.order.GetOrderWarningsUseCase
import app.order.IsFeatureEnabledUseCase
import app.order.IsOrderCollectableUseCase
import app.order.UpdatePickupStatusUseCase
import app.order.edit.EditOrderUseCase
import app.order.edit.OrderListFlowUseCase
import app.order2.PayOrderUseCase
import app.order3.OrderTab
import app.product.replace.ConfirmProductReplacesUseCase
import app.shop.CartLocationUseCase
import app.shop.utils.MeasureFormatter
import app.shop.utils.PriceFormatter
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import app.sync.AuthCallback
import app.wallet.FeatureFlagUseCase
import app.wallet.FeatureToggleUseCase
import app.wallet.GetVerifyPriceOrWalletPriceUseCase
import cart.ClearCachedCartUseCase
import cart.ClearCartUseCase
import cart.ObserveCartUseCase
import cart.PromocodeChecker
import cart.StoreFlagUseCase
import feature.FeatureEnabledUseCase
import gk.DualEventNotifier
import gk.RefreshNotifier
import gk.TriggerNotifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderArgs
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderStore.SpecificOrderAction
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderStore.SpecificOrderEffect
import ru.caldefen.domain.model.delivery.Delivery
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.order.Order
import ru.caldefen.domain.model.order.OrderPartner
import ru.caldefen.domain.model.order.OrderPayment
import ru.caldefen.domain.model.order.OrderPickupStatus
import ru.caldefen.domain.model.order.OrderProduct
import ru.caldefen.domain.model.order.OrderStatus
import ru.caldefen.domain.model.order.edit.OrderSum
import ru.caldefen.domain.model.order.garretro.ProductsForReplaceData
import ru.caldefen.domain.model.recipient.Recipient
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake

@RunWith(RobolectricTestRunner::class)
class SpecificOrderStoreTest {

    /**
     * Unavailable with two replacements, C2 at 310.0 and C3 at 290.0. While it is neither replaced
     * nor deleted, confirmation stays disabled.
     */
    private val cheese = OrderProduct(
        article = "C1", name = "Cheese", quantity = 1.0, measure = "pcs", totalPrice = 300.0, available = false,
        replaces = listOf(
            ProductsForReplaceData("C2", "Cheese 2", 1.0, "pcs", 310.0, ""),
            ProductsForReplaceData("C3", "Cheese 3", 1.0, "pcs", 290.0, ""),
        ),
    )
    /**
     * Bread sets neither `available` nor `replaces`, so it relies on OrderProduct's defaults for
     * both.
     */
    private val bread = OrderProduct(article = "B1", name = "Bread", quantity = 1.0, measure = "pcs", totalPrice = 50.0)
    /**
     * The sum gives products 350.0 (300.0 + 50.0) minus discount 20.0, leaving 330.0, which is the
     * value checked as totalPrice.
     */
    private val order = Order(
        id = "501",
        ordersStatus = OrderStatus.READY,
        recipient = Recipient(fullName = "Ann Lee", phone = "+79001234567", email = "ann@example.com"),
        delivery = Delivery(code = DeliveryCode.PICKUP, title = "Pickup", date = "12.12.2026", hours = "10-12", phone = "+79007654321", address = "Main street 1"),
        payment = OrderPayment(title = "Card"),
        orderPartner = OrderPartner(),
        sum = OrderSum(products = 350.0, discount = 20.0, sum = 330.0),
        basket = listOf(cheese, bread),
        canRate = true,
    )
    /**
     * Each entry holds the first three arguments of a remote updatePickupStatus call, in call
     * order.
     */
    private val pickupUpdates = mutableListOf<List<Any?>>()
    private val logger = object : AuthCallback {
        override fun onSuccess(token: String) = Unit
        override fun onFailure(error: Throwable) = Unit
        override fun onUpdate(newToken: String, newRefreshToken: String) = Unit
        override fun onCancel(cause: Throwable) = Unit
    }

    private fun createStore(): ru.caldefen.domain.feature.specificorder.store.SpecificOrderStore {
        val remote = fake<OrderRepository2>(
            "getOrder" to { order },
            "updatePickupStatus" to { pickupUpdates += it.take(3); Unit },
        )
        val local = fake<OrderPickupService>(
            "getPickupStatus" to { OrderPickupStatus.NONE },
            "updatePickupStatus" to { it[1] },
            "observeOrders" to { flowOf(emptyList<Any>()) },
        )
        // One interactor is shared by ClearCachedCartUseCase, ClearCartUseCase and the executors.
        val cartInteractor = CartInteractor(
            fake(), fake(), PromocodeChecker(), MeasureFormatter(RuntimeEnvironment.getApplication()),
            CartLocationUseCase(fake(), Dispatchers.Unconfined), fake(), StoreFlagUseCase(fake()), Dispatchers.Unconfined,
        )
        val unconfined = Dispatchers.Unconfined
        // SpecificOrderArgs("501", OrderTab.CURRENT) goes both to the executors and to the
        // factory, and its id matches the order the remote returns.
        return app.specificorder.SpecificOrderStoreProvider.createStore(
            SpecificOrderStoreFactory(
                DefaultStoreFactory,
                MapStateKeeper(),
                SpecificOrderExecutors(
                    InlineDispatchers, cartInteractor, GetChosenCityUseCase(fake()),
                    ClearCachedCartUseCase(cartInteractor, unconfined), ClearCartUseCase(cartInteractor, unconfined),
                    EditOrderUseCase(local, remote, logger, unconfined), GetOrderUseCase(local, remote, unconfined),
                    GetVerifyPriceOrWalletPriceUseCase(PriceFormatter(), fake(), fake(), logger, unconfined),
                    FeatureToggleUseCase(fake("isRootCheckPassed" to { false }), unconfined),
                    FeatureFlagUseCase(fake(), unconfined), PayOrderUseCase(remote, unconfined),
                    GetOrderWarningsUseCase(remote, unconfined), OrderListFlowUseCase(local, unconfined),
                    ObserveCartUseCase(fake("observeCart" to { flowOf(null) }), unconfined),
                    UpdatePickupStatusUseCase(local, remote, unconfined), IsOrderCollectableUseCase(unconfined),
                    FeatureEnabledUseCase(fake("isCrashReportingAllowed" to { true }), unconfined),
                    IsFeatureEnabledUseCase(fake("isNotificationsAllowed" to { true }), unconfined),
                    RefreshNotifier(), DualEventNotifier(), TriggerNotifier(),
                    fake<LocationProvider>(),
                    OptionsInteractor(fake(), fake(), fake(), fake(), fake(), unconfined),
                    logger, SpecificOrderArgs("501", OrderTab.CURRENT), fake(),
                    ConfirmProductReplacesUseCase(fake(), unconfined),
                ),
                SpecificOrderArgs("501", OrderTab.CURRENT),
            )
        )
    }

    @Test
    fun openingAnOrderShowsItsDetailsAndTheReplacementsOffered() {
        val store = createStore()

        with(store.state) {
            assertEquals("501", id)
            // The receiver comes from recipient.fullName and the delivery method from
            // delivery.title.
            assertEquals("Ann Lee", receiver)
            assertEquals("Pickup", deliveryMethod)
            assertEquals(330.0, totalPrice, 0.0)
            assertTrue(canRate)
            assertTrue(isOneGarreTro)
            assertTrue(isOneProductUnavailable)
            // Products keep the basket order, with cheese first and bread second.
            assertEquals(listOf("C1", "B1"), products.map { it.productToReplace.article })
            assertFalse(isLoading)
        }
    }

    @Test
    fun sendingReplacementsIsAllowedOnlyOnceEveryUnavailableProductIsReplacedOrRemoved() {
        val store = createStore()
        assertFalse(store.state.confirmBtnEnabled)

        // Choosing C3 for C1 checks the second replacement, since replacements keep their listed
        // order of C2 then C3. That handles the only unavailable product, so confirm becomes
        // enabled.
        store.accept(SpecificOrderAction.OnReplaceClicked("C1", "C3"))
        assertTrue(store.state.confirmBtnEnabled)
        assertEquals(listOf(false, true), store.state.products[0].productsForReplace.map { it.isChecked })

        // Removing the product drops the chosen replacement, and removing it again restores it.
        store.accept(SpecificOrderAction.OnDeleteBtnClicked("C1"))
        assertTrue(store.state.products[0].productToReplace.isDeleted)
        assertTrue(store.state.confirmBtnEnabled)
        store.accept(SpecificOrderAction.OnDeleteBtnClicked("C1"))
        assertFalse(store.state.confirmBtnEnabled)
    }

    @Test
    fun onMyWayWithoutTheLocationPermissionStillTellsTheShop() {
        val store = createStore()
        val effects = mutableListOf<SpecificOrderEffect>()
        store.subscribeToEvents(subscribe { effects += this })

        // "On my way" first asks the screen for the location permission.
        store.accept(SpecificOrderAction.OnShipmentClicked)
        assertEquals(listOf<SpecificOrderEffect>(SpecificOrderEffect.OnPickupShown), effects)

        effects.clear()
        // isFailure true stands for a location that could not be read. The pickup update is still
        // sent, with null in the location position.
        store.accept(SpecificOrderAction.GetLastLocation(OrderPickupStatus.ON_MY_WAY, isFailure = true))

        // Exactly one remote update was made: order "501", status ON_MY_WAY, no location.
        assertEquals(listOf(listOf<Any?>("501", OrderPickupStatus.ON_MY_WAY, null)), pickupUpdates)
        assertEquals(OrderPickupStatus.ON_MY_WAY, store.state.pickupStatus)
        assertEquals(listOf<SpecificOrderEffect>(SpecificOrderEffect.OnPickupHidden), effects)
    }
}
