package scanproduct

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.feature.scanproduct.store.ScanProductStore

/**
 * Executor for the Scan Product screen.
 * This executor handles intents and actions related to product scanning.
 * It publishes labels to navigate.
 *
 * @param dispatchersProvider The dispatchers to be used by the executor.
 */
class ScanProductExecutor(
    dispatchersProvider: AppDispatchers
) : SuspendDelegationExecutor<
    ScanProductStore.Action2,
    ScanProductStore.Bootstrap,
    ScanProductStore.State,
    ScanProductStore.Event,
    ScanProductStore.Navigation,
    >(dispatchersProvider = dispatchersProvider) {

    /**
     * Publishes the catalog navigation label.
     */
    private suspend fun sendLoadingAction() {
        // Despite its name, this method only publishes the Catalog navigation label, which is the
        // same label Dismiss produces.
        publish(
            ScanProductStore.Navigation.Catalog
        )
    }

    /**
     * Handles user intents, mostly by publishing the matching navigation label.
     *
     * @param intent The user's intent.
     * @param getState A function to get the current state.
     */
    override suspend fun handleIntent(
        intent: ScanProductStore.Action2,
        getState: () -> ScanProductStore.State,
    ) {
        // Every branch except the two camera ones publishes exactly one navigation label and
        // leaves the state unchanged; the camera ones update the state.
        when (intent) {
            ScanProductStore.Action2.Dismiss -> publish(
                ScanProductStore.Navigation.Catalog
            )

            ScanProductStore.Action2.Refresh -> publish(
                ScanProductStore.Navigation.Search
            )

            ScanProductStore.Action2.Confirm -> publish(
                ScanProductStore.Navigation.Help
            )

            ScanProductStore.Action2.Cancel -> publish(
                ScanProductStore.Navigation.Settings
            )

            ScanProductStore.Action2.Retry -> publish(
                ScanProductStore.Navigation.Back
            )

            ScanProductStore.Action2.Close -> publish(
                ScanProductStore.Navigation.Cart2
            )

            ScanProductStore.Action2.Clear -> publish(
                ScanProductStore.Navigation.Home
            )
            is ScanProductStore.Action2.OnBarcodeScanned -> {

                // The raw barcode is passed to the product screen as it is, without validation or
                // trimming.
                publish(
                    ScanProductStore.Navigation.NavigateToSpecificProductScreen(intent.rawBarcode)
                )
            }

            is ScanProductStore.Action2.OnCameraHasFlash -> {
                // The reducer keeps whether the camera has a flash.
                dispatch(ScanProductStore.Event.CameraHasFlash(hasFlash = intent.hasFlash))
            }

            is ScanProductStore.Action2.OnFlashStateChanged -> {
                // As with HasFlash, the reducer keeps the flash state.
                dispatch(ScanProductStore.Event.FlashStateChanged(isFlashEnabled = intent.flashEnabled))
            }
        }
    }

    /**
     * Handles bootstrap actions.
     *
     * @param action The bootstrap action.
     * @param getState A function to get the current state.
     */
    override suspend fun handleAction(
        action: ScanProductStore.Bootstrap,
        getState: () -> ScanProductStore.State,
    ) {
        when (action) {
            // On start the store immediately publishes Catalog navigation through
            // sendLoadingAction.
            ScanProductStore.Bootstrap.Start -> sendLoadingAction()
        }
    }
}
