/*
 * Runs the onboarding store with every dispatcher inline, checking that next moves forward and
 * emits Complete past the last page, and that back moves back and emits Skip from the first page.
 * A start page is set by seeding the state keeper's map under the key the factory restores from,
 * so no earlier actions are needed to reach it.
 */
package app.dorviria.store

import app.dispatchers2.AppDispatchers
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.caldefen.domain.feature.dorviria.store.DorviRiaStore
import store.DefaultStoreFactory

class OnboardingStoreTest {

    /**
     * Both dispatchers are Unconfined, so executor work finishes inside accept.
     */
    private object Inline : AppDispatchers {
        override fun background(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun main(): CoroutineDispatcher = Dispatchers.Unconfined
    }

    /**
     * Without a start page the map is empty and the store starts from its initial state; three
     * nexts reach position 3, so that state is position 0.
     */
    private fun store(startPage: Int? = null) = OnboardingStoreFactory(
        DefaultStoreFactory,
        MapStateKeeper(startPage?.let { mutableMapOf<String, Any?>("scan_go_onboarding_store_state" to DorviRiaStore.State(it)) } ?: mutableMapOf()),
        ExecutorsFactory(Inline),
    ).createStore()

    @Test
    fun nextTurnsThePagesAndFinishesAfterTheLast() {
        val store = store()
        val labels = mutableListOf<DorviRiaStore.Navigation>()
        store.subscribeToEvents(subscribe { labels += this })

        // Each click passes the current position, as the screen would; three clicks reach page 3
        // without any navigation.
        repeat(3) { store.accept(DorviRiaStore.Action2.OnNextClicked(store.state.currentPosition)) }
        assertEquals(3, store.state.currentPosition)
        assertEquals(emptyList<DorviRiaStore.Navigation>(), labels)

        // A fourth next, at position 3, emits Complete, so 3 is the last page here.
        store.accept(DorviRiaStore.Action2.OnNextClicked(store.state.currentPosition))
        assertEquals(listOf(DorviRiaStore.Navigation.Complete), labels)
    }

    @Test
    fun backGoesToThePreviousPageAndLeavesFromTheFirst() {
        val store = store(startPage = 1)
        val labels = mutableListOf<DorviRiaStore.Navigation>()
        store.subscribeToEvents(subscribe { labels += this })

        store.accept(DorviRiaStore.Action2.OnBackClicked(1))
        assertEquals(0, store.state.currentPosition)

        store.accept(DorviRiaStore.Action2.OnBackClicked(0))
        assertEquals(listOf(DorviRiaStore.Navigation.Skip), labels)
    }
}
