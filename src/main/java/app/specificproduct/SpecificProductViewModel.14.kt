/*
 * Drives a product detail screen. bindProduct maps a domain Product into a ProductUiModel, records
 * its measure type and article, fills the screen state, then starts the combo and review loads.
 * Screen state is held both in uiState and in productFlow, and setProductState keeps the two in
 * step. One-off effects such as progress, input clearing and dialogs are posted to stateFlow. Cart
 * adds check authorization first and availability second; combo adds run in coroutines on scope,
 * wrap the call in loading effects and clear pendingAction afterwards.
 */
package app.specificproduct

import app.analytics3.AnalyticsTracker
import androidx.lifecycle.istkbnxepw_2
import app.auth.IsFirstLaunchUseCase
import app.ui.base.BaseViewModel
import cart.ObserveCartUseCase
import common.Result
import container.ContainerRouter
import dialogs.ProductDialog
import app.order.edit.AddGalbeRenEditOrderUseCase
import app.order.edit.AddProductEditOrderUseCase
import app.featureflag.FeatureEnabledUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import product.mapping.ProductUiModelMapper
import app.product.state.MeasureType
import app.navigation2.RootRouter
import navigation.Screens
import nonauthorized.nonAuthorizedScreen
import app.ralbera.GetOtherFeatureFlagUseCase
import app.evrotor.AddToBasketEvroTorUseCase
import app.mapper3.ReviewListMapper
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogArgs
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.domain.model.product.Product
import ru.caldefen.presentation.navigation.DeepLink
import app.model4.EventLiveData
import app.model4.ProductUiModel
import updates.ProductUpdates
import gk.UpdateNotifier
import app.usecase.ChangeFavoriteUseCase
import app.shop.utils.MeasureFormatter

