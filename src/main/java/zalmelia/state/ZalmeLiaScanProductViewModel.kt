/*
 * Drives a barcode-scanning screen: view intents arrive through dispatch and are routed to private
 * handlers, whose output reaches the view as one-shot events on scanEvents and as
 * ZalmeLiaScreenState snapshots on screenState. A scanned or typed barcode goes to the add-to-cart
 * use case, and a successful result is handed to the BarcodeProcessNotifier, which calls back
 * onBarcodeProcessed. There, failures, warnings and the actioned product are turned into error
 * popups, a skip dialog or a new quantity mode. The view model registers as the notifier's
 * listener at construction and unregisters in onCleared, and every state change goes through
 * updateState.
 */
package zalmelia.state

import androidx.lifecycle.LiveData
import ru.caldefen.domain.model.zalmelia.product.ObveDexModel
import ru.caldefen.domain.model.zalmelia.product.ZalmeLiaScanMatrixPayload
import ru.caldefen.domain.model.zalmelia.product.ZalmeLiaScanProductPayload
import app.model.cart.SydaDorMode
import app.model.cart.SydaDorResponse
import app.model.cart.ZalmeLiaWarning
import app.model.common.QuantityType
import app.model.common.ScanResultCode
import app.navigation2.RootRouter
import app.order.ui.EventLiveData
import app.product.state.MeasureType
import app.zalmelia.state.ScanMatrixScreenFactory
import app.ui.base.BaseViewModel
import app.result.Result
import scanproduct.ZalmeLiaScanProductIntent
import gk.BarcodeProcessNotifier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import zalmelia.usecase.AddToCartByBarcodeZalmeLiaUseCase
import zalmelia.usecase.GetSydaDorUseCase

/**
 * The initial sydaDorState comes from payload.state. The router is used both to leave the screen
 * and to open the scan-matrix screen.
 */
