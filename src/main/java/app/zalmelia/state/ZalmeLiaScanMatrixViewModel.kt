/*
 * Drives a matrix-code scan screen that adds or removes one product in a cart, with direction,
 * unit type, article and quantity fixed by the injected payload. UI events enter through
 * handleEvent; a scanned code is normalized, checked by the mark-code use case, then sent to the
 * add or change-quantity use case depending on the payload mode. Each successful response goes to
 * the barcode process notifier first and is then inspected for errors or warnings, and the screen
 * exits through the router when a product was changed. One-shot effects go out through viewState,
 * while the flash-button flags live in a StateFlow mirrored by currentModel.
 */
package app.zalmelia.state

import androidx.lifecycle.LiveData
import app.model.cart.SydaDorResponse
import app.model.cart.ZalmeLiaWarning
import app.model.common.PriceChangeType
import app.model.common.QuantityType
import app.model.common.ScanResultCode
import app.navigation2.RootRouter
import androidx.lifecycle.MutableLiveData
import app.sync.AuthCallback
import app.ui.base.BaseViewModel
import barcode.MatrixCodeNormalizer
import app.result.Result
import gk.BarcodeProcessNotifier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.caldefen.domain.model.zalmelia.product.ZalmeLiaScanMatrixPayload
import zalmelia.usecase.AddToCartByBarcodeZalmeLiaUseCase
import zalmelia.usecase.ChangeProductQuantityByArticleZalmeLiaUseCase
import zalmelia.usecase.IsContainsMarkCodeUseCase

