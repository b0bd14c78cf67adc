/*
 * Closed set of scanner actions; being sealed, a when over it can be exhaustive. Three carry a
 * value, seven are singleton objects.
 */
package camera.scan

sealed class ScanAction {
    data class OnCameraHasFlash(val hasFlash: Boolean) : ScanAction()
    data class OnFlashStateChanged(val flashEnabled: Boolean) : ScanAction()
    data class OnBarcodeScanned(val rawBarcode: String) : ScanAction()
    object Reset : ScanAction()
    object Dismiss : ScanAction()
    object Retry : ScanAction()
    object Stop : ScanAction()
    object Pause : ScanAction()
    object Resume : ScanAction()
    object Start : ScanAction()
}
