/*
 * Declares a camera frame analyzer that also exposes an onScanned callback.
 */
package barcode.scan

import androidx.camera.core.ImageAnalysis

interface BarcodeAnalyzer : ImageAnalysis.Analyzer {
    fun onScanned()
}
