/*
 * Tests `PaymentMethodViewModel` end to end, using a real `CartInteractor` over an in-memory
 * `CartService` and a faked `CartRepository`. The repository's `updateCart` returns a server cart
 * paid by "card" with cash and card references. `getCartTotals` records the cart being ordered and
 * answers with order "1001". Navigation is captured by a Cicerone navigator that stores every
 * command, and the main looper is idled after construction and after events so queued work runs.
 * The test checks the listed methods, the preselected card, and that choosing cash and closing
 * orders with cash and opens the payment-success fragment.
 */
package app.payment4

import android.os.Looper
import androidx.fragment.app.FragmentFactory
import app.analytics3.AnalyticsEvent
import app.analytics3.AnalyticsTracker
import app.api2.CartRepository
import app.api2.CartService
import app.api2.CityStore
import app.auth.IsLoggedInUseCase
import app.cart.interactor.CartInteractor
import app.checkout.GetCartAndPaymentMethodsAndGooglePayUseCase
import app.checkout.GetOrderUseCase
import app.checkout.GetPaymentMethodsByCartUseCase
import app.checkout.GetPaymentMethodsByOrderEditUseCase
import app.checkout.PaymentMethodsBuilder
import app.deeplink.StringFormatter
import app.evrotor.OrderEvroTorUseCase
import app.navigation2.RootRouter
import app.order.edit.SetPaymentMethodUseCase
import app.order2.PayOrderUseCase
import app.payment.model.SelectionItem
import app.payment.summary.PaymentMethodUiMapper
import app.payment5.PaymentType
import app.result.Result
import app.sdk.bridge.FeatureFlags
import app.shop.CartLocationUseCase
import app.shop.utils.MeasureFormatter
import app.storage.api.UserPreferences
import app.sync.AuthCallback
import app.wallet.FeatureFlagUseCase
import app.wallet.GetVerifyPriceOrWalletPriceUseCase
import basket.BasketOrderModel
import cart.PromocodeChecker
import cart.StoreFlagUseCase
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import gk.ScreenStateNotifier
import kotlinx.coroutines.Dispatchers.Unconfined
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import paymentsummary.WarningTextMapper
import paymentsummary.WarningVisibilityMapper
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.cart.CartReferences
import ru.caldefen.domain.model.cart.CartSum
import ru.caldefen.domain.model.cart.Reference
import ru.caldefen.domain.model.payload.PaymentMethodPayload
import ru.caldefen.presentation.screen.paymentsuccess.PaymentSuccessFragment
import store.fake
import app.order.edit.GetOrderUseCase as GetEditOrderUseCase
import app.shop.utils.PriceFormatter

@RunWith(RobolectricTestRunner::class)
class PaymentMethodViewModelTest {

    /**
     * Stands in as the local cart store: `updateCart` replaces it, while `clearCart` and
     * `refreshCart` reset it to an empty Cart.
     */
    private var cached = Cart()
    /**
     * Each cart passed to `getCartTotals`, i.e. each order placed.
     */
    private val ordered = mutableListOf<Cart>()

