/*
 * Tests the payment store for each `HomeSection` flow. `store(flow)` builds it from fakes.
 * Preferences report the "Prod" environment and record push preferences. The order repository
 * echoes back an order with SUBSCRIPTION delivery for the requested id. The args fix order "o1"
 * and total 1250.0. Tests subscribe for effects and send events, checking the order URL, the
 * success screen on `Cancel`, and the exit sequence. They also check that the voice-assistant flow
 * never offers another payment method.
 */
package app.payment2

import app.api2.OrderPickupService
import app.api2.OrderRepository2
import app.cart.interactor.OptionsInteractor
import app.environment.ServerEnvironmentSelector
import app.order.GetOrderUseCase
import app.order.OrderUrlUseCase
import app.screen.HomeSection
import app.state2.MapStateKeeper
import app.storage.api.UserPreferences
import app.subscribe.subscribe
import gk.ScreenStateNotifier
import kotlinx.coroutines.Dispatchers.Unconfined
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.payment.store.PaymentArgs
import ru.caldefen.domain.feature.payment.store.PaymentStore
import ru.caldefen.domain.feature.payment.store.PaymentStore.Effect
import ru.caldefen.domain.feature.payment.store.PaymentStore.Event
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs
import ru.caldefen.domain.model.delivery.Delivery
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.order.Order
import ru.caldefen.domain.model.order.OrderPickupStatus
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake

@RunWith(RobolectricTestRunner::class)
class PaymentStoreTest {

    /**
     * Collects the first argument of every `savePushPreference` call.
     */
    private val pushPreferences = mutableListOf<Any?>()

    private fun store(flow: HomeSection): PaymentStore {
        // The environment string feeds `ServerEnvironmentSelector`, which `OrderUrlUseCase` uses
        // to build `state.url`.
        val prefs = fake<UserPreferences>(
            "getEnvironment" to { "Prod" },
            "savePushPreference" to { pushPreferences += it[0] },
        )
        // The order fake returns an order whose id is the requested id and whose delivery code is
        // SUBSCRIPTION; the pickup status is always NONE.
        val getOrder = GetOrderUseCase(
            fake<OrderPickupService>("getPickupStatus" to { OrderPickupStatus.NONE }),
            fake<OrderRepository2>("getOrder" to { Order(id = it[0] as String, delivery = Delivery(code = DeliveryCode.SUBSCRIPTION)) }),
            Unconfined,
        )
        val executors = PaymentExecutorsFactory(
            InlineDispatchers,
            getOrder,
            OrderUrlUseCase(ServerEnvironmentSelector(prefs)),
            ScreenStateNotifier(),
            OptionsInteractor(prefs, fake(), fake(), fake(), fake(), Unconfined),
            PaymentArgs(flow = flow, orderId = "o1", totalCost = 1250.0),
            app.deeplink.WebViewRegistry(),
        )
        return payment2.PaymentStoreProvider.provideStore(
            PaymentStoreProvider(DefaultStoreFactory, MapStateKeeper(), executors)
        )
    }

    @Test
    fun theCardPageOpensOnTheOrderAndItsSuccessOpensPaymentSuccess() {
        val store = store(HomeSection.DEFAULT)
        val effects = mutableListOf<Effect>()
        store.subscribeToEvents(subscribe { effects += this })

        // The URL itself is the failure message, so a mismatch prints what was built.
        assertTrue(store.state.url, store.state.url.endsWith("/api/orders/o1"))
        assertEquals(true, store.state.canChangePayment)

        // `Cancel` leads to the success screen, carrying the DEFAULT flow, order "o1" and total
        // 1250.0 from the args.
        store.accept(Event.Cancel)
        assertEquals(
            listOf(Effect.OpenPaymentSuccess(PaymentSuccessArgs(PaymentSuccessArgs.PaymentSuccessFlow.DEFAULT, "o1", 1250.0))),
            effects,
        )
    }

    @Test
    fun leavingAsksFirstThenReturnsToTheOrderOrOffersAnotherMethod() {
        val store = store(HomeSection.DEFAULT)
        val effects = mutableListOf<Effect>()
        store.subscribeToEvents(subscribe { effects += this })

        // Start, Back, Resume are sent in this order.
        store.accept(Event.Start)
        store.accept(Event.Back)
        store.accept(Event.Resume)

        // The three effects come in order: the exit popup allowing a method change, the offer of
        // another payment variant for "o1" with payment "undefined", then the return to main for
        // "o1".
        assertEquals(
            listOf(
                Effect.ShowConfirmExitPopup(canChangePaymentMethod = true),
                Effect.OnChangePaymentVariant(HomeSection.DEFAULT, "undefined", "o1", false, null),
                Effect.BackToMain("o1"),
            ),
            effects,
        )
        // Over this sequence, exactly one push preference, true, is saved.
        assertEquals(listOf<Any?>(true), pushPreferences)
    }

    @Test
    fun theVoiceAssistantFlowNeverOffersAnotherPaymentMethod() {
        val store = store(HomeSection.VOICE_ASSISTANT)
        val effects = mutableListOf<Effect>()
        store.subscribeToEvents(subscribe { effects += this })

        store.accept(Event.Start)
        // In the voice-assistant flow the state forbids changing payment, and the popup says the
        // same.
        assertEquals(false, store.state.canChangePayment)
        assertEquals(listOf(Effect.ShowConfirmExitPopup(canChangePaymentMethod = false)), effects)
    }
}
