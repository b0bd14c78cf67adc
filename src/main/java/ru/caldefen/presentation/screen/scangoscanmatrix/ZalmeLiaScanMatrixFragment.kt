/*
 * Runs a camera screen that scans a matrix barcode, passing scanner callbacks and button taps to a
 * view model as ScanEvent values. It reacts to two streams. The state flow drives only the flash
 * button. The ScanEffect LiveData drives the permission request, camera start, stop, resume and
 * torch, the inline error text and warning popups. The payload from the arguments builds the view
 * model and picks the cancel label. The camera session is created lazily, and creating it sets the
 * flag that onPause checks before stopping it.
 */
package ru.caldefen.presentation.screen.scangoscanmatrix

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import barcode.scan.BarcodeAnalyzerFactory
import barcode.scan.BarcodeFormat
import scan.ScanSession as CameraScanSession
import barcode.scan.ScanArea
import dagger.hilt.android.AndroidEntryPoint
import app.dialogs.MessageDialog
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.identity.AppLogger
import app.zalmelia.state.ScanEffect
import app.zalmelia.state.ScanEvent
import app.zalmelia.state.ScanMatrixMapper
import app.zalmelia.state.ScanMatrixModel
import app.zalmelia.state.ZalmeLiaScanMatrixViewModel
import app.model.common.PriceChangeType
import app.model.common.QuantityType
import app.navigation2.DismissCheck
import app.media.PermissionCheckLauncher
import ru.caldefen.R
import app.binding.ScanBarcodeBinding as FragmentZalmeLiaScanMatrixBinding
import ru.caldefen.domain.model.zalmelia.product.ZalmeLiaScanMatrixPayload
import ru.caldefen.presentation.util.hasPermissions
import ru.caldefen.presentation.view.screenLocation
import ui.binding.fragmentViewBinding

/**
 * isDismissible always returns true after sending OnMatrixClosed, so dismissal is never blocked
 * here.
 */
