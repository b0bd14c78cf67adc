package camera.scan

import app.dispatchers2.ThemeColors
import app.navigation2.RootRouter
import app.specificproduct.specificProductScreen
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.domain.feature.scanproduct.store.ScanProductStore
import ru.caldefen.domain.feature.scanproduct.store.ScanProductStore.Action
import ru.caldefen.domain.feature.scanproduct.store.ScanProductStore.Navigation
import ru.caldefen.domain.feature.scanproduct.store.ScanProductStore.State
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class ScanProductBinder(
    store: ScanProductStore,
    dispatchersProvider: ThemeColors,
    private val router: RootRouter
) : DefaultBinder<Action, State, Navigation, ScanAction, FlashModel, Any>(
    store,
    dispatchersProvider
) {
    /**
     * Subscribers receive intents published by handleLabel, in some cases just before the screen
     * closes.
     */
    val intents = StateSubject<ScanProductIntent>()

    /**
     * The view model carries only the two flash flags from State.
     */
    override val stateToModel: suspend (State) -> FlashModel = {
        FlashModel(
            isFlashVisibility = it.isFlashVisibility,
            isFlashEnabled = it.isFlashEnabled
        )
    }

    /**
     * The when has no else branch, so every ScanAction subtype needs its own mapping here.
     */
    override val eventToIntent: suspend (ScanAction) -> Action = {
        when(it) {
            ScanAction.Dismiss -> Action.Dismiss
            ScanAction.Retry -> Action.Confirm
            ScanAction.Start -> Action.Cancel
            ScanAction.Stop -> Action.Retry
            ScanAction.Pause -> Action.Close
            ScanAction.Resume -> Action.Refresh
            ScanAction.Reset -> Action.Clear
            is ScanAction.OnBarcodeScanned -> Action.BarcodeScanned(it.rawBarcode)
            is ScanAction.OnCameraHasFlash -> Action.CameraHasFlash(it.hasFlash)
            is ScanAction.OnFlashStateChanged -> Action.FlashStateChanged(it.flashEnabled)
        }
    }

    // Publishes the intent and then closes the screen.
    private fun emitIntent(intent: ScanProductIntent) {
        // The intent is published before router.close(), so subscribers receive it before the
        // screen closes.
        intents.onNext(intent)
        router.close()
    }

    override fun handleLabel(label: Navigation) = when (label) {
        // Back, Catalog and Home only publish an intent and leave the screen open.
        Navigation.Back -> intents.onNext(ScanProductIntent.ShowProgress)
        Navigation.Help -> emitIntent(ScanProductIntent.ShowError)
        Navigation.Settings -> emitIntent(ScanProductIntent.ShowEmpty)
        Navigation.Cart -> emitIntent(ScanProductIntent.Close)
        Navigation.Catalog -> intents.onNext(ScanProductIntent.Finish)
        Navigation.Home -> intents.onNext(ScanProductIntent.Navigate)
        is Navigation.ProductScreen -> router.navigate(
            ProductPayload(barcode = label.barcode, analyticsPage = AnalyticsPage.Scan).run {
                // The scanned barcode is passed on unchanged, tagged with the Scan analytics page.
                specificProductScreen(this)
            }
        )
        // Closes without publishing any intent.
        Navigation.Close -> router.close()
    }
}
