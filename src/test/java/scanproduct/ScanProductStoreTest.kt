/*
 * Drives ScanProductStore through its factory with dispatchers that run inline, so each accept has
 * settled when it returns. The first test checks that the flash-capability and flash-state actions
 * reach State. The second checks that a scanned barcode gives one navigation label for that
 * product. It also checks that the MapStateKeeper holds one registration while the store lives and
 * none after dispose.
 */
package scanproduct

import app.dispatchers2.AppDispatchers
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.caldefen.domain.feature.scanproduct.store.ScanProductStore
import store.DefaultStoreFactory

class ScanProductStoreTest {

    /**
     * Dispatchers.Unconfined for both background and main runs coroutine work on the calling
     * thread until it first suspends, so the assertions need no waiting.
     */
    private object Inline : AppDispatchers {
        override fun background(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun main(): CoroutineDispatcher = Dispatchers.Unconfined
    }

    private val keeper = MapStateKeeper()
    private val store = ScanProductStoreFactory(DefaultStoreFactory, keeper, ScanProductStoreProvider(Inline)).createStore()

    @Test
    fun cameraFlashReportsReachTheState() {
        store.accept(ScanProductStore.Action2.OnCameraHasFlash(hasFlash = true))
        store.accept(ScanProductStore.Action2.OnFlashStateChanged(flashEnabled = true))

        assertEquals(ScanProductStore.State(isFlashVisibility = true, isFlashEnabled = true), store.state)
    }

    @Test
    fun scannedBarcodeOpensItsProductAndDisposeEndsTheKeeping() {
        val labels = mutableListOf<ScanProductStore.Navigation>()
        store.subscribeToEvents(subscribe { labels += this })
        labels.clear() // the labels of the store's start (its bootstrapper's) are not this test's

        store.accept(ScanProductStore.Action2.OnBarcodeScanned(rawBarcode = "4600000000017"))
        assertEquals("the store keeps its state while it lives", 1, keeper.registrations)
        store.dispose()

        assertEquals(listOf(ScanProductStore.Navigation.NavigateToSpecificProductScreen("4600000000017")), labels)
        assertEquals(0, keeper.registrations)
    }
}
