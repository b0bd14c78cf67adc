/*
 * Builds the BrireRen card-payment store from a real BuildOrderUrlUseCase over
 * ServerEnvironmentSelector, with order 42 costing 250.5. Right after creation the state must hold
 * the order's payment URL and payment must not be finished. A PageLoaded event followed by
 * PageStarted must mark the payment finished and emit Dismiss and then OnPaymentSuccess. The
 * success labels carry the scan-and-go flow with the numeric order id turned into the string "42".
 */
package brireren

import app.dispatchers2.AppDispatchers
import app.environment.ServerEnvironmentSelector
import app.state2.MapStateKeeper
import app.storage.api.UserPreferences
import app.subscribe.subscribe
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.caldefen.domain.feature.brireren.store.BrireRenArgs
import ru.caldefen.domain.feature.brireren.store.BrireRenStore.Event
import ru.caldefen.domain.feature.brireren.store.BrireRenStore.Label
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.payload.RateOrderPayload
import store.DefaultStoreFactory
import zalmelia.usecase.BuildOrderUrlUseCase

/** Job 59: paying a scan-and-go order by card on the backend's own payment page. */
class CardPaymentStoreTest {

    /**
     * Unconfined dispatchers make executor work run inside accept, on the test thread.
     */
    private object Inline : AppDispatchers {
        override fun background() = Dispatchers.Unconfined
        override fun main() = Dispatchers.Unconfined
    }

    @Test
    fun theOrdersPaymentPageOpensAndItsSuccessPageEndsThePayment() {
        // Every UserPreferences call returns null, so the environment selector never reads a
        // stored value.
        val preferences = Proxy.newProxyInstance(UserPreferences::class.java.classLoader, arrayOf(UserPreferences::class.java)) { _, _, _ -> null } as UserPreferences
        val environment = ServerEnvironmentSelector(preferences)
        val store = BrireRenStoreFactory(
            DefaultStoreFactory,
            MapStateKeeper(),
            BrireRenExecutorsFactory(Inline, BuildOrderUrlUseCase(environment), BrireRenArgs(orderId = 42, totalCost = 250.5), app.deeplink.WebViewRegistry()),
        ).createStore()
        val labels = mutableListOf<Label>()
        store.subscribeToEvents(subscribe { labels += this })

        // The expected URL is built from the same selector, so the check holds whichever server it
        // picks; worked example: getApiUrl() + "orders/42".
        assertEquals(environment.getApiUrl() + "orders/42", store.state.url)
        assertEquals(false, store.state.isPaymentFinished)

        // Leaving the page first asks to confirm.
        store.accept(Event.PageLoaded)
        // The events are sent in this order, PageLoaded then PageStarted, and only then is the
        // payment finished.
        store.accept(Event.PageStarted)

        assertEquals(true, store.state.isPaymentFinished)
        // Dismiss comes before OnPaymentSuccess; both payloads get orderId "42" from the Int 42,
        // and totalCost 250.5 passes through unchanged.
        assertEquals(
            listOf(
                Label.Dismiss,
                Label.OnPaymentSuccess(
                    PaymentSuccessArgs(flow = PaymentSuccessArgs.PaymentSuccessFlow.SCAN_GO, orderId = "42", totalCost = 250.5),
                    RateOrderPayload(flow = RateOrderPayload.RateOrderFlow.SCAN_GO, orderId = "42", deliveryType = DeliveryCode.ZALMELIA),
                ),
            ),
            labels,
        )
        store.dispose()
    }
}