class ZalmeLiaScanMatrixViewModel(
    private val router: RootRouter,
    private val addToCartByBarcodeUseCase: AddToCartByBarcodeZalmeLiaUseCase,
    private val changeProductQuantityUseCase: ChangeProductQuantityByArticleZalmeLiaUseCase,
    private val logger: AuthCallback,
    private val zalmeLiaMatrixController: BarcodeProcessNotifier,
    private val matrixCodeFormatter: MatrixCodeNormalizer,
    private val isContainsMarkCodeZalmeLiaUseCase: IsContainsMarkCodeUseCase,
    private val payload: ZalmeLiaScanMatrixPayload
) : BaseViewModel() {
    /**
     * Only updateState writes this, always together with currentModel, so the two hold the same
     * model after each update.
     */
    private val uiState = MutableStateFlow(ScanMatrixModel())

    private val viewStateLiveData = MutableLiveData<ScanEffect>()
    val viewState: LiveData<ScanEffect> get() = viewStateLiveData
    val stateFlow: StateFlow<ScanMatrixModel> get() = uiState.asStateFlow()

    /**
     * Used as the base for copy(), so setLoading and setSearchEnabled each change one flag and
     * keep the other.
     */
    private var currentModel = ScanMatrixModel()

    /**
     * Each event goes to the handler in its branch, not to one its name suggests; for example,
     * OnCameraReady posts HideFlashButton and exits the screen.
     */
    fun handleEvent(event: ScanEvent) {
        when (event) {
            is ScanEvent.OnMatrixScanned -> onCodeEntered(event.code)
            is ScanEvent.OnCameraClosed -> closeWithSuccess()
            is ScanEvent.OnCameraReady -> navigateToHome()
            is ScanEvent.OnCameraHasFlash -> setSearchEnabled(event.hasFlash)
            is ScanEvent.OnFlashStateChanged -> setLoading(event.flashEnabled)
            is ScanEvent.OnFlashButtonClicked -> navigateToSearch()
            is ScanEvent.OnMatrixClosed -> onUnitChanged()
            is ScanEvent.OnRetryClicked -> showProgress()
            ScanEvent.OnScreenLoaded -> resetState()
            is ScanEvent.OnBackPressed -> showEmptyState()
        }
    }

    /**
     * viewState starts out holding ShowLoading.
     */
    init {
        viewStateLiveData.value = ScanEffect.ShowLoading
    }

    /**
     * Reached only for WEIGHT payloads through onUnitChanged. An increase adds the payload article
     * with no mark code and needAddGTIN true, while a decrease just leaves the screen.
     */
    private fun handleQuantityAction() {
        when (payload.quareFenMode) {
            PriceChangeType.INCREASE -> processProductChange(
                article = payload.barcode,
                quantity = payload.quantity,
                needAddGTIN = true
            )

            PriceChangeType.DECREASE -> goBack()
        }
    }

    private fun onCodeEntered(barcode: String) = sendCode(barcode)

    private fun setLoading(enabled: Boolean) {
        updateState(currentModel.copy(flashButtonIsEnabled = enabled))
    }

    private fun sendCode(scanCode: String) {
        scope.launch {
            // The normalized value, not the raw input, is both checked here and later sent as the
            // mark code.
            val scanCode = matrixCodeFormatter.stripGroupSeparator(scanCode)
            val params = IsContainsMarkCodeUseCase.ContainsMarkCodeParams(
                gtin = payload.barcode,
                matrixCode = scanCode
            )
            // The Boolean result decides in onScanResult whether a decrease may go on.
            when (val result = isContainsMarkCodeZalmeLiaUseCase(params)) {
                is Result.Success -> onScanResult(scanCode, result.result)
                is Result.Failure -> handleError(result.error)
            }
        }
    }

    private fun showPopupMessage(message: String) {
        viewStateLiveData.value = ScanEffect.ShowPopupMessage(message)
    }

    /**
     * Every branch ends by posting NavigateBack, so any mark warning asks the screen to close
     * after its message.
     */
    private fun showMarkError(model: ZalmeLiaWarning) {
        when (model.error) {
            ScanResultCode.MARK_IS_INCORRECT,
            ScanResultCode.MARK_IS_DUPLICATED,
            ScanResultCode.PRODUCT_UNAVAILABLE -> {
                viewStateLiveData.value = ScanEffect.ShowMarkErrorMessage(model.message)
                setDefaultState()
            }

            // A missing product is reported with the ShowSuccess effect instead of the warning
            // text.
            ScanResultCode.PRODUCT_NOT_FOUND -> {
                viewStateLiveData.value = ScanEffect.ShowSuccess
                setDefaultState()
            }

            else -> {
                showPopupMessage(model.message)
                setDefaultState()
            }
        }
    }

    private fun setDefaultState() {
        viewStateLiveData.value = ScanEffect.NavigateBack
    }

    /**
     * Both directions pass through here. quantity is used only for a decrease, and needAddGTIN
     * only for an increase.
     */
    private fun processProductChange(
        article: String,
        quantity: Double,
        markCode: String = "",
        needAddGTIN: Boolean = false
    ) {
        // A scanned code "X" becomes listOf("X"); the empty default from handleQuantityAction
        // sends no codes.
        val markCodes = if (markCode.isNotEmpty()) listOf(markCode) else emptyList()
        when (payload.quareFenMode) {
            PriceChangeType.INCREASE -> addProductWithExciseCode(article, markCodes, needAddGTIN)
            PriceChangeType.DECREASE -> removeProductFromCart(article, quantity, markCodes)

        }
    }

    // Shows errors or warnings from the response; true only when a product was actually changed in the cart.
    private fun processScanResponse(model: SydaDorResponse): Boolean = with(model) {
        when {
            // This check comes before the warnings, so a failed response never shows its warnings,
            // and without an errorMessage it shows nothing.
            !isSuccessful -> {
                errorMessage?.let { showPopupMessage(it) }
                false
            }

            // Only warnings[0] is shown; any later warnings are dropped.
            warnings.isNotEmpty() -> {
                showMarkError(warnings[0])
                false
            }

            else -> cartModel?.actionedProduct != null
        }
    }

    private fun showProgress() {
        viewStateLiveData.value = ScanEffect.ShowFlashButton
    }

    private fun goBack() {
        router.exit()
    }

    private fun setSearchEnabled(enabled: Boolean) {
        updateState(currentModel.copy(flashButtonIsVisible = enabled))
    }

    private fun resetState() {
        setDefaultState()
    }

    private fun onUnitChanged() {
        when (payload.obveDexType) {
            QuantityType.WEIGHT -> handleQuantityAction()
            QuantityType.AMOUNT -> goBack()
        }
    }

    /**
     * showLoading and hideLoading bracket the use case call and the handling of its Result.
     */
    private fun removeProductFromCart(
        article: String,
        quantity: Double,
        markCode: List<String>
    ) {
        scope.launch {
            showLoading()
            val result = changeProductQuantityUseCase(
                ChangeProductQuantityByArticleZalmeLiaUseCase.Params(article, markCode, quantity)
            )
            // A successful removal passes needQuantity true to the notifier, while the add path
            // keeps the default false.
            when (result) {
                is Result.Success -> processScanResult(article, result.result, true)
                is Result.Failure -> handleOperationError(result.error)
            }
            hideLoading()
        }
    }

    private fun showEmptyState() {
        viewStateLiveData.value = ScanEffect.HideLoading
    }

    private fun updateState(value: ScanMatrixModel) {
        currentModel = value
        uiState.value = value
    }

    /**
     * The notifier is called before the response is inspected, so it sees every successful
     * response, including those that carry errors or warnings.
     */
    private fun processScanResult(gtinNumber: String, model: SydaDorResponse, needQuantity: Boolean = false) {
        zalmeLiaMatrixController.processByBarcodeCart(
            gtinNumber,
            model,
            needQuantity
        )
        // The screen is left only when a product was actually changed; otherwise the effects
        // posted by processScanResponse decide what follows.
        if (processScanResponse(model)) goBack()
    }

    private fun closeWithSuccess() {
        viewStateLiveData.value = ScanEffect.ShowMatrix
        goBack()
    }

    /**
     * For example, DECREASE, AMOUNT and a false check give true, while the same with WEIGHT, or
     * with a true check, gives false.
     */
    private fun isAmountDecrease(isContainsMarkCode: Boolean): Boolean {
        return payload.quareFenMode == PriceChangeType.DECREASE
                && payload.obveDexType == QuantityType.AMOUNT
                && !isContainsMarkCode
    }

    private fun navigateToSearch() {
        viewStateLiveData.value = ScanEffect.HideMatrix
        goBack()
    }

    private fun navigateToHome() {
        viewStateLiveData.value = ScanEffect.HideFlashButton
        goBack()
    }

    private fun addProductWithExciseCode(
        gtinNumber: String,
        markCodes: List<String>,
        needQuantity: Boolean
    ) {
        scope.launch {
            showLoading()
            val result = addToCartByBarcodeUseCase(
                AddToCartByBarcodeZalmeLiaUseCase.Params(gtinNumber, needQuantity, markCodes)
            )
            when (result) {
                is Result.Success -> processScanResult(gtinNumber, result.result)
                is Result.Failure -> handleOperationError(result.error)
            }
            hideLoading()
        }
    }

    /**
     * A rejected amount decrease shows ShowProductNotFound and then posts NavigateBack. Every
     * other case sends the payload article and quantity with the scanned code as the only mark
     * code.
     */
    private fun onScanResult(matrixCode: String, isContainsMarkCode: Boolean) {
        if (isAmountDecrease(isContainsMarkCode)) {
            viewStateLiveData.value = ScanEffect.ShowProductNotFound
            setDefaultState()
        } else processProductChange(payload.barcode, payload.quantity, matrixCode)
    }

    /**
     * Failures of the add and change-quantity calls are logged through onCancel and answered with
     * ShowFlashSettings; failures of the mark-code check go to handleError instead.
     */
    private fun handleOperationError(e: Throwable) {
        logger.onCancel(e)
        viewStateLiveData.value = ScanEffect.ShowFlashSettings
    }
}
