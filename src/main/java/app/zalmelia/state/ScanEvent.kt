package app.zalmelia.state

/**
 * События экрана сканирования.
 */
sealed class ScanEvent {
    object OnCameraReady : ScanEvent()
    object OnCameraClosed : ScanEvent()
    object OnBackPressed : ScanEvent()
    object OnFlashButtonClicked : ScanEvent()
    object OnMatrixClosed : ScanEvent()
    object OnRetryClicked : ScanEvent()

    /**
     * Carries the raw scanned code text; the other events without data are singleton objects.
     */
    data class OnMatrixScanned(val code: String) : ScanEvent()
    /**
     * Reports whether the camera has a flash, separately from OnFlashStateChanged, which reports
     * whether it is on.
     */
    data class OnCameraHasFlash(val hasFlash: Boolean) : ScanEvent()
    data class OnFlashStateChanged(val flashEnabled: Boolean) : ScanEvent()
    object OnScreenLoaded : ScanEvent()
}
