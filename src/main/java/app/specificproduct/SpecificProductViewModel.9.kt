/*
 * Drives a single product screen. It reports the product opening to analytics once and computes
 * line totals through the price calculator. It forwards product watches and recommendation taps
 * together with the shop id, and decides how a two-product combo is added. Mutable fields
 * (product, agreement, cityName, hasPendingChange, pendingAction, isBusy) carry state between
 * calls. One-off screen effects go out through state7, and asynchronous work runs in scope.
 */
package app.specificproduct

import app.analytics3.AnalyticsTracker
import app.auth.IsFirstLaunchUseCase
import app.auth.ObserveAuthorizationUseCase
import app.deeplink.PriceCalculator
import app.domain.usecase.ObserveSavedCityUseCase
import app.mapper3.ReviewListMapper
import app.navigation2.RootRouter
import app.order.edit.AddGalbeRenEditOrderUseCase
import app.order.edit.AddProductEditOrderUseCase
import app.order.ui.MutableStateHolder
import app.order.ui.ProductItem
import app.product.state.MeasureType
import app.evrotor.TapRecommendationEvroTorUseCase
import app.evrotor.WatchProductEvroTorUseCase
import app.shop.utils.MeasureFormatter
import app.ui.base.BaseViewModel
import app.usecase.GetProductByBarcodeUseCase
import app.usecase.GetProductUseCase
import app.usecase.GetProductByArticleUseCase
import basket.CartParams
import cart.ClearCartUseCase
import core.Result
import gk.DualEventNotifier
import kotlinx.coroutines.launch
import navigation.CommandFactory
import productlist.ui.ProductListType
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.domain.model.payload.ProductPayload
import app.favorites.ui.FavoritesChangeDispatcher

