/*
 * Tests the ObraVan dialog store with a background dispatcher that queues blocks instead of
 * running them. The store is created and labels are subscribed first, then the queue is drained,
 * so the load's label cannot fire before the subscription. The fake service returns two promotion
 * items, and the store picks the one whose qrCode equals the args' code. An unknown code leaves an
 * empty product and emits one ProcessError label.
 */
package promodialog

import androidx.fragment.app.FragmentActivity
import app.api2.PromotionService
import app.dispatchers2.AppDispatchers
import app.promo3.GetPromoProductUseCase
import app.savedstate.RegistryStateKeeper
import app.subscribe.Subscriber
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import obravan.ObraVanDialogStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.exception.ProductNotFoundedException
import ru.caldefen.domain.feature.obravan.store.ObraVanDialogArgs
import ru.caldefen.domain.feature.obravan.store.ObraVanDialogStore
import ru.caldefen.domain.feature.obravan.store.ObraVanDialogStore.Label
import ru.caldefen.domain.model.promo.Promotion
import ru.caldefen.domain.model.promo.Promotion.PromotionItem
import store.DefaultStoreFactory

@RunWith(RobolectricTestRunner::class)
class ObraVanDialogStoreTest {

    /** Holds the executor's work until the test has subscribed to the labels. */
    private val queued = ArrayDeque<Runnable>()
    /**
     * background() makes a new dispatcher on each call, but every one appends to the same queue.
     * main() is Unconfined, so results reach the state at once.
     */
    private val dispatchers = object : AppDispatchers {
        override fun background() = object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) {
                queued += block
            }
        }
        override fun main() = Dispatchers.Unconfined
    }
    /**
     * The arguments are ignored. Every call returns the same two items, Tea with QR-1 and Jam with
     * QR-2.
     */
    private val service = object : PromotionService {
        override suspend fun getPromotion(withOnboarding: Boolean, itemId: String?) =
            Promotion(items = listOf(PromotionItem(name = "Tea", qrCode = "QR-1"), PromotionItem(name = "Jam", qrCode = "QR-2")))
    }
    /**
     * Fresh for each test, since JUnit makes a new instance per test.
     */
    private val labels = mutableListOf<Label>()

    private fun startedStore(qrCode: String): ObraVanDialogStore {
        // setup() drives the activity through its start lifecycle before it backs
        // RegistryStateKeeper.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val store = ObraVanDialogStoreProvider.createStore(
            ObraVanDialogComponent(
                DefaultStoreFactory,
                RegistryStateKeeper(activity),
                ObraVanDialogExecutorsFactory(GetPromoProductUseCase(service, Dispatchers.Unconfined), dispatchers),
                ObraVanDialogArgs(qrCode),
            )
        )
        store.subscribeToEvents(object : Subscriber<Label> {
            override fun onNext(value: Label) {
                labels += value
            }
            override fun onComplete() = Unit
        })
        // Keeps draining while blocks remain, because running one block may queue another.
        while (queued.isNotEmpty()) queued.removeFirst().run()
        return store
    }

    @Test
    fun theDialogShowsThePromotionItemOfItsQrCode() {
        // QR-2 picks the second item, Jam, and success emits no labels.
        assertEquals("Jam", startedStore("QR-2").state.product.name)
        assertEquals(emptyList<Label>(), labels)
    }

    @Test
    fun anUnknownQrCodeEndsInAnErrorLabel() {
        val store = startedStore("QR-9")
        // With no matching item the product keeps an empty name, and the one label carries
        // ProductNotFoundedException.
        assertEquals("", store.state.product.name)
        assertTrue((labels.single() as Label.ProcessError).error is ProductNotFoundedException)
    }
}
