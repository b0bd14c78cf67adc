/*
 * Crops each camera frame to the scan area, runs ML Kit barcode detection on the crop, and passes
 * the first barcode's raw value to the callback, but only after onScanned() has armed it. Data
 * flows from analyze() through toScanBitmap() and the scanner task into handleBarcodes(). The
 * options and client are built on the first frame that yields a crop and are reused after that.
 */
package app.scanner2

import android.util.Size
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import barcode.scan.BarcodeAnalyzer
import barcode.scan.BarcodeFormat
import barcode.scan.ScanArea
import barcode.scan.toScanBitmap

class BarcodeScanAnalyzer(
    private val type: BarcodeFormat?,
    private val scanArea: ScanArea,
    private val displaySize: Size,
    private val onBarcodeScanned: ((value: String) -> Unit)?
) : BarcodeAnalyzer {
    /**
     * Starts false, so nothing is reported until onScanned() is called. Each call allows at most
     * one callback.
     */
    private var waitForBarcode = false

    /**
     * A QR, CODE or MATRIX type limits detection to that group of formats; a null type adds no
     * format filter to the builder.
     */
    private val scannerOptions = lazy {
        val builder = BarcodeScannerOptions.Builder()

        when (this.type) {
            BarcodeFormat.QR -> {
                builder.setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            }

            BarcodeFormat.CODE -> {
                builder.setBarcodeFormats(
                    Barcode.FORMAT_EAN_8,
                    Barcode.FORMAT_EAN_13,
                    Barcode.FORMAT_CODE_128,
                    Barcode.FORMAT_CODE_39,
                    Barcode.FORMAT_CODE_93,
                    Barcode.FORMAT_UPC_A,
                    Barcode.FORMAT_UPC_E,
                    Barcode.FORMAT_CODABAR
                )
            }

            BarcodeFormat.MATRIX -> {
                builder.setBarcodeFormats(Barcode.FORMAT_DATA_MATRIX)
            }

            else -> {
                // no-op
            }
        }

        builder.build()
    }
    /**
     * The client is created once, when first used, and is shared by every later frame.
     */
    private val barcodeScanner = lazy {
        BarcodeScanning.getClient(scannerOptions.value)
    }

    /**
     * Disarming happens before the callback, so results from frames already being processed are
     * dropped until onScanned() arms the analyzer again. Only barcodes[0] is read, and a null
     * rawValue still uses up the arming.
     */
    private fun handleBarcodes(barcodes: List<Barcode>) {
        if (!waitForBarcode || barcodes.isEmpty()) {
            return
        }
        waitForBarcode = false

        barcodes[0].rawValue?.let { rawValue ->
            onBarcodeScanned?.invoke(rawValue)
        }
    }

    override fun onScanned() {
        waitForBarcode = true
    }

    override fun analyze(image: ImageProxy) {
        // Crop image to target scanning area
        val crop = image.toScanBitmap(
            scanArea,
            displaySize
        )

        // If `crop` is null, we skip the scanning for current frame.
        crop?.let {
            val inputImage = InputImage.fromBitmap(crop, 0)
            barcodeScanner.value.process(inputImage)
                .addOnSuccessListener { barcodes ->
                    // Handle processed barcodes
                    handleBarcodes(barcodes)
                }.addOnCompleteListener {
                    // Close the image after analysis is complete
                    image.close()
                    // The complete listener runs after both success and failure, so the frame and
                    // the crop are released either way.
                    crop.recycle()
                }.addOnFailureListener {
                    // Close the image if analysis fails
                    image.close()
                    crop.recycle()
                }
        } ?: run {
            // With no crop, the frame is still closed so that CameraX can deliver the next one.
            image.close()
            crop?.recycle()
        }
    }

}