class ZalmeLiaScanProductViewModel(
    private val router: RootRouter,
    private val addToCartByBarcodeUseCase: AddToCartByBarcodeZalmeLiaUseCase,
    private val subscribeToCartUpdatesUseCase: GetSydaDorUseCase,
    private val zalmeLiaMatrixController: BarcodeProcessNotifier,
    private val payload: ZalmeLiaScanProductPayload
) : BaseViewModel(), BarcodeProcessNotifier.Listener {

    /**
     * Several handlers assign two events back to back, such as ClearSearch followed by
     * ShowErrorPopup or RequestError.
     */
    private val _events = EventLiveData<ZalmeLiaScanProductEvent>()
    val scanEvents: LiveData<ZalmeLiaScanProductEvent>
        get() = _events

    private val _state = MutableStateFlow(ZalmeLiaScreenState())
    val screenState: StateFlow<ZalmeLiaScreenState>
        get() = _state.asStateFlow()
    /**
     * Handlers read this to build the next copy; only updateState writes it, so it always equals
     * _state.value.
     */
    private var currentState = ZalmeLiaScreenState()

    /**
     * Each handler builds the next state with copy from currentState, so any field it does not
     * name is carried over unchanged.
     */
    private fun updateState(newState: ZalmeLiaScreenState) {
        currentState = newState
        _state.value = newState
    }

    /**
     * Registering here lets results from processByBarcodeCart reach onBarcodeProcessed. The copy
     * seeds sydaDorState from the navigation payload, while the other fields keep their
     * ZalmeLiaScreenState defaults.
     */
    init {
        zalmeLiaMatrixController.addListener(this)
        updateState(currentState.copy(sydaDorState = payload.state))
    }

    /**
     * Intents that carry data pass it straight to their handler. SkipCancelled passes productType
     * before productBarcode to match the parameter order of onDialogAction.
     */
    fun dispatch(event: ZalmeLiaScanProductIntent) {
        when (event) {
            ZalmeLiaScanProductIntent.ViewCreated -> showInitial()
            is ZalmeLiaScanProductIntent.SearchClicked -> onRescanRequested()
            is ZalmeLiaScanProductIntent.ErrorPopupConfirmed -> onMessageShown()
            is ZalmeLiaScanProductIntent.GoToCart -> onCheckoutClicked()
            is ZalmeLiaScanProductIntent.CameraPermissionDenied -> onCancelClicked()
            is ZalmeLiaScanProductIntent.CameraFailed -> showNetworkError()
            is ZalmeLiaScanProductIntent.BackClicked -> onBackClicked()
            is ZalmeLiaScanProductIntent.BackPressed -> onBackPressed()
            is ZalmeLiaScanProductIntent.CameraStarted -> showNotFound()
            is ZalmeLiaScanProductIntent.KeyboardShown -> startLoading()
            is ZalmeLiaScanProductIntent.KeyboardHidden -> stopLoading()
            is ZalmeLiaScanProductIntent.QuantityCancelled -> onProductCleared()
            is ZalmeLiaScanProductIntent.BarcodeScanned -> onBarcodeScanned(event.code)
            is ZalmeLiaScanProductIntent.BarcodeTextChanged -> onSearchTextChanged(event.text)
            is ZalmeLiaScanProductIntent.FlashAvailabilityChanged -> setScannerEnabled(event.hasFlash)
            is ZalmeLiaScanProductIntent.FlashStateChanged -> setProgressVisible(event.flashEnabled)
            is ZalmeLiaScanProductIntent.SkipConfirmed -> navigateToScanMatrix(
                event.productBarcode,
                event.productType
            )

            is ZalmeLiaScanProductIntent.SkipCancelled -> onDialogAction(
                event.productType,
                event.productBarcode
            )
            // The camera starts once its permission is held; the flash button switches the torch.
            ZalmeLiaScanProductIntent.CameraPermissionGranted -> _events.value = ZalmeLiaScanProductEvent.StartCamera
            ZalmeLiaScanProductIntent.ToggleFlashClicked -> _events.value = ZalmeLiaScanProductEvent.StartScanning
        }
    }

    /**
     * Handles the first intent after view creation. A later CameraPermissionGranted intent leads
     * to StartCamera.
     */
    private fun showInitial() {
        _events.value = ZalmeLiaScanProductEvent.RequestCameraPermission
    }

    /**
     * This is the common ending for most finished flows, sent after a dialog, an error or a
     * handled product.
     */
    private fun showIdle() {
        _events.value = ZalmeLiaScanProductEvent.ResumeScanning
    }



    /**
     * Called when the add-to-cart call fails: it clears the search text first, then emits
     * RequestError.
     */
    private fun showEmptyCart() {
        _events.value = ZalmeLiaScanProductEvent.ClearSearch
        _events.value = ZalmeLiaScanProductEvent.RequestError
    }

    private fun showNotFound() {
        _events.value = ZalmeLiaScanProductEvent.CameraNotFound
    }

    private fun showNetworkError() {
        _events.value = ZalmeLiaScanProductEvent.CameraInitializationError
    }

    /**
     * Resubmits the barcode currently typed in the search field, with isRemove false.
     */
    private fun onRescanRequested() {
        addToCartByBarcode(currentState.barcode, false)
    }

    /**
     * Unlike onBackClicked, this exits without emitting StopScanning first.
     */
    private fun onBackPressed() {
        router.exit()
    }

    private fun onBackClicked() {
        _events.value = ZalmeLiaScanProductEvent.StopScanning
        router.exit()
    }

    private fun onCheckoutClicked() {
        _events.value = ZalmeLiaScanProductEvent.StopScanning
        router.exit()
    }

    /**
     * The isKeyboardVisible guard means repeated KeyboardShown intents emit StopScanning only
     * once.
     */
    private fun startLoading() {
        if (!currentState.isKeyboardVisible) {
            updateState(currentState.copy(isKeyboardVisible = true))
            _events.value = ZalmeLiaScanProductEvent.StopScanning
        }
    }

    /**
     * Scanning resumes only on the visible-to-hidden transition, so a duplicate KeyboardHidden
     * does nothing.
     */
    private fun stopLoading() {
        if (currentState.isKeyboardVisible) {
            updateState(currentState.copy(isKeyboardVisible = false))
            showIdle()
        }
    }

    /**
     * The view is told of the denial before the screen is left.
     */
    private fun onCancelClicked() {
        _events.value = ZalmeLiaScanProductEvent.CameraPermissionDenied
        router.exit()
    }

    private fun onMessageShown() {
        showIdle()
    }

    /**
     * Runs in scope, and showLoading and hideLoading wrap the call, so the loader is hidden after
     * Success, Failure or any other Result. On Success nothing is shown here; the outcome comes
     * back through onBarcodeProcessed. Example: scanning code X calls Params(X, false), then
     * processByBarcodeCart(X, response, false).
     */
    private fun addToCartByBarcode(barcode: String, isRemove: Boolean) {
        scope.launch {
            showLoading()
            when (val result =
                addToCartByBarcodeUseCase(
                    AddToCartByBarcodeZalmeLiaUseCase.Params(barcode, isRemove)
                )) {
                is Result.Success -> {
                    // The success value is handed to the scan notifier together with the
                    // scanned barcode; this view model hears it back in onBarcodeProcessed.
                    zalmeLiaMatrixController.processByBarcodeCart(barcode, result.result, isRemove)
                }

                is Result.Failure -> {
                    showEmptyCart()
                }

                else -> {}
            }
            hideLoading()
        }
    }

    /**
     * Only the first emission of the cart flow is read. An empty product list gives EMPTY and
     * anything else gives CONTINUE. If firstOrNull yields null, the state is left unchanged.
     */
    private fun onProductCleared() {
        scope.launch {
            subscribeToCartUpdatesUseCase(Unit).firstOrNull()?.let { cart ->
                val state = when {
                    cart.products.isEmpty() -> SydaDorMode.EMPTY
                    else -> SydaDorMode.CONTINUE
                }
                updateState(currentState.copy(sydaDorState = state))
            }
        }
    }

    private fun onBarcodeScanned(code: String) {
        addToCartByBarcode(code, false)
    }

    /**
     * This handles a cancelled skip dialog. For AMOUNT it shows the clear button and resumes
     * scanning. For WEIGHT it resubmits the barcode with isRemove true, and that result again
     * arrives through onBarcodeProcessed.
     */
    private fun onDialogAction(quantityType: QuantityType, productBarcode: String) {
        when (quantityType) {
            QuantityType.AMOUNT -> {
                _events.value = ZalmeLiaScanProductEvent.ShowClearButton
                showIdle()
            }

            QuantityType.WEIGHT -> addToCartByBarcode(productBarcode, true)
        }
    }

    /**
     * The early return stops an unchanged text from emitting a new state. Clearing the field
     * disables the enter action, and typing any character enables it.
     */
    private fun onSearchTextChanged(text: String) {
        if (text == currentState.barcode) return
        updateState(
            currentState.copy(
                barcode = text,
                enterBarcodeIsEnabled = text.isNotEmpty()
            )
        )
    }

    /**
     * handleCartResult emits whatever UI a failure, warning or missing product needs and then
     * returns false. In that case scanning is not resumed here, because handleMarkedCode makes its
     * own choice. On true, the actioned product is handled and scanning resumes.
     */
    override fun onBarcodeProcessed(barcode: String, model: SydaDorResponse, isRemove: Boolean) {
        val isSuccess = model.handleCartResult(barcode, isRemove)
        if (!isSuccess) {
            return
        }

        model.cartModel?.actionedProduct?.let { product ->
            handleProduct(product)
        }

        showIdle()
    }

    /**
     * Checks run in order, and the first match wins: a failed response, then warnings, then a
     * missing actioned product. A failure with a null errorMessage emits nothing.
     */
    private fun SydaDorResponse.handleCartResult(
        barcode: String,
        isRemove: Boolean
    ): Boolean {
        if (!isSuccessful) {
            errorMessage?.let { errorMessage ->
                _events.value = ZalmeLiaScanProductEvent.ClearSearch
                _events.value = ZalmeLiaScanProductEvent.ShowErrorPopup(message = errorMessage)
            }
            return false
        }

        if (warnings.isNotEmpty()) {
            // ClearSearch is sent only when text was typed, so a camera scan with an empty field
            // sends no clear.
            if (currentState.barcode.isNotEmpty()) {
                _events.value = ZalmeLiaScanProductEvent.ClearSearch
            }

            // Only the first warning is acted on; any others are ignored.
            handleMarkedCode(
                barcode = barcode,
                isRemove = isRemove,
                warning = warnings[0]
            )
            return false
        }

        // A successful call with no actioned product only clears the search, and returning false
        // keeps onBarcodeProcessed from resuming scanning.
        if (cartModel?.actionedProduct == null) {
            _events.value = ZalmeLiaScanProductEvent.ClearSearch
            return false
        }

        return true
    }


    /**
     * The two empty-mark codes stop scanning and open the skip dialog without resuming. Every
     * other branch shows a message or a not-found event and then resumes scanning.
     */
    private fun handleMarkedCode(barcode: String, isRemove: Boolean, warning: ZalmeLiaWarning) {
        when (warning.error) {

            ScanResultCode.MARK_PIECE_IS_EMPTY_CODE,
            ScanResultCode.MARK_WEIGHT_IS_EMPTY_CODE -> {
                // Example: MARK_WEIGHT_IS_EMPTY_CODE gives WEIGHT and MARK_PIECE_IS_EMPTY_CODE
                // gives AMOUNT. isRemove is passed on as isChangeActionClicked.
                val quantityType =
                    when (warning.error) {
                        ScanResultCode.MARK_WEIGHT_IS_EMPTY_CODE -> QuantityType.WEIGHT
                        else -> QuantityType.AMOUNT
                    }
                _events.value = ZalmeLiaScanProductEvent.StopScanning
                _events.value =
                    ZalmeLiaScanProductEvent.ShowSkipDialog(
                        productType = quantityType,
                        productBarcode = barcode,
                        isChangeActionClicked = isRemove
                    )
            }

            ScanResultCode.MARK_IS_INCORRECT,
            ScanResultCode.MARK_IS_DUPLICATED,
            ScanResultCode.PRODUCT_UNAVAILABLE -> {
                _events.value = ZalmeLiaScanProductEvent.ShowQrError(message = warning.message)
                showIdle()
            }

            ScanResultCode.PRODUCT_NOT_FOUND -> {
                _events.value = ZalmeLiaScanProductEvent.ProductNotFound
                showIdle()
            }

            else -> {
                _events.value = ZalmeLiaScanProductEvent.ShowErrorPopup(warning.message)
                showIdle()
            }
        }
    }

    /**
     * AMOUNT and WEIGHT measures record the product id and switch sydaDorState to the matching
     * mode. Any other measure only emits ProductNotSupported and leaves the state unchanged. In
     * every case, onBarcodeProcessed calls showIdle afterwards.
     */
    private fun handleProduct(model: ObveDexModel) {

        when (model.measure) {

            MeasureType.AMOUNT -> {
                applyQuantity(model.id, SydaDorMode.AMOUNT)
                _events.value = ZalmeLiaScanProductEvent.ShowClearButton
            }

            MeasureType.WEIGHT -> {
                applyQuantity(model.id, SydaDorMode.WEIGHT)
                _events.value = ZalmeLiaScanProductEvent.ShowClearButton
            }

            else -> {
                _events.value = ZalmeLiaScanProductEvent.ProductNotSupported
            }
        }
    }


    /**
     * Both fields are set in one copy, so a single state emission carries the new productId and
     * mode together.
     */
    private fun applyQuantity(productId: Int, mode: SydaDorMode) {
        updateState(
            currentState.copy(
                productId = productId,
                sydaDorState = mode
            )
        )
    }

    /**
     * Takes the barcode and quantity type from the SkipConfirmed intent. The local payload shadows
     * the constructor property of the same name.
     */
    private fun navigateToScanMatrix(barcode: String, obveDexType: QuantityType) {
        val payload = ZalmeLiaScanMatrixPayload(
            barcode = barcode,
            obveDexType = obveDexType
        )

        router.navigateTo(
            ScanMatrixScreenFactory.createScreen(payload)
        )
    }

    /**
     * Sets flashButtonIsVisible from whether the camera has a flash.
     */
    private fun setScannerEnabled(camerHasFlash: Boolean) {
        updateState(
            currentState.copy(
                flashButtonIsVisible = camerHasFlash
            )
        )
    }

    /**
     * Stores the reported torch state in flashButtonIsEnabled.
     */
    private fun setProgressVisible(flashEnabled: Boolean) {
        updateState(
            currentState.copy(
                flashButtonIsEnabled = flashEnabled,
            )
        )
    }

    /**
     * Pairs with the addListener call in init, and runs before super.onCleared.
     */
    override fun onCleared() {
        zalmeLiaMatrixController.removeListener(this)
        super.onCleared()
    }
}
