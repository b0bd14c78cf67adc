/*
 * Backs a single product screen, keeping the current product, cart params, amount and measure type
 * as mutable state. Results reach the UI through LiveData (counter params, amount, measure type)
 * and a one-shot event stream for dialogs. Refreshing the measure reduces the product's measure
 * type to one mode, reads that unit's params, and then updates either the amount or the weight
 * prices. Adding to the cart may first detour through an agreement dialog. uiState and measureType
 * are lateinit, so every path that reads them has to run after both are assigned.
 */
package app.specificproduct

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.IsFirstLaunchUseCase
import app.ui.base.BaseViewModel
import basket.CartParams
import cart.ClearCartUseCase
import app.domain.usecase.ObserveSavedCityUseCase
import favorites.FavoritesController
import app.shop.utils.MeasureFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.recommendation.ProductItemMapper
import app.product.state.MeasureType
import app.navigation2.RootRouter
import nonauthorized.nonAuthorizedScreen
import gk.DualEventNotifier
import gk.UpdateNotifier
import app.order.edit.AddProductEditOrderUseCase
import recommendations.RecommendationProduct
import result.Result
import ru.caldefen.domain.feature.videoplayer.store.VideoPlayerArgs
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.presentation.model.MeasureParamsUiModel
import specificproduct.SpecificProductUiState.MeasureUiType
import app.model4.ProductUiModel
import app.model4.SingleLiveEvent
import videoplayer.videoPlayerScreen

/**
 * Listens to both notifier interfaces. authChecker's boolean gates favorites, and the city flow
 * comes from analyticsTracker, which is combined with the favorite flag.
 */
