/*
 * Runs a barcode scanning screen with a camera preview driven by a ScanSession, a manual barcode
 * field, a flash toggle and a bottom panel that swaps between a message view and child fragments
 * for amount or weight entry. Clicks, text changes, camera callbacks, keyboard visibility and
 * permission results are all turned into intents for the view model. The view model answers in two
 * ways: screen state, collected while the view is STARTED and drawn by render, and one-off events,
 * observed as LiveData and routed by handleAction. The session is created lazily on first use,
 * stopped and discarded in onPause, and is built again the next time it is read. The global layout
 * listener is attached in onResume and detached in onPause and onDestroyView.
 */
package ru.caldefen.presentation.screen.scangoscanproduct

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.model.cart.SydaDorMode as BottomPanelState
import dagger.hilt.android.AndroidEntryPoint
import app.zalmelia.dialog.ZalmeLiaSkipDialog
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.identity.AppLogger as Logger
import app.navigation2.DismissCheck
import app.media.PermissionCheckLauncher as PermissionRequester
import app.dialogs.MessageDialog as AlertPopup
import app.model.common.QuantityType
import ru.caldefen.R
import app.binding.QrScanBinding as FragmentZalmeLiaScanProductBinding
import ru.caldefen.domain.feature.scanamountpartial.store.QuareFenProductPartialArgs
import ru.caldefen.domain.feature.lansaza.store.FenleLinArgs
import ru.caldefen.domain.model.zalmelia.product.ZalmeLiaScanProductPayload
import ru.caldefen.presentation.screen.scanamountpartial.QuareFenProductPartialFragment
import ru.caldefen.presentation.screen.lansaza.FenleLinFragment
import ru.caldefen.presentation.util.hasPermissions
import ru.caldefen.presentation.view.screenLocation
import barcode.scan.BarcodeAnalyzerFactory
import barcode.scan.BarcodeFormat as QrBarcodeFormat
import barcode.scan.ScanArea as ScanFrame
import scan.ScanSession
import zalmelia.state.ObveDexScreenProvider as ZalmeLiaScanProductAssistedFactory
import zalmelia.state.ZalmeLiaScanProductEvent
import scanproduct.ZalmeLiaScanProductIntent
import zalmelia.state.ZalmeLiaScreenState as ZalmeLiaScanProductState
import zalmelia.state.ZalmeLiaScanProductViewModel
import app.deeplink.LazyValue as ResettableLazy
import ui.binding.fragmentViewBinding

/**
 * Screen fragment that also answers dismiss checks; it gets its view model from the payload passed
 * through newInstance.
 */
@AndroidEntryPoint
class ZalmeLiaScanProductFragment : Hilt_ZalmeLiaScanProductFragment<ZalmeLiaScanProductViewModel>(R.layout.fragment_scan_go_scan_product), DismissCheck {

