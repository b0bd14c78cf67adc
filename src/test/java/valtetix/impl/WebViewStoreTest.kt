package valtetix.impl

import app.dispatchers2.AppDispatchers
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.valtetix.store.ValteTixStore
import ru.caldefen.domain.model.payload.ValteTixPayload
import store.DefaultStoreFactory

/** Runs under Robolectric: cancelling the store's coroutines looks up Android classes. */
@RunWith(RobolectricTestRunner::class)
class WebViewStoreTest {

    private object Inline : AppDispatchers {
        override fun background() = Dispatchers.Unconfined
        override fun main() = Dispatchers.Unconfined
    }

    @Test
    fun theOffersPageOpensAtItsAddressAndClosingAsksTheScreenToLeave() {
        val keeper = MapStateKeeper()
        val store = WebViewStoreFactory(
            DefaultStoreFactory, keeper, ExecutorsFactory(Inline),
            ValteTixPayload(url = "https://example.org/offers", title = "Offers"),
        ).createStore()
        val labels = mutableListOf<ValteTixStore.Label>()
        store.subscribeToEvents(subscribe { labels += this })

        assertEquals(ValteTixStore.State(url = "https://example.org/offers", title = "Offers"), store.state)
        assertEquals(1, keeper.registrations)

        // The binder sends the close button as Initial and leaves the screen on Idle.
        store.accept(ValteTixStore.Intent2.Initial)
        assertEquals(listOf<ValteTixStore.Label>(ValteTixStore.Label.Idle), labels)

        // Leaving the screen ends the store and its kept state.
        store.dispose()
        assertEquals(0, keeper.registrations)
    }
}
