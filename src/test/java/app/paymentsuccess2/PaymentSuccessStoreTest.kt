/*
 * Tests the payment-success store across flows, notification settings and order-load outcomes.
 * `store()` wires fakes that record reminder dates, main-screen payloads, analytics event keys and
 * labels. `loadOrder` decides what the order repository returns or throws for the requested id.
 * The store's bootstrap runs during creation on inline dispatchers, so its side effects are
 * visible at once, and labels from before the subscription are cleared. Tests then send events and
 * compare labels and payloads.
 */
package app.paymentsuccess2

import analytics.LogEventUseCase
import app.api2.NotificationChannelChecker
import app.api2.OrderPickupService
import app.api2.OrderRepository2
import app.bundle.BridgeCallback
import app.bundle.BridgeEvent
import app.cart.interactor.OptionsInteractor
import app.feature.paymentsuccess.PaymentSuccessStoreProvider
import app.notifications.ChannelFeatureUseCase
import app.order.GetOrderUseCase
import app.state2.MapStateKeeper
import app.storage.api.UserPreferences
import app.subscribe.subscribe
import app.sync.AuthCallback
import gk.ResetNotifier
import gk.ScreenStateNotifier
import gk.TriggerNotifier
import java.io.IOException
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers.Unconfined
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs.PaymentSuccessFlow
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessStore
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessStore.Event
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessStore.Label
import ru.caldefen.domain.model.order.Order
import ru.caldefen.domain.model.order.OrderPickupStatus
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainScreenKind
import ru.caldefen.presentation.screen.main.MainScreenPayload
import ru.caldefen.presentation.screen.main.MainScreenPayloadNotifier
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake

@RunWith(RobolectricTestRunner::class)
class PaymentSuccessStoreTest {

    private val labels = mutableListOf<Label>()
    private val payloads = mutableListOf<MainScreenPayload>()
    private val analytics = mutableListOf<String>()
    /**
     * Every value passed to `setRemindDate`, null included.
     */
    private val remindDates = mutableListOf<LocalDate?>()

    /**
     * `notificationsOn` answers `areNotificationsEnabled`; the channel is always reported enabled.
     */
    private fun store(flow: PaymentSuccessFlow, notificationsOn: Boolean, loadOrder: (String) -> Order): PaymentSuccessStore {
        // No reminder date is stored yet; expiry dates are accepted and ignored.
        val prefs = fake<UserPreferences>(
            "getRemindDate" to { null },
            "setRemindDate" to { remindDates += it[0] as LocalDate? },
            "setExpiryDate" to { },
        )
        val mainPayload = MainScreenPayloadNotifier()
        // Every payload the notifier publishes is appended.
        mainPayload.addListener(object : MainScreenPayloadNotifier.Listener {
            override fun onPayloadChanged(payload: MainScreenPayload) { payloads += payload }
        })
        val executors = PaymentSuccessExecutorsFactory(
            ScreenStateNotifier(),
            InlineDispatchers,
            mainPayload,
            OptionsInteractor(prefs, fake(), fake(), fake(), fake(), Unconfined),
            GetOrderUseCase(
                fake<OrderPickupService>("getPickupStatus" to { OrderPickupStatus.NONE }),
                fake<OrderRepository2>("getOrder" to { loadOrder(it[0] as String) }),
                Unconfined,
            ),
            ChannelFeatureUseCase(
                fake<NotificationChannelChecker>("areNotificationsEnabled" to { notificationsOn }, "isChannelEnabled" to { true }),
                Unconfined,
            ),
            LogEventUseCase(fake<BridgeCallback>("onEvent" to { analytics += (it[0] as BridgeEvent).key }), Unconfined),
            ResetNotifier(),
            TriggerNotifier(),
            fake<AuthCallback>(),
            PaymentSuccessArgs(flow = flow, orderId = "o7", totalCost = 990.0),
        )
        val store = PaymentSuccessStoreProvider.provide(PaymentSuccessStoreCreator(DefaultStoreFactory, MapStateKeeper(), executors))
        store.subscribeToEvents(subscribe { labels += this })
        labels.clear() // the labels of the store's start (its bootstrapper's) are not this test's
        return store
    }

    @Test
    fun aPaidOrderIsLoadedReportedAndClosingReturnsToItOnTheMainScreen() {
        val store = store(PaymentSuccessFlow.DEFAULT, notificationsOn = false) { Order(id = it, isNeedPassport = true) }
        // The bootstrap ran before the subscription: the order is loaded, the purchase reported and
        // the next reminder set a week ahead.
        assertEquals(listOf("purchase"), analytics)
        // One reminder, one week after today.
        assertEquals(listOf<LocalDate?>(LocalDate.now().plusWeeks(1)), remindDates)
        // With notifications off the prompt is visible; the price 990.0 comes from the args and
        // the passport flag from the loaded order.
        assertEquals(
            PaymentSuccessStore.State(notificationIsVisible = true, orderPrice = 990.0, isNeedPassport = true),
            store.state,
        )

        // Two identical notification changes and `Stopped` yield exactly two labels, both for
        // order "o7".
        store.accept(Event.OnNotificationChanged(true))
        store.accept(Event.OnNotificationChanged(true))
        store.accept(Event.Stopped)
        assertEquals(listOf(Label.NavigateToMainAndNotification("o7"), Label.NavigateToMain("o7")), labels)
    }

    @Test
    fun aScanAndGoPaymentClosesOntoTheProfilesCurrentOrders() {
        // With SCAN_GO, no prompt is shown and no reminder is set.
        val store = store(PaymentSuccessFlow.SCAN_GO, notificationsOn = false) { Order(id = it) }
        assertEquals(false, store.state.notificationIsVisible)
        assertEquals(emptyList<LocalDate?>(), remindDates)

        // `Stopped` emits only `Closed`, and a payload opens the profile tab on current orders
        // with "o7".
        store.accept(Event.Stopped)
        assertEquals(listOf<Label>(Label.Closed), labels)
        assertEquals(
            listOf(MainScreenPayload(selectedTab = MainTab.PROFILE, extraAction = MainScreenKind.CURRENT_ORDERS_WITH_SPECIFIC_ORDER, extraData = "o7")),
            payloads,
        )
    }

    @Test
    fun aFailedOrderLoadKeepsTheArgsAndStopsLoading() {
        val error = IOException("offline")
        // The order load throws, so nothing is reported and the state differs from the defaults
        // only in the args' price.
        val store = store(PaymentSuccessFlow.DEFAULT, notificationsOn = true) { throw error }
        assertEquals(emptyList<String>(), analytics)
        assertEquals(PaymentSuccessStore.State(orderPrice = 990.0), store.state)
    }
}