    // The view model is built by the assisted factory from the fragment's payload.
    override val viewModel: ZalmeLiaScanProductViewModel by viewModels {
        // The factory ignores modelClass and always returns the view model built from the payload.
        // The unchecked cast holds only because this delegate asks for
        // ZalmeLiaScanProductViewModel and nothing else.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.createProductScreen(payload) as T
        }
    }
    private val binding: FragmentZalmeLiaScanProductBinding by fragmentViewBinding(FragmentZalmeLiaScanProductBinding::bind)

    @Inject
    lateinit var assistedFactory: ZalmeLiaScanProductAssistedFactory

    @Inject
    lateinit var barcodeAnalyzerFactory: BarcodeAnalyzerFactory

    @Inject
    lateinit var logger: Logger

    /**
     * Read once on first use; newInstance must have put a payload under ARGUMENT_PAYLOAD, or the
     * !! throws.
     */
    private val payload: ZalmeLiaScanProductPayload by lazy { requireArguments().getParcelable(ARGUMENT_PAYLOAD)!! }

    companion object {
        private const val ARGUMENT_PAYLOAD = "payload"

        /**
         * Use this instead of the bare constructor so that the arguments bundle holds the payload
         * the lazy property later reads.
         */
        fun newInstance(payload: ZalmeLiaScanProductPayload): ZalmeLiaScanProductFragment = ZalmeLiaScanProductFragment().apply {
            arguments = bundleOf(ARGUMENT_PAYLOAD to payload)
        }
    }

    /**
     * Runs on every global layout pass, not only when the keyboard changes, so KeyboardShown or
     * KeyboardHidden can be dispatched many times in a row with the same value.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (isKeyboardVisible()) {
            viewModel.dispatch(ZalmeLiaScanProductIntent.KeyboardShown)
        } else {
            viewModel.dispatch(ZalmeLiaScanProductIntent.KeyboardHidden)
        }
    }

    /**
     * Holds the scan session behind an isInitialized check and a reset, so releasePresenter can
     * drop the session without building one.
     */
    private val presenterProvider: ResettableLazy<ScanSession> = ResettableLazy.create {
        createPresenter()
    }

    /**
     * Every read of presenter goes through presenterProvider; after a reset, the next read builds
     * the session again through createPresenter.
     */
    private val presenter: ScanSession by presenterProvider

    /**
     * Measured once per fragment instance, on first access, from the scan window's screen location
     * and size. Every session built later reuses the same frame. If it is read before layout,
     * width and height are 0.
     */
    private val previewSize by lazy {
        binding.scanWindow.let {
            ScanFrame(
                it.screenLocation,
                it.width,
                it.height,
            )
        }
    }

    /**
     * Wires each camera callback to a view model intent. Scanned codes arrive as
     * BarcodeScanned(code), torch support as FlashAvailabilityChanged and torch changes as
     * FlashStateChanged. The scan area comes from previewSize.
     */
    private fun createPresenter(): ScanSession = ScanSession(
        previewView = binding.previewView,
        lifecycleOwner = this,
        barcodeAnalyzerFactory = barcodeAnalyzerFactory,
        scanWindowArea = previewSize,
        type = QrBarcodeFormat.CODE,
        onBarcodeScanned = { viewModel.dispatch(ZalmeLiaScanProductIntent.BarcodeScanned(it)) },
        onCameraNotFound = { viewModel.dispatch(ZalmeLiaScanProductIntent.CameraStarted) },
        onInitializationError = { viewModel.dispatch(ZalmeLiaScanProductIntent.CameraFailed) },
        onHasFlashUnit = { viewModel.dispatch(ZalmeLiaScanProductIntent.FlashAvailabilityChanged(it)) },
        onFlashStateChanged = { viewModel.dispatch(ZalmeLiaScanProductIntent.FlashStateChanged(it)) },
        logger = logger,
    )

    // Reads the hidden IME height via reflection; any failure counts as a hidden keyboard.
    private fun isKeyboardVisible() = try {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // getMethod finds the method only if it is public on InputMethodManager. A missing method,
        // an access error or a bad cast all end in the catch. A returned height of 0 counts as
        // hidden, and any positive value, such as 600, counts as shown.
        val method = InputMethodManager::class.java.getMethod("getInputMethodWindowVisibleHeight")
        val height = method.invoke(imm) as Int
        height > 0
    } catch (e: Exception) {
        false
    }

    /**
     * Steps run in order: listeners are set, the empty panel is shown as a placeholder, state
     * collection and event observation begin, and ViewCreated is dispatched last, once both
     * observers are in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            cartBinding.cartButton.setOnClickListener {
                viewModel.dispatch(ZalmeLiaScanProductIntent.GoToCart)
            }
            toggleFlashButton.setOnClickListener {
                viewModel.dispatch(ZalmeLiaScanProductIntent.ToggleFlashClicked)
            }
            // Forwards every change, including the empty string that results when the field is
            // cleared.
            barcodeInput.addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: android.text.Editable?) {
                    val text = s?.toString().orEmpty()
                    viewModel.dispatch(ZalmeLiaScanProductIntent.BarcodeTextChanged(text))
                }
            })
            // A second watcher that only shows the clear icon when the field has text. It leaves
            // the search icon alone.
            barcodeInput.addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: android.text.Editable?) {
                    val hasText = !s.isNullOrEmpty()
                    clearFieldIcon.isVisible = hasText
                }
            })
            searchIcon.setOnClickListener {
                viewModel.dispatch(ZalmeLiaScanProductIntent.SearchClicked)
            }
            clearFieldIcon.setOnClickListener {
                // Clearing fires both watchers: the view model gets BarcodeTextChanged with an
                // empty string, and the clear icon is hidden. showSearchIcon then brings back the
                // search icon.
                barcodeInput.editableText?.clear()
                showSearchIcon()
            }
        }
        showEmptyCartState()
        // repeatOnLifecycle cancels collection when the view drops below STARTED and starts it
        // again on return, so render gets the current state after each restart.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.screenState.collect { render(it) }
            }
        }
        // Events are tied to the view lifecycle, so they are not handled while the view is
        // destroyed.
        viewModel.scanEvents.observe(viewLifecycleOwner) {
            handleAction(it)
        }
        viewModel.dispatch(ZalmeLiaScanProductIntent.ViewCreated)
    }

    /**
     * Applies the whole state on every emission, bottom panel included, so the AMOUNT and WEIGHT
     * modes commit a new child fragment each time state is emitted.
     */
    private fun render(state: ZalmeLiaScanProductState) {
        setFlashVisible(state.flashButtonIsVisible)
        setFlashIcon(state.flashButtonIsEnabled)
        setScanEnabled(state.enterBarcodeIsEnabled)
        renderBottomPanel(state.sydaDorState, state.productId)
    }

    /**
     * Maps each one-off event to a UI or camera action. ProductNotFound reuses showQrError with
     * null to get the default not-found text.
     */
    private fun handleAction(action: ZalmeLiaScanProductEvent) {
        when (action) {
            is ZalmeLiaScanProductEvent.StartCamera -> postPreviewReady()
            is ZalmeLiaScanProductEvent.StartScanning -> startScanning()
            is ZalmeLiaScanProductEvent.StopScanning -> stopScanning()
            is ZalmeLiaScanProductEvent.ResumeScanning -> onPresenterResumed()
            is ZalmeLiaScanProductEvent.RequestCameraPermission -> requestCameraPermission()
            is ZalmeLiaScanProductEvent.CameraNotFound -> showCameraNotFound()
            is ZalmeLiaScanProductEvent.CameraInitializationError -> showCameraInitializationError()
            is ZalmeLiaScanProductEvent.CameraPermissionDenied -> showCameraPermissionDenied()
            is ZalmeLiaScanProductEvent.ProductNotSupported -> showProductNotSupported()
            is ZalmeLiaScanProductEvent.RequestError -> showRequestError()
            is ZalmeLiaScanProductEvent.ShowClearButton -> showClearButton()
            is ZalmeLiaScanProductEvent.ShowErrorPopup -> showErrorPopup(action.message)
            is ZalmeLiaScanProductEvent.ProductNotFound -> showQrError(null)
            is ZalmeLiaScanProductEvent.ShowQrError -> showQrError(action.message)
            ZalmeLiaScanProductEvent.ClearSearch -> clearSearchField()
            is ZalmeLiaScanProductEvent.ShowSkipDialog -> showConfirmDialog(
                action.productType,
                action.productBarcode,
                action.isChangeActionClicked,
            )
        }
    }

    /**
     * Both message views are hidden first. EMPTY and CONTINUE show them again, while AMOUNT and
     * WEIGHT leave them hidden and show the fragment container. For example, AMOUNT with productId
     * 42 hides both views and places a partial-amount fragment built with args for 42.
     */
    private fun renderBottomPanel(bottomPanelState: BottomPanelState, cartProductGuid: Int) {
        binding.emptyCartBinding.root.isVisible = false
        binding.cartBinding.root.isVisible = false
        when (bottomPanelState) {
            BottomPanelState.EMPTY -> showEmptyCartState()
            BottomPanelState.AMOUNT -> showAmountFragment(cartProductGuid)
            BottomPanelState.WEIGHT -> showWeightProductFragment(cartProductGuid)
            BottomPanelState.CONTINUE -> showContinueScanState()
        }
    }

    /**
     * Both child callbacks report back as intents, so the child fragment never changes this screen
     * directly.
     */
    private fun showAmountFragment(cartProductGuid: Int) {
        binding.bottomFragmentContainer.isVisible = true
        val partialFragment = QuareFenProductPartialFragment.newInstance(
            args = QuareFenProductPartialArgs(cartProductGuid),
            onCartClick = {
                viewModel.dispatch(ZalmeLiaScanProductIntent.GoToCart)
            },
            onClearProduct = {
                viewModel.dispatch(ZalmeLiaScanProductIntent.QuantityCancelled)
            },
        )
        // replace removes any fragment already in the container, so only one bottom fragment is
        // present at a time. commit runs asynchronously.
        childFragmentManager.beginTransaction()
            .replace(R.id.flBottomFragmentContainer, partialFragment)
            .commit()
    }

    /**
     * Weight counterpart of showAmountFragment, with the same container and the same callback
     * intents.
     */
    private fun showWeightProductFragment(cartProductGuid: Int) {
        binding.bottomFragmentContainer.isVisible = true
        val partialFragment = FenleLinFragment.newInstance(
            args = FenleLinArgs(cartProductGuid),
            onCartClicked = {
                viewModel.dispatch(ZalmeLiaScanProductIntent.GoToCart)
            },
            onClearProduct = {
                viewModel.dispatch(ZalmeLiaScanProductIntent.QuantityCancelled)
            },
        )
        childFragmentManager.beginTransaction()
            .replace(R.id.flBottomFragmentContainer, partialFragment)
            .commit()
    }

    private fun showEmptyCartState() {
        // INVISIBLE rather than GONE, so the container keeps its layout space while the message
        // views are shown.
        binding.bottomFragmentContainer.isInvisible = true
        binding.emptyCartBinding.root.isVisible = true
        binding.cartBinding.root.isVisible = true
    }

    /**
     * Same views as the empty state, plus a continue-scanning message in place of the current
     * text.
     */
    private fun showContinueScanState() {
        binding.bottomFragmentContainer.isInvisible = true
        binding.emptyCartBinding.root.isVisible = true
        binding.cartBinding.root.isVisible = true
        binding.emptyCartBinding.messageText.text = getString(R.string.scan_go_continue_scan)
    }

    private fun showCameraInitializationError() {
        showErrorMessage(getString(R.string.camera_initialization_error))
    }

    private fun showCameraNotFound() {
        showErrorMessage(getString(R.string.camera_not_found))
    }

    private fun showCameraPermissionDenied() {
        showErrorMessage(getString(R.string.camera_permission_denied))
    }

    /**
     * Request failures and unsupported products both go to the warning popup, not to the inline QR
     * error.
     */
    private fun showRequestError() {
        val message = getString(R.string.scan_and_go_error_on_request)
        showErrorPopup(message)
    }

    private fun showProductNotSupported() {
        val message = getString(R.string.scan_go_product_not_supported)
        showErrorPopup(message)
    }

    /**
     * Only the positive button reports back, with ErrorPopupConfirmed. The popup is built from the
     * fragment's context on each call.
     */
    private fun showErrorPopup(message: String) {
        AlertPopup.Builder(requireContext())
            .setTitle(R.string.scan_and_go_popup_warning_title)
            .setMessage(message)
            .setPositiveButton(R.string.scan_and_go_popup_positive_button_text) {
                viewModel.dispatch(ZalmeLiaScanProductIntent.ErrorPopupConfirmed)
            }.create()
            .show()
    }

    /**
     * A null message shows the default not-found text. The message stays visible until
     * clearSearchField hides it.
     */
    private fun showQrError(message: String?) {
        binding.qrErrorMessage.text = message ?: getString(R.string.scan_and_go_error_product_not_found)
        binding.qrErrorMessage.isVisible = true
    }

    /**
     * Both dialog callbacks send back the type and barcode captured from the event.
     * isChangeActionClicked is passed to the dialog as isRemove.
     */
    private fun showConfirmDialog(productType: QuantityType, productBarcode: String, isChangeActionClicked: Boolean) {
        ZalmeLiaSkipDialog(
            context = requireContext(),
            obveDexType = productType,
            listener = object : ZalmeLiaSkipDialog.Listener {
                override fun onCancel() {
                    viewModel.dispatch(
                        ZalmeLiaScanProductIntent.SkipCancelled(
                            productType = productType,
                            productBarcode = productBarcode,
                        )
                    )
                }

                override fun onConfirm() {
                    viewModel.dispatch(
                        ZalmeLiaScanProductIntent.SkipConfirmed(
                            productBarcode = productBarcode,
                            productType = productType,
                        )
                    )
                }

            },
            isRemove = isChangeActionClicked,
        ).show()
    }

    /**
     * The isInitialized check matters: reading presenter alone would build a new session just to
     * stop it.
     */
    private fun releasePresenter() {
        if (presenterProvider.isInitialized()) {
            presenter.stop()
            presenterProvider.reset()
        }
    }

    private fun startScanning() {
        presenter.toggleTorch()
    }

    /**
     * Starting is posted to the root view's queue, so it runs after the current pass and not
     * inside the event callback. createPresenter reads previewSize from the laid-out scan window,
     * so it must not run before layout.
     */
    private fun postPreviewReady() {
        binding.root.post {
            presenter.start()
        }
    }

    private fun onPresenterResumed() {
        presenter.resume()
    }

    private fun stopScanning() {
        presenter.pause()
    }

    /**
     * Either path ends in exactly one of CameraPermissionGranted or CameraPermissionDenied. When
     * the permission is already held, Granted is dispatched at once without a request.
     */
    private fun requestCameraPermission() {
        if (hasPermissions(arrayOf(Manifest.permission.CAMERA))) {
            viewModel.dispatch(ZalmeLiaScanProductIntent.CameraPermissionGranted)
        } else {
            // The launcher is registered on the activity's result registry and is created on each
            // call.
            val registry = requireActivity().activityResultRegistry
            val launcher = PermissionRequester(
                registry,
                onPermissionsFailure = { viewModel.dispatch(ZalmeLiaScanProductIntent.CameraPermissionDenied) },
                onPermissionSuccess = { viewModel.dispatch(ZalmeLiaScanProductIntent.CameraPermissionGranted) },
            )
            launcher.launch(arrayOf(Manifest.permission.CAMERA))
        }
    }

    /**
     * Also hides any inline QR error. Clearing the text fires both watchers, just as the clear
     * icon does.
     */
    private fun clearSearchField() {
        binding.barcodeInput.text?.clear()
        binding.qrErrorMessage.isVisible = false
        showSearchIcon()
    }

    private fun showSearchIcon() {
        binding.clearFieldIcon.isVisible = false
        binding.searchIcon.isVisible = true
    }

    /**
     * The reverse of showSearchIcon; exactly one of the two icons is visible after either call.
     */
    private fun showClearButton() {
        binding.clearFieldIcon.isVisible = true
        binding.searchIcon.isVisible = false
    }

    /**
     * Only the icon changes here; whether the button shows at all is set by setFlashVisible.
     */
    private fun setFlashIcon(flashEnabled: Boolean) {
        val icon = if (flashEnabled) {
            R.drawable.ic_flash_on
        } else {
            R.drawable.ic_flash_off
        }
        binding.toggleFlashButton.setImageResource(icon)
    }

    /**
     * INVISIBLE keeps the button's space in the layout when the device has no flash.
     */
    private fun setFlashVisible(isEnabled: Boolean) {
        binding.toggleFlashButton.isInvisible = !isEnabled
    }

    /**
     * Only the search icon is disabled and tinted gray; the barcode field stays editable.
     */
    private fun setScanEnabled(isEnabled: Boolean) {
        binding.searchIcon.apply {
            this.isEnabled = isEnabled
            isClickable = isEnabled
            isFocusable = isEnabled
            setColorFilter(if (isEnabled) Color.WHITE else Color.GRAY)
        }
    }

    /**
     * Always allows dismissal. It first dispatches GoToCart, so the view model sees every dismiss
     * attempt.
     */
    override fun isDismissible(): Boolean {
        viewModel.dispatch(ZalmeLiaScanProductIntent.GoToCart)
        return true
    }

    /**
     * This listener is added in `onResume` and removed in `onPause` and here, when the view is
     * destroyed.
     */
    override fun onDestroyView() {
        // view is still non-null here because Fragment clears it only after onDestroyView returns.
        // Removing a listener already removed in onPause does nothing.
        super.onDestroyView()
        (view as ViewGroup).viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onPause() {
        // The session is stopped and discarded on every pause, so the next read after resuming
        // builds a new one.
        releasePresenter()
        (view as ViewGroup).viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onPause()
    }

    override fun onResume() {
        // The cast requires the layout root to be a ViewGroup. Adding the listener here means
        // keyboard intents are only sent while the fragment is resumed.
        super.onResume()
        (view as ViewGroup).viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }
}