@AndroidEntryPoint
class ZalmeLiaScanMatrixFragment :
    Hilt_ZalmeLiaScanMatrixFragment<ZalmeLiaScanMatrixViewModel>(
        R.layout.fragment_scan_go_scan_matrix
    ),
    DismissCheck {

    companion object {
        /**
         * The payload goes under the key "payload", which the lazy payload property reads back, so
         * instances must come from here or carry that argument.
         */
        fun newInstance(payload: ZalmeLiaScanMatrixPayload): ZalmeLiaScanMatrixFragment {
            return ZalmeLiaScanMatrixFragment().apply {
                arguments = bundleOf("payload" to payload)
            }
        }
    }

    /**
     * The factory ignores modelClass and always returns the mapper's result for the payload, so
     * the first access needs arguments set and injection done.
     */
    override val viewModel: ZalmeLiaScanMatrixViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
            ): T {
                return assistedFactory.map(payload) as T
            }
        }
    }

    @Inject
    lateinit var assistedFactory: ScanMatrixMapper

    @Inject
    lateinit var barcodeAnalyzerFactory: BarcodeAnalyzerFactory

    @Inject
    lateinit var logger: AppLogger

    private val binding by fragmentViewBinding(FragmentZalmeLiaScanMatrixBinding::bind)

    private var needsCameraStart = false

    /**
     * Throws if the arguments are missing or hold no "payload" entry.
     */
    private val payload: ZalmeLiaScanMatrixPayload by lazy {
        requireArguments().getParcelable<ZalmeLiaScanMatrixPayload>("payload")!!
    }

    /**
     * The flag is set inside the initializer, so startCameraIfNeeded can stop an existing session
     * without reading presenter and creating one.
     */
    private val presenter: CameraScanSession by lazy {
        needsCameraStart = true

        // Callbacks forward one to one: a scan sends OnMatrixScanned, a missing camera sends
        // OnCameraReady, an init error sends OnCameraClosed, and flash availability and flash
        // state are passed on with their values.
        CameraScanSession(
            previewView = binding.previewView,
            lifecycleOwner = this,
            barcodeAnalyzerFactory = barcodeAnalyzerFactory,
            scanWindowArea = previewBounds,
            type = BarcodeFormat.MATRIX,
            onBarcodeScanned = {
                viewModel.handleEvent(ScanEvent.OnMatrixScanned(it))
            },
            onCameraNotFound = {
                viewModel.handleEvent(ScanEvent.OnCameraReady)
            },
            onInitializationError = {
                viewModel.handleEvent(ScanEvent.OnCameraClosed)
            },
            onHasFlashUnit = {
                viewModel.handleEvent(ScanEvent.OnCameraHasFlash(it))
            },
            onFlashStateChanged = {
                viewModel.handleEvent(ScanEvent.OnFlashStateChanged(it))
            },
            logger = logger
        )
    }

    /**
     * The scan window's screen position, width and height are read once, on first use, and later
     * layout changes are not reflected.
     */
    private val previewBounds: ScanArea by lazy {
        binding.scanWindowView.screenLocation.let {
            ScanArea(it, binding.scanWindowView.width, binding.scanWindowView.height)
        }
    }

    override fun isDismissible(): Boolean {
        viewModel.handleEvent(ScanEvent.OnMatrixClosed)
        return true
    }

    /**
     * The camera stops before super.onPause.
     */
    override fun onPause() {
        startCameraIfNeeded()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taps repeated within 400 ms are ignored
        var lastBarcodeClickTime = 0L
        binding.productBarcodeField.setOnClickListener {
            // The window counts from the last accepted tap, because ignored taps don't update the
            // timestamp. For example, a tap at 1000 ms is accepted, one at 1300 ms is ignored, and
            // one at 1450 ms is accepted.
            if (SystemClock.elapsedRealtime() - lastBarcodeClickTime < 400L) return@setOnClickListener
            lastBarcodeClickTime = SystemClock.elapsedRealtime()
            showScanErrorMessage(getString(R.string.scan_go_matrix_scan_title))
        }
        // The cancel button keeps its own timestamp, so quick taps on both buttons each go
        // through.
        var lastCancelClickTime = 0L
        binding.cancelButton.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastCancelClickTime < 400L) return@setOnClickListener
            lastCancelClickTime = SystemClock.elapsedRealtime()
            viewModel.handleEvent(ScanEvent.OnMatrixClosed)
        }
        // AMOUNT products get a label that depends on the price-change mode, and WEIGHT products
        // get one fixed label. Both when expressions list every enum value without else.
        binding.cancelButton.text = context?.getString(
            when (payload.obveDexType) {
                QuantityType.AMOUNT -> scanSkipMessageRes()

                QuantityType.WEIGHT -> R.string.scan_go_matrix_cancel_scan_weight_product
            }
        )

        // The flash button only sends an event, and its icon changes later through state.
        binding.toggleFlashButton.setOnClickListener { viewModel.handleEvent(ScanEvent.OnRetryClicked) }

        // Collection runs only while the view is at least STARTED and stops for good when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collect {
                    handleState(it)
                }
            }
        }

        // Effects arrive through LiveData bound to the view lifecycle, so they are delivered only
        // while the view is active.
        viewModel.viewState.observe(viewLifecycleOwner, ::handleUiLabel)
    }

    /**
     * State controls nothing but the flash button's visibility and icon.
     */
    private fun handleState(state: ScanMatrixModel) {
        updateFlashVisibility(showFlash = state.flashButtonIsVisible)
        updateFlashIcon(flashOn = state.flashButtonIsEnabled)
    }

    /**
     * Each effect maps to exactly one UI action. HideLoading schedules a camera start, ShowLoading
     * asks for permission, ShowFlashButton toggles the torch and NavigateBack resumes analysis.
     */
    private fun handleUiLabel(label: ScanEffect) = when (label) {
        ScanEffect.ShowFlashSettings -> showRequestError()
        is ScanEffect.HideLoading -> scheduleCameraRestart()
        is ScanEffect.ShowLoading -> requestCameraPermission()
        is ScanEffect.ShowFlashButton -> onCameraStarted()
        is ScanEffect.HideFlashButton -> showCameraNotFound()
        is ScanEffect.ShowMatrix -> showCameraInitError()
        is ScanEffect.HideMatrix -> showCameraPermissionDenied()
        ScanEffect.ShowSuccess -> showScanErrorMessage(
            getString(R.string.scan_and_go_error_product_not_found)
        )
        ScanEffect.ShowProductNotFound -> showScanErrorMessage(
            getString(R.string.scan_go_matrix_delete_scan_wrong_title)
        )
        ScanEffect.NavigateBack -> resumeAnalysis()
        is ScanEffect.ShowScanError -> showScanErrorMessage(label.message)
        is ScanEffect.ShowPopupMessage -> showWarningPopup(label.message)
        is ScanEffect.ShowMarkErrorMessage -> showScanErrorMessage(label.errorMessage)
    }

    /**
     * If permission is already held, OnBackPressed is sent. Otherwise a grant sends
     * OnBackPressed and a denial sends OnFlashButtonClicked. A new launcher is registered on the
     * activity registry on each call.
     */
    private fun requestCameraPermission() {
        if (hasPermissions(arrayOf(android.Manifest.permission.CAMERA))) {
            viewModel.handleEvent(ScanEvent.OnBackPressed)
        } else {
            val cameraPermissionLauncher =
                PermissionCheckLauncher(
                    requireActivity().activityResultRegistry,
                    onPermissionsFailure = { viewModel.handleEvent(ScanEvent.OnFlashButtonClicked) },
                    onPermissionSuccess = { viewModel.handleEvent(ScanEvent.OnBackPressed) }
                )

            cameraPermissionLauncher.launch(
                arrayOf(android.Manifest.permission.CAMERA)
            )
        }
    }

    /**
     * Reading presenter here creates the session if no earlier call has done so.
     */
    private fun resumeAnalysis() {
        presenter.resume()
    }

    private fun updateFlashIcon(flashOn: Boolean) {
        binding.toggleFlashButton.setImageResource(
            if (flashOn) {
                R.drawable.ic_flash_on
            } else {
                R.drawable.ic_flash_off
            }
        )
    }

    private fun updateFlashVisibility(showFlash: Boolean) {
        // isInvisible keeps the button's layout space instead of removing it.
        binding.toggleFlashButton.isInvisible = !showFlash
    }

    private fun showCameraInitError() = showErrorMessage(getString(R.string.camera_initialization_error))

    private fun showCameraNotFound() = showErrorMessage(getString(R.string.camera_not_found))

    private fun showCameraPermissionDenied() = showErrorMessage(getString(R.string.camera_permission_denied))

    private fun showRequestError() {
        val message = getString(R.string.scan_and_go_error_on_request)
        showWarningPopup(message)
    }

    /**
     * A new dialog is built and shown on every call, and its positive button sends OnScreenLoaded.
     */
    private fun showWarningPopup(message: String) {
        MessageDialog.Builder(requireContext())
            .setTitle(R.string.scan_and_go_popup_warning_title)
            .setMessage(message)
            .setPositiveButton(R.string.scan_and_go_popup_positive_button_text) {
                viewModel.handleEvent(ScanEvent.OnScreenLoaded)
            }
            .create()
            .show()
    }

    /**
     * The error text stays visible once shown, because no method here hides it.
     */
    private fun showScanErrorMessage(message: String) {
        binding.scanMatrixError.isVisible = true
        binding.scanMatrixError.text = message
    }

    /**
     * Only AMOUNT products use this label, chosen by the payload's price-change mode.
     */
    private fun scanSkipMessageRes(): Int =
        when (payload.quareFenMode) {
            PriceChangeType.DECREASE -> R.string.scan_go_matrix_scan_skip_removing
            PriceChangeType.INCREASE -> R.string.scan_go_matrix_scan_skip_adding
        }

    private fun startCameraIfNeeded() {
        // Once cleared, the flag is never set again because the lazy initializer runs only once,
        // so later pauses skip the stop.
        if (needsCameraStart) {
            presenter.stop()
            needsCameraStart = false
        }
    }

    /**
     * Posting to the root view runs the start on a later pass of the main thread's queue, not
     * inside the observer callback.
     */
    private fun scheduleCameraRestart() {
        binding.root.post { restartCamera() }
    }

    private fun restartCamera() {
        // This may be the first read of presenter, which creates the session, sets the flag and
        // measures the scan window.
        presenter.start()
    }

    private fun onCameraStarted() {
        // The torch is toggled, not forced on, so repeated ShowFlashButton effects switch it back
        // and forth.
        presenter.toggleTorch()
    }

}
