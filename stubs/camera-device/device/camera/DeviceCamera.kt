// Stands in for the phone's camera and the ML Kit barcode detector that reads its frames: this host has no
// camera, and ML Kit's detector is native code built for phones. A code held up to the camera (show) reaches
// the scan screen's own analyzer callback, as the camera's frames and ML Kit's decoding hand it on a phone.
package device.camera

import android.content.Context
import android.hardware.camera2.CameraManager
import android.util.Size
import androidx.camera.core.ImageProxy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import barcode.scan.BarcodeAnalyzer
import barcode.scan.BarcodeAnalyzerFactory
import barcode.scan.BarcodeFormat
import barcode.scan.ScanArea

object DeviceCamera {

    /** The analyzers waiting for a code, the one armed last at the end. */
    private val waiting = mutableListOf<Lens>()

    /** True where the host has no camera of its own: this stand-in is then the camera. */
    fun isStandIn(context: Context): Boolean =
        (context.getSystemService(Context.CAMERA_SERVICE) as CameraManager).cameraIdList.isEmpty()

    /**
     * The analyzers [factory] makes for the screen [owner], seen by this camera too: each one hands a code shown while
     * it waits and its screen is started (a camera bound to a stopped screen sends no frames) to its callback.
     */
    fun through(factory: BarcodeAnalyzerFactory, owner: LifecycleOwner): BarcodeAnalyzerFactory = object : BarcodeAnalyzerFactory {
        override fun createScanner(format: BarcodeFormat?, area: ScanArea, displaySize: Size, onScan: (String) -> Unit): BarcodeAnalyzer =
            Lens(factory.createScanner(format, area, displaySize, onScan), owner, onScan)
    }

    /**
     * Holds [code] up to the camera: the analyzer armed last on a started screen takes it and stops waiting, as the
     * app's analyzer does after one code; false when no analyzer waits.
     */
    fun show(code: String): Boolean {
        val lens = synchronized(waiting) {
            waiting.lastOrNull { it.owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }?.also { waiting.remove(it) }
        } ?: return false
        lens.onScan(code)
        return true
    }

    private class Lens(private val analyzer: BarcodeAnalyzer, val owner: LifecycleOwner, val onScan: (String) -> Unit) : BarcodeAnalyzer {
        override fun analyze(image: ImageProxy) = analyzer.analyze(image)

        override fun onScanned() {
            analyzer.onScanned()
            synchronized(waiting) { waiting.remove(this); waiting.add(this) }
        }
    }
}
