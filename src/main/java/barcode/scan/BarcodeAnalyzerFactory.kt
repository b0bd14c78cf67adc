/*
 * Builds an analyzer for an optional format and a screen area, reporting decoded text through
 * onScan.
 */
package barcode.scan

import android.util.Size

interface BarcodeAnalyzerFactory {
    fun createScanner(
        format: BarcodeFormat?,
        area: ScanArea,
        displaySize: Size,
        onScan: (String) -> Unit
    ): BarcodeAnalyzer
}
