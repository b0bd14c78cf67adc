/*
 * Backs a product screen. It looks up one product by id, barcode or article taken from the
 * payload, and runs each lookup in a coroutine between a loading state and a reset. Success goes
 * to onProductLoaded, and failure goes to a lookup-specific error effect. Screen state lives in
 * one immutable uiState that handlers replace with copies through setProductState, and one-shot UI
 * reactions are posted to the effect event.
 */
package app.specificproduct

import app.auth.ObserveAuthorizationUseCase
import app.ui.base.BaseViewModel
import basket.CartParams
import app.galberen.ProductGalbeRenUseCase
import app.order.edit.AddGalbeRenEditOrderUseCase
import app.order.edit.AddProductEditOrderUseCase
import event.SingleLiveEvent
import favorites.FavoritesController
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.mapper3.ReviewListMapper
import gk.DualEventNotifier
import resources.R
import result.Result
import app.evrotor.WatchProductEvroTorUseCase
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.domain.model.review.Reviews
import app.shop2.ShopData
import usecase.GetProductByArticleUseCase
import app.usecase.GetProductByBarcodeUseCase
import app.usecase.GetProductUseCase

class SpecificProductViewModel(
    private val addGalbeRenEditOrderUseCase: AddGalbeRenEditOrderUseCase,
    private val addProductEditOrderUseCase: AddProductEditOrderUseCase,
    private val getProductUseCase: GetProductUseCase,
    private val observeAuthorizationUseCase: ObserveAuthorizationUseCase,
    private val productGalbeRenUseCase: ProductGalbeRenUseCase,
    private val dualEventNotifier: DualEventNotifier,
    private val reviewListMapper: ReviewListMapper,
    private val watchProductEvroTorUseCase: WatchProductEvroTorUseCase,
    private val payload: ProductPayload
) : BaseViewModel(), DualEventNotifier.Listener, FavoritesController.FavoritesListener {
    /**
     * Declared lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var auth: CartParams
    /**
     * Set by changeState for every Warning, including kinds that post no effect.
     */
    private var hasPendingChange = false
    private var cityName: String? = null
    private val effect = SingleLiveEvent<ScreenEffect>()
    /**
     * Each handler copies the current value and changes only its own fields, so fields set by
     * other handlers survive.
     */
    private var uiState = ProductUiModel()


    private fun initData() {

        scope.launch {
            // distinctUntilChanged lets applyFavoriteFlag run only when the value changes. catch
            // logs the error, and the collection then completes, so no later updates arrive.
            entitlementGuardUseCase.execute(Unit)
                .distinctUntilChanged()
                .catch { e -> logError(e) }
                .collect(::applyFavoriteFlag)
        }
    }


    /**
     * Used when the article lookup fails; the barcode lookup has its own handler.
     */
    private fun reportError(e: Throwable) {
        dependencies.errorHandler.report(e)
        effect.value = ScreenEffect.ShowLoadError
    }

    /**
     * Sets similarProducts to null rather than an empty list, keeping every other field.
     */
    private fun handleFailure(e: Throwable) {
        logError(e)
        setProductState(
            uiState.copy(
                similarProducts = null
            )
        )
    }

    /**
     * Same pattern as handleFailure, but clears recommendations.
     */
    private fun handleLoadError(e: Throwable) {
        logError(e)
        setProductState(
            uiState.copy(
                recommendations = null
            )
        )
    }

    private fun loadProduct(shop: ShopData) {
        val id = payload.productId
        val barcode1 = payload.rawBarcode
        val article1 = payload.article
        // The order sets priority: id, then barcode, then article. A payload with both an id and a
        // barcode loads by id only. Null and "" both count as absent, and a null shopId is passed
        // as "".
        when {
            !id.isNullOrEmpty() -> {
                loadProductById(shop.shopId.orEmpty(), shop.deliveryType, id)
            }
            !barcode1.isNullOrEmpty() -> {
                loadProductByBarcode(shop.shopId.orEmpty(), shop.deliveryType, barcode1)
            }
            !article1.isNullOrEmpty() -> {
                loadProductByArticle(shop.shopId.orEmpty(), shop.deliveryType, article1)
            }
            else -> {
                effect.value = ScreenEffect.ShowEmptyState
            }
        }
    }

    private fun updateReviewsState(reviews: Reviews) {
        val summary = reviews.sumHeaderItem
        // A null count falls back to the stored count. For example, with a null summary count and
        // a stored 3, the informers stay visible even if the user can neither add nor edit.
        val reviewsCount = summary.reviewsCount ?: uiState.reviewsCount
        val user = reviews.user
        val isInformersVisible =
            reviewsCount > 0 || user.isCanAdd || user.isCanEdit
        val reviewItems = reviewListMapper(reviews)
        // The edit label is chosen only when the user cannot add and is active; every other case
        // gets the add label.
        val actionRes =
            if (!user.isCanAdd && user.isActive) R.string.reviews_edit else R.string.reviews_add_new
        setProductState(
            uiState.copy(
                ratingScoreAverage = summary.ratingAverage,
                ratingScoreCurrent = user.rating,
                reviewsCount = reviewsCount,
                userComment = user.comment,
                userAnswer = user.answer,
                reviewItems = reviewItems,
                isCanUserComment = user.isCanAdd || user.isCanEdit,
                isInformersReviewsEnable = isInformersVisible,
                isUserCommentVisible = isInformersVisible,
                userCommentActionResId = actionRes,
                isReviewItemsChanged = uiState.reviewItems != reviewItems
            )
        )
    }

    private fun loadProductByArticle(shopId: String, deliveryType: String, article: String) {
        scope.launch {
            showLoadingState()
            val result = try {
                Result.success(
                    getProductByArticleUseCase.execute(
                        GetProductByArticleUseCase.Params(shopId, article, deliveryType)
                    )
                )
            } catch (e: CancellationException) {
                // Rethrowing lets cancellation stop the coroutine, so the reset below is skipped
                // on cancel.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            when (result) {
                is Result.Success -> onProductLoaded(result.value)
                is Result.Failure -> reportError(result.error)
            }
            // Runs after both success and failure, because the catch above turns every
            // non-cancellation exception into a Result.
            returnToStartStateInternal()
        }
    }

    private fun loadProductByBarcode(shopId: String, deliveryType: String, barcode: String) {
        scope.launch {
            showLoadingState()
            val result = try {
                Result.success(
                    getProductByBarcodeUseCase.execute(
                        GetProductByBarcodeUseCase.Params(shopId, barcode, deliveryType)
                    )
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            when (result) {
                is Result.Success -> onProductLoaded(result.value)
                is Result.Failure -> onBarcodeLoadError(result.error)
            }
            returnToStartStateInternal()
        }
    }

    private fun changeState(state: Warning) {
        hasPendingChange = true
        // Empty is matched by equality, and the other kinds by type.
        if (state == Warning.Empty) {
            effect.value = ScreenEffect.ShowPurchaseListSaved
        } else if (state is Warning.WithCodeAndMessage) {
            showError(state)
        } else if (state is Warning.DailyLimit) {

            effect.value = ScreenEffect.ShowLimitAddedMessage(state.message)
        }
    }

    companion object
}
