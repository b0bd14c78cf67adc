/*
 * Drives one product screen: getProduct starts a coroutine that writes a feature-flag value into
 * the UI state, then loads the product and routes the outcome to either dispatchEvent or
 * logFailure. handleAction turns a CartState into screen changes, clearing pending state for an
 * empty cart and applying availability derived from a filled one. The class also implements the
 * DualEventNotifier and FavoritesController listener interfaces, so those components can call back
 * into it.
 */
package app.specificproduct

import app.favorites.ui.FavoritesController
import app.order.edit.AddGalbeRenEditOrderUseCase
import app.order.edit.AddProductEditOrderUseCase
import app.evrotor.WatchProductEvroTorUseCase
import app.evrotor.usecase.GetAlternativesEvroTorUseCase
import app.evrotor.usecase.GetRelatedEvroTorUseCase
import app.evrotor.TapRecommendationEvroTorUseCase
import app.auth.ObserveAuthorizationUseCase
import app.cart.interactor.CartInteractor
import app.galberen.ProductGalbeRenUseCase
import app.domain.usecase.GetChosenCityUseCase
import app.domain.usecase.ObserveSavedCityUseCase
import app.mapper3.ReviewListMapper
import app.ralbera.GetOtherFeatureFlagUseCase
import app.ralbera.GetBraroTixUseCase
import app.recommendation.ProductItemMapper
import app.recommendation.RecommendationMapper
import app.shop.CartLocationUseCase
import app.shop.utils.MeasureFormatter
import app.ui.base.BaseViewModel
import app.usecase.GetProductUseCase
import basket.CartState
import basket.fromCart
import cart.ClearCartUseCase
import cart.CartValidationUseCase
import cart.ObserveCartUseCase
import product.mapping.ProductUiModelMapper
import review.GetReviewsUseCase
import gk.DualEventNotifier
import gk.UpdateNotifier
import result.Result
import kotlinx.coroutines.launch

/**
 * Every collaborator arrives through the constructor and is kept as a private read-only property,
 * so the declared type, not the property name, tells which use case or mapper a call reaches.
 */
internal class SpecificProductViewModel(
    private val catalogRepository: ProductGalbeRenUseCase,
    private val analyticsTracker: ObserveSavedCityUseCase,
    private val agreementUseCase: CartValidationUseCase,
    private val getCityDetailsUseCase: GetChosenCityUseCase,
    private val favoritesRepository: GetAlternativesEvroTorUseCase,
    private val errorHandler: ObserveAuthorizationUseCase,
    private val getShopDataUseCase: CartLocationUseCase,
    private val favoritesRepository2: TapRecommendationEvroTorUseCase,
    private val favoritesStore: GetRelatedEvroTorUseCase,
    private val analyticsTracker2: ObserveCartUseCase,
    private val clearCartUseCase: ClearCartUseCase,
    private val priceCalculator: ProductUiModelMapper,
    private val bannerProvider: GetReviewsUseCase,
    private val notifier: PriceUtils,
    private val analytics: CartInteractor,
    private val cartRepository2: GetProductUseCase,
    private val addComboUseCase: AddProductEditOrderUseCase,
    private val addGalbeRenEditOrderUseCase: AddGalbeRenEditOrderUseCase,
    private val deliveryProvider: ReviewListMapper,
    private val dependency: GetCachedGiftCardDataUseCase,
    private val eventBus: FavoritesController,
    private val cartInteractor: DualEventNotifier,
    private val analyticsTracker3: GetDeliveryDependencyUseCase,
    private val observeDeliveryEventUseCase: ObserveDeliveryEventUseCase,
    private val isBraroTixFeatureEnabledUseCase: GetOtherFeatureFlagUseCase,
    private val measureTypeResolver: MeasureFormatter,
    private val mapper: RecommendationMapper,
    private val analyticsTracker4: UpdateNotifier,
    private val favoriteMapper: ProductItemMapper,
    private val crashReporter: WatchProductEvroTorUseCase,
    private val basketSource: GetBraroTixUseCase
) : BaseViewModel(), DualEventNotifier.Listener, FavoritesController.FavoritesListener {

    private var isBusy: Boolean = false

    private fun getProduct() {
        // The work runs in a coroutine on the base class scope, so getProduct returns at once and
        // the state update and product load finish later.
        scope.launch {
            // Refresh the purchase lists flag in the state before loading the product
            applyUiState(
                getCartAction().copy(
                    isBraroTixFeatureEnabled = isBraroTixFeatureEnabledUseCase(Unit)
                )
            )
            // Any Throwable from loadProductSuspend is caught and wrapped in a failure Result, so
            // a failed load goes to logFailure instead of escaping the coroutine.
            val result = try {
                Result.success(loadProductSuspend())
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // The flag update above is applied before loading, so it stays in the state whether
            // the load succeeds or fails.
            when (result) {
                is Result.Success -> dispatchEvent(result.value)
                is Result.Failure -> logFailure(result.error)
            }
        }
    }

    // Each CartState branch leads to one path: Empty clears pending state, and Filled feeds the
    // cart into availability.
    private fun handleAction(action: CartState) {
        when (action) {
            is CartState.Empty -> {
                clearPendingState()
            }

            is CartState.Filled -> {
                // fromCart converts the cart held by the Filled state before applyAvailability
                // uses it.
                applyAvailability(fromCart(action.cart))
            }
        }
    }

    companion object
}
