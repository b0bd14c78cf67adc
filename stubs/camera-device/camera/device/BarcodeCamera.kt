// Stands in for the phone's camera frames and the barcode reader behind them (CameraX's image analysis fed by the
// camera, ML Kit's barcode scanner reading each frame): on this host CameraX binds to the device's camera, but no
// frame reaches the analysis and ML Kit's scanner is native code that can't load. A code held in front of the
// camera (show) goes to the scanner the app has waiting for a code, as ML Kit hands it the code it read.
package camera.device

import android.util.Size
import barcode.scan.BarcodeAnalyzer
import barcode.scan.BarcodeAnalyzerFactory
import barcode.scan.BarcodeFormat
import barcode.scan.ScanArea

object BarcodeCamera {

    /** The callback of the scanner that waits for a code; none while the camera's scanner is paused or not bound. */
    @Volatile
    private var waiting: ((String) -> Unit)? = null

    /** The app's analyzer factory, whose scanners also read the codes shown to this camera. */
    fun lens(factory: BarcodeAnalyzerFactory): BarcodeAnalyzerFactory = object : BarcodeAnalyzerFactory {
        override fun createScanner(format: BarcodeFormat?, area: ScanArea, displaySize: Size, onScan: (String) -> Unit): BarcodeAnalyzer =
            Scanner(factory.createScanner(format, area, displaySize, onScan), onScan)
    }

    /** A code held in front of the camera; false when no scanner waits for one. */
    fun show(code: String): Boolean {
        val read = waiting ?: return false
        waiting = null
        read(code)
        return true
    }

    /** Waits for one code from each onScanned on, as the analyzer it wraps does. */
    private class Scanner(private val analyzer: BarcodeAnalyzer, private val onScan: (String) -> Unit) : BarcodeAnalyzer by analyzer {
        override fun onScanned() {
            analyzer.onScanned()
            waiting = onScan
        }
    }
}
