/*
 * Tests the orders store with a real `RegistryStateKeeper` on a Robolectric activity, real use
 * cases, and a repository that answers only `getOrdersByStatus`. The background dispatcher parks
 * coroutines in `queued` instead of running them, while main is Unconfined. The test creates the
 * store and then drains the queue with `runQueued`, so loading happens at a point the test
 * chooses. The resulting state is then passed through `OrdersStateMapper` to check the formatted
 * rows, including which order gets a phone button.
 */
package app.orders

import androidx.fragment.app.FragmentActivity
import app.api2.OrderRepository2
import app.deeplink.StringFormatter
import app.dispatchers2.AppDispatchers
import app.order.IsOrderCollectableUseCase
import app.order.OrdersPageUseCase
import app.order.ui.OrderUiModel
import app.order3.OrderSearchResult
import app.order3.OrderTab
import app.savedstate.RegistryStateKeeper
import app.sync.AuthCallback
import controller.OrdersController
import java.lang.reflect.Proxy
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.orders.store.OrdersArgs
import ru.caldefen.domain.model.common.Paging
import ru.caldefen.domain.model.delivery.Delivery
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.order.Order
import ru.caldefen.domain.model.order.OrderStatus
import ru.caldefen.domain.model.order.edit.OrderSum
import ru.caldefen.domain.model.recipient.Recipient
import store.DefaultStoreFactory
import ui.orders.mapper.OrdersStateMapper

@RunWith(RobolectricTestRunner::class)
class OrdersStoreTest {

    /** Holds the executor's coroutines until the test runs them. */
    private val queued = ArrayDeque<Runnable>()
    /**
     * Each call to `background()` builds a new dispatcher, but all of them add to the same
     * `queued` deque, so one drain runs everything.
     */
    private val dispatchers = object : AppDispatchers {
        override fun background() = object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) {
                // Nothing runs here; a block waits until `runQueued` takes it.
                queued += block
            }
        }
        override fun main() = Dispatchers.Unconfined
    }
    /**
     * Each entry records the tab and page of one repository request, so a repeated or wrong-page
     * load shows up as an extra pair.
     */
    private val requests = mutableListOf<Pair<OrderTab, Int>>()
    /**
     * A ready pickup order with recipient, date, hours and phone: the row expected to show the
     * phone button.
     */
    private val pickup = Order(
        id = "101", ordersStatus = OrderStatus.READY, sum = OrderSum(sum = 1234.5),
        recipient = Recipient(fullName = "Ann Lee"),
        delivery = Delivery(code = DeliveryCode.PICKUP, date = "12.12", hours = "10-12", phone = "+79001234567"),
    )
    /**
     * A courier order in DELIVERY status with no delivery details, expected to get no phone
     * button.
     */
    private val courier = Order(id = "102", ordersStatus = OrderStatus.DELIVERY, sum = OrderSum(sum = 99.0))

    /** Only the page call is expected; any other repository call fails the test. */
    private val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderRepository2::class.java)) { _, m, _ ->
        throw AssertionError("unexpected call ${m.name}")
    } as OrderRepository2
    /**
     * Delegation sends every method not overridden here to the throwing proxy, so only the page
     * call succeeds.
     */
    private val repository = object : OrderRepository2 by unused {
        override suspend fun getOrdersByStatus(ordersStatus: OrderTab, page: Int): OrderSearchResult {
            requests += ordersStatus to page
            // Two items on a single page of up to 20.
            return OrderSearchResult(listOf(pickup, courier), Paging(itemsCount = 2, itemsOnPageCount = 20, pagesCount = 1))
        }
    }

    private fun runQueued() {
        // The loop re-checks the deque after each block, so blocks queued while others run are
        // drained too, in FIFO order.
        while (queued.isNotEmpty()) queued.removeFirst().run()
    }

    @Test
    fun startingTheScreenLoadsThePageOfTheChosenTabAndShowsItsOrders() {
        // `setup()` drives the activity through its lifecycle before its registry is handed to the
        // state keeper.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val store = OrdersStoreFactory(
            DefaultStoreFactory,
            RegistryStateKeeper(activity),
            OrdersExecutorsFactory(
                OrdersPageUseCase(repository, Dispatchers.Unconfined),
                IsOrderCollectableUseCase(Dispatchers.Unconfined),
                OrdersController(),
                dispatchers,
            ),
            OrdersArgs(OrderTab.CURRENT),
        ).create()
        // The store starts listening to OrdersController, which has it load the chosen tab's first page.
        runQueued()

        // Exactly one request: the CURRENT tab, page 1.
        assertEquals(listOf(OrderTab.CURRENT to 1), requests)
        assertEquals(listOf("101", "102"), store.state.orders.map { it.id })
        assertFalse(store.state.isLoading)

        // The AuthCallback does nothing; it exists only so `StringFormatter` can be built.
        val model = OrdersStateMapper(StringFormatter(activity, object : AuthCallback {
            override fun onSuccess(token: String) = Unit
            override fun onFailure(error: Throwable) = Unit
            override fun onUpdate(newToken: String, newRefreshToken: String) = Unit
            override fun onCancel(cause: Throwable) = Unit
        })).invoke(store.state)

        assertFalse(model.emptyWarningIsVisible)
        val rows = model.orders.map { it as OrderUiModel }
        assertEquals(listOf("Order No. 101", "Order No. 102"), rows.map { it.orderIdFormatted })
        assertEquals("Ann Lee", rows[0].recipientFullName)
        // 1234.5 is shown with a decimal comma, two fraction digits and the ruble sign.
        assertEquals("1234,50 ₽", rows[0].totalPrice)
        // The delivery date "12.12" and hours "10-12" are joined with one space.
        assertEquals("12.12 10-12", rows[0].date)
        // A pickup that is ready on the current tab can be called about; the courier order cannot.
        assertEquals(listOf(true, false), rows.map { it.isPhoneButtonVisible })
    }
}
