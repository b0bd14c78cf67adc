/*
 * Checks that the subscription payment store turns each button action into a PaymentMethodChosen
 * label in order, keeps its arguments in state, and treats the bank-app action without the app
 * installed as completion. The store runs on InlineDispatchers, so labels are already collected
 * when accept returns.
 */
package subscription.payment

import app.state2.MapStateKeeper
import app.subscribe.subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentArgs
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.Action
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.Effect
import store.DefaultStoreFactory
import store.InlineDispatchers
import subscription2.PaymentMethod

@RunWith(RobolectricTestRunner::class)
class SubscriptionPaymentStoreTest {

    private fun createStore() = PaymentStoreFactory(
        DefaultStoreFactory,
        MapStateKeeper(),
        ExecutorsFactory(InlineDispatchers),
        SubscriptionPaymentArgs(isGooglePayAvailable = true, subscriptionId = "prime", totalPrice = 199.0),
    ).create()

    @Test
    fun eachButtonChoosesItsPaymentMethod() {
        val store = createStore()
        val labels = mutableListOf<Effect>()
        store.subscribeToEvents(subscribe { labels += this })

        store.accept(Action.OnCardClicked)
        store.accept(Action.OnGooglePayClicked)
        // Retry is expected to choose the SPB method, the third label in the list.
        store.accept(Action.Retry)
        store.accept(Action.OnSberPayClicked(isSberInstalled = true))

        assertEquals(
            listOf(PaymentMethod.CARD, PaymentMethod.GOOGLE_PAY, PaymentMethod.SPB, PaymentMethod.SBER_PAY),
            labels.map { (it as Effect.PaymentMethodChosen).method },
        )
        assertEquals("prime", store.state.subscriptionId)
        assertEquals(true, store.state.isGooglePayAvailable)
    }

    @Test
    fun sberPayWithoutTheBankAppCompletesAndCloseCancels() {
        val store = createStore()
        val labels = mutableListOf<Effect>()
        store.subscribeToEvents(subscribe { labels += this })

        // With the bank app absent, the action is expected to give Completed instead of a chosen
        // method. Initialize is then expected to give Cancelled.
        store.accept(Action.OnSberPayClicked(isSberInstalled = false))
        store.accept(Action.Initialize)

        assertEquals(listOf(Effect.Completed, Effect.Cancelled), labels)
    }
}
