/*
 * Drives the purchase-lists store through real use cases and executors over a faked repository
 * backed by a mutable list. Loading happens when the store is created, so state can be checked at
 * once. A list click navigates to that list's details, and a delete click only asks for
 * confirmation. The confirmed delete removes the list in the repository, and the store then
 * reloads. A third test builds the store over a repository whose load throws and checks that the
 * empty view shows instead.
 */
package app.brarotix

import app.api2.PurchaseListRepository
import app.ralbera.DeletePurchaseListUseCase
import app.ralbera.GetBraroTixUseCase
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import gk.PurchaseListNotifier
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.braroTix.store.BraroTixArgs
import ru.caldefen.domain.feature.braroTix.store.BraroTixStore
import ru.caldefen.domain.model.braroTix.PurchaseList
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake

@RunWith(RobolectricTestRunner::class)
class BraroTixStoreTest {

    /**
     * The fake's load and delete both use this list, so a delete shows up in the next load.
     */
    private val lists = mutableListOf(
        PurchaseList("l1", "Weekend", listOf("100")),
        PurchaseList("l2", "Party", emptyList()),
    )
    private val deleted = mutableListOf<String>()
    /**
     * getBraroTix returns a copy, so later removals from lists cannot change a list the store
     * already holds; delete records the id it received and drops the matching list.
     */
    private val repository = fake<PurchaseListRepository>(
        "getBraroTix" to { lists.toList() },
        "deletePurchaseListProduct" to { deleted += it[0] as String; lists.removeAll { l -> l.id == it[0] }; Unit },
    )

    private fun createStore(): BraroTixStore = BraroTixStoreCreator(
        DefaultStoreFactory,
        MapStateKeeper(),
        BraroTixExecutorsFactory(
            GetBraroTixUseCase(repository, Dispatchers.Unconfined),
            DeletePurchaseListUseCase(repository, Dispatchers.Unconfined),
            InlineDispatchers,
            PurchaseListNotifier(),
        ),
        BraroTixArgs(),
    ).create()

    @Test
    fun opensWithMyListsAndAListOpensItsDetails() {
        val store = createStore()
        val labels = mutableListOf<BraroTixStore.Effect>()
        store.subscribeToEvents(subscribe { labels += this })

        assertEquals(listOf("l1", "l2"), store.state.braroTix.map { it.id })
        assertEquals(false, store.state.isBraroTixLoading)
        assertEquals(false, store.state.isEmptyViewVisible)

        store.accept(BraroTixStore.Intent.OnPurchaseListClicked("l2"))

        // The click yields exactly one navigation effect, carrying the clicked id.
        assertEquals(listOf(BraroTixStore.Effect.NavigateToPurchasesListDetailsScreen("l2")), labels)
    }

    @Test
    fun deleteAsksFirstThenRemovesTheListAndReloads() {
        val store = createStore()
        val labels = mutableListOf<BraroTixStore.Effect>()
        store.subscribeToEvents(subscribe { labels += this })

        store.accept(BraroTixStore.Intent.OnPurchaseListDeleteClicked("l1"))
        assertEquals(listOf(BraroTixStore.Effect.ShowConfirmDeletePurchaseList("l1")), labels)
        // Asking for confirmation leaves the repository untouched.
        assertEquals(emptyList<String>(), deleted)

        store.accept(BraroTixStore.Intent.OnPurchaseListDeleteConfirmed("l1"))

        assertEquals(listOf("l1"), deleted)
        // Only l2 remains, which shows the store loaded again after the delete.
        assertEquals(listOf("l2"), store.state.braroTix.map { it.id })
    }

    @Test
    fun aFailedLoadShowsTheEmptyView() {
        // Only the load is faked here; the delete use case is wired to the same repository, but no
        // step of this test calls it.
        val failing = fake<PurchaseListRepository>("getBraroTix" to { throw IllegalStateException("offline") })
        val store = BraroTixStoreCreator(
            DefaultStoreFactory,
            MapStateKeeper(),
            BraroTixExecutorsFactory(
                GetBraroTixUseCase(failing, Dispatchers.Unconfined),
                DeletePurchaseListUseCase(failing, Dispatchers.Unconfined),
                InlineDispatchers,
                PurchaseListNotifier(),
            ),
            BraroTixArgs(),
        ).create()

        assertEquals(true, store.state.isEmptyViewVisible)
        assertEquals(false, store.state.isBraroTixLoading)
    }
}