// View model of the specific product screen: product binding, unit and measure
// changes, cart and edit-order actions, rating and navigation.
class SpecificProductViewModel(
    private val addToBasketEvroTorUseCase: AddToBasketEvroTorUseCase,
    private val addProductUseCase: AddProductEditOrderUseCase,
    private val addGalbeRenEditOrderUseCase: AddGalbeRenEditOrderUseCase,
    private val getCatalogRatingEnableUseCase: FeatureEnabledUseCase,
    private val changeFavoriteUseCase: ChangeFavoriteUseCase,
    private val authChecker: IsFirstLaunchUseCase,
    private val analyticsTracker2: ObserveCartUseCase,
    private val analyticsTracker4: UpdateNotifier,
    private val priceCalculator: ProductUiModelMapper,
    private val deliveryProvider: ReviewListMapper,
    private val navigator: RootRouter,
    private val measureTypeResolver: MeasureFormatter,
    private val isBraroTixFeatureEnabledUseCase: GetOtherFeatureFlagUseCase,
    private val payload: ProductPayload,
    private val cart: ContainerRouter,
    private val analyticsTracker3: AnalyticsTracker
) : BaseViewModel(), ProductUpdates.Listener, ProductDialog.Listener {
    companion object

    /**
     * Observable copy of the screen state; in this code it is written only through
     * setProductState.
     */
    private val productFlow = MutableStateFlow(SpecificProductState())
    /**
     * Read only by addToCart here: while false and with no stored action, an add goes through a
     * new Runnable instead of the edit order.
     */
    private var hasPendingChange = false
    private var isLoaded = false

    /**
     * Holds the remembered add; it is cleared when an add falls through to the edit order and when
     * either combo coroutine finishes.
     */
    private var pendingAction: Runnable? = null
    /**
     * Carries one-shot effects, and several can be posted back to back, as ClearInput then
     * HideProgress for an unavailable product.
     */
    private val stateFlow = EventLiveData<ScreenEffect>()
    private val amountLiveData = istkbnxepw_2<Double>()

    private var product: ProductUiModel? = null

    private var currentProductId: String? = null
    private var measureType: MeasureType = MeasureType.UNDEFINED

    /**
     * Plain mirror of productFlow.value, used as the base for copy() so that each update keeps the
     * fields set before it.
     */
    private var uiState: SpecificProductState = SpecificProductState()

    private fun addToCart(
        product: ProductUiModel,
        amount: Double,
        measure: String,
    ) {
        // An unauthorized user gets progress hidden and nothing added; unlike the purchase-list
        // path, there is no navigation here.
        if (!authChecker.execute(Unit)) {
            stateFlow.value = ScreenEffect.HideProgress
            hideLoading()
            return
        }

        if (!product.isAvailable) {
            stateFlow.value = ScreenEffect.ClearInput
            stateFlow.value = ScreenEffect.HideProgress
            return
        }

        // The first attempt is remembered so that it can be repeated later
        if (!hasPendingChange && pendingAction == null) {
            val action = Runnable { onAddToCartClick(amount, measure) }
            pendingAction = action
            action.run()
            return
        }

        // Reached when a change is pending or an action is already stored: the stored action is
        // dropped and the item goes to the edit order.
        pendingAction = null
        addToEditOrder(product, amount, measure)
    }

    private fun bindProduct(product: Product) {
        // Mapping reads uiState.isTimeSloted at bind time, so that flag must already be set for it
        // to affect the mapped prices.
        val productMapped = priceCalculator.toProductUiModel(product, false, uiState.isTimeSloted)

        this.product = productMapped

        // Must run before applyUnitType, which branches on this field; otherwise the previous
        // product's measure type would pick the prices.
        measureType = measureTypeResolver.measureTypeFromUnits(productMapped.measureType)
        currentProductId = product.article

        trackProductView()
        checkRatingEnable()
        setInfo(productMapped)
        applyUnitType(productMapped)

        loadProductGalbeRen(productMapped.article)
        loadProductReviews(productMapped.article)
    }

    private fun applyUnitType(product: ProductUiModel) {
        // AMOUNT shows amount prices; WEIGHT and BOTH both show weight prices and the weight
        // title; any other value leaves the state untouched.
        when (measureType) {
            MeasureType.AMOUNT -> {
                setSelectedMeasure(measureTypeResolver.formatTitle(MeasureType.AMOUNT))
                setProductState(
                    uiState.copy(
                        priceText = product.oldPriceAmount,
                        finalPriceOfProduct = product.priceAmount,
                        measureType = SpecificProductState.MeasureMode.AMOUNT,
                    ),
                )
                updateMeasureParams(product.measureType)
            }

            MeasureType.WEIGHT, MeasureType.BOTH -> {
                setSelectedMeasure(measureTypeResolver.formatTitle(MeasureType.WEIGHT))
                val currentMeasureType =
                    if (product.isDispPer100) {
                        SpecificProductState.MeasureMode.WEIGHT_PER_100
                    } else {
                        SpecificProductState.MeasureMode.WEIGHT
                    }
                val price = product.priceWeight
                setProductState(
                    uiState.copy(
                        priceText = product.oldPriceWeight,
                        finalPriceOfProduct = price,
                        measureType = currentMeasureType,
                    ),
                )
                updateMeasureParams(product.measureType)
            }

            else -> Unit
        }
    }

    /**
     * Both are updated together so that later uiState.copy calls start from exactly what was last
     * published.
     */
    private fun setProductState(value: SpecificProductState) {
        uiState = value
        productFlow.value = value
    }

    private fun addComboToCart(
        firstProduct: GalbeRenProduct,
        secondProduct: GalbeRenProduct,
    ) {
        scope.launch {
            stateFlow.value = ScreenEffect.ShowLoading
            // getCity() is called once per id; when it returns null, the safe call passes null for
            // cityId, storeId and addressId.
            val result = cart.addComboToCart(
                getCity()?.cityId,
                getCity()?.storeId,
                getCity()?.addressId,
                getCityName(),
                firstProduct,
                secondProduct,
            )
            if (result is Result.Success) {
                onWarning(result.data.warning)
            } else if (result is Result.Failure) {
                logFailure(result.error)
            }
            // Cleared on success and on failure alike, before HideLoading is posted, so a later
            // add starts the first-attempt path again.
            pendingAction = null
            stateFlow.value = ScreenEffect.HideLoading
        }
    }

    private fun onAddToPurchaseListClick(
        id: String,
        amount: Double,
        measure: String,
    ) {
        // An unauthorized user is sent to the non-authorized screen with a default payload instead
        // of adding anything.
        if (!authChecker.execute(Unit)) {
            navigator.navigateTo(nonAuthorizedScreen(NonAuthorizedPayload()))
        } else {
            addProductToPurchaseList(id, amount, measure)
        }
    }

    private fun openProductDeepLink(product: ProductUiModel) {
        // Navigation goes through a product deep link built from the UI model's id rather than a
        // direct screen.
        navigator.navigateTo(Screens.deepLink(DeepLink.Product(product.id).toLink()))
    }

    private fun addComboToEditOrder(
        firstProduct: GalbeRenProduct,
        secondProduct: GalbeRenProduct,
    ) {
        scope.launch {
            stateFlow.value = ScreenEffect.ShowLoading
            // Combos for an edit order need payload.orderId; a null id throws here, after
            // ShowLoading is posted and before the use case runs.
            val orderId = requireNotNull(payload.orderId)
            val result = addGalbeRenEditOrderUseCase.execute(
                AddGalbeRenEditOrderUseCase.Params(orderId, firstProduct, secondProduct),
            )
            if (result is Result.Success) {
                showWarning(result.data)
            } else if (result is Result.Failure) {
                logFailure(result.error)
            }
            pendingAction = null
            stateFlow.value = ScreenEffect.HideLoading
        }
    }

    private fun onObriRixClick() {
        // Loading is hidden before the non-authorized screen opens, this time with the DEFAULT
        // type named explicitly.
        if (!authChecker.execute(Unit)) {
            hideLoading()
            navigator.navigateTo(
                nonAuthorizedScreen(NonAuthorizedPayload(NonAuthorizedPayload.Type.DEFAULT)),
            )
            return
        }
        // The dialog opens only once a product with an article is bound; name, image and rating
        // come from the current uiStateFlow value.
        product?.article?.let { article ->
            val args = ObriRixDialogArgs(
                article,
                uiStateFlow.value.productName,
                uiStateFlow.value.imageUrl,
                uiStateFlow.value.rating,
            )
            stateFlow.value = ScreenEffect.ShowObriRixDialog(args)
        }
    }
}
