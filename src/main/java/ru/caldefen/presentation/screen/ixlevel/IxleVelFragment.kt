/*
 * Runs a QR code scanning screen. Effects from the view model's output become camera session
 * actions, permission requests and dialogs. Camera callbacks, permission results and dialog clicks
 * go back to the view model as ScanIntent values through viewImpl.emitEvent. The ScanSession is
 * built lazily on first use from the current binding and scan window area, and released in
 * onDestroyView so a recreated view gets a new session.
 */
package ru.caldefen.presentation.screen.ixlevel

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.deeplink.LazyValue
import app.dialogs.MessageDialog
import app.media.PermissionRequestLauncher
import app.navigation2.DismissCheck
import app.sharing.ShareType
import app.ui.runIfVisible
import javax.inject.Provider
import javax.inject.Inject
import app.identity.AppLogger as Logger
import ru.caldefen.R
import barcode.scan.BarcodeAnalyzerFactory
import barcode.scan.BarcodeFormat
import barcode.scan.ScanArea
import scan.ScanSession
import app.binding.ScanFragmentBinding as FragmentScanAndGoScanShopBinding
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.util.hasPermissions
import ru.caldefen.presentation.view.screenLocation
import scanner.IxleVelBinder as ScanViewModel
import scanner.ScanIntent
import scanner.ScanView as IxleVelViewImpl
import scanner.ViewEffect
import ui.binding.fragmentViewBinding

/**
 * Implements DismissCheck so a back or dismiss attempt is reported to the view model before the
 * screen closes.
 */
