package app.zalmelia.state

/**
 * What the marking code scan screen sends to its view model.
 */
sealed class ScanEvent {
    data class OnMatrixScanned(val code: String) : ScanEvent()
    /** The scan session could not start the camera. */
    object OnCameraClosed : ScanEvent()
    /** The scan session found no camera. */
    object OnCameraReady : ScanEvent()
    data class OnCameraHasFlash(val hasFlash: Boolean) : ScanEvent()
    data class OnFlashStateChanged(val flashEnabled: Boolean) : ScanEvent()
    /** The camera permission is granted. */
    object OnFlashButtonClicked : ScanEvent()
    object OnMatrixClosed : ScanEvent()
    object OnRetryClicked : ScanEvent()
    object OnScreenLoaded : ScanEvent()
    /** The camera permission is denied, or was held already. */
    object OnBackPressed : ScanEvent()
}
