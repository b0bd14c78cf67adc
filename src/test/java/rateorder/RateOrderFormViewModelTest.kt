/*
 * Builds the order rating form's view model around a recording order repository and checks two
 * things: a five-star rating lists only the "Fast" reason item, and submitting sends that reason
 * with the order. All use cases run on Dispatchers.Unconfined, and Robolectric's main looper is
 * drained after creation and after submit so posted work has run before each assertion. The
 * repository keeps the first three arguments of every rateOrder call in rated, which the last
 * assertion reads.
 */
package rateorder

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.start.AppStart
import app.api2.OrderRepository2
import app.api2.RateCalculatorService
import app.navigation2.RootRouter
import app.order.CancelOrderUseCase
import app.order.FetchRatesUseCase
import app.order.GetOrderDetailsUseCase
import app.order.RateOrderUseCase
import app.order3.OrderReason
import app.order3.OrderReferences
import app.orderrating.CancelOrderItemsMapper
import app.orderrating.DefaultRateItemProvider
import app.orderrating.NegativeRatingItemsMapper
import app.orderrating.PositiveRatingItemsMapper
import app.sync.AuthCallback
import gk.ResetNotifier
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.payload.RateOrderPayload
import store.fake
import ui.items.ReasonItemUiModel

@RunWith(RobolectricTestRunner::class)
class RateOrderFormViewModelTest {

    /**
     * Each entry is one rateOrder call cut to its first three arguments; the test expects exactly
     * one entry.
     */
    private val rated = mutableListOf<List<Any?>>()
    /**
     * Returned by calculateRates for any call: two positive reasons, the second flagged true, and
     * one negative reason; the positive "own" entry is not among the reason items the test
     * expects.
     */
    private val references = OrderReferences(
        evaluationPositive = listOf(OrderReason("fast", "Fast", false), OrderReason("own", "Other", true)),
        evaluationNegative = listOf(OrderReason("late", "Late", false)),
    )

    @Test
    fun fiveStarsWithAReasonAreSentAsTheOrdersRating() {
        AppStart.installProviders()
        val context = RuntimeEnvironment.getApplication()
        // `it` is the argument list of the rateOrder call; the answer is Unit once the first three
        // arguments are stored, so the final check compares order id, rating and reason title.
        val remote = fake<OrderRepository2>("rateOrder" to { rated += it.take(3); Unit })
        // Every method does nothing; CancelOrderUseCase needs a callback, but no cancel happens in
        // this test.
        val logger = object : AuthCallback {
            override fun onSuccess(token: String) = Unit
            override fun onFailure(error: Throwable) = Unit
            override fun onUpdate(newToken: String, newRefreshToken: String) = Unit
            override fun onCancel(cause: Throwable) = Unit
        }
        // One repository serves rating, cancelling and order details; the payload fixes order
        // "501" with pickup delivery.
        val viewModel = RateOrderFormViewModel(
            RootRouter(),
            RateOrderUseCase(remote, Dispatchers.Unconfined),
            CancelOrderUseCase(fake(), remote, logger, Dispatchers.Unconfined),
            FetchRatesUseCase(fake<RateCalculatorService>("calculateRates" to { references }), Dispatchers.Unconfined),
            GetOrderDetailsUseCase(remote, Dispatchers.Unconfined),
            ResetNotifier(),
            DefaultRateItemProvider(context),
            CancelOrderItemsMapper(context),
            NegativeRatingItemsMapper(context),
            PositiveRatingItemsMapper(context),
            RateOrderPayload(orderId = "501", deliveryType = DeliveryCode.PICKUP),
        )
        // Runs whatever the view model posted while starting, so the form is ready before the
        // first event.
        shadowOf(Looper.getMainLooper()).idle()

        // A rating of 5 selects the positive references, so only "Fast" should appear as a
        // ReasonItemUiModel and the rate button should show.
        viewModel.handleEvent(RateOrderEvent.OnRatingChanged(5))
        val reasons = viewModel.observeState().value.itemsModelList.filterIsInstance<ReasonItemUiModel>()
        assertEquals(listOf("Fast"), reasons.map { it.reason })
        assertTrue(viewModel.observeState().value.isRateButtonVisible)

        // The reason is ticked by its id "fast", but the submitted value is its title "Fast".
        viewModel.handleEvent(RateOrderEvent.OnReasonChanged("fast" to true))
        viewModel.handleEvent(RateOrderEvent.OnSubmit)
        // Lets the submit's posted work reach rateOrder before rated is read.
        shadowOf(Looper.getMainLooper()).idle()

        // single() also fails if rateOrder ran zero times or more than once.
        assertEquals(listOf<Any?>("501", 5, "Fast"), rated.single())
    }
}
