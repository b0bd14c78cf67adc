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
import result.Result
import gk.BarcodeProcessNotifier
import scanner.processByBarcodeCart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import zalmelia.usecase.AddToCartByBarcodeZalmeLiaUseCase
import zalmelia.usecase.GetSydaDorUseCase

class ZalmeLiaScanProductViewModel(
    private val router: RootRouter,
    private val addToCartByBarcodeUseCase: AddToCartByBarcodeZalmeLiaUseCase,
    private val subscribeToCartUpdatesUseCase: GetSydaDorUseCase,
    private val zalmeLiaMatrixController: BarcodeProcessNotifier,
    private val payload: ZalmeLiaScanProductPayload
) : BaseViewModel(), BarcodeProcessNotifier.Listener {

    private val _events = EventLiveData<ZalmeLiaScanProductEvent>()
    val events: LiveData<ZalmeLiaScanProductEvent>
        get() = _events

    private val _state = MutableStateFlow(ZalmeLiaScreenState())
    val state: StateFlow<ZalmeLiaScreenState>
        get() = _state.asStateFlow()
    /**
     * Mirrors _state.value. Every change must go through updateState so later copy() calls build
     * on the latest state.
     */
    private var currentState = ZalmeLiaScreenState()

    private fun updateState(newState: ZalmeLiaScreenState) {
        currentState = newState
        _state.value = newState
    }

    init {
        zalmeLiaMatrixController.addListener(this)
        // The initial cart mode comes from the screen payload before any scan happens.
        updateState(currentState.copy(sydaDorState = payload.state))
    }

    fun onEvent(event: ZalmeLiaEvent) {
        when (event) {
            ZalmeLiaEvent.InitialStateRequested -> showInitial()
            is ZalmeLiaEvent.RescanClicked -> onRescanRequested()
            is ZalmeLiaEvent.MessageShown -> onMessageShown()
            is ZalmeLiaEvent.CheckoutClicked -> onCheckoutClicked()
            is ZalmeLiaEvent.CancelClicked -> onCancelClicked()
            is ZalmeLiaEvent.NetworkErrorOccurred -> showNetworkError()
            is ZalmeLiaEvent.BackClicked -> onBackClicked()
            is ZalmeLiaEvent.BackPressed -> onBackPressed()
            is ZalmeLiaEvent.NotFoundShown -> showNotFound()
            is ZalmeLiaEvent.LoadingStarted -> startLoading()
            is ZalmeLiaEvent.LoadingStopped -> stopLoading()
            is ZalmeLiaEvent.ProductCleared -> onProductCleared()
            is ZalmeLiaEvent.BarcodeScanned -> onBarcodeScanned(event.code)
            is ZalmeLiaEvent.BarcodeChanged -> onSearchTextChanged(event.barcode)
            is ZalmeLiaEvent.CameraHasFlash -> setScannerEnabled(event.hasFlash)
            is ZalmeLiaEvent.FlashStateChanged -> setProgressVisible(event.flashEnabled)
            is ZalmeLiaEvent.ApproveDrataZa -> navigateToScanMatrix(
                event.productBarcode,
                event.obveDexType
            )

            is ZalmeLiaEvent.CloseDrataZaDialog -> onDialogAction(
                event.obveDexType,
                event.productBarcode
            )
        }
    }

    private fun showInitial() {
        _events.value = ZalmeLiaScanProductEvent.ShowInitial
    }

    private fun showIdle() {
        _events.value = ZalmeLiaScanProductEvent.ShowIdle
    }

    private fun showLoading() {
    }

    private fun hideLoading() {
    }

    private fun showEmptyCart() {
        // ClearMessage is sent first so no stale message stays on screen after CartEmptied.
        _events.value = ZalmeLiaScanProductEvent.ClearMessage
        _events.value = ZalmeLiaScanProductEvent.CartEmptied
    }

    private fun showNotFound() {
        _events.value = ZalmeLiaScanProductEvent.ShowNotFound
    }

    private fun showNetworkError() {
        _events.value = ZalmeLiaScanProductEvent.ShowNetworkError
    }

    private fun onRescanRequested() {
        // Rescan resends the barcode currently in the text field and always adds, never removes.
        addToCartByBarcode(currentState.barcode, false)
    }

    private fun onBackPressed() {
        router.close()
    }

    private fun onBackClicked() {
        // The event is posted before router.close so observers receive it before the screen
        // closes.
        _events.value = ZalmeLiaScanProductEvent.NavigateBack
        router.close()
    }

    private fun onCheckoutClicked() {
        _events.value = ZalmeLiaScanProductEvent.NavigateToCheckout
        router.close()
    }

    private fun startLoading() {
        // The flag acts as a guard: ShowLoading is emitted only on the false-to-true transition,
        // so repeated starts have no effect.
        if (!currentState.isKeyboardVisible) {
            updateState(currentState.copy(isKeyboardVisible = true))
            _events.value = ZalmeLiaScanProductEvent.ShowLoading
        }
    }

    private fun stopLoading() {
        // idle is shown only when the flag actually changes back to false.
        if (currentState.isKeyboardVisible) {
            updateState(currentState.copy(isKeyboardVisible = false))
            showIdle()
        }
    }

    private fun onCancelClicked() {
        _events.value = ZalmeLiaScanProductEvent.CancelScan
        router.close()
    }

    private fun onMessageShown() {
        showIdle()
    }

    private fun addToCartByBarcode(barcode: String, isRemove: Boolean) {
        scope.launch {
            showLoading()
            when (val result =
                addToCartByBarcodeUseCase.execute(
                    AddToCartByBarcodeZalmeLiaUseCase.AddToCartParams(barcode, isRemove)
                )) {
                is Result.PayOrderSuccess -> {
                    // The success value is handed to processByBarcodeCart together with the
                    // scanned barcode.
                    processByBarcodeCart(barcode, result.value)
                }

                is Result.Failure -> {
                    // Any failure from the use case is shown as an emptied cart.
                    showEmptyCart()
                }

                else -> {}
            }
            hideLoading()
        }
    }

    private fun onProductCleared() {
        scope.launch {
            // Takes only the first emission of the cart flow. If the flow finishes without
            // emitting, the state stays unchanged.
            subscribeToCartUpdatesUseCase.execute(Unit).firstOrNull()?.let { cart ->
                val state = when {
                    // An empty product list switches to EMPTY; any remaining product keeps
                    // CONTINUE.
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

    private fun onDialogAction(quantityType: QuantityType, productBarcode: String) {
        when (quantityType) {
            QuantityType.AMOUNT -> {
                _events.value = ZalmeLiaScanProductEvent.ShowQuantityDialog
                showIdle()
            }

            // For weight products, closing the dialog resends the barcode with isRemove set to
            // true. Amount products only reopen the quantity dialog.
            QuantityType.WEIGHT -> addToCartByBarcode(productBarcode, true)
        }
    }

    private fun onSearchTextChanged(text: String) {
        // Identical text is skipped, so the state flow does not emit again for the same barcode.
        if (text == currentState.barcode) return
        // Entering a barcode is enabled only while the text is non-empty.
        updateState(
            currentState.copy(
                barcode = text,
                enterBarcodeIsEnabled = text.isNotEmpty()
            )
        )
    }

    /**
     * Scan results arrive here through the listener registered in init, not from the use case call
     * in addToCartByBarcode.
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
     * Returns true only when the response is successful, has no warnings and carries an actioned
     * product. Every false path has already emitted its own events, so the caller just stops.
     */
    private fun SydaDorResponse.handleCartResult(
        barcode: String,
        isRemove: Boolean
    ): Boolean {
        // A failed response with a null errorMessage emits nothing and still returns false.
        if (!isSuccessful) {
            errorMessage?.let { errorMessage ->
                _events.value = ZalmeLiaScanProductEvent.ClearMessage
                _events.value = ZalmeLiaScanProductEvent.ShowError(errorMessage = errorMessage)
            }
            return false
        }

        // Only the first warning is acted on; any others are ignored.
        if (warnings.isNotEmpty()) {
            // The earlier message is cleared only when a barcode has been typed into the field.
            if (currentState.barcode.isNotEmpty()) {
                _events.value = ZalmeLiaScanProductEvent.ClearMessage
            }

            handleMarkedCode(
                barcode = barcode,
                isRemove = isRemove,
                warning = warnings[0]
            )
            return false
        }

        // A successful response with no actioned product only clears the message, and showIdle is
        // skipped.
        if (cartModel?.actionedProduct == null) {
            _events.value = ZalmeLiaScanProductEvent.ClearMessage
            return false
        }

        return true
    }


    private fun handleMarkedCode(barcode: String, isRemove: Boolean, warning: ZalmeLiaWarning) {
        when (warning.error) {

            ScanResultCode.MARK_PIECE_IS_EMPTY_CODE,
            ScanResultCode.MARK_WEIGHT_IS_EMPTY_CODE -> {
                // The weight code maps to WEIGHT and the piece code to AMOUNT, because the outer
                // branch admits only these two codes.
                val quantityType =
                    when (warning.error) {
                        ScanResultCode.MARK_WEIGHT_IS_EMPTY_CODE -> QuantityType.WEIGHT
                        else -> QuantityType.AMOUNT
                    }
                // ShowLoading is emitted just before the mark-code input request. Unlike the other
                // branches, this one does not return to idle.
                _events.value = ZalmeLiaScanProductEvent.ShowLoading
                _events.value =
                    ZalmeLiaScanProductEvent.ShowMarkCodeInput(
                        quantityType = quantityType,
                        productBarcode = barcode,
                        isRemove = isRemove
                    )
            }

            ScanResultCode.MARK_IS_INCORRECT,
            ScanResultCode.MARK_IS_DUPLICATED,
            ScanResultCode.PRODUCT_UNAVAILABLE -> {
                _events.value = ZalmeLiaScanProductEvent.ShowWarning(message = warning.message)
                showIdle()
            }

            ScanResultCode.PRODUCT_NOT_FOUND -> {
                _events.value = ZalmeLiaScanProductEvent.ShowProductNotFound
                showIdle()
            }

            else -> {
                _events.value = ZalmeLiaScanProductEvent.ShowError(warning.message)
                showIdle()
            }
        }
    }

    private fun handleProduct(model: ObveDexModel) {

        when (model.measure) {

            MeasureType.AMOUNT -> {
                // The product id and mode are stored before the dialog event, so the dialog sees
                // the updated state.
                applyQuantity(model.id, SydaDorMode.AMOUNT)
                _events.value = ZalmeLiaScanProductEvent.ShowQuantityDialog
            }

            MeasureType.WEIGHT -> {
                applyQuantity(model.id, SydaDorMode.WEIGHT)
                _events.value = ZalmeLiaScanProductEvent.ShowQuantityDialog
            }

            else -> {
                // Measure types other than AMOUNT and WEIGHT are not added to the quantity flow.
                _events.value = ZalmeLiaScanProductEvent.UnsupportedProduct
            }
        }
    }


    private fun applyQuantity(productId: Int, mode: SydaDorMode) {
        updateState(
            currentState.copy(
                productId = productId,
                sydaDorState = mode
            )
        )
    }

    private fun navigateToScanMatrix(barcode: String, obveDexType: QuantityType) {
        val payload = ZalmeLiaScanMatrixPayload(
            barcode = barcode,
            quareFenMode = obveDexType
        )

        router.navigateTo(
            screen = ScanMatrixScreenFactory.createScreen(payload)
        )
    }

    private fun setScannerEnabled(camerHasFlash: Boolean) {
        updateState(
            currentState.copy(
                flashButtonIsVisible = camerHasFlash
            )
        )
    }

    private fun setProgressVisible(flashEnabled: Boolean) {
        updateState(
            currentState.copy(
                flashButtonIsEnabled = flashEnabled,
            )
        )
    }

    override fun onCleared() {
        // Matches addListener in init. Without it the notifier would keep calling into a cleared
        // view model.
        zalmeLiaMatrixController.removeListener(this)
        super.onCleared()
    }
}
