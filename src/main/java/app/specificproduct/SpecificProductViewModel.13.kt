/*
 * View model for a single product screen that loads a product by shop, delivery type and id, and
 * separately loads its related product list and reviews. It also reports a basket recommendation.
 * Each loader launches a coroutine and wraps its use-case call in Result.capture or
 * executeForResult, then branches on Success or Failure. Failures of the recommendation and review
 * calls are only logged. showWarning turns a Warning into a ViewState on the state LiveData.
 */
package app.specificproduct

import app.favorites.ui.FavoritesChangeDispatcher
import androidx.lifecycle.istkbnxepw_2
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.order.ui.MutableLiveData
import app.talbeno.GetTalriLioStatusUseCase
import app.talbeno.ObserveTalriLioUseCase
import app.order.edit.AddProductEditOrderUseCase
import app.order.edit.AddGalbeRenEditOrderUseCase
import app.auth.ObserveAuthorizationUseCase
import gk.DualEventNotifier
import app.ralbera.GetBraroTixUseCase
import app.mapper3.NutritionInfoMapper
import app.analytics3.AnalyticsTracker
import app.product.state.MeasureType
import app.usecase.GetProductUseCase
import app.galberen.ProductGalbeRenUseCase
import review.GetReviewsUseCase
import app.evrotor.AddToBasketRecommendationEvroTorUseCase
import ru.caldefen.domain.model.common.Warning
import result.Result
import kotlinx.coroutines.launch

/**
 * View-model specific product-screen
 */
class SpecificProductViewModel(
    private val getTalriLioStatusUseCase: GetTalriLioStatusUseCase,
    private val observeTalriLioUseCase: ObserveTalriLioUseCase,
    private val addProductEditOrderUseCase: AddProductEditOrderUseCase,
    private val addGalbeRenEditOrderUseCase: AddGalbeRenEditOrderUseCase,
    private val observeAuthorizationUseCase: ObserveAuthorizationUseCase,
    private val dualEventNotifier: DualEventNotifier,
    private val getBraroTixUseCase: GetBraroTixUseCase,
    private val nutritionInfoMapper: NutritionInfoMapper,
    private val analyticsTracker: AnalyticsTracker
) : BaseViewModel(),
    DualEventNotifier.Listener,
    FavoritesChangeDispatcher.FavoritesListener {

    companion object

    private var amount: Double = 1.0
    private var isBusy: Boolean = false
    private var hasPendingChange: Boolean = false

    private val state = MutableLiveData<ViewState>()
    private val events = istkbnxepw_2<CounterParams>()
    private val measureTypeData = istkbnxepw_2<MeasureType>()
    /**
     * Holds UNDEFINED until another part of the view model assigns a type.
     */
    private var measureType: MeasureType = MeasureType.UNDEFINED

    /**
     * refreshState runs before the fetch starts. Result.capture turns a thrown error into Failure,
     * so the when needs only two branches.
     */
    private fun loadProductById(shopId: String, deliveryType: String, productId: String) {
        scope.launch {
            refreshState()
            val result = Result.capture {
                productRepository.execute(
                    GetProductUseCase.GetProductParams(
                        shopId,
                        productId,
                        deliveryType
                    )
                )
            }
            when (result) {
                is Result.Success -> onProductLoaded(result.value)
                is Result.Failure -> onLoadFailure(result.error)
            }
            // Runs after either branch, so stickers refresh whether the product loaded or failed.
            refreshStickers()
        }
    }

    private fun loadProductGalbeRen(article: String) {
        viewModelScope.launch {
            // A null shopId from the location is sent as an empty string, while deliveryType is
            // passed through unchanged.
            val shopData = getLocation()
            val galbeRen = galbeRenUseCase.execute(
                ProductGalbeRenUseCase.ProductParams(
                    shopData.shopId ?: "",
                    shopData.deliveryType,
                    article
                )
            )
            // Only galbeRenList is replaced; the rest of the cart action state is kept through
            // copy.
            applyUiState(getCartAction().copy(galbeRenList = galbeRen))
        }
    }

    /**
     * A null recommendationBlockId is forwarded as is, and shopId becomes null when getCity()
     * returns null.
     */
    private fun sendAddRecommendationToBasketEvent(
        productId: String,
        recommendationBlockId: String?
    ) {
        scope.launch {
            val result = sendToBasketRecommendationUseCase.executeForResult(
                AddToBasketRecommendationEvroTorUseCase.AddToBasketRecommendationParams(
                    productId = productId,
                    recommendationBlockId = recommendationBlockId,
                    shopId = getCity()?.shopId
                )
            )
            // Success changes nothing, and Failure is only logged as non-fatal, so this call never
            // alters the screen state.
            when (result) {
                is Result.Success -> {
                    /**
                     * nothing to do
                     */
                }
                is Result.Failure -> logNonFatal(result.error)
            }
        }
    }

    private fun loadProductReviews(article: String) {
        scope.launch {
            // The request pairs the article with the fixed value 1. Failure is only logged, and
            // state is left untouched.
            val result = Result.capture { reviewRepository.execute(GetReviewsUseCase.Params(article, 1)) }
            when (result) {
                is Result.Success -> handleReviews(result.value)
                is Result.Failure -> logFailure(result.error)
            }
        }
    }

    private fun showWarning(warning: Warning) {
        // State is reset to Idle before branching. The Empty and DailyLimit branches overwrite it,
        // while WithCodeAndMessage leaves Idle in place unless handleWarning sets another state.
        state.value = ViewState.Idle
        when (warning) {
            Warning.Empty -> state.value = ViewState.EmptyWarning
            is Warning.WithCodeAndMessage -> handleWarning(warning)
            is Warning.DailyLimit -> {
                state.value = ViewState.ShowDailyLimit(warning.message)
            }
        }
    }
}
