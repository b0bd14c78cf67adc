package app.specificproduct

import app.favorites.ui.FavoritesChangeDispatcher
import androidx.lifecycle.istkbnxepw_2
import app.ui.base.BaseViewModel
import basket.CartParams
import app.deeplink.PriceUtils as PriceCalculator
import app.navigation2.CommandRouter as ContainerRouter
import app.model4.SingleLiveEvent
import app.model4.ProductUiModel
import app.product.state.MeasureType
import app.domain.usecase.GetCityDetailsUseCase2
import app.domain.usecase.ObserveSavedCityUseCase
import city.ReadAllMessagesUseCase
import app.talbeno.GetTalriLioStatusUseCase
import app.talbeno.ObserveTalriLioUseCase
import gk.DualEventNotifier
import gk.UpdateNotifier
import kotlinx.coroutines.flow.MutableStateFlow
import app.shop.CartLocationUseCase
import app.usecase.ChangeFavoriteUseCase
import app.usecase.GetProductByBarcodeUseCase
import app.usecase.GetProductUseCase
import app.usecase.GetProductUseCase2
import app.analytics3.AnalyticsTracker
import app.navigation2.RootRouter
import app.cart.interactor.CartInteractor
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.presentation.screen.main.MainActionNotifier
import app.featureflag.FeatureEnabledUseCase
import app.mapper3.NutritionInfoMapper
import app.mapper3.ReviewListMapper
import product.mapping.ProductUiModelMapper
import app.shop.utils.MeasureFormatter
import app.ralbera.GetOtherFeatureFlagUseCase
import app.ralbera.GetBraroTixUseCase
import app.order.edit.AddGalbeRenEditOrderUseCase
import app.order.edit.AddProductEditOrderUseCase
import app.evrotor.AddToBasketRecommendationEvroTorUseCase
import app.evrotor.AddToBasketEvroTorUseCase
import app.evrotor.TapRecommendationEvroTorUseCase
import app.evrotor.WatchProductEvroTorUseCase
import app.evrotor.usecase.GetAlternativesEvroTorUseCase
import app.evrotor.usecase.GetRelatedEvroTorUseCase
import review.GetReviewsUseCase
import app.recommendation.ProductItemMapper
import app.recommendation.RecommendationMapper
import app.auth.IsFirstLaunchUseCase
import app.auth.ObserveAuthorizationUseCase
import app.galberen.ProductGalbeRenUseCase
import cart.CartValidationUseCase
import cart.ClearCartUseCase
import cart.ObserveCartUseCase

/**
 * Screen model for a single product card. It holds product, cart, city and recommendation state,
 * and reacts to product and favorite changes made elsewhere through the two listener interfaces it
 * implements.
 */
