package scanner

import app.sharing.ShareType

/**
 * Every user action and lifecycle signal from the scan screen; the view emits only back, flash
 * toggle and secondary clicks itself, the rest come from elsewhere.
 */
sealed class ScanIntent {
    data class OnCameraHasFlash(val hasFlash: Boolean) : ScanIntent()
    data class OnBarcodeScanned(val code: String): ScanIntent()
    data class OnFlashStateChanged(val flashEnabled: Boolean) : ScanIntent()
    object OnBackClicked : ScanIntent()
    object OnHelpClicked : ScanIntent()
    object OnGalleryClicked : ScanIntent()
    object OnManualEntryClicked : ScanIntent()
    object OnRetryClicked : ScanIntent()
    object OnHistoryClicked : ScanIntent()
    object OnSettingsClicked : ScanIntent()
    object OnResumed : ScanIntent()
    object OnStarted : ScanIntent()
    object OnToggleFlashClicked : ScanIntent()
    object OnSecondaryClicked : ScanIntent()
    object OnPermissionGranted : ScanIntent()
    object OnDismissed : ScanIntent()
    /**
     * Carries which share type the chosen shop is confirmed for.
     */
    data class OnConfirmShopClicked(val findShopType: ShareType) : ScanIntent()
}