class IxleVelFragment : Hilt_IxleVelFragment<IxleVelViewImpl>(
    R.layout.fragment_scan_and_go_scan_shop,
), DismissCheck {

    @Inject
    lateinit var binderProvider: Provider<ScanViewModel>
    @Inject
    lateinit var barcodeAnalyzerFactory: BarcodeAnalyzerFactory
    /**
     * The binder comes from the injected provider through ViewModelFactory and is kept in this
     * fragment's own viewModelStore, so it is scoped to the fragment rather than the activity.
     */
    override val viewModel by ViewModelLazy(
        ScanViewModel::class,
        { viewModelStore },
        { ViewModelFactory(binderProvider) },
    )
    override val viewImpl by viewProperty { IxleVelViewImpl(::binding) }
    @Inject
    lateinit var logger: Logger
    private val binding by fragmentViewBinding(FragmentScanAndGoScanShopBinding::bind)

    // Holder kept separately so the session can be checked and reset outside the delegate.
    private val scanSessionLazy = LazyValue.create(::initScanSession)
    /**
     * The first read calls initScanSession, which touches binding, so this must only be read while
     * the fragment's view exists.
     */
    private val scanSession by scanSessionLazy

    /**
     * Computed once per fragment instance on first read, from the scan window view's on-screen
     * location and its current width and height.
     */
    private val previewFrame by lazy {
        binding.scanWindow
            .scanWindowView
            .run { ScanArea(screenLocation, width, height) }
    }

    /**
     * A single instance is built and reused so showWifiEnableDialog and dismissWifiEnableDialog
     * act on the same dialog; the negative button sends no event.
     */
    private val wifiDialog by lazy {
        MessageDialog.Builder(requireContext())
            .setTitle(R.string.attention)
            .setMessage(R.string.scan_and_go_enable_wifi_dialog_message)
            .setPositiveButton(R.string.scan_and_go_enable_wifi_dialog_positive_button_text) {
                viewImpl.emitEvent(ScanIntent.EnableWifiClick)
            }
            .setNegativeButton(R.string.scan_and_go_enable_wifi_dialog_negative_button_text) {
            }
            .create()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismiss is sent only when no session exists yet; releaseScanSession resets the holder in
        // onDestroyView, so a recreated view also takes this branch.
        if (!scanSessionLazy.isInitialized()) {
            viewImpl.emitEvent(ScanIntent.Dismiss)
        }
        // Effects are observed only after the check above, so every later session action comes
        // from an effect.
        observeInFragment(viewModel.output, ::handleUiLabel)
    }

    private fun handleUiLabel(label: ViewEffect) {
        when (label) {
            is ViewEffect.RequestPermissions -> checkCameraPermissions(label.permissions)
            is ViewEffect.Idle -> startScanSession()
            is ViewEffect.Done -> postScanSessionStart()
            is ViewEffect.Skip -> resumeScanSession()
            is ViewEffect.Close -> stopScanSessionAnalyzing()
            is ViewEffect.ShowError -> showError(label.error)
            is ViewEffect.Retry -> showCameraInitError()
            is ViewEffect.Back -> showCameraNotFound()
            is ViewEffect.Finish -> showCameraPermissionDenied()
            is ViewEffect.Dismiss -> showShopNotFound()
            is ViewEffect.Loading -> showWifiEnableDialog()
            is ViewEffect.Empty -> dismissWifiEnableDialog()
            is ViewEffect.Refresh -> showRequestFailed()
            is ViewEffect.ShowCheckCityDialog -> showCheckShopCityDialog(
                resolvedCity = label.city,
                type = label.type,
            )
            is ViewEffect.ShowAgreementDialog -> showShowShopAgreementDialog(
                message = label.message,
                type = label.type,
            )
            is ViewEffect.ShowPopupMessage -> showErrorDialog(label.message)
        }
    }

    /**
     * Collects every missing permission into one request. The camera permission and the passed
     * permissions are checked separately, and each granted group emits its event at once. Example:
     * camera granted, location missing: Idle is emitted now and only the location permissions are
     * requested.
     */
    private fun checkCameraPermissions(permissions: Array<String>) {
        val permissionsRequired = mutableListOf<String>()
        if (hasPermissions(arrayOf(Manifest.permission.CAMERA))) {
            viewImpl.emitEvent(ScanIntent.Idle)
        } else {
            permissionsRequired.add(Manifest.permission.CAMERA)
        }
        if (hasPermissions(permissions)) {
            onPermissionsGranted()
        } else {
            permissionsRequired.addAll(permissions)
        }
        if (permissionsRequired.isNotEmpty()) {
            // The camera key appears in the result only if the camera permission was requested; a
            // grant emits Idle and a denial emits Done. OnPermissionGranted follows only when
            // ACCESS_COARSE_LOCATION comes back true, so other permissions in the array do not
            // trigger it.
            PermissionRequestLauncher(requireActivity().activityResultRegistry) { permissionsResult ->
                permissionsResult[Manifest.permission.CAMERA]?.let { isGranted ->
                    viewImpl.emitEvent(if (isGranted) ScanIntent.Idle else ScanIntent.Done)
                }
                if (permissionsResult[Manifest.permission.ACCESS_COARSE_LOCATION] == true) {
                    onPermissionsGranted()
                }
            }
                .launch(permissionsRequired.toTypedArray())
        }
    }

    private fun startScanSession() = scanSession.toggleTorch()

    private fun postScanSessionStart() {
        // Starting is deferred to the root view's message queue, so it runs after the current
        // effect has been handled.
        binding
            .root
            .post(::startScanSessionOnPost)
    }

    private fun startScanSessionOnPost() {
        // The view can be destroyed before the posted call runs. This check keeps the lazy session
        // from being built on a binding that no longer exists.
        if (view != null) scanSession.start()
    }

    private fun resumeScanSession() = scanSession.resume()

    private fun stopScanSessionAnalyzing() = scanSession.pause()

    /**
     * Built only for QR codes within previewFrame. Each camera callback passes through
     * runIfVisible before it becomes a ScanIntent, so results are fed back into the same intent
     * stream as the user's clicks.
     */
    private fun initScanSession(): ScanSession {
        return ScanSession(
            previewView = binding.previewView,
            lifecycleOwner = this,
            barcodeAnalyzerFactory = barcodeAnalyzerFactory,
            scanWindowArea = previewFrame,
            type = BarcodeFormat.QR,
            onBarcodeScanned = { barcode ->
                runIfVisible { viewImpl.emitEvent(ScanIntent.BarcodeScanned(barcode)) }
            },
            onCameraNotFound = {
                runIfVisible { viewImpl.emitEvent(ScanIntent.HistoryClick) }
            },
            onInitializationError = {
                runIfVisible { viewImpl.emitEvent(ScanIntent.SettingsClick) }
            },
            onHasFlashUnit = { hasFlash ->
                runIfVisible { viewImpl.emitEvent(ScanIntent.CameraHasFlash(hasFlash)) }
            },
            onFlashStateChanged = { isFlashOn ->
                runIfVisible { viewImpl.emitEvent(ScanIntent.FlashStateChanged(isFlashOn)) }
            },
            logger = logger,
        )
    }

    /**
     * Pressing OK sends Retry.
     */
    private fun showShopNotFound() {
        MessageDialog.Builder(requireContext())
            .setTitle(R.string.scan_and_go_wrong_shop_message)
            .setPositiveButton(R.string.ok) {
                viewImpl.emitEvent(ScanIntent.Retry)
            }
            .create()
            .show()
    }

    private fun showCameraInitError() = showMessage(R.string.camera_initialization_error)

    private fun showCameraNotFound() = showMessage(R.string.camera_not_found)

    private fun showCameraPermissionDenied() = showMessage(R.string.camera_permission_denied)

    /**
     * Confirming sends Error carrying the given share type; the negative button sends Retry.
     */
    private fun showShowShopAgreementDialog(message: CharSequence, type: ShareType) {
        MessageDialog.Builder(requireContext())
            .setTitle(R.string.scan_ang_go_welcome)
            .setMessageStyle(0)
            .setMessage(message)
            .setPositiveButton(R.string.scan_and_go_alright) {
                viewImpl.emitEvent(ScanIntent.Error(type))
            }
            .setNegativeButton(R.string.scan_and_go_this_is_not_true) {
                viewImpl.emitEvent(ScanIntent.Retry)
            }
            .setBackground(R.drawable.bg_dialog_rounded_corners_12dp)
            .create()
            .show()
    }

    /**
     * Same confirm path as the agreement dialog, but the negative button sends OpenGallery instead
     * of Retry.
     */
    private fun showCheckShopCityDialog(
        resolvedCity: String,
        type: ShareType,
    ) {
        MessageDialog.Builder(requireContext())
            .setTitle(R.string.scan_ang_go_welcome)
            .setMessage(
                getString(R.string.check_location_shop, resolvedCity),
            )
            .setPositiveButton(R.string.scan_and_go_alright) {
                viewImpl.emitEvent(ScanIntent.Error(type))
            }
            .setNegativeButton(R.string.scan_and_go_this_is_not_true) {
                viewImpl.emitEvent(ScanIntent.OpenGallery)
            }
            .create()
            .show()
    }

    private fun showWifiEnableDialog() = wifiDialog.show()

    private fun dismissWifiEnableDialog() = wifiDialog.dismiss()

    private fun showRequestFailed() = showErrorDialog(getString(R.string.scan_and_go_error_on_request))

    /**
     * Shared by popup messages and the request failure text; the button always sends Retry.
     */
    private fun showErrorDialog(errorMessage: String) {
        MessageDialog.Builder(requireContext())
            .setTitle(R.string.scan_and_go_popup_warning_title)
            .setMessage(errorMessage)
            .setPositiveButton(R.string.scan_and_go_popup_positive_button_text) {
                viewImpl.emitEvent(ScanIntent.Retry)
            }
            .create()
            .show()
    }

    private fun onPermissionsGranted() {
        viewImpl.emitEvent(ScanIntent.OnPermissionGranted)
    }

    /**
     * Back is emitted and true returned every time, so dismissal is never blocked here; the view
     * model only gets notified.
     */
    override fun isDismissible(): Boolean {
        viewImpl.emitEvent(ScanIntent.Back)
        return true
    }

    /**
     * The session is released before super so it stops while the binding is still available.
     */
    override fun onDestroyView() {
        releaseScanSession()
        super.onDestroyView()
    }

    private fun releaseScanSession() {
        // The guard keeps release from creating a session just to stop it.
        if (!scanSessionLazy.isInitialized()) return
        scanSession.stop()
        // After the reset, the next read builds a fresh session against the new view.
        scanSessionLazy.reset()
    }

    companion object {
        /**
         * Creates the fragment without arguments; the screen's setup comes through injection and
         * the view model.
         */
        fun newInstance(): IxleVelFragment = IxleVelFragment()
    }
}
