/*
 * Tests the voice assistant product dialog store end to end, with real formatters and use cases
 * over in-memory preferences and a fake review repository. Background work is queued rather than
 * run, so each test calls runQueued after creating the store and after sending actions, and only
 * then reads state or labels. The first test moves from the default weight measure to pieces and
 * then buys; the second makes the isTalriLioApplied lookup and review loading fail and checks what
 * the state falls back to.
 */
package voiceassistant.product.dialog

import app.api2.ReviewRepository
import app.deeplink.PriceUtils
import app.deeplink.StringFormatter
import app.dispatchers2.AppDispatchers
import app.product.state.MeasureType
import app.shop.utils.MeasureFormatter
import app.state2.MapStateKeeper
import app.subscribe.Subscriber
import app.sync.AuthCallback
import app.talbeno.GetTalriLioStatusUseCase
import app.usecase.common.preferences
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import review.GetReviewsUseCase
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogArgs
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore.Action
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore.Label
import ru.caldefen.domain.model.cartproduct.MeasureParams
import ru.caldefen.domain.model.review.Reviews
import ru.caldefen.domain.model.voiceassistant.product.VaProduct
import store.DefaultStoreFactory
import voiceassistant3.VoiceAssistantUiAction

@RunWith(RobolectricTestRunner::class)
class VoiceAssistantProductStoreTest {

    /** Holds the executor's work until the test runs it. */
    private val queued = ArrayDeque<Runnable>()
    /**
     * Background work is only queued here and runs when runQueued is called; main is Unconfined,
     * so anything switched back to main runs straight away on the thread that is draining the
     * queue.
     */
    private val dispatchers = object : AppDispatchers {
        override fun background() = object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) {
                queued += block
            }
        }
        override fun main() = Dispatchers.Unconfined
    }

    private fun runQueued() {
        // Loops until the queue is empty, so work that queues more background work while it runs
        // is run as well, in the order it was dispatched.
        while (queued.isNotEmpty()) queued.removeFirst().run()
    }

    private val context = RuntimeEnvironment.getApplication()
    private val measures = MeasureFormatter(context)
    /**
     * Ignores every call; it is only the logger StringFormatter takes.
     */
    private val logger = object : AuthCallback {
        override fun onUpdate(tag: String, message: String) = Unit
        override fun onSuccess(message: String) = Unit
        override fun onFailure(e: Throwable) = Unit
        override fun onCancel(e: Throwable) = Unit
    }

    /** Sold by weight (100 a kilo) and by the piece (50 a kilo of pieces of about half a kilo). */
    private val product = VaProduct(
        id = "7",
        article = "A7",
        price = 100.0,
        priceWeight = 100.0,
        priceAmount = 50.0,
        avgWeight = 0.5,
        isAvailable = true,
        units = mapOf(
            measures.weightLabel to MeasureParams(basketDefault = 1.0, minAvailable = 0.1, ratio = 0.1),
            measures.amountLabel to MeasureParams(basketDefault = 1.0, minAvailable = 1.0, ratio = 1.0),
        ),
    )

    /**
     * stored is the backing map of the preferences GetTalriLioStatusUseCase reads, and reviews is
     * the source GetReviewsUseCase loads from.
     */
    private fun createStore(stored: MutableMap<String, Any?>, reviews: ReviewRepository): VoiceAssistantProductDialogStore =
        VoiceAssistantProductStoreFactory(
            DefaultStoreFactory,
            MapStateKeeper(),
            VoiceAssistantProductDialogFeature(
                GetTalriLioStatusUseCase(preferences(stored), Dispatchers.Unconfined),
                PriceUtils(StringFormatter(context, logger)),
                measures,
                GetReviewsUseCase(reviews, Dispatchers.Unconfined),
                dispatchers,
            ),
            VoiceAssistantProductDialogArgs(product),
        ).create()

    private fun reviewsOf(load: () -> Reviews) = object : ReviewRepository {
        // Ignores article and page and returns, or throws, whatever load does.
        override suspend fun getReviews(article: String, page: Int) = load()
        override suspend fun addReview(article: String, rating: Int, comment: String) = error("not used")
        override suspend fun deleteReview(article: String) = error("not used")
    }

    @Test
    fun choosingPiecesAndBuyingSendsTheAmountInThatMeasureToTheAssistant() {
        // Preferences already hold talriLioApplied as true, and review loading returns an empty
        // Reviews.
        val store = createStore(mutableMapOf("talriLioApplied" to true), reviewsOf { Reviews() })
        val labels = mutableListOf<Label>()
        store.subscribeToEvents(object : Subscriber<Label> {
            override fun onNext(value: Label) {
                labels += value
            }
            override fun onComplete() = Unit
        })
        // Runs the start-up work that was queued when the store was created.
        runQueued()
        assertEquals("a product sold both ways opens by weight", MeasureType.BOTH, store.state.productMeasure)
        assertEquals(MeasureType.WEIGHT, store.state.currentMeasure)
        // Expected as 1.0 (the weight unit's basketDefault) at 100 a kilo.
        assertEquals(100.0, store.state.priceTotal!!, 0.0)

        // Both actions are queued before a single runQueued, so the asserts below see the state
        // after both have been handled.
        store.accept(Action.OnCountChanged(2.0))
        store.accept(Action.Confirm)
        runQueued()
        assertEquals(MeasureType.AMOUNT, store.state.currentMeasure)
        // Worked as 2 pieces × avgWeight 0.5 × priceAmount 50 = 50.
        assertEquals("two pieces of half a kilo at 50", 50.0, store.state.priceTotal!!, 0.0)
        assertTrue(store.state.quantityWarningIsVisible)

        // Labels are checked only after Decrease, so the expected list holds every label emitted
        // since subscribing, in order: the basket result with id "7", the amount label and count
        // 2.0, then Nothing.
        store.accept(Action.Decrease)
        runQueued()
        assertEquals(
            listOf(
                Label.SendActionResult(VoiceAssistantUiAction.AddToBasketVoiceAssistantUiAction("7", measures.amountLabel, 2.0)),
                Label.Nothing,
            ),
            labels,
        )
    }

    @Test
    fun failedAgreementCheckCountsAsNotAcceptedAndFailedReviewsLeaveTheCounterSet() {
        // An empty preference map and a repository whose every load throws.
        val store = createStore(mutableMapOf(), reviewsOf { throw IllegalStateException("offline") })
        runQueued()

        // With nothing stored for talriLioApplied, the state reads as not applied.
        assertFalse(store.state.isTalriLioApplied)
        // A failed review load leaves reviews at an empty Reviews, and the limits below are still
        // set.
        assertEquals(Reviews(), store.state.reviews)
        // 0.1 is the weight unit's minAvailable, the measure the product opens in.
        assertEquals(0.1, store.state.minAmount!!, 0.0)
        assertEquals(1.0, store.state.step!!, 0.0)
    }
}
