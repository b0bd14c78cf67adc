/*
 * Backs a product screen: it keeps the chosen product, amount and measure mode, pushes counter
 * parameters and amounts into two injected LiveData holders, and sends one-off screen effects
 * through eventChannel. Work runs in coroutines on scope, and cart and city updates arrive as
 * flows that are collected there. Purchase-list and basket additions each call execute once and
 * send a Failure to a log call.
 */
package app.specificproduct

import androidx.lifecycle.MutableLiveData
import app.analytics3.AnalyticsTracker
import app.auth.ObserveAuthorizationUseCase
import gk.DualEventNotifier
import domain.Result
import favorites.FavoritesController
import app.order.edit.AddProductEditOrderUseCase
import product.ProductUiModel
import app.product.state.MeasureType
import app.evrotor.AddToBasketEvroTorUseCase
import app.ui.base.BaseViewModel
import basket.CartParams
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogArgs
import ru.caldefen.domain.model.payload.ProductPayload

class SpecificProductViewModel @Inject constructor(
    private val amountLiveData: MutableLiveData<Double>,
    private val errorHandler : ObserveAuthorizationUseCase,
    private val payload: ProductPayload,
    private val addComboUseCase: AddProductEditOrderUseCase,
    private val events2: MutableLiveData<CounterParams>,
    private val analyticsTracker3: AnalyticsTracker
) : BaseViewModel(), DualEventNotifier.Listener,
    FavoritesController.FavoritesListener {

    private var product: ProductUiModel? = null
    private var amount = 0.0
    private var measureType: MeasureType = MeasureType.AMOUNT
    private var cityName: String? = null
    private var agreement: CartParams? = null
    private var measureName: String? = null
    private var pendingAction: Runnable? = null

    /**
     * Must be assigned before updateAmount runs while measureType is BOTH, because that path calls
     * uiState.copy and an unset lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var uiState: SpecificProductState

    companion object

    private fun addProductToPurchaseList(productArticle: String, productQuantity: Double, productMeasure: String) {
        scope.launch {
            // ShowLoginScreen is emitted before the request, and ClearInput at the end follows
            // both success and failure.
            eventChannel.value = ScreenEffect.ShowLoginScreen
            val result = recommendationsRepository.execute(Unit)
            when (result) {
                is Result.PayOrderSuccess -> {
                    val braroTix = result.braroTix
                    // The dialog args combine the caller's article, quantity and measure with
                    // braroTix from the successful result.
                    val args = GalleFenDialogArgs(productArticle, productQuantity, productMeasure, braroTix)
                    eventChannel.value = ScreenEffect.ShowDialogSelectPurchaseList(args)
                }
                is Result.Failure -> {
                    logFailure(result.error)
                }
            }
            eventChannel.value = ScreenEffect.ClearInput
        }
    }

    // Switches the counter to piece mode and recalculates the shown amount.
    private fun updateAmount() {
        val price = product?.priceAmount ?: 0.0
        val oldPrice = product?.oldPriceAmount ?: 0.0
        // This local shadows the field, so the BOTH check reads this.measureType while the counter
        // params and quantity use AMOUNT. For example, with the field at BOTH, priceAmount 120.0
        // and no old price, the state gets price 120.0, oldPrice 0.0 and the switcher.
        val measureType = MeasureType.AMOUNT
        events2.value = buildMeasureParams(measureType)
        if (this.measureType == MeasureType.BOTH) {
            setProductState(
                uiState.copy(
                    price = price,
                    oldPrice = oldPrice,
                    measureType = SpecificProductState.MeasureUiType.AMOUNT,
                    showMeasureSwitcher = true,
                )
            )
        }
        amountLiveData.value = calculateQuantity(product, amount, measureType)
    }

    private fun subscribeToCart() {
        scope.launch {
            // catch sits before collect, so it handles only errors from the flow itself, and an
            // exception thrown inside onCartChanged is not caught here.
            analyticsTracker.buildFlow(Unit)
                .catch { logFailure(it) }
                .collect { onCartChanged(it) }
        }
    }

    private fun addToBasket(productId: String) {
        scope.launch {
            // shopId is null while agreement is unset; success is ignored.
            val result = cartRepository.execute(AddToBasketEvroTorUseCase.Params(productId, agreement?.shopId))
            when (result) {
                is Result.PayOrderSuccess -> {}
                is Result.Failure -> {
                    logNonFatal(result.error)
                }
            }
        }
    }

    private fun resetSelection() {
        router.reset()
    }

    private fun subscribeToCityChanges() {
        scope.launch {
            // Each emitted value goes to onCityChanged, and flow errors are logged.
            galbeRenState.execute(Unit)
                .catch { logFailure(it) }
                .collect { onCityChanged(it) }
        }
    }
}
