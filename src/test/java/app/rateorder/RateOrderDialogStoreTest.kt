/*
 * Checks that confirming the rate-order dialog sends the chosen star count for the order in the
 * args and emits Submitted. The store comes from
 * jalterex.RateOrderDialogStoreProvider.createStore, given a provider wired with a fake
 * OrderRepository2. InlineDispatchers and Dispatchers.Unconfined let the test read the result
 * right after the intents.
 */
package app.rateorder

import app.api2.OrderRepository2
import app.order.RateOrderUseCase
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogArgs
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogStore.Intent
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogStore.Label
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake

@RunWith(RobolectricTestRunner::class)
class RateOrderDialogStoreTest {

    @Test
    fun confirmSendsTheChosenStarsForTheOrder() {
        val rated = mutableListOf<List<Any?>>()
        // Records the first three rateOrder arguments of each call.
        val orders = fake<OrderRepository2>("rateOrder" to { rated += it.take(3); Unit })
        val args = RateOrderDialogArgs(id = "77", date = "12.12", address = "Main street 1")
        val store = jalterex.RateOrderDialogStoreProvider.createStore(
            RateOrderDialogStoreProvider(
                DefaultStoreFactory,
                MapStateKeeper(),
                RateOrderDialogExecutorsFactory(RateOrderUseCase(orders, Dispatchers.Unconfined), args, InlineDispatchers),
                args
            )
        )
        val labels = mutableListOf<Label>()
        store.subscribeToEvents(subscribe { labels += this })
        // The shown address comes straight from the args.
        assertEquals("Main street 1", store.state.address)

        store.accept(Intent.OnRatingChange(5))
        store.accept(Intent.Confirm)

        // Expects order 77, the five stars set by OnRatingChange and an empty third value;
        // single() fails unless exactly one rating was sent.
        assertEquals(listOf("77", 5, ""), rated.single())
        assertEquals(listOf<Label>(Label.Submitted), labels)
        assertFalse(store.state.isLoading)
    }
}
