/*
 * Runs a barcode scanning camera screen. It collects labels from the view model and maps each one
 * to a camera session call, the camera permission request or a message. The camera session is
 * built lazily in a main-thread post after ShowProgress, and its callbacks return to the view as
 * ScanAction events. scanSession, scanBindingArea and wasPaused are shared across these steps, so
 * ShowProgress must have run before Navigate or ShowContent arrives.
 */
package ru.caldefen.presentation.screen.scanproduct

import android.Manifest.permission.CAMERA
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import app.binding.FragmentScanProductBinding
import app.identity.AppLogger
import barcode.scan.BarcodeAnalyzerFactory
import barcode.scan.BarcodeFormat
import barcode.scan.ScanArea as ScanWindowArea
import camera.scan.ScanAction
import camera.scan.ScanProductBinder as ScanProductViewModel
import camera.scan.ScanProductControls as ScanProductViewImpl
import camera.scan.ScanProductIntent as UiLabel
import javax.inject.Inject
import javax.inject.Provider
import kotlin.properties.Delegates
import scan.ScanSession
import app.navigation2.DismissCheck
import app.media.PermissionCheckLauncher
import app.di2.LayoutIds
import app.di2.ResourceIds
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.view.screenLocation
import app.ui.runIfVisible
import ui.binding.fragmentViewBinding

/**
 * Dismissal is never blocked: the view model gets Close first, and the screen then always closes.
 *
 * The view's actions reach the screen's store under the names ScanProductStore's executor
 * publishes for them: Resume closes the screen, Stop (camera allowed) has the session scheduled,
 * Pause (permission denied), Retry (no camera) and Start (camera failed) show their message and
 * close, Dismiss (sent by the view on creation) asks for the camera permission, Reset toggles
 * the torch.
 */
class ScanProductFragment : Hilt_ScanProductFragment<ScanProductViewImpl>(LayoutIds.fragment_scan_product), DismissCheck {

    /**
     * Given to ViewModelFactory, so a new binder is obtained only when the viewModelStore holds
     * none yet.
     */
    @Inject
    lateinit var binderProvider: Provider<ScanProductViewModel>

    @Inject
    lateinit var barcodeAnalyzerFactory: BarcodeAnalyzerFactory

    @Inject
    lateinit var logger: AppLogger

    /**
     * Scoped to this fragment's viewModelStore; the factory lambda runs only on first access.
     */
    override val viewModel: ScanProductViewModel by ViewModelLazy(
        ScanProductViewModel::class,
        { viewModelStore },
        { ViewModelFactory(binderProvider) }
    )
    /**
     * Gets a reference to binding rather than its value, so the binding is read when the view
     * implementation uses it.
     */
    override val viewImpl: ScanProductViewImpl by viewProperty { ScanProductViewImpl(::binding) }
    private val binding by fragmentViewBinding(FragmentScanProductBinding::bind)

    /**
     * Reading either property before the posted block in scheduleSessionStart has run throws
     * IllegalStateException.
     */
    private var scanSession by Delegates.notNull<ScanSession>()
    private var scanBindingArea by Delegates.notNull<ScanWindowArea>()

    /**
     * Any pending posts are cleared in onDestroyView.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set only after a pause and cleared before resuming, so each pause is matched by at most one
     * resume.
     */
    private var wasPaused = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each label from the view model is routed through handleUiLabel.
        observeInFragment(viewModel.intents, ::handleUiLabel)
    }

    /**
     * Close is emitted as a side effect of the check itself, and the answer is fixed at true.
     */
    override fun isDismissible(): Boolean {
        viewImpl.emitEvent(ScanAction.Resume)
        return true
    }

    override fun onDestroyView() {
        // Resumes a paused session before the view goes away, then drops a session start that may
        // still be queued, since that start would read the binding of a destroyed view.
        resumeIfPaused()
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun handleUiLabel(label: UiLabel) {
        when (label) {
            UiLabel.Navigate -> stopCameraSession()
            UiLabel.ShowContent -> pauseScanning()
            UiLabel.ShowProgress -> scheduleSessionStart()
            UiLabel.ShowEmpty -> showCameraInitError()
            UiLabel.Close -> showCameraPermissionDenied()
            UiLabel.ShowError -> showCameraNotFound()
            UiLabel.Finish -> requestCameraPermission()
        }
    }

    /**
     * Navigate only calls toggleTorch on the current session.
     */
    private fun stopCameraSession() {
        scanSession.toggleTorch()
    }

    private fun pauseScanning() {
        // The flag is set after the call, so a pause that throws leaves no resume pending.
        scanSession.pause()
        wasPaused = true
    }

    private fun scheduleSessionStart() {
        // The area is assigned before the session because buildScanSession reads scanBindingArea.
        mainHandler.post {
            scanBindingArea = buildScanArea()
            scanSession = buildScanSession()
            scanSession.start()
        }
    }

    private fun resumeIfPaused() {
        if (wasPaused) {
            wasPaused = false
            scanSession.resume()
        }
    }

    private fun requestCameraPermission() {
        when {
            // If access is already granted, the system prompt is skipped and scanning resumes at
            // once. A denial from the prompt dispatches Pause instead.
            hasPermission(CAMERA) -> viewImpl.emitEvent(ScanAction.Stop)
            else -> {
                // A new launcher is built on the activity's result registry for each request.
                PermissionCheckLauncher(
                    requireActivity().activityResultRegistry,
                    onPermissionsFailure = { viewImpl.emitEvent(ScanAction.Pause) },
                    onPermissionSuccess = { viewImpl.emitEvent(ScanAction.Stop) }
                ).launch(arrayOf(CAMERA))
            }
        }
    }

    /**
     * Any result other than PERMISSION_GRANTED counts as not granted.
     */
    private fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    private fun showCameraInitError() {
        showMessage(ResourceIds.camera_initialization_error)
    }

    private fun showCameraNotFound() {
        showMessage(ResourceIds.camera_not_found)
    }

    private fun showCameraPermissionDenied() {
        showMessage(ResourceIds.camera_permission_denied)
    }

    /**
     * Takes a snapshot of the window's screen position and size at call time; later layout changes
     * reach the session only when a new one is built.
     */
    private fun buildScanArea(): ScanWindowArea {
        return with(binding.scanWindow) {
            ScanWindowArea(
                screenLocation = screenLocation,
                width = width,
                height = height,
            )
        }
    }

    /**
     * The barcode format is fixed to CODE. Each camera callback goes through runIfVisible before
     * emitting its event.
     */
    private fun buildScanSession(): ScanSession {
        return ScanSession(
            previewView = binding.preview,
            lifecycleOwner = this,
            barcodeAnalyzerFactory = barcodeAnalyzerFactory,
            scanWindowArea = scanBindingArea,
            type = BarcodeFormat.CODE,
            onBarcodeScanned = { runIfVisible { viewImpl.emitEvent(ScanAction.OnBarcodeScanned(it)) } },
            onCameraNotFound = { runIfVisible { viewImpl.emitEvent(ScanAction.Retry) } },
            onInitializationError = { runIfVisible { viewImpl.emitEvent(ScanAction.Start) } },
            onHasFlashUnit = { runIfVisible { viewImpl.emitEvent(ScanAction.OnCameraHasFlash(it)) } },
            onFlashStateChanged = { runIfVisible { viewImpl.emitEvent(ScanAction.OnFlashStateChanged(it)) } },
            logger = logger
        )
    }

    companion object {

        /**
         * Takes no arguments, so the screen carries no state from its caller.
         */
        fun newInstance() = ScanProductFragment()
    }
}
