/*
 * Checks which analytics events the text popup store logs and which results it publishes. open
 * builds the store over a BridgeCallback fake that records each onEvent argument in events,
 * subscribes to results, and runs on inline dispatchers so all logging is done when accept
 * returns. A deep-link popup is expected to log a view with its popup id and, on Confirm, a tap
 * event, then publish Success. A plain popup logs nothing, and Dismiss publishes Loading.
 */
package textpopup

import analytics.LogEventUseCase
import app.bundle.BridgeCallback
import app.bundle.BridgeEvent
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import app.textpopup.store.TextPopupDialogExecutorsFactory
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.ads.text.store.TextPopupDialogArgs
import ru.caldefen.domain.feature.ads.text.store.TextPopupDialogStore
import ru.caldefen.domain.feature.ads.text.store.TextPopupDialogStore.Intent2
import ru.caldefen.domain.feature.ads.text.store.TextPopupDialogStore.Result
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake
import app.textpopup.store.TextPopupDialogStoreProvider as TextPopupDialogStoreFactory

@RunWith(RobolectricTestRunner::class)
class TextPopupDialogStoreTest {

    private val events = mutableListOf<BridgeEvent>()
    private val labels = mutableListOf<Result>()

    private fun open(args: TextPopupDialogArgs): TextPopupDialogStore {
        // The lambda ends with Unit so the proxied onEvent has a value to return.
        val analytics = fake<BridgeCallback>("onEvent" to { a -> events += a[0] as BridgeEvent; Unit })
        val store = TextPopupDialogStoreProvider.createStore(
            TextPopupDialogStoreFactory(
                DefaultStoreFactory,
                MapStateKeeper(),
                TextPopupDialogExecutorsFactory(LogEventUseCase(analytics, Dispatchers.Unconfined), InlineDispatchers),
                args
            )
        )
        store.subscribeToEvents(subscribe { labels += this })
        return store
    }

    @Test
    fun aDeepLinkPopupLogsItsViewAndItsButtonTapBeforeClosing() {
        val store = open(TextPopupDialogArgs(isDeepLink = true, popupId = "42", groupCode = "main", title = "Sale"))

        assertEquals("Sale", store.state.title)
        store.accept(Intent2.Confirm)

        // With group code main, the tap event key is expected to be main_banner_tap, and the view
        // event is expected to carry the popup id.
        assertEquals(listOf("popup_view", "main_banner_tap"), events.map { it.key })
        assertEquals("42", events[0].data["id"])
        assertEquals(listOf<Result>(Result.Success), labels)
    }

    @Test
    fun aPlainPopupLogsNoViewAndDismissingItLogsNothing() {
        val store = open(TextPopupDialogArgs(isDeepLink = false, popupId = "7"))

        store.accept(Intent2.Dismiss)

        assertEquals(emptyList<BridgeEvent>(), events)
        assertEquals(listOf<Result>(Result.Loading), labels)
    }
}
