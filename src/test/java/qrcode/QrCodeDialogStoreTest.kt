/*
 * Builds the promotion QR dialog store over a real NavigationLinkDispatcher whose listener records
 * every payload. QrCodeArgs can carry an optional button. Reload emits the Open label and Dismiss
 * emits Finish. With a button, one link payload carrying its target and reference is dispatched,
 * and without one nothing is dispatched. Each store is disposed at the end of its test.
 */
package qrcode

import app.banner6.NavigationTarget
import app.dispatchers2.AppDispatchers
import app.product.state.MeasureType
import app.qrcode.QrCodeDialogStoreProvider
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.caldefen.domain.feature.qrcode.store.QrCodeArgs
import ru.caldefen.domain.feature.qrcode.store.QrCodeButton
import ru.caldefen.domain.feature.qrcode.store.QrCodeDialogStore
import ru.caldefen.domain.feature.qrcode.store.QrCodeDialogStore.QrCodeDialogIntent
import ru.caldefen.domain.feature.qrcode.store.QrCodeDialogStore.QrCodeDialogLabel
import ru.caldefen.presentation.screen.main.NavigationLinkDispatcher
import store.DefaultStoreFactory

/** The promotion QR dialog: its button follows the promotion's link, closing it finishes the dialog. */
class QrCodeDialogStoreTest {

    /**
     * Both Unconfined, so the executor dispatches links and emits labels inside accept.
     */
    private object Inline : AppDispatchers {
        override fun background() = Dispatchers.Unconfined
        override fun main() = Dispatchers.Unconfined
    }

    private val dispatcher = NavigationLinkDispatcher()
    private val links = mutableListOf<NavigationLinkDispatcher.NavigationLinkPayload>()
    private val labels = mutableListOf<QrCodeDialogLabel>()

    /**
     * Adds a new listener on each call. JUnit makes a fresh instance per test, so each test has
     * exactly one listener.
     */
    private fun store(button: QrCodeButton?): QrCodeDialogStore {
        dispatcher.addListener(object : NavigationLinkDispatcher.Listener {
            override fun onPayload(payload: NavigationLinkDispatcher.NavigationLinkPayload) {
                links += payload
            }
        })
        // The third argument is the optional button, and "QR-7" in fourth place becomes
        // state.qrCode.
        val args = QrCodeArgs("Coffee", "Show at the till", button, "QR-7", "Latte", "", 99.0, null, MeasureType.AMOUNT)
        return QrCodeDialogStoreProvider.createStore(
            QrCodeDialogStoreFactory(DefaultStoreFactory, MapStateKeeper(), ExecutorsFactory(dispatcher, Inline), args)
        ).also { it.subscribeToEvents(subscribe { labels += this }) }
    }

    @Test
    fun theButtonOpensThePromotionsLinkAndDismissFinishes() {
        // navLink "product" resolves to NavigationTarget.PRODUCT, and the reference "p-1" passes
        // through unchanged.
        val store = store(QrCodeButton(title = "Open", navLink = "product", reference = "p-1"))
        assertEquals("QR-7", store.state.qrCode)

        store.accept(QrCodeDialogIntent.QrCodeDialogIntentReload)
        store.accept(QrCodeDialogIntent.QrCodeDialogIntentDismiss)

        assertEquals(NavigationTarget.PRODUCT, links.single().getNavigationLink())
        assertEquals("p-1", links.single().getReference())
        assertEquals(listOf(QrCodeDialogLabel.QrCodeDialogLabelOpen, QrCodeDialogLabel.QrCodeDialogLabelFinish), labels)
        store.dispose()
    }

    @Test
    fun withoutAButtonNoLinkIsFollowed() {
        val store = store(null)
        store.accept(QrCodeDialogIntent.QrCodeDialogIntentReload)

        assertEquals(emptyList<NavigationLinkDispatcher.NavigationLinkPayload>(), links)
        // With no button, Reload still emits Open but dispatches no link.
        assertEquals(listOf<QrCodeDialogLabel>(QrCodeDialogLabel.QrCodeDialogLabelOpen), labels)
        store.dispose()
    }
}