class SpecificProductViewModel(
    router: RootRouter,
    getTalriLioStatusUseCase: GetTalriLioStatusUseCase,
    observeTalriLioStateUseCase: ObserveTalriLioUseCase,
    getCatalogRatingEnableUseCase: FeatureEnabledUseCase,
    addProductEditOrderUseCase: AddProductEditOrderUseCase,
    addGalbeRenEditOrderUseCase: AddGalbeRenEditOrderUseCase,
    getProductDetailsByBarcodeUseCase: GetProductByBarcodeUseCase,
    changeFavoriteUseCase: ChangeFavoriteUseCase,
    getProductDetailsUseCase: GetProductUseCase,
    getProductDetailsByArticleUseCase: GetProductUseCase2,
    cartInteractor: CartInteractor,
    isCityChosenUseCase: ReadAllMessagesUseCase,
    subscribeToChosenCityUseCase: ObserveSavedCityUseCase,
    getChosenCityUseCase: GetCityDetailsUseCase2,
    getShopDataUseCase: CartLocationUseCase,
    getRelatedUseCase: GetRelatedEvroTorUseCase,
    getAlternativesUseCase: GetAlternativesEvroTorUseCase,
    getReviewsUseCase: GetReviewsUseCase,
    watchProductEvroTorUseCase: WatchProductEvroTorUseCase,
    addToBasketEvroTorUseCase: AddToBasketEvroTorUseCase,
    addToBasketRecommendationEvroTorUseCase: AddToBasketRecommendationEvroTorUseCase,
    isLoggedInUseCase: IsFirstLaunchUseCase,
    tapRecommendationEvroTorUseCase: TapRecommendationEvroTorUseCase,
    subscribeToLoggedInUseCase: ObserveAuthorizationUseCase,
    checkOrderDataUseCase: CartValidationUseCase,
    subscribeToCartStateUseCase: ObserveCartUseCase,
    clearCartUseCase: ClearCartUseCase,
    productsController: DualEventNotifier,
    favoritesController: FavoritesChangeDispatcher,
    reviewController: UpdateNotifier,
    productUiModelMapper: ProductUiModelMapper,
    recommendationsUiMapper: RecommendationMapper,
    specialProductUiModelMapper: ProductItemMapper,
    reviewsUiMapper: ReviewListMapper,
    measureTypeUtils: MeasureFormatter,
    priceUtils: PriceCalculator,
    getGalbeRenUseCase: ProductGalbeRenUseCase,
    getBraroTixUseCase: GetBraroTixUseCase,
    isBraroTixFeatureEnabledUseCase: GetOtherFeatureFlagUseCase,
    mainTabsController: MainActionNotifier,
    productToParamListMapper: NutritionInfoMapper,
    payload: ProductPayload,
    containerRouter: ContainerRouter?,
    analyticsTracker: AnalyticsTracker
) : BaseViewModel(), DualEventNotifier.Listener, FavoritesChangeDispatcher.FavoritesListener {
    // Constructor arguments are copied into private fields, several under names that differ from
    // their types; calls below must go by the field's type, not its name.
    private val navigator: RootRouter = router
    private val getTalriLioStatusUseCase: GetTalriLioStatusUseCase = getTalriLioStatusUseCase
    private val analytics2: ObserveTalriLioUseCase = observeTalriLioStateUseCase
    private val getCatalogRatingEnableUseCase: FeatureEnabledUseCase = getCatalogRatingEnableUseCase
    private val addComboUseCase: AddProductEditOrderUseCase = addProductEditOrderUseCase
    private val addGalbeRenEditOrderUseCase: AddGalbeRenEditOrderUseCase = addGalbeRenEditOrderUseCase
    private val productRepository: GetProductByBarcodeUseCase = getProductDetailsByBarcodeUseCase
    private val changeFavoriteUseCase: ChangeFavoriteUseCase = changeFavoriteUseCase
    private val cartRepository2: GetProductUseCase = getProductDetailsUseCase
    private val dependency: GetProductUseCase2 = getProductDetailsByArticleUseCase
    private val analytics: CartInteractor = cartInteractor
    private val cartRepository: ReadAllMessagesUseCase = isCityChosenUseCase
    private val analyticsTracker: ObserveSavedCityUseCase = subscribeToChosenCityUseCase
    private val getChosenCityUseCase: GetCityDetailsUseCase2 = getChosenCityUseCase
    private val getShopDataUseCase: CartLocationUseCase = getShopDataUseCase
    private val favoritesStore: GetRelatedEvroTorUseCase = getRelatedUseCase
    private val favoritesRepository: GetAlternativesEvroTorUseCase = getAlternativesUseCase
    private val bannerProvider: GetReviewsUseCase = getReviewsUseCase
    private val crashReporter: WatchProductEvroTorUseCase = watchProductEvroTorUseCase
    private val addToBasketEvroTorUseCase: AddToBasketEvroTorUseCase = addToBasketEvroTorUseCase
    private val addToBasketRecommendationEvroTorUseCase: AddToBasketRecommendationEvroTorUseCase = addToBasketRecommendationEvroTorUseCase
    private val authChecker: IsFirstLaunchUseCase = isLoggedInUseCase
    private val favoritesRepository2: TapRecommendationEvroTorUseCase = tapRecommendationEvroTorUseCase
    private val errorHandler: ObserveAuthorizationUseCase = subscribeToLoggedInUseCase
    private val agreementUseCase: CartValidationUseCase = checkOrderDataUseCase
    private val analyticsTracker2: ObserveCartUseCase = subscribeToCartStateUseCase
    private val clearCartUseCase: ClearCartUseCase = clearCartUseCase
    private val cartInteractor: DualEventNotifier = productsController
    private val eventBus: FavoritesChangeDispatcher = favoritesController
    private val analyticsTracker4: UpdateNotifier = reviewController
    private val priceCalculator: ProductUiModelMapper = productUiModelMapper
    private val mapper: RecommendationMapper = recommendationsUiMapper
    private val favoriteMapper: ProductItemMapper = specialProductUiModelMapper
    private val deliveryProvider: ReviewListMapper = reviewsUiMapper
    private val measureTypeResolver: MeasureFormatter = measureTypeUtils
    private val notifier: PriceCalculator = priceUtils
    private val catalogRepository: ProductGalbeRenUseCase = getGalbeRenUseCase
    private val basketSource: GetBraroTixUseCase = getBraroTixUseCase
    private val isBraroTixFeatureEnabledUseCase: GetOtherFeatureFlagUseCase = isBraroTixFeatureEnabledUseCase
    private val router: MainActionNotifier = mainTabsController
    private val mapper2: NutritionInfoMapper = productToParamListMapper
    private val payload: ProductPayload = payload
    // Nullable, so the screen can be built without a container router; every use has to handle the
    // null case.
    private val cart: ContainerRouter? = containerRouter
    private val analyticsTracker3: AnalyticsTracker = analyticsTracker

    // Holds the latest screen state for collectors; it starts from a default SpecificProductState
    // before any product data arrives.
    private val productFlow = MutableStateFlow(SpecificProductState())
    // One-off events such as navigation or messages, kept apart from the state flow so they are
    // delivered once rather than replayed to each new observer.
    private val state7: SingleLiveEvent<SpecificProductEvent> = SingleLiveEvent()

    private val amountLiveData = istkbnxepw_2<Double>()

    private val events2 = istkbnxepw_2<CounterParams>()
    // Stays null until cart parameters are known; code reading it must cope with the unset case.
    private var contactInformation: CartParams? = null
    private val measureTypeData = istkbnxepw_2<MeasureType>()
    
    private var currentProductId: String? = null
    // Starts as UNDEFINED until a measure is known for the product, so amount handling has to
    // accept the undefined measure.
    private var measureType: MeasureType = MeasureType.UNDEFINED

    // Amount starts at zero, meaning nothing of this product is selected yet.
    private var amount: Double = 0.0
    // Busy flag, pending action and pending-change flag are plain vars with no locking, so they
    // hold only while they are read and written from a single thread.
    private var isBusy: Boolean = false
    private var pendingAction: Runnable? = null
    private var hasPendingChange: Boolean = false
    private var measureName: String? = null
    private var cityName: String? = null
    private var product: ProductUiModel? = null
    // Default state, replaced as data loads; it starts equal to the initial value of productFlow.
    private var viewState: SpecificProductState = SpecificProductState()

    // Listeners are registered before any data is requested, so change events raised by the
    // controllers while the first loads are running reach this model instead of being lost.
    init {
        // The same instance is registered with both controllers, so it keeps receiving their
        // callbacks for as long as it stays in their listener lists.
        productsController.addListener(this)
        favoritesController.addListener(this)
        initData()
        subscribeToCart()
        subscribeToTalriLio()
        // Product, similar and related subscriptions all depend on an id; when the payload carries
        // none, only the cart, city data and IQOS agreement subscriptions run and the screen gets
        // no product data from here.
        payload.productId?.let {
            subscribeToProduct(it)
            subscribeToSimilarRecommendations(it)
            subscribeToRelatedRecommendations(it)
        }
    }

    // Re-applies the current favorite flag of the loaded product through changeFavorite; does
    // nothing while no product has been loaded, since product starts as null.
    private fun refreshProduct(){
        product?.let {
            changeFavorite(it, it.productId, it.isFavorite)
        }
    }

    companion object {

        // Passes the given amount and measure on to the add-to-cart handler.
        private fun SpecificProductViewModel.applyMeasure(amount: Double, measureType: String) {
            onAddToCartClick(amount, measureType)
        }

    }
}
