/*
 * Drives a single product screen, keeping the chosen amount, measure, loaded product and cart
 * parameters in mutable fields and reporting outcomes through a live event stream and a state
 * object. An add-to-cart click branches on the payload flow: order-edit flow goes to the
 * edit-order path, while other flows check first launch, product availability and cart delivery
 * setup before applying the amount. Cart, edit-order and recommendation calls run as coroutines on
 * scope and pass their results to success or error callbacks. currentState is lateinit, so it must
 * be assigned before recommendations are loaded.
 */
package app.specificproduct

import analytics.ProductAnalytics
import app.auth.IsFirstLaunchUseCase
import app.ui.base.BaseViewModel
import basket.CartParams
import basket.isDeliveryFilled
import core.MutableLiveEvent
import core.ProductUiModel
import app.favorites.ui.FavoritesChangeDispatcher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.navigation2.RootRouter
import gk.DualEventNotifier
import app.order.edit.AddGalbeRenEditOrderUseCase
import app.order.edit.AddProductEditOrderUseCase
import productflow.ProductFlow
import products.ProductInteractor
import result.Result
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.presentation.screen.main.MainActionNotifier
import screens.createCommand

class SpecificProductViewModel(
    private val navigator: RootRouter,
    private val addProductEditOrderUseCase: AddProductEditOrderUseCase,
    private val addGalbeRenEditOrderUseCase: AddGalbeRenEditOrderUseCase,
    private val productInteractor: ProductInteractor,
    private val isFirstLaunchUseCase: IsFirstLaunchUseCase,
    private val mainActionNotifier: MainActionNotifier,
    private val payload: ProductPayload,
    private val productAnalytics: ProductAnalytics
) : BaseViewModel(), DualEventNotifier.Listener, FavoritesChangeDispatcher.FavoritesListener {

    private var amount: Double = 0.0
    private var currentProductId: String? = null
    private var measureName: String? = null
    private var product: ProductUiModel? = null
    private var agreement: CartParams? = null
    /**
     * hasPendingChange and cityName are reset together by clearPendingState, and a non-empty
     * cityName with a non-empty cart is what routes a click to the cleanup dialog.
     */
    private var hasPendingChange = false
    private var cityName: String? = null

    private val event = MutableLiveEvent<SpecificProductEvent>()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and
     * subscribeToRelatedRecommendations reads it through copy.
     */
    private lateinit var currentState: SpecificProductState

    private fun addToCart(productId: String, amount: Double, measureName: String) {
        scope.launch {
            // Any throwable from the cart call, other than cancellation, is wrapped into a failure
            // so a single when handles both outcomes.
            val result = try {
                Result.success(cart.addToCart(productId, amount = amount, measureName = measureName))
            } catch (e: CancellationException) {
                // Rethrowing keeps the coroutine cancellable; without this catch, the Throwable
                // branch would turn a cancelled scope into an add-to-cart error.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            when (result) {
                is Result.Success -> onAddedToCart(result.value)
                is Result.Error -> onAddToCartError(result.throwable)
            }
        }
    }

    private fun onAddToCartClick(amount: Double, measureName: String) {
        if (payload.flow == ProductFlow.ORDER_EDIT) {
            // In this flow the stored measureName field is used, falling back to an empty string
            // when it is null, and nothing happens while product is still null.
            product?.let { onAddToEditOrder(it, amount, this.measureName ?: "") }
        } else {
            // When the use case returns false, progress is hidden and the router opens the
            // non-authorized screen with the BUY error type, so no cart call is made.
            if (!isFirstLaunchUseCase.execute(Unit)) {
                event.value = SpecificProductEvent.HideProgress
                hideLoading()

                navigator.execute(
                    command =
                        createCommand(NonAuthorizedPayload(NonAuthorizedPayload.ErrorType.BUY))
                )
            } else if (product != null && product?.isAvailable() == false) {
                event.value = SpecificProductEvent.ShowRetry
                event.value = SpecificProductEvent.HideProgress
            } else if (!cityName.isNullOrEmpty() && agreement?.isCartEmpty() == false) {
                // A filled cart with another delivery setup must be cleaned up first
                event.value = SpecificProductEvent.ShowCleanupDialog(amount, measureName)
            } else {
                applyAmount(amount, measureName)
            }
        }
    }

    private fun subscribeToTalriLio() {
        scope.launch {
            // collect suspends for the whole flow, so updateTalriLio runs on every emission until
            // scope is cancelled.
            talriLioStateUseCase.execute(Unit).collect { isAccepted ->
                updateTalriLio(isAccepted)
            }
        }
    }

    private fun addToEditOrder(product: ProductUiModel, amount: Double, measureName: String) {
        scope.launch {
            when (
                val result = addProductEditOrderUseCase.execute(
                    AddProductEditOrderUseCase.Params(
                        requireNotNull(payload.orderId),
                        requireNotNull(product.productId),
                        amount,
                        measureName
                    )
                )
            ) {
                is Result.Success -> showWarning(result.value)
                is Result.Error -> onAddToEditOrderError(result.throwable)
            }
        }
    }

    private fun clearPendingState() {
        hasPendingChange = false
        cityName = null
        // agreement is nullable here, so isDeliveryFilled takes a nullable receiver; only a filled
        // delivery drops the agreement and reloads the product.
        if (agreement.isDeliveryFilled()) {
            agreement = null
            getProduct()
        }
    }

    private fun subscribeToRelatedRecommendations(productId: String) {
        scope.launch {
            event.value = SpecificProductEvent.ShowProgress
            when (val result = loadRelatedRecommendations(productId)) {
                is Result.Success -> {
                    // copy keeps every other state field and replaces only the recommendations.
                    setProductState(currentState.copy(recommendationsViewModel = result.value))
                }
                is Result.Error -> onRecommendationsError(result.throwable)
            }
            // HideProgress is sent after both success and error, so the progress shown above is always
            // followed by it.
            event.value = SpecificProductEvent.HideProgress
        }
    }

    companion object
}
