/*
 * Runs a CameraX barcode scanning session that shows camera frames in a PreviewView and passes
 * them to a scanner built from the given analyzer factory. start asks for the process camera
 * provider. When the provider is ready, a callback on the main thread registers a display
 * listener, picks the back or else the front lens, and binds a Preview and an ImageAnalysis to the
 * lifecycle owner. Frames are analysed on one background thread. A decoded value pauses analysis
 * and is handed to onBarcodeScanned on the main thread, and resume reattaches the analyzer.
 * Touches trigger focus, torch state is observed and reported, and stop shuts down the analysis
 * thread and removes the listeners.
 */
package scan

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import app.sync.AuthCallback
import barcode.scan.BarcodeAnalyzerFactory
import barcode.scan.BarcodeFormat
import barcode.scan.ScanArea
import device.camera.DeviceCamera
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ScanSession(
    private val previewView: PreviewView,
    private val lifecycleOwner: LifecycleOwner,
    private val barcodeAnalyzerFactory: BarcodeAnalyzerFactory,
    private val scanWindowArea: ScanArea,
    private val context: Context = previewView.context,
    private val type: BarcodeFormat? = BarcodeFormat.QR,
    private val onBarcodeScanned: ((String) -> Unit)? = null,
    private val onCameraNotFound: (() -> Unit)? = null,
    private val onInitializationError: (() -> Unit)? = null,
    private val onHasFlashUnit: ((Boolean) -> Unit)? = null,
    private val onFlashStateChanged: ((Boolean) -> Unit)? = null,
    private val logger: AuthCallback
) {
    /**
     * Read once at construction, so the view must already have a display by then. Later display
     * changes are matched against this id.
     */
    private val displayId: Int = previewView.display.displayId

    /**
     * Built on first use. The result callback pauses before doing anything else, so no further
     * frames reach the analyzer while the host handles the value. It then posts the text to the
     * main thread, because the analyzer itself runs on cameraExecutor.
     */
    private val analyzer by lazy {
        DeviceCamera.through(barcodeAnalyzerFactory, lifecycleOwner).createScanner(type, scanWindowArea, windowSize) {
            pause()
            mainExecutor.execute { onBarcodeScanned?.invoke(it) }
        }
    }

    private val displayManager by lazy {
        context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    /**
     * Whole-window size in pixels, used for the aspect ratio choice and passed to the scanner. API
     * 30 and later read the current window metrics, while older versions read the display's real
     * metrics.
     */
    private val windowSize: Size by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val wm = context.getSystemService(WindowManager::class.java)
            val metrics = wm!!.currentWindowMetrics
            Size(metrics.bounds.width(), metrics.bounds.height())
        } else {
            val dm = DisplayMetrics()
            previewView.display.getRealMetrics(dm)
            Size(dm.widthPixels, dm.heightPixels)
        }
    }

    private val cameraExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }

    private val mainExecutor: Executor by lazy {
        ContextCompat.getMainExecutor(context)
    }

    /**
     * Keeps the analysis rotation in step with the screen. It ignores changes to other displays
     * and does nothing once the view has no display.
     */
    private val displayListener: DisplayManager.DisplayListener =
        object : DisplayManager.DisplayListener {
            override fun onDisplayAdded(changedDisplayId: Int) {}

            override fun onDisplayChanged(changedDisplayId: Int) {
                val view = previewView.display ?: return
                if (changedDisplayId == displayId) {
                    imageAnalysis?.setTargetRotation(view.rotation)
                }
            }

            override fun onDisplayRemoved(changedDisplayId: Int) {}
        }

    // Picks whichever of 4:3 and 16:9 is closer to the given size
    private fun computeAspectRatio(width: Int, height: Int): Int {
        // With max over min, orientation does not matter. For example, 1080x2400 gives 2.22, which
        // is 0.89 from 4:3 and 0.44 from 16:9, so 16:9 wins. An exact tie goes to 4:3.
        val previewRatio = max(width, height).toDouble() / min(width, height)
        return when {
            abs(previewRatio - 4.0 / 3.0) <= abs(previewRatio - 16.0 / 9.0) -> AspectRatio.RATIO_4_3
            else -> AspectRatio.RATIO_16_9
        }
    }

    private var cameraProvider: ProcessCameraProvider? = null

    private fun hasFrontCamera() = cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false

    private fun hasBackCamera() = cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false

    /**
     * Replaced in onCameraProviderReady before bindCamera reads it.
     */
    private var lensFacing = CameraSelector.LENS_FACING_BACK

    private var preview: Preview? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var camera: Camera? = null

    /**
     * Needs cameraProvider and a valid lensFacing, both set in onCameraProviderReady. Preview and
     * analysis share the same ratio and rotation, so analysed frames line up with what the user
     * sees.
     */
    private fun bindCamera() {

        val screenAspectRatio = computeAspectRatio(windowSize.width, windowSize.height)
        val rotation = previewView.display.rotation

        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()

        preview = Preview.Builder()
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .build()

        imageAnalysis =
            ImageAnalysis.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .setBackpressureStrategy(COUNT)
                .setTargetRotation(rotation)
                .build().apply {
                    // The single-thread executor means frames are analysed one at a time, off the
                    // main thread.
                    setAnalyzer(cameraExecutor, analyzer)
                }

        // Clears use cases bound earlier, so a repeated bind replaces them rather than adding to
        // them.
        cameraProvider?.unbindAll()
        camera =
            cameraProvider?.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageAnalysis)
        // Reports false when nothing could be bound.
        onHasFlashUnit?.invoke(camera?.cameraInfo?.hasFlashUnit() ?: false)

        // Tied to lifecycleOwner, so updates stop when it is destroyed. Each change updates
        // torchOn through onTorchChanged.
        camera?.cameraInfo
            ?.torchState
            ?.observe(lifecycleOwner) { state ->
                onTorchChanged(state)
            }

        preview?.setSurfaceProvider(previewView.surfaceProvider)

        previewView.setOnTouchListener(touchListener)
        analyzer.onScanned()
    }

    /**
     * Every touch event, including moves, sends a focus request. Returning true leaves the view no
     * other touch handling.
     */
    private val touchListener = View.OnTouchListener { _, event ->
        focusAt(event)
        true // Consume the event
    }

    private fun focusAt(event: MotionEvent) {
        val factory = previewView.meteringPointFactory
        // The factory converts view coordinates into a metering point for the camera.
        val point = factory.createPoint(event.x, event.y)
        val action = FocusMeteringAction.Builder(point).build()
        camera?.cameraControl?.startFocusAndMetering(action)
    }

    private var torchOn = false

    private fun onTorchChanged(state: Int) {
        // Any nonzero state counts as on. toggleTorch flips this value.
        torchOn = (state != 0)
        onFlashStateChanged?.invoke(torchOn)
    }

    private fun enableTorch(enable: Boolean) {
        // Has no effect before a camera is bound.
        camera?.cameraControl?.enableTorch(enable)
    }

    private fun onCameraProviderReady(cameraProviderFuture: ListenableFuture<*>) {
        try {
            // Runs on the main thread. A failure here or during binding is logged and reported
            // through onInitializationError.
            cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider

            // With a null handler, callbacks arrive on the calling thread's looper, which here is
            // the main thread.
            displayManager.registerDisplayListener(displayListener, null)

            // -1 marks that no usable camera was found
            lensFacing = when {
                hasBackCamera() -> CameraSelector.LENS_FACING_BACK
                hasFrontCamera() -> CameraSelector.LENS_FACING_FRONT
                else -> -1
            }
            if (lensFacing == -1) {
                onCameraNotFound?.invoke()
                return
            }

            bindCamera()
        } catch (e: Exception) {
            logger.onFailure(e)
            onInitializationError?.invoke()
        }
    }

    fun start() {
        // A host without a camera has the camera stand-in in its place (stubs/camera-device): the
        // analyzer waits for the codes shown to it.
        if (DeviceCamera.isStandIn(context)) return analyzer.onScanned()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor, so binding and its callbacks happen on the main
        // thread.
        cameraProviderFuture.addListener(
            { onCameraProviderReady(cameraProviderFuture) },
            mainExecutor
        )
    }

    /**
     * Requests the opposite of the last reported state. The new state then comes back through the
     * torch observer.
     */
    fun toggleTorch() = enableTorch(!torchOn)

    fun stop() {
        // Ends the analysis thread and removes the display and touch listeners added during setup.
        cameraExecutor.shutdown()
        displayManager.unregisterDisplayListener(displayListener)
        previewView.setOnTouchListener(null)
    }

    /**
     * Makes repeated pause or resume calls no-ops.
     */
    private var paused = false

    fun pause() {
        if (!paused) {
            paused = true
            // Only frame analysis stops, and the preview keeps running.
            imageAnalysis?.clearAnalyzer()
        }
    }

    fun resume() {
        if (paused) {
            paused = false
            // Reattaches the same analyzer instance and calls onScanned, as bindCamera does.
            imageAnalysis?.setAnalyzer(cameraExecutor, analyzer)
            analyzer.onScanned()
        }
    }

    companion object {
        private const val COUNT = 0
    }
}
