/*
 * Builds the dialog store that adds a product to a purchase list, with real executors and a real
 * use case over a faked repository, and a real notifier whose listener records the selected list
 * ids. The dialog args fix the product as article "100", quantity 2.0 and measure "kg", with a
 * single list "l1". One test lets the repository record its arguments and checks the add, the
 * notification and the closing label. The other makes the repository throw and checks the
 * create-list navigation and the error label.
 */
package app.bradatra

import app.api2.PurchaseListRepository
import app.ralbera.AddProductToPurchaseListUseCase
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import gk.PurchaseListNotifier
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogArgs
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogStore.ComponentBuilder
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogStore.ScreenComponent
import ru.caldefen.domain.model.braroTix.PurchaseList
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake

@RunWith(RobolectricTestRunner::class)
class GalleFenDialogStoreTest {

    /**
     * The first four arguments of each repository update call, in call order.
     */
    private val added = mutableListOf<List<Any?>>()
    private val selected = mutableListOf<String>()
    /**
     * A new notifier for each test instance, so selected starts empty in every test.
     */
    private val notifier = PurchaseListNotifier().apply {
        addListener(object : PurchaseListNotifier.Listener {
            override fun onPurchaseListSelected(purchaseListId: String) { selected += purchaseListId }
            override fun onPurchaseListCleared() = Unit
            override fun onPurchaseListClosed() = Unit
        })
    }

    private fun createStore(repository: PurchaseListRepository) = GalleFenDialogStoreProvider(
        DefaultStoreFactory,
        MapStateKeeper(),
        AddProductExecutorsFactory(
            InlineDispatchers,
            AddProductToPurchaseListUseCase(repository, Dispatchers.Unconfined),
            notifier,
        ),
        GalleFenDialogArgs("100", 2.0, "kg", listOf(PurchaseList("l1", "Weekend", emptyList()))),
    ).invoke()

    @Test
    fun choosingAListAddsTheProductAndClosesTheDialog() {
        val store = createStore(fake("updatePurchaseListProduct" to { added += it.take(4); Unit }))
        val labels = mutableListOf<ComponentBuilder>()
        store.subscribeToEvents(subscribe { labels += this })

        store.accept(ScreenComponent.OnPurchaseListClicked("l1"))

        // The list id comes first, then the product's article, quantity and measure from the
        // dialog args.
        assertEquals(listOf(listOf<Any?>("l1", "100", 2.0, "kg")), added)
        assertEquals(listOf("l1"), selected)
        assertEquals(listOf<ComponentBuilder>(ComponentBuilder.Finished), labels)
        assertEquals(false, store.state.isLoading)
    }

    @Test
    fun createListCarriesTheProductAndAFailureShowsTheError() {
        val store = createStore(fake("updatePurchaseListProduct" to { throw IllegalStateException("offline") }))
        val labels = mutableListOf<ComponentBuilder>()
        store.subscribeToEvents(subscribe { labels += this })

        store.accept(ScreenComponent.OnCloseClicked)
        store.accept(ScreenComponent.OnPurchaseListClicked("l1"))

        // Labels arrive in the order of the intents: the close click first, then the failed add.
        val create = labels[0] as ComponentBuilder.NavigateToCreateNewPurchaseListScreen
        assertEquals(Triple("100", 2.0, "kg"), create.fragmentArgs.run { Triple(productArticle, productQuantity, productMeasure) })
        assertEquals("offline", (labels[1] as ComponentBuilder.ProcessError).error.message)
        // The failed add never reaches the notifier.
        assertEquals(emptyList<String>(), selected)
    }
}
