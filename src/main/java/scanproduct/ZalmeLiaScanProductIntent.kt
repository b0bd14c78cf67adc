/*
 * Lists every intent the scan-and-go product scan screen can send to its view model, as objects
 * for plain signals and data classes for those that carry a value. Since the class is sealed, an
 * exhaustive when over it must cover every case, so adding one changes each such handler.
 */
package scanproduct

import app.model.common.QuantityType

/**
 * What the scan-and-go product scan screen sends to its view model.
 */
sealed class ZalmeLiaScanProductIntent {
    object ViewCreated : ZalmeLiaScanProductIntent()
    object KeyboardShown : ZalmeLiaScanProductIntent()
    object KeyboardHidden : ZalmeLiaScanProductIntent()
    data class BarcodeScanned(val code: String) : ZalmeLiaScanProductIntent()
    data class BarcodeTextChanged(val text: String) : ZalmeLiaScanProductIntent()
    object SearchClicked : ZalmeLiaScanProductIntent()
    /** The scan session found no camera. */
    object CameraStarted : ZalmeLiaScanProductIntent()
    /** The scan session could not start the camera. */
    object CameraFailed : ZalmeLiaScanProductIntent()
    object CameraPermissionGranted : ZalmeLiaScanProductIntent()
    object CameraPermissionDenied : ZalmeLiaScanProductIntent()
    /**
     * Whether a flash exists and whether it is on arrive as separate intents, each carrying one
     * Boolean.
     */
    data class FlashAvailabilityChanged(val hasFlash: Boolean) : ZalmeLiaScanProductIntent()
    data class FlashStateChanged(val flashEnabled: Boolean) : ZalmeLiaScanProductIntent()
    object ToggleFlashClicked : ZalmeLiaScanProductIntent()
    object GoToCart : ZalmeLiaScanProductIntent()
    object QuantityCancelled : ZalmeLiaScanProductIntent()
    object ErrorPopupConfirmed : ZalmeLiaScanProductIntent()
    /**
     * Carries the same two fields as SkipCancelled but in the opposite order, so positional
     * arguments built for one would swap barcode and type in the other; named arguments avoid
     * that.
     */
    data class SkipConfirmed(val productBarcode: String, val productType: QuantityType) : ZalmeLiaScanProductIntent()
    data class SkipCancelled(val productType: QuantityType, val productBarcode: String) : ZalmeLiaScanProductIntent()
    /**
     * Kept as a separate case from BackPressed, so a handler can tell the two apart.
     */
    object BackClicked : ZalmeLiaScanProductIntent()
    object BackPressed : ZalmeLiaScanProductIntent()
}
