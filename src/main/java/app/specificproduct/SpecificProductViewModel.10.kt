/*
 * Drives a product detail screen: it keeps screen state in a StateFlow, publishes the total price,
 * measure type and one-shot screen events through LiveData, and reacts to favorite changes pushed
 * by listeners. A favorite toggle goes through changeFavorite, which flips the flag up front and
 * disables the control until the use case finishes. Incoming favorite changes arrive via
 * onProductIdChanged and update either the main product or the matching entries in the similar and
 * related recommendation blocks. Adding an amount is gated by applyAmount, which can defer the add
 * into pendingAction until a later call; onCleared unregisters this instance from both notifiers.
 */
package app.specificproduct

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.favorites.ui.FavoritesChangeDispatcher
import app.ui.base.BaseViewModel
import app.order.ui.ProductUiModel
import app.order.ui.SingleLiveEvent
import app.usecase.ChangeFavoriteUseCase
import app.usecase.GetProductByBarcodeUseCase
import app.usecase.GetProductUseCase
import app.domain.usecase.HasSavedCityUseCase
import review.GetReviewsUseCase
import app.evrotor.AddToBasketRecommendationEvroTorUseCase
import app.order.edit.AddGalbeRenEditOrderUseCase
import app.order.edit.AddProductEditOrderUseCase
import cart.CartValidationUseCase
import cart.ClearCartUseCase
import gk.DualEventNotifier
import app.shop.utils.MeasureFormatter
import app.mapper3.NutritionInfoMapper
import app.product.state.MeasureType
import app.orderedit.EditOrderScreenFactory
import result.Result
import productlist.ui.ProductListType
import recommendations.RecommendationsUiModel
import ru.caldefen.domain.model.payload.EditOrderPayload
import ru.caldefen.domain.model.payload.ProductPayload
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Implements both listener interfaces so the event bus and the favorites dispatcher can call back
 * into it; onCleared removes it from both before the base class is cleared.
 */
