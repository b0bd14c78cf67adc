/*
 * Connects the scan-product store to its camera view and to navigation. View events are mapped to
 * store actions, and store state is cut down to a flash-only Model for rendering. Store navigation
 * labels become published ScanProductIntent values, router moves, or both, with the intent sent
 * first.
 */
package camera.scan

import dispatchers.DispatchersProvider
import app.navigation2.RootRouter
import app.specificproduct.specificProductScreen
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.domain.feature.scanproduct.store.ScanProductStore
import ru.caldefen.domain.feature.scanproduct.store.ScanProductStore.Action2 as Action
import ru.caldefen.domain.feature.scanproduct.store.ScanProductStore.Navigation
import ru.caldefen.domain.feature.scanproduct.store.ScanProductStore.State
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class ScanProductBinder(
    store: ScanProductStore,
    dispatchersProvider: DispatchersProvider,
    private val router: RootRouter
) : DefaultBinder<Action, State, Navigation, ScanAction, Model, ScanProductControls>(
    store,
    dispatchersProvider
) {
    /**
     * Outward channel for outcome intents; labels handled through emitIntent reach subscribers
     * just before the screen exits.
     */
    val intents = StateSubject<ScanProductIntent>()

    /**
     * Only the two flash fields of State reach the view, so other state changes render
     * identically.
     */
    override fun modelTransformer(): suspend (State) -> Model = {
        Model(
            isFlashVisibility = it.isFlashVisibility,
            isFlashEnabled = it.isFlashEnabled
        )
    }

    /**
     * With no else branch, each ScanAction case needs a mapping here; payload cases copy their one
     * field into the matching action.
     */
    override fun eventMapper(): suspend (ScanAction) -> Action = {
        when(it) {
            ScanAction.Dismiss -> Action.Dismiss
            ScanAction.Retry -> Action.Confirm
            ScanAction.Start -> Action.Cancel
            ScanAction.Stop -> Action.Retry
            ScanAction.Pause -> Action.Close
            ScanAction.Resume -> Action.Refresh
            ScanAction.Reset -> Action.Clear
            is ScanAction.OnBarcodeScanned -> Action.OnBarcodeScanned(it.rawBarcode)
            is ScanAction.OnCameraHasFlash -> Action.OnCameraHasFlash(it.hasFlash)
            is ScanAction.OnFlashStateChanged -> Action.OnFlashStateChanged(it.flashEnabled)
        }
    }

    // Publishes the intent and then closes the screen.
    private fun emitIntent(intent: ScanProductIntent) {
        // The intent is published before router.exit(), so subscribers receive it before the
        // screen closes.
        intents.onNext(intent)
        router.exit()
    }

    /**
     * Back, Catalog and Home only publish and keep the screen open; Help, Settings and Cart2
     * publish then exit; Search exits without publishing. A new Navigation type needs its own
     * branch here.
     */
    override fun handleLabel(label: Navigation) = when (label) {
        Navigation.Back -> intents.onNext(ScanProductIntent.ShowProgress)
        Navigation.Help -> emitIntent(ScanProductIntent.ShowError)
        Navigation.Settings -> emitIntent(ScanProductIntent.ShowEmpty)
        Navigation.Cart2 -> emitIntent(ScanProductIntent.Close)
        Navigation.Catalog -> intents.onNext(ScanProductIntent.Finish)
        Navigation.Home -> intents.onNext(ScanProductIntent.Navigate)
        is Navigation.NavigateToSpecificProductScreen -> router.navigateTo(
            ProductPayload(rawBarcode = label.barcode, previousPage = AnalyticsPage.Scan).run {
                specificProductScreen(this)
            }
        )
        Navigation.Search -> router.exit()
    }
}