    @Test
    fun cashChosenAndContinuedPlacesTheOrderAndOpensPaymentSuccess() {
        val context = RuntimeEnvironment.getApplication()
        // The reference order (cash, then card) sets the item order asserted below, and payment
        // "card" sets the preselection.
        val serverCart = Cart(
            payment = "card",
            sum = CartSum(total = 500.0),
            cartReferences = CartReferences(payment = listOf(Reference("cash", "Cash"), Reference("card", "Card"))),
        )
        // The cart flow never emits, and promo code and delivery calls do nothing.
        val local = object : CartService {
            override fun observeCart() = emptyFlow<basket.CartState?>()
            override suspend fun applyPromoCode(promo: String) = Unit
            override suspend fun getCart(): Cart = cached
            override suspend fun clearCart() { cached = Cart() }
            override suspend fun setDeliverySlot(dateReceipt: String?, intervalDelivery: String?) = Unit
            override suspend fun updateCart(cart: Cart) { cached = cart }
            override suspend fun setDeliveryType(deliveryType: String?) = Unit
            override suspend fun refreshCart() { cached = Cart() }
        }
        val remote = fake<CartRepository>(
            "updateCart" to { Result.success(serverCart) },
            "getCartTotals" to { ordered += it[0] as Cart; BasketOrderModel(id = "1001") },
        )
        // Authorized is true for both `IsLoggedInUseCase` and `StoreFlagUseCase`.
        val prefs = fake<UserPreferences>("isAuthorized" to { true }, "setCartProductsChanged" to { Unit })
        // Analytics calls are accepted and dropped.
        val analytics = object : AnalyticsTracker {
            override fun track(event: AnalyticsEvent) = Unit
            override fun flush() = Unit
        }
        // A no-op AuthCallback shared by `StringFormatter` and the price use case.
        val logger = object : AuthCallback {
            override fun onSuccess(token: String) = Unit
            override fun onFailure(error: Throwable) = Unit
            override fun onUpdate(newToken: String, newRefreshToken: String) = Unit
            override fun onCancel(cause: Throwable) = Unit
        }
        val interactor = CartInteractor(
            remote, local, PromocodeChecker(), MeasureFormatter(context),
            CartLocationUseCase(fake<CityStore>(), Unconfined), analytics, StoreFlagUseCase(prefs), Unconfined,
        )
        // Both payment-method builders and the wallet flag use case read this flag source.
        val flags = fake<FeatureFlags>("isPinSet" to { false })
        val router = RootRouter()
        val commands = mutableListOf<Command>()
        // Every command the router sends is appended to `commands` in order.
        Cicerone.create(router).getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(applied: Array<out Command>) {
                commands += applied
            }
        })
        // The same mapper instances go to the UI mapper and the view model.
        val warningText = WarningTextMapper(context)
        val warningVisibility = WarningVisibilityMapper()
        val viewModel = PaymentMethodViewModel(
            router = router,
            cartInteractor = interactor,
            paymentMethodUiMapper = PaymentMethodUiMapper(context, StringFormatter(context, logger), warningText, warningVisibility),
            warningVisibilityMapper = warningVisibility,
            warningTextMapper = warningText,
            getPaymentMethodsByOrderEditUseCase = GetPaymentMethodsByOrderEditUseCase(PaymentMethodsBuilder(), flags, Unconfined),
            getPaymentMethodsByCartUseCase = GetPaymentMethodsByCartUseCase(PaymentMethodsBuilder(), flags, Unconfined),
            getCartAndPaymentMethodsAndGooglePayUseCase = GetCartAndPaymentMethodsAndGooglePayUseCase(PaymentMethodsBuilder(), flags, Unconfined),
            payOrderUseCase = PayOrderUseCase(fake(), Unconfined),
            sberPayOrderUseCase = GetOrderUseCase(fake(), Unconfined),
            getVerifyPriceOrWalletPriceUseCase = GetVerifyPriceOrWalletPriceUseCase(PriceFormatter(), fake(), fake(), logger, Unconfined),
            isLoggedInUseCase = IsLoggedInUseCase(prefs),
            isVerifyWalletPayEnabledUseCase = FeatureFlagUseCase(flags, Unconfined),
            setPaymentMethodUseCase = SetPaymentMethodUseCase(fake(), Unconfined),
            getEditOrderUseCase = GetEditOrderUseCase(fake(), Unconfined),
            orderEvroTorUseCase = OrderEvroTorUseCase(fake(), fake(), Unconfined),
            payload = PaymentMethodPayload(deliveryCode = "delivery"),
            norteTraController = ScreenStateNotifier(),
        )
        // Runs the work queued during construction, so the UI state already holds the loaded
        // methods.
        shadowOf(Looper.getMainLooper()).idle()

        // Keeps only selectable `Item` rows, dropping any other `SelectionItem` kinds.
        val methods = viewModel.uiStateFlow().value.items.filterIsInstance<SelectionItem.Item>()
        assertEquals(listOf(PaymentType.CASH, PaymentType.CARD), methods.map { it.type })
        // Exactly one item is selected: CARD, taken from the server cart's payment.
        assertEquals(PaymentType.CARD, methods.single { it.isSelected }.type)

        viewModel.handleEvent(PaymentEvent.OnPaymentMethodChanged(methods.first { it.type == PaymentType.CASH }))
        viewModel.handleEvent(PaymentEvent.OnCloseClicked)
        // Idling again lets the order placement and navigation finish before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // The one placed order carries payment "cash", the method just chosen.
        assertEquals(listOf("cash"), ordered.map { it.payment })
        val forward = commands.filterIsInstance<Forward>().single()
        // Building the forwarded screen with a plain FragmentFactory shows it is the
        // payment-success fragment.
        assertTrue((forward.screen as FragmentScreen).createFragment(FragmentFactory()) is PaymentSuccessFragment)
    }
}