class SpecificProductViewModel(
    private val payload: ProductPayload,
    private val mapper: (List<BannerItem>) -> List<SpecificProductState>,
    cityRepository: HasSavedCityUseCase,
    private val productInteractor: GetProductUseCase,
    private val reviewsInteractor: GetReviewsUseCase,
    private val getProductByBarcodeUseCase: GetProductByBarcodeUseCase,
    private val cartInteractor: CartValidationUseCase,
    private val cartRepository: ClearCartUseCase,
    private val getPriceCalculator: AddProductEditOrderUseCase,
    private val addGalbeRenEditOrderUseCase: AddGalbeRenEditOrderUseCase,
    private val eventBus: DualEventNotifier,
    private val favoritesChangeDispatcher: FavoritesChangeDispatcher,
    private val measureFormatter: MeasureFormatter,
    private val nutritionInfoMapper: NutritionInfoMapper,
    private val addToBasketRecommendationEvroTorUseCase: AddToBasketRecommendationEvroTorUseCase,
) : BaseViewModel(), DualEventNotifier.Listener, FavoritesChangeDispatcher.FavoritesListener {

    /**
     * Backing state for stateFlow, which exposes it read-only through asStateFlow.
     */
    private val productFlow = MutableStateFlow<SpecificProductState>(SpecificProductState())

    private val viewStateData = MutableLiveData<ViewState>()

    private val amountLiveData = MutableLiveData<Double>()

    /**
     * One-shot events for the screen, exposed as stateLiveData; the event value may be null.
     */
    private val screenEvents = SingleLiveEvent<ScreenComponent?>()

    val stateLiveData: LiveData<ScreenComponent?>
        get() = screenEvents

    private val measureTypeData = MutableLiveData<MeasureType>()

    val measureTypeLiveData: LiveData<MeasureType>
        get() = measureTypeData

    val totalPriceLiveData: LiveData<Double>
        get() = amountLiveData

    /**
     * Resolved once at construction. If no city id is saved (null or empty), the name is an empty
     * string; otherwise it is the saved city's name, or empty when that city or its name is null.
     */
    private val cityName: String = run {
        val savedCityId = cityRepository.loadSavedCityId()
        if (savedCityId.isNullOrEmpty()) savedCityId.orEmpty()
        else cityRepository.getSavedCity()?.name.orEmpty()
    }

    val productItemsLiveData: LiveData<ViewState>
        get() = viewStateData

    val stateFlow: StateFlow<SpecificProductState>
        get() = productFlow.asStateFlow()

    /**
     * Current amount; recalculateTotal reads it after updateMeasureValue has run, not the argument
     * it was given.
     */
    private var amount: Double = 0.0

    /**
     * Unit name chosen by the user; it is parsed into a MeasureType only when the product's type
     * is BOTH.
     */
    private var measureName: String = ""

    /**
     * Deferred re-run of applyAmount with its original arguments; non-null means an add is waiting
     * for a second call.
     */
    private var pendingAction: Runnable? = null

    private var product: ProductUiModel? = null

    /**
     * Together with pendingAction, this decides whether applyAmount adds at once or defers.
     */
    private var hasPendingChange: Boolean = false

    private var measureType: MeasureType = MeasureType.UNDEFINED

    /**
     * Each state change is built by copying this snapshot, so later copies in the same method read
     * it again and keep the earlier change.
     */
    private var uiState: SpecificProductState = SpecificProductState()

    private val router: ContainerRouter
        get() = throw UnsupportedOperationException()

    private val changeFavoriteUseCase: ChangeFavoriteUseCase
        get() = throw UnsupportedOperationException()

    /**
     * Navigates to the edit-order screen only when the payload carries an order-edit id; without
     * one the call does nothing.
     */
    fun submitOrderEdit() {
        val orderEditId = payload.orderEditId
        if (orderEditId != null) {
            router.navigateTo(EditOrderScreenFactory.create(EditOrderPayload(orderEditId)))
        }
    }

    private fun changeFavorite(product: ProductUiModel, id: String, isSlow: Boolean) {
        scope.launch {
            // Shows the flipped favorite state right away and disables the control while the
            // request runs.
            setProductState(
                uiState.copy(
                    favoriteState = product.isFavorite.not(),
                    isFavoriteEnabled = false,
                ),
            )
            // Any Throwable from execute becomes a Failure; on success the original product, not a
            // refreshed one, is passed on.
            val result = try {
                changeFavoriteUseCase.execute(ChangeFavoriteUseCase.Params(id, isSlow))
                Result.success(product)
            } catch (ex: Throwable) {
                Result.failure(ex)
            }
            when (result) {
                is Result.Success -> applyProduct(result.value)
                is Result.Failure -> handleProductError(result.error, product)
            }
            // Runs after both the success and the failure branch, so the control is re-enabled
            // either way, on top of whatever state those branches set.
            setProductState(
                uiState.copy(
                    isFavoriteEnabled = true,
                ),
            )
        }
    }

    private fun applyFavoriteState(
        productId: String,
        isFavorite: Boolean,
        shouldUpdateRemote: Boolean,
    ) {
        // When no remote update is requested, neither the main product nor the recommendation
        // blocks change; only the list update runs.
        if (!shouldUpdateRemote) {
            updateFavoriteInLists(productId, true)
            return
        }
        val currentProduct = product
        // A match on the main product updates both the stored model and favoriteState;
        // recommendation blocks are checked only when the id is not the main product.
        if (currentProduct?.productId == productId) {
            val updatedProduct = currentProduct.copy(isFavorite = isFavorite)
            product = updatedProduct
            setProductState(
                uiState.copy(
                    favoriteState = isFavorite,
                )
            )
        } else {
            // The similar and related blocks are checked independently, so a product listed in
            // both is marked in each; the second copy reads uiState after the first update.
            val relatedWithMatch = uiState.similarProducts
                ?.products
                ?.lastOrNull { it.id == productId }
            if (relatedWithMatch != null) {
                val relatedUpdated =
                    markFavoriteRecommendation(
                        uiState.similarProducts,
                        productId,
                        isFavorite
                    )
                setProductState(uiState.copy(similarProducts = relatedUpdated))
            }
            val recommendAllMatch = uiState.relatedProducts
                ?.products
                ?.lastOrNull { it.id == productId }
            if (recommendAllMatch != null) {
                val recommendUpdated =
                    markFavoriteRecommendation(
                        uiState.relatedProducts,
                        productId,
                        isFavorite
                    )
                setProductState(uiState.copy(relatedProducts = recommendUpdated))
            }
        }
        updateFavoriteInLists(productId, true)
    }

    /**
     * Example: with measureType BOTH and a measureName that parses to AMOUNT, calculateQuantity
     * receives AMOUNT; for any other type the stored measureType is passed through unchanged.
     */
    private fun recalculateTotal(amount: Double) {
        updateMeasureValue(amount)
        val currentProduct = product
        val currentAmount = this.amount
        val measureTypeValue = measureType
        val resolvedMeasureType =
            if (measureTypeValue == MeasureType.BOTH) {
                measureFormatter.parseMeasureType(measureName)
            } else {
                measureTypeValue
            }
        val total = calculateQuantity(
            product = currentProduct,
            amount = currentAmount,
            measureType = resolvedMeasureType,
        )
        // setValue must run on the main thread, so this path must be called from it.
        amountLiveData.setValue(total)
    }

    /**
     * resetMeasureValue is true only when the product's type is BOTH and the chosen unit parses to
     * AMOUNT; a product typed AMOUNT itself gives false. With no product loaded, state is left
     * unchanged.
     */
    private fun updateAmountAvailability() {
        val currentProduct = product
        if (currentProduct != null) {
            val resetMeasureValue =
                currentProduct.measureType == MeasureType.BOTH &&
                    measureFormatter.parseMeasureType(measureName) == MeasureType.AMOUNT
            setProductState(uiState.copy(resetMeasureValue = resetMeasureValue))
        }
    }

    private fun closeScreen() {
        router.goBack()
    }

    /**
     * On the first call with nothing pending, it stores a Runnable that repeats this call and
     * sends the shipment method. A later call, or running that Runnable, finds pendingAction set,
     * clears it and adds the product. If no product is loaded at that point, the pending action is
     * still cleared but nothing is added.
     */
    private fun applyAmount(measure: Double, measureName: String) {
        if (hasPendingChange || pendingAction != null) {
            pendingAction = null
            product?.let { currentProduct ->
                addProductToPurchaseList(
                    productId = currentProduct.productId,
                    measureValue = measure,
                    measureName = measureName,
                )
                // The recommendation event is sent only for the RECOMMENDATION flow and only when
                // the block id is non-null and non-empty.
                if (payload.flow == ProductListType.RECOMMENDATION) {
                    val blockId = payload.recommendationBlockId
                    if (!blockId.isNullOrEmpty()) {
                        sendAddRecommendationToBasketEvent(currentProduct.productId, blockId)
                    }
                }
            }
        } else {
            pendingAction = Runnable {
                applyAmount(measure, measureName)
            }
            sendShipmentMethod()
        }
    }

    /**
     * Callback from the favorites dispatcher; all handling is delegated to applyFavoriteState.
     */
    override fun onProductIdChanged(
        productId: String,
        isFavorite: Boolean,
        shouldUpdateRemote: Boolean,
    ) {
        applyFavoriteState(productId, isFavorite, shouldUpdateRemote)
    }

    /**
     * Listeners are removed before super.onCleared so no callback reaches this instance after it
     * is cleared.
     */
    override fun onCleared() {
        eventBus.removeListener(this)
        favoritesChangeDispatcher.removeListener(this)
        super.onCleared()
    }

    private fun applyProduct(product: ProductUiModel): Unit = throw UnsupportedOperationException()

    private fun handleProductError(error: Throwable, product: ProductUiModel): Unit = throw UnsupportedOperationException()

    private fun addProductToPurchaseList(productId: String, measureValue: Double, measureName: String): Unit = throw UnsupportedOperationException()

    private fun sendAddRecommendationToBasketEvent(productId: String, recommendationBlockId: String): Unit = throw UnsupportedOperationException()

    private fun calculateQuantity(product: ProductUiModel?, amount: Double, measureType: MeasureType): Double = throw UnsupportedOperationException()

    private fun updateMeasureValue(value: Double): Unit = throw UnsupportedOperationException()

    private fun setProductState(state: SpecificProductState): Unit = throw UnsupportedOperationException()

    private fun updateFavoriteInLists(productId: String, isFavorite: Boolean): Unit = throw UnsupportedOperationException()

    private fun markFavoriteRecommendation(block: RecommendationsUiModel?, productId: String, isFavorite: Boolean): RecommendationsUiModel = throw UnsupportedOperationException()

    private fun sendShipmentMethod(): Unit = throw UnsupportedOperationException()

    companion object
}
