package ru.caldefen.presentation.screen.scanproduct

import android.Manifest.permission.CAMERA
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelLazy
import barcode.scan.BarcodeAnalyzerFactory
import barcode.scan.BarcodeFormat
import camera.ScanSession
import camera.ScanWindowArea
import databinding.FragmentScanProductBinding
import di.Provider
import javax.inject.Inject
import kotlin.properties.Delegates
import logging.AppLogger
import app.navigation2.DismissCheck
import app.media.PermissionCheckLauncher
import app.di2.LayoutIds
import app.di2.ResourceIds
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.view.screenLocation
import scanproduct.ScanProductViewImpl
import scanproduct.ScanProductViewModel
import scanproduct.UiIntent.Close
import scanproduct.UiIntent.OnBarcodeScanned
import scanproduct.UiIntent.OnCameraHasFlash
import scanproduct.UiIntent.OnFlashStateChanged
import scanproduct.UiIntent.Resume
import scanproduct.UiIntent.Retry
import scanproduct.UiIntent.Start
import scanproduct.UiIntent.Stop
import scanproduct.UiLabel
import scanproduct.UiLabel.CameraInitError
import scanproduct.UiLabel.CameraNotFound
import scanproduct.UiLabel.CameraPermissionDenied
import scanproduct.UiLabel.PauseScanning
import scanproduct.UiLabel.RequestCameraPermission
import scanproduct.UiLabel.ScheduleSessionStart
import scanproduct.UiLabel.StopCameraSession
import app.model4.runIfVisible
import viewbinding.fragmentViewBinding

/**
 * Dismissal is never blocked: the view model gets Close first, and the screen then always closes.
 */
class ScanProductFragment : Hilt_ScanProductFragment(LayoutIds.fragment_scan_product), DismissCheck {

    @Inject
    lateinit var binderProvider: Provider<ScanProductViewModel>

    @Inject
    lateinit var barcodeAnalyzerFactory: BarcodeAnalyzerFactory

    @Inject
    lateinit var logger: AppLogger

    /**
     * Scoped to this fragment's own viewModelStore, so the instance is not shared with the
     * activity or sibling fragments.
     */
    override val viewModel: ScanProductViewModel by ViewModelLazy(
        ScanProductViewModel::class,
        { viewModelStore },
        { ViewModelFactory(binderProvider) }
    )
    override val viewImpl: ScanProductViewImpl by viewProperty { ScanProductViewImpl(::binding) }
    private val binding by fragmentViewBinding(FragmentScanProductBinding::bind)

    /**
     * Both sessions fields throw if read before the block posted by scheduleSessionStart has run,
     * so pause or resume labels arriving earlier would fail.
     */
    private var scanSession by Delegates.notNull<ScanSession>()
    /**
     * Always assigned just before scanSession, because buildScanSession reads it.
     */
    private var scanBindingArea by Delegates.notNull<ScanWindowArea>()

    private val mainHandler = Handler(Looper.getMainLooper())
    private var wasPaused = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are collected from onViewCreated, so each label is handled against the current
        // view and binding.
        observeInFragment(viewModel.uiLabels, ::handleUiLabel)
    }

    override fun isDismissible(): Boolean {
        viewImpl.dispatch(Close)
        return true
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView() while the session is still reachable, and only when a
        // pause was recorded.
        resumeIfPaused()
        // Drops a session start that is still queued, so it cannot run against a destroyed view
        // and binding.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun handleUiLabel(label: UiLabel) {
        when (label) {
            StopCameraSession -> stopCameraSession()
            PauseScanning -> pauseScanning()
            ScheduleSessionStart -> scheduleSessionStart()
            CameraInitError -> showCameraInitError()
            CameraPermissionDenied -> showCameraPermissionDenied()
            CameraNotFound -> showCameraNotFound()
            RequestCameraPermission -> requestCameraPermission()
        }
    }

    private fun stopCameraSession() {
        scanSession.toggleTorch()
    }

    private fun pauseScanning() {
        scanSession.pause()
    }

    private fun scheduleSessionStart() {
        // Posting to the main looper defers the build until after the pending layout pass, so
        // scanWindow's size and screen location are measured values rather than zero.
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
            // once. A denial from the prompt dispatches Stop instead.
            hasPermission(CAMERA) -> viewImpl.dispatch(Resume)
            else -> {
                PermissionCheckLauncher(
                    requireActivity().activityResultRegistry,
                    onPermissionDenied = { viewImpl.dispatch(Stop) },
                    onPermissionGranted = { viewImpl.dispatch(Resume) }
                ).launch(arrayOf(CAMERA))
            }
        }
    }

    private fun showCameraInitError() {
        showMessage(ResourceIds.camera_initialization_error)
    }

    private fun showCameraNotFound() {
        showMessage(ResourceIds.camera_not_found)
    }

    private fun showCameraPermissionDenied() {
        showMessage(ResourceIds.camera_permission_denied)
    }

    private fun buildScanArea(): ScanWindowArea {
        return with(binding.scanWindow) {
            ScanWindowArea(
                position = screenLocation,
                width = width,
                height = height,
            )
        }
    }

    /**
     * Every callback goes through runIfVisible, so camera results that arrive while the screen is
     * hidden do not reach the view model.
     */
    private fun buildScanSession(): ScanSession {
        return ScanSession(
            previewView = binding.previewView,
            lifecycleOwner = this,
            analyzerFactory = barcodeAnalyzerFactory,
            bindingArea = scanBindingArea,
            allowedBarcodeType = BarcodeFormat.CODE,
            onBarcodeScanned = { runIfVisible { viewImpl.dispatch(OnBarcodeScanned(it)) } },
            onBarcodeError = { runIfVisible { viewImpl.dispatch(Retry) } },
            onBarcodeSuccess = { runIfVisible { viewImpl.dispatch(Start) } },
            onCameraHasFlash = { runIfVisible { viewImpl.dispatch(OnCameraHasFlash(it)) } },
            onFlashStateChanged = { runIfVisible { viewImpl.dispatch(OnFlashStateChanged(it)) } },
            logger = logger
        )
    }

    companion object {

        fun newInstance() = ScanProductFragment()
    }
}
