/*
 * Drives a product screen: it loads cart parameters under a progress indicator, then stores them
 * with a validation flag and requests the product. It also turns user actions into dialogs, state
 * copies and one-shot screen effects. The mutable fields product, agreement, hasPendingChange and
 * uiState are shared by these methods. setCart sets agreement and hasPendingChange before it calls
 * getProduct.
 */
package app.specificproduct

import app.favorites.ui.FavoritesChangeDispatcher
import app.talbeno.GetTalriLioStatusUseCase
import app.navigation2.RootRouter
import app.order.edit.AddGalbeRenEditOrderUseCase
import app.order.edit.AddProductEditOrderUseCase
import app.order.ui.EventLiveData
import app.order.ui.ProductUiModel
import app.review.ui.reviewProductFragment
import app.ui.base.BaseViewModel
import app.usecase.GetProductByBarcodeUseCase
import basket.AddToBasketResult
import basket.CartParams
import cart.CartValidationUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import result.Outcome
import review.GetReviewsUseCase
import ru.caldefen.domain.model.payload.ProductPayload

/**
 * The vars measureName, product, agreement and hasPendingChange start empty and are overwritten as
 * data arrives; the class implements the listener interfaces of both DualEventNotifier and
 * FavoritesChangeDispatcher.
 */
internal class SpecificProductViewModel(
    private var measureName: String? = null,
    private var product: ProductUiModel? = null,
    private var agreement: CartParams? = null,
    private var hasPendingChange: Boolean = false,
    private val navigator: RootRouter,
    private val getTalriLioStatusUseCase: GetTalriLioStatusUseCase,
    private val addComboUseCase: AddProductEditOrderUseCase,
    private val addGalbeRenEditOrderUseCase: AddGalbeRenEditOrderUseCase,
    private val productRepository: GetProductByBarcodeUseCase,
    private val bannerProvider: GetReviewsUseCase,
    private val agreementUseCase: CartValidationUseCase,
    private val cartInteractor: DualEventNotifier,
    private val payload: ProductPayload,
    private val cart: ContainerRouter,
    private val screenEffect: EventLiveData<ScreenEffect>,
    private var uiState: SpecificProductState,
) : BaseViewModel(), DualEventNotifier.Listener, FavoritesChangeDispatcher.Listener {

    private fun fetchCartParams() {
        scope.launch {
            showProgress()
            // Any Throwable other than cancellation from getCartParams becomes a Failure, so the
            // coroutine reaches hideProgress below unless cancelled.
            val result = try {
                Outcome.success(cartParamsRepository.getCartParams())
            } catch (e: CancellationException) {
                // Rethrowing cancellation lets the coroutine stop; otherwise the next catch would
                // turn a cancelled job into an ordinary Failure.
                throw e
            } catch (e: Throwable) {
                Outcome.failure(e)
            }
            when (result) {
                is Outcome.Success -> setCart(result.value)
                is Outcome.Failure -> handleError(result.error)
            }
            // Reached after either the success branch or the failure branch.
            hideProgress()
        }
    }

    private fun showProductInfoDialog() {
        // Does nothing when there is no product or its article is null; closing the dialog sends
        // OnRemoveClicked back through handleEvent.
        product?.article?.let {
            navigator.showDialog(
                reviewProductFragment(
                    productId = it,
                    onClosedDialog = { handleEvent(ProductScreenEvent.OnRemoveClicked) },
                ),
            )
        }
    }

    private fun selectSticker(stickerName: String) {
        // uiState is read once and copied, so only the stickers list changes in the new state.
        val state = uiState
        val stickers = markSelectedSticker(state.stickers, stickerName)
        setProductState(state.copy(stickers = stickers))
    }

    // A failed request counts as "no agreement".
    private suspend fun getTalriLioStatus(): Boolean =
        when (val result = getTalriLioStatusUseCase.execute(Unit)) {
            is Outcome.Failure -> false
            is Outcome.Success -> result.value
        }

    private fun onAddedToBasket(result: AddToBasketResult) {
        // A warning's message replaces the default message; RefreshCart is posted right after, so
        // each addition emits two effects.
        screenEffect.value = if (result.warning != null) {
            ScreenEffect.ShowMessage(result.warning.message)
        } else {
            ScreenEffect.ShowDefaultMessage
        }
        screenEffect.value = ScreenEffect.RefreshCart
        refreshMeasureType()
        // Skipped when the payload carries no productId.
        payload.productId?.let {
            addToBasket(it)
        }
    }

    private fun setCart(cartParams: CartParams) {
        onCartInfoChanged(cartParams.cartInfo)
        agreement = cartParams
        // hasPendingChange takes the validator's result for the new params, not a value kept from
        // before.
        hasPendingChange = agreementUseCase.validate(CartValidationUseCase.Params(cartParams))
        getProduct()
    }

    companion object
}
