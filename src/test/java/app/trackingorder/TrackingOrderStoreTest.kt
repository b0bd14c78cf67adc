/*
 * Checks the tracking-order store, built through its provider for order id 42. Its initial state
 * must carry the tracking page URL, and each URL the web view reports must turn into news. A
 * telephone link gives a dial news with the number followed by Back. The personal orders page
 * gives Dismiss followed by Back. Other tracking pages give nothing.
 */
package app.trackingorder

import app.environment.ServerEnvironmentSelector
import app.state2.MapStateKeeper
import app.storage.api.UserPreferences
import app.subscribe.subscribe
import feature.ApiEndpointUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.trackingorder.store.TrackingOrderArgs
import ru.caldefen.domain.feature.trackingorder.store.TrackingOrderStore.Action
import ru.caldefen.domain.feature.trackingorder.store.TrackingOrderStore.News
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake

@RunWith(RobolectricTestRunner::class)
class TrackingOrderStoreTest {

    /**
     * Each call builds a new store with its own MapStateKeeper, so the tests share no state.
     */
    private fun createStore() = app.tracking2.TrackingOrderStoreProvider.getStore(
        TrackingOrderStoreProvider(
            DefaultStoreFactory,
            MapStateKeeper(),
            TrackingOrderExecutorsFactory(InlineDispatchers, ApiEndpointUseCase(ServerEnvironmentSelector(fake<UserPreferences>()))),
            TrackingOrderArgs("42"),
        )
    )

    @Test
    fun openingTheScreenShowsTheOrdersTrackingPage() {
        val store = createStore()

        // The URL is the environment's base address followed by tracking/, the order id and a
        // closing slash.
        assertEquals("http://localhost:8080/tracking/42/", store.state.trackingUrl)
    }

    @Test
    fun courierPhoneLinksDialAndTheProfileLinkLeavesTheScreen() {
        val store = createStore()
        val news = mutableListOf<News>()
        store.subscribeToEvents(subscribe { news += this })

        // The tel: prefix is stripped, so tel:+79001234567 gives OpenDial("+79001234567"),
        // followed by Back.
        store.accept(Action.OnTracking("tel:+79001234567"))
        assertEquals(listOf(News.OpenDial("+79001234567"), News.Back), news)

        // Cleared so that the next assertion sees only the news of the next action.
        news.clear()
        store.accept(Action.OnTracking("http://localhost:8080/personal/orders/"))
        assertEquals(listOf(News.Dismiss, News.Back), news)

        // Any other page of the tracking site stays in the web view.
        news.clear()
        store.accept(Action.OnTracking("http://localhost:8080/tracking/42/map"))
        assertEquals(emptyList<News>(), news)
    }
}