class SpecificProductViewModel(
    private val navigator: RootRouter,
    private val addComboUseCase: AddProductEditOrderUseCase,
    private val analyticsTracker: ObserveSavedCityUseCase,
    private val authChecker: IsFirstLaunchUseCase,
    private val clearCartUseCase: ClearCartUseCase,
    private val updateNotifier: UpdateNotifier,
    private val favoriteMapper: ProductItemMapper,
    private val measureTypeResolver: MeasureFormatter,
) : BaseViewModel(), DualEventNotifier.Listener, FavoritesController.FavoritesListener {

    companion object

    /**
     * Each dialog or photo request is posted here, so an emitted event drives a single UI action
     * instead of being replayed like ordinary LiveData state.
     */
    private val events = SingleLiveEvent<ViewState>()

    private val amountLiveData = MutableLiveData<Double>()

    private val counterParams = MutableLiveData<CounterParams>()
    private val measureTypeData = MutableLiveData<MeasureType>()

    /**
     * Starts at one unit until the counter or measure refresh changes it.
     */
    private var amount = 1.0
    private var measureName: String? = null
    private var product: ProductUiModel? = null
    private var cartParams: CartParams? = null
    /**
     * Reading this or uiState before assignment throws UninitializedPropertyAccessException, which
     * covers the weight update, sticker refresh and rating check.
     */
    private lateinit var measureType: MeasureType
    private lateinit var uiState: SpecificProductUiState


    private fun hideProgress() {
        events.value = ViewState.ShowTalriLioDialog()
    }


    // PM products need accepted IQOS agreements before they can be added to the cart
    private fun checkIqosDialogNeeded(amount: Double, article: String) {
        // The agreement status is read in the view model scope and the choice between showing the
        // dialog and adding to the cart is made once it arrives; a failed lookup counts as not
        // accepted.
        viewModelScope.launch {
        val isTalriLioApplied = when (val result = talriLioStatusUseCase.execute(Unit)) {
                is Result.Failure -> false
                is Result.Success -> result.value
            }
        // Needs all three conditions. If cartParams is null, `null == false` is false, so the
        // product goes straight to the cart without the dialog.
        val isNeedShowDialog =
            isTalriLioApplied.not() && product?.isPmProduct == true && cartParams?.isContainsIqos == false
        if (isNeedShowDialog) {
            events.value = ViewState.ShowTalriLioDialog(needShow = true, amount = amount)
        } else {
            onAddToCartClick(amount, article)
        }
        }
    }

    private fun checkRatingEnable() {
        viewModelScope.launch {
            val isEnableRating = ratingEnabledUseCase.execute(Unit)
            // copy replaces only the rating flag and keeps every other field of the current UI
            // state.
            setProductState(uiState.copy(isEnableRating = isEnableRating))
        }
    }

    private fun showProductPhoto(photoUrl: String) {
        // An empty URL emits no event, so no photo dialog opens.
        if(photoUrl.isNotEmpty()){
            events.value = ViewState.ShowProductPhotoDialog(photoUrl)
        }
    }

    private fun refreshMeasureType() {
        product?.let {
            // BOTH collapses to WEIGHT, so a product sold either way opens in weight mode.
            val measure = when(it.measureType) {
                MeasureType.WEIGHT, MeasureType.BOTH -> MeasureType.WEIGHT
                MeasureType.AMOUNT -> MeasureType.AMOUNT
                MeasureType.UNDEFINED -> MeasureType.UNDEFINED
            }
            measureTypeData.value = measure

            // The formatter's label is the key into the product's units map. A missing entry makes
            // the default value 0.0.
            val measureParams = it.units[measureTypeResolver.getMeasureLabel(measure)]
            updateMeasureValue(measureParams?.basketDefault ?: 0.0)
            // For UNDEFINED only the measure value above is set, and neither the amount nor the
            // weight state is touched.
            when(measure) {
                MeasureType.AMOUNT -> updateAmount()
                MeasureType.WEIGHT -> updateWeightMeasure()
                else -> Unit
            }
        }
    }

    private fun refreshReviews() {
        // A null product or article skips both the review reload and the listener notification.
        product?.article?.let {
            loadProductReviews(it)
            updateNotifier.notifyListeners()
        }
    }

    /**
     * combine emits a pair only after both flows have produced a value, then again on each later
     * emission from either.
     */
    private fun observeCityDetails(): Flow<Pair<Boolean, CityDetails>> = combine(
        observeFavoriteFlag(),
        analyticsTracker.execute(Unit)
    ) { isFavorite, cityDetails ->
        isFavorite to cityDetails
    }

    private fun applyFavoriteData(item: RecommendationProduct) {
        trackRecommendationAdd(item.id, item.recommendationBlockId)
        tapRecommendation(item.id, item.recommendationBlockId)
    }

    /**
     * The default argument is evaluated on every call that omits it, so the auth check runs fresh
     * each time.
     */
    private fun setFavoriteMode(ageRestrictions: Boolean = authChecker.execute(Unit)) {
        if (ageRestrictions) {
            fetchCartParams()
        } else updateMeasure()
    }

    private fun onAddToFavoriteClick(item: RecommendationProduct) {
        val favoriteItem = favoriteMapper(item)
        // When the check is false, the non-authorized screen opens with the FAVORITE error type
        // and nothing is added.
        if (authChecker.execute(Unit)) addToFavorite(favoriteItem)
        else navigator.navigateTo(nonAuthorizedScreen(NonAuthorizedPayload(NonAuthorizedPayload.ErrorType.FAVORITE)))
    }

    private fun openProduct() {
        product?.let(::openProductDeepLink)
    }

    private fun updateMeasureParams(measureParams: Map<String, @JvmSuppressWildcards MeasureParamsUiModel>) {
        // Every field looks up measureName in the same map. If there is no entry, this gives
        // default 0.0, a null step and a null minimum, and the maximum is always null.
        counterParams.value = CounterParams(
            defaultValue = measureParams[measureName]?.basketDefault ?: 0.0,
            step = measureParams[measureName]?.ratio,
            minLimit = measureParams[measureName]?.minAvailable,
            maxLimit = null,
            measureType = measureTypeResolver.parseMeasureType(measureName)
        )
    }

    private fun openVideoPlayer(link: String) {
        navigator.navigateTo(videoPlayerScreen(VideoPlayerArgs(link)))
    }


    private fun refreshStickers() {
        val stickers = markSelectedSticker(uiState.stickers, null)
        setProductState(uiState.copy(stickers = stickers))
    }

    private fun updateWeightMeasure() {
        val weightPrice = product?.priceWeight ?: 0.0
        val oldWeightPrice = product?.oldPriceWeight ?: 0.0
        // isDispPer100 must be exactly true to show the per-100 label. false and null both give
        // plain WEIGHT.
        val measureUiType = if (product?.isDispPer100 == true) MeasureUiType.WEIGHT_PER_100
        else MeasureUiType.WEIGHT
        counterParams.value = buildMeasureParams(MeasureType.WEIGHT)
        // This checks the stored measureType field, not the product's. Prices and label are
        // rewritten only for BOTH products. For WEIGHT-only products the UI state keeps its
        // existing prices.
        if(measureType == MeasureType.BOTH) {
            setProductState(
                uiState.copy(
                    oldPrice = oldWeightPrice,
                    currentPrice = weightPrice,
                    measureType = measureUiType,
                    isAmountSelected = false
                )
            )
        }
        // The amount is recalculated in weight terms on every call, whatever happened in the
        // branch above.
        amountLiveData.value = calculateQuantity(product, amount, MeasureType.WEIGHT)
    }
}