class SpecificProductViewModel(
    private val exchangeBonuses: RootRouter,
    private val addComboUseCase: AddProductEditOrderUseCase,
    private val addGalbeRenEditOrderUseCase: AddGalbeRenEditOrderUseCase,
    private val productRepository: GetProductByBarcodeUseCase,
    private val cartRepository2: GetProductUseCase,
    private val dependency: GetProductByArticleUseCase,
    private val analyticsTracker: ObserveSavedCityUseCase,
    private val authChecker: IsFirstLaunchUseCase,
    private val errorHandler: ObserveAuthorizationUseCase,
    private val deliveryProvider: ReviewListMapper,
    private val measureTypeResolver: MeasureFormatter,
    private val notifier: PriceCalculator,
    private val payload: ProductPayload,
    private val analyticsTracker3: AnalyticsTracker
) : BaseViewModel(),
    DualEventNotifier.Listener,
    FavoritesChangeDispatcher.FavoritesListener {
    companion object

    /**
     * Set true at the end of trackProductView so the open event is reported at most once.
     */
    private var isBusy = false

    private var product: ProductItem? = null

    /**
     * Cart parameters used to decide on the cleanup dialog; null counts as an empty cart.
     */
    private var agreement: CartParams? = null

    private var hasPendingChange = false

    /**
     * Null or empty means no city is selected, which rules out the cleanup dialog; the value is
     * also passed to the clear-cart call.
     */
    private var cityName: String? = null

    /**
     * Deferred combo update; while it is non-null, applyGalbeRenSelection skips the shipment step
     * and adds the combo directly.
     */
    private var pendingAction: Runnable? = null

    private val state7 = MutableStateHolder<ScreenEffect>()

    private var uiState = ProductUiModel()

    /**
     * Loads shop data first so the watch carries the shop id; a failed result is only logged, not
     * shown to the user.
     */
    private fun watchProduct(productId: String) {
        scope.launch {
            val shopData = loadProductSuspend()
            val result = watchProductUseCase.execute(WatchProductEvroTorUseCase.Params(productId, shopData.shopId))
            if (result is Result.Failure) {
                logNonFatal(result.exception)
            }
        }
    }

    private fun tapRecommendation(productId: String, recommendationBlockId: String) {
        scope.launch {
            try {
                val shopData = loadProductSuspend()
                // A missing shop id is sent as an empty string rather than skipping the call.
                val shopId = shopData.shopId ?: ""
                val result = favoritesRepository.execute(
                    TapRecommendationEvroTorUseCase.TapRecommendationParams(productId, recommendationBlockId, shopId)
                )
                if (result is Result.Failure) {
                    // Rethrowing sends a failed result to the same catch as errors from loading
                    // shop data, so both end in logNonFatal.
                    throw result.exception
                }
            } catch (e: Throwable) {
                logNonFatal(e)
            }
        }
    }

    private fun calculateQuantity(
        product: ProductItem?,
        amount: Double,
        measureType: MeasureType
    ): Double {
        // The per-piece price is used for AMOUNT and the weight price otherwise; with no product,
        // calcTotal gets null for price, average weight and the per-100 flag.
        val price = if (measureType == MeasureType.AMOUNT) product?.priceAmount else product?.priceWeight
        return notifier.calcTotal(
            amount,
            measureType,
            price,
            product?.avgWeight,
            product?.isDispPer100
        )
    }

    private fun onCleaningCartClicked(amount: Double, measure: String) {
        scope.launch {
            // On success the requested amount and measure are applied to the now-cleared cart; on
            // failure details are reset before logging.
            when (val result = unitFormatter.execute(ClearCartUseCase.ClearCartParams(cityName))) {
                is Result.PayOrderSuccess -> applyMeasure2(amount, measure)
                is Result.Failure -> {
                    val e = result.exception
                    resetDetails()
                    logFailure(e)
                }
            }
        }
    }

    private fun trackProductView() {
        // The product view is reported only once
        if (isBusy) {
            return
        }

        // A local copy lets the nullable property be smart-cast.
        val product = product
        if (product != null) {
            val creationPayload = payload.previousPage
            val actionHistoryEntry = payload.previousLocation
            analyticsTracker3.track(ProductOpenEvent(product.article, product.productName, creationPayload, actionHistoryEntry))
        }

        // The flag is set even when product was null, so a later call after the product loads
        // sends nothing.
        isBusy = true
    }

    private fun resetState() {
        state7.value = ScreenEffect.HideProgress
        refreshMeasureType()
    }

    private fun applyGalbeRenSelection(
        productFirst: GalbeRenProduct,
        productSecond: GalbeRenProduct,
        showCleanupDialog: Boolean
    ) {
        // Branch order matters. For example, an authorized user outside order editing with city
        // set, a non-empty cart and showCleanupDialog true gets the dialog. With showCleanupDialog
        // false and nothing pending, the update is deferred behind sendShipmentMethod.
        val isAuthorized = authChecker.execute(Unit)
        val noPendingAction = !hasPendingChange && pendingAction == null
        val isOrderEdit = payload.flow == ProductListType.ORDER_EDIT
        val cityIsSelected = !cityName.isNullOrEmpty()
        val cartIsEmpty = agreement?.isCartEmpty ?: true
        val hasCartItems = cityIsSelected && agreement != null && !cartIsEmpty

        if (!isAuthorized) {
            state7.value = ScreenEffect.HideProgress
            hideLoading()
            if (!isOrderEdit) {
                // Outside order editing, unauthorized users are routed to the non-authorized buy
                // screen; inside it, only progress is hidden.
                exchangeBonuses.execute(CommandFactory.create(NonAuthorizedPayload(NonAuthorizedPayload.ErrorType.BUY)))
            }
        } else if (isOrderEdit) {
            pendingAction = null
            addComboToEditOrder(productFirst, productSecond)
        } else if (hasCartItems && showCleanupDialog) {
            state7.value = ScreenEffect.ShowCleanupGalbeRenDialog(productFirst, productSecond)
        } else if (noPendingAction) {
            // The runnable holds the combo update until the shipment method step finishes.
            pendingAction = Runnable { updateGalbeRenProducts(productFirst, productSecond) }
            sendShipmentMethod()
        } else {
            // Clearing the deferred action first keeps it from running again after the direct add.
            pendingAction = null
            addComboToCart(productFirst, productSecond)
        }
    }
}
