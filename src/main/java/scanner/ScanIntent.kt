package scanner

import app.sharing.ShareType

/**
 * What the shop scan screen and its view send to [IxleVelBinder], which turns each into a store action.
 */
sealed class ScanIntent {
    /** The view was created with no scan session yet. */
    object Dismiss : ScanIntent()
    /** The camera permission is granted. */
    object Idle : ScanIntent()
    /** The camera permission is denied. */
    object Done : ScanIntent()
    object EnableWifiClick : ScanIntent()
    data class BarcodeScanned(val code: String) : ScanIntent()
    /** The scan session found no camera. */
    object HistoryClick : ScanIntent()
    /** The scan session could not start the camera. */
    object SettingsClick : ScanIntent()
    data class CameraHasFlash(val hasFlash: Boolean) : ScanIntent()
    data class FlashStateChanged(val flashEnabled: Boolean) : ScanIntent()
    object Retry : ScanIntent()
    /** The user confirmed the shop found by [type]. */
    data class Error(val type: ShareType) : ScanIntent()
    object OpenGallery : ScanIntent()
    /** The location permissions are granted. */
    object OnPermissionGranted : ScanIntent()
    /** The screen is being dismissed. */
    object Back : ScanIntent()
    object OnBackClicked : ScanIntent()
    object OnToggleFlashClicked : ScanIntent()
    object OnSecondaryClicked : ScanIntent()
}
