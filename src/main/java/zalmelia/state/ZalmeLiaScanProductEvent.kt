/*
 * Lists every one-shot signal the scan view model can send to its screen as a single sealed
 * hierarchy, so the screen can handle them with an exhaustive when. Signals that need no data are
 * singleton objects. Those that carry a message or product details are data classes.
 */
package zalmelia.state

import app.model.common.QuantityType

/**
 * One-off events of the product scan view model, handled by its screen.
 */
sealed class ZalmeLiaScanProductEvent {
    object StartCamera : ZalmeLiaScanProductEvent()
    object StartScanning : ZalmeLiaScanProductEvent()
    object StopScanning : ZalmeLiaScanProductEvent()
    object ResumeScanning : ZalmeLiaScanProductEvent()
    object RequestCameraPermission : ZalmeLiaScanProductEvent()
    object CameraNotFound : ZalmeLiaScanProductEvent()
    object CameraInitializationError : ZalmeLiaScanProductEvent()
    object CameraPermissionDenied : ZalmeLiaScanProductEvent()
    object ProductNotSupported : ZalmeLiaScanProductEvent()
    object RequestError : ZalmeLiaScanProductEvent()
    object ShowClearButton : ZalmeLiaScanProductEvent()
    object ProductNotFound : ZalmeLiaScanProductEvent()
    object ClearSearch : ZalmeLiaScanProductEvent()
    /**
     * The message is carried as given, for the screen to show.
     */
    data class ShowErrorPopup(val message: String) : ZalmeLiaScanProductEvent()
    data class ShowQrError(val message: String) : ZalmeLiaScanProductEvent()
    /**
     * Carries the scanned product's quantity type and barcode, plus whether the change action
     * triggered the dialog.
     */
    data class ShowSkipDialog(
        val productType: QuantityType,
        val productBarcode: String,
        val isChangeActionClicked: Boolean,
    ) : ZalmeLiaScanProductEvent()
}
