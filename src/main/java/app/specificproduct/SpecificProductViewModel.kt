/*
 * Drives a single product screen: it resolves the current shop from the cart parameters, loads one
 * product by id, barcode or article, and maps it into an immutable Model that is published through
 * stateFlow. One-shot ScreenEffect values go out through stateLiveData, and counter settings and
 * the computed total go out through their own LiveData. Work starts in init, which subscribes to
 * the sign-in and city stream, cart state and TalriLio state, and continues through handleEvent
 * and the DualEventNotifier and FavoritesChangeDispatcher callbacks. Actions that need a shipment
 * method first are stored in pendingAction; onSecondEvent replays the stored action and
 * onFirstEvent drops it.
 */
package app.specificproduct

import analytics.AnalyticsData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics3.AnalyticsTracker
import app.auth.IsLoggedInUseCase
import app.auth.ObserveAuthorizationUseCase
import app.cart.interactor.CartInteractor
import app.dalritra.SpecialProductUiModel
import app.deeplink.PriceUtils as PriceCalculator
import app.delivery2.shipmentMethodScreen
import app.domain.usecase.GetChosenCityUseCase
import app.domain.usecase.HasSavedCityUseCase
import app.domain.usecase.ObserveSavedCityUseCase
import app.evrotor.AddToBasketEvroTorUseCase
import app.evrotor.AddToBasketRecommendationEvroTorUseCase
import app.evrotor.TapRecommendationEvroTorUseCase
import app.evrotor.WatchProductEvroTorUseCase
import app.evrotor.usecase.GetAlternativesEvroTorUseCase
import app.evrotor.usecase.GetRelatedEvroTorUseCase
import app.favorites.ui.FavoritesChangeDispatcher
import app.featureflag.FeatureEnabledUseCase
import app.talbeno.GetTalriLioStatusUseCase
import app.talbeno.ObserveTalriLioUseCase
import app.galberen.GetGalbeRenForSpecificProductScreenUseCase
import app.inject.nonauthorized.toScreen
import app.mapper3.NutritionInfoMapper
import app.mapper3.ReviewListMapper
import app.model.StickerUiModel
import app.navigation2.CommandRouter as ContainerRouter
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import app.order.edit.AddGalbeRenEditOrderUseCase
import app.order.edit.AddProductEditOrderUseCase
import app.order.ui.EventLiveData
import app.order.ui.ProductUiModel
import app.orderedit.editOrderScreen
import app.product.state.MeasureType
import app.ralbera.GetBraroTixUseCase
import app.ralbera.GetOtherFeatureFlagUseCase
import app.recommendation.ProductItemMapper
import app.recommendation.RecommendationMapper
import app.result.Result
import app.result.safeResult
import app.review.ui.reviewProductFragment
import app.shop.CartLocationUseCase
import app.shop.utils.MeasureFormatter
import app.shop2.ShopData
import app.ui.base.BaseViewModel
import app.usecase.ChangeFavoriteUseCase
import app.usecase.GetProductByBarcodeUseCase
import app.usecase.GetProductUseCase
import app.usecase.GetProductByArticleUseCase
import basket.AddToBasketResult
import basket.CartParams
import basket.CartState
import basket.fromCart
import basket.isChangedFromParams
import basket.isDeliveryFilled
import cart.CartValidationUseCase
import cart.ClearCartUseCase
import cart.ObserveCartUseCase
import gk.DualEventNotifier
import gk.UpdateNotifier
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import product.mapping.ProductUiModelMapper
import productlist.ui.ProductListType
import recommendations.RecommendationUiModel as RecommendationProduct
import recommendations.RecommendationsUiModel
import resources.R
import review.GetReviewsUseCase
import ru.caldefen.analytics.AnalyticsLocation
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogArgs
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogArgs
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogArgs
import ru.caldefen.domain.feature.videoplayer.store.VideoPlayerArgs
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.domain.model.payload.EditOrderPayload
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.domain.model.payload.ShipmentMethodPayload
import ru.caldefen.domain.model.product.Product
import ru.caldefen.domain.model.review.Reviews
import ru.caldefen.presentation.model.MeasureParamsUiModel
import ru.caldefen.presentation.navigation.DeepLink
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainActionNotifier
import ui.galberen.GalbeRenUiModel
import videoplayer.videoPlayerScreen

/**
 * The declared type of each private field, not its name, tells which dependency it holds. For
 * example, analytics is the CartInteractor, cartInteractor is the DualEventNotifier, router is the
 * MainActionNotifier, navigator is the RootRouter and cart is the optional ContainerRouter. Check
 * the type before reusing a field.
 */
internal class SpecificProductViewModel(
    router: RootRouter,
    getTalriLioStatusUseCase: GetTalriLioStatusUseCase,
    observeTalriLioStateUseCase: ObserveTalriLioUseCase,
    getCatalogRatingEnableUseCase: FeatureEnabledUseCase,
    addProductEditOrderUseCase: AddProductEditOrderUseCase,
    addGalbeRenEditOrderUseCase: AddGalbeRenEditOrderUseCase,
    getProductDetailsByBarcodeUseCase: GetProductByBarcodeUseCase,
    changeFavoriteUseCase: ChangeFavoriteUseCase,
    getProductDetailsUseCase: GetProductUseCase,
    getProductDetailsByArticleUseCase: GetProductByArticleUseCase,
    cartInteractor: CartInteractor,
    isCityChosenUseCase: HasSavedCityUseCase,
    subscribeToChosenCityUseCase: ObserveSavedCityUseCase,
    getChosenCityUseCase: GetChosenCityUseCase,
    getShopDataUseCase: CartLocationUseCase,
    getRelatedUseCase: GetRelatedEvroTorUseCase,
    getAlternativesUseCase: GetAlternativesEvroTorUseCase,
    getReviewsUseCase: GetReviewsUseCase,
    watchProductEvroTorUseCase: WatchProductEvroTorUseCase,
    addToBasketEvroTorUseCase: AddToBasketEvroTorUseCase,
    addToBasketRecommendationEvroTorUseCase: AddToBasketRecommendationEvroTorUseCase,
    isLoggedInUseCase: IsLoggedInUseCase,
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
    getGalbeRenUseCase: GetGalbeRenForSpecificProductScreenUseCase,
    getBraroTixUseCase: GetBraroTixUseCase,
    isBraroTixFeatureEnabledUseCase: GetOtherFeatureFlagUseCase,
    mainTabsController: MainActionNotifier,
    productToParamListMapper: NutritionInfoMapper,
    payload: ProductPayload,
    containerRouter: ContainerRouter?,
    analyticsTracker: AnalyticsTracker
) : BaseViewModel(), DualEventNotifier.Listener, FavoritesChangeDispatcher.FavoritesListener {
    // navigator is the RootRouter used for the non-authorized screen, sharing, the video player,
    // the review screen and the shipment method start screen. getRouter returns it only when no
    // ContainerRouter was injected.
    private val navigator: RootRouter = router
    private val getTalriLioStatusUseCase: GetTalriLioStatusUseCase = getTalriLioStatusUseCase
    private val analytics2: ObserveTalriLioUseCase = observeTalriLioStateUseCase
    private val getCatalogRatingEnableUseCase: FeatureEnabledUseCase = getCatalogRatingEnableUseCase
    private val addComboUseCase: AddProductEditOrderUseCase = addProductEditOrderUseCase
    private val addGalbeRenEditOrderUseCase: AddGalbeRenEditOrderUseCase = addGalbeRenEditOrderUseCase
    private val productRepository: GetProductByBarcodeUseCase = getProductDetailsByBarcodeUseCase
    private val changeFavoriteUseCase: ChangeFavoriteUseCase = changeFavoriteUseCase
    private val cartRepository2: GetProductUseCase = getProductDetailsUseCase
    private val dependency: GetProductByArticleUseCase = getProductDetailsByArticleUseCase
    // The CartInteractor performs the actual cart changes: addToCart for a single product,
    // addGalbeRenToCart for a combo pair, and getCartParams for the initial cart parameters.
    private val analytics: CartInteractor = cartInteractor
    private val cartRepository: HasSavedCityUseCase = isCityChosenUseCase
    private val analyticsTracker: ObserveSavedCityUseCase = subscribeToChosenCityUseCase
    private val getChosenCityUseCase: GetChosenCityUseCase = getChosenCityUseCase
    private val getShopDataUseCase: CartLocationUseCase = getShopDataUseCase
    private val favoritesStore: GetRelatedEvroTorUseCase = getRelatedUseCase
    private val favoritesRepository: GetAlternativesEvroTorUseCase = getAlternativesUseCase
    private val bannerProvider: GetReviewsUseCase = getReviewsUseCase
    private val crashReporter: WatchProductEvroTorUseCase = watchProductEvroTorUseCase
    private val addToBasketEvroTorUseCase: AddToBasketEvroTorUseCase = addToBasketEvroTorUseCase
    private val addToBasketRecommendationEvroTorUseCase: AddToBasketRecommendationEvroTorUseCase = addToBasketRecommendationEvroTorUseCase
    private val authChecker: IsLoggedInUseCase = isLoggedInUseCase
    private val favoritesRepository2: TapRecommendationEvroTorUseCase = tapRecommendationEvroTorUseCase
    private val errorHandler: ObserveAuthorizationUseCase = subscribeToLoggedInUseCase
    private val agreementUseCase: CartValidationUseCase = checkOrderDataUseCase
    private val analyticsTracker2: ObserveCartUseCase = subscribeToCartStateUseCase
    private val clearCartUseCase: ClearCartUseCase = clearCartUseCase
    // This DualEventNotifier is the productsController passed to the constructor. init registers
    // this ViewModel on it, so onFirstEvent and onSecondEvent arrive here, and onCleared removes
    // the listener again.
    private val cartInteractor: DualEventNotifier = productsController
    private val eventBus: FavoritesChangeDispatcher = favoritesController
    private val analyticsTracker4: UpdateNotifier = reviewController
    private val priceCalculator: ProductUiModelMapper = productUiModelMapper
    private val mapper: RecommendationMapper = recommendationsUiMapper
    private val favoriteMapper: ProductItemMapper = specialProductUiModelMapper
    private val deliveryProvider: ReviewListMapper = reviewsUiMapper
    private val measureTypeResolver: MeasureFormatter = measureTypeUtils
    private val notifier: PriceCalculator = priceUtils
    private val catalogRepository: GetGalbeRenForSpecificProductScreenUseCase = getGalbeRenUseCase
    private val basketSource: GetBraroTixUseCase = getBraroTixUseCase
    private val isBraroTixFeatureEnabledUseCase: GetOtherFeatureFlagUseCase = isBraroTixFeatureEnabledUseCase
    // The MainActionNotifier is used only to switch to the cart tab when the view-cart event
    // arrives.
    private val router: MainActionNotifier = mainTabsController
    private val mapper2: NutritionInfoMapper = productToParamListMapper
    private val payload: ProductPayload = payload
    // This optional ContainerRouter takes precedence in getRouter. When it is null,
    // screen-internal navigation and exit fall back to navigator.
    private val cart: ContainerRouter? = containerRouter
    private val analyticsTracker3: AnalyticsTracker = analyticsTracker

    // Holds the latest screen state for collectors; it starts from a default Model
    // before any product data arrives.
    private val productFlow = MutableStateFlow(Model())
    // Every one-shot effect is written here and exposed as stateLiveData. Several methods write
    // two effects in a row, such as ClearInput then HideProgress, or a message then RefreshCart,
    // so the order of these assignments is part of the behaviour.
    private val state7: EventLiveData<ScreenEffect> = EventLiveData()

    // Holds the total price computed by calculateQuantity for the current amount and measure. It
    // is written by updateWeightMeasure, updateAmount and recalculateTotal.
    private val amountLiveData = MutableLiveData<Double>()

    // Holds the counter configuration: default amount, step, minimum and measure.
    // updateMeasureParams fills it from the product's units, and updateWeightMeasure and
    // updateAmount fill it through createCounterParams.
    private val events2 = MutableLiveData<CounterParams>()
    // The latest cart parameters. The value stays null until a Filled cart state or a
    // getCartParams result arrives, and clearPendingState resets it. getShopData resolves the shop
    // from it, the recommendation calls read its delivery type, and the cleanup-dialog and
    // isContainsIqos checks read its cart flags.
    private var contactInformation: CartParams? = null
    private val measureTypeData = MutableLiveData<MeasureType>()
    
    // Holds the loaded product's article rather than its id. It is set in bindProduct, used as the
    // purchase-list key, and compared against combo product ids in openGalbeRenProduct.
    private var currentProductId: String? = null
    // Derived from the product's units in bindProduct. BOTH marks a product that can be counted in
    // pieces or by weight, and only then do updateAmount and updateWeightMeasure push prices and
    // the switch flag into the state.
    private var measureType: MeasureType = MeasureType.UNDEFINED

    // The counter value currently entered. It is changed only through updateMeasureValue, so every
    // change also re-evaluates the quantity warning.
    private var amount: Double = 0.0
    // Set once by trackProductView and never reset. bindProduct runs again on every reload after a
    // cart change, and this flag keeps those reloads from reporting the product view again.
    private var isBusy: Boolean = false
    // The action postponed until a shipment method is chosen. onSecondEvent runs it and
    // onFirstEvent drops it. A non-null value also makes applyAmount and applyGalbeRenSelection
    // perform the add directly instead of deferring again.
    private var pendingAction: Runnable? = null
    // This flag is true when the last CartValidationUseCase result allowed adding directly, or
    // after any edit-order or combo result passed through changeState. When it is false and
    // nothing is deferred, adding first opens the shipment method screen.
    private var hasPendingChange: Boolean = false
    // The label of the selected measure as returned by getMeasureLabel. It is the key into
    // product.units and is parsed back into a MeasureType when the screen needs to know which mode
    // is active.
    private var measureName: String? = null
    // Copied from the cart params' partnerCode. It is passed to ClearCartUseCase and
    // addGalbeRenToCart, and a non-empty value is one of the conditions for offering the cleanup
    // dialog.
    private var cityName: String? = null
    // The mapped product. It stays null until bindProduct runs, and most handlers do nothing while
    // it is null, including the favorite toggle, sharing, the review dialog and the quantity
    // warning.
    private var product: ProductUiModel? = null
    // Mirror of productFlow.value. It lets every update build on uiState.copy without reading the
    // flow, and it must only be written through setProductState so the two never diverge.
    private var uiState: Model = Model()

    // The listeners are registered first, and then initData starts the sign-in and city stream
    // whose first emission triggers the first product load through setFavoriteMode. Watch and
    // recommendation requests need payload.productId, so a screen opened only by barcode or
    // article skips them.
    init {
        productsController.addListener(this)
        favoritesController.addListener(this)
        initData()
        subscribeToCart()
        subscribeToTalriLio()
        payload.productId?.let {
            watchProduct(it)
            subscribeToSimilarRecommendations(it)
            subscribeToRelatedRecommendations(it)
        }
    }

    val stateLiveData: LiveData<ScreenEffect>
        get() = state7

    val measureTypeLiveData: LiveData<MeasureType>
        get() = measureTypeData

    val totalPriceLiveData: LiveData<Double>
        get() = amountLiveData

    val counterParamsLiveData: LiveData<CounterParams>
        get() = events2

    val stateFlow: StateFlow<Model>
        get() = productFlow.asStateFlow()

    // Toggles the favorite state of the loaded product. Its current isFavorite is passed as the
    // third argument, which becomes the isSlow value sent to ChangeFavoriteUseCase. Nothing
    // happens before a product is bound.
    private fun refreshProduct(){
        product?.let {
            changeFavorite(it, it.id, it.isFavorite)
        }
    }

    // BooleanFlowMapper turns the paired sign-in flag and city details into a Boolean flow, and
    // each distinct value goes to setFavoriteMode. catch logs an upstream error, after which the
    // flow completes, so later sign-in or city changes are no longer observed.
    private fun initData() {

        scope.launch {
            BooleanFlowMapper(observeCityDetails())
                .distinctUntilChanged()
                .catch { e -> logError(e) }
                .collect(::setFavoriteMode)
        }
    }

    // Used only for article lookups. It logs the error and offers a retry, whereas id and barcode
    // failures show the request error message.
    private fun reportLoadError(e: Throwable) {
        logError(e)
        state7.value = ScreenEffect.ShowRetry
    }

    // After a failed alternatives fetch, similarProducts is set to null so the state holds no
    // stale block. handleLoadError does the same for relatedProducts.
    private fun handleFailure(e: Throwable) {
        logError(e)
        setProductState(
            uiState.copy(
                similarProducts = null
            )
        )
    }

    private fun handleLoadError(e: Throwable) {
        logError(e)
        setProductState(
            uiState.copy(
                relatedProducts = null
            )
        )
    }

    // Chooses the lookup key in a fixed priority: id, then barcode, then article, with empty
    // strings counting as missing. For example, an empty id and a non-empty barcode select the
    // barcode request. A null shop id is sent as an empty string, and a payload without any key
    // shows the empty state.
    private fun loadProduct(shop: ShopData) {
        val id = payload.productId
        val barcode1 = payload.rawBarcode
        val article1 = payload.article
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
                state7.value = ScreenEffect.ShowEmptyState
            }
        }
    }

    // reviewsCount falls back to the value already in the state when the summary has none. With a
    // count of 0 and a user who can neither add nor edit, the review block becomes invisible. The
    // edit label is chosen only when the user is active but may not add a new review. The scroll
    // flag is true only when the mapped review list differs from the previous one.
    private fun updateReviewsState(reviews: Reviews) {
        val summary = reviews.sumHeaderItem
        val reviewsCount = summary.reviewsCount ?: uiState.reviewsCount
        val user = reviews.user
        val isInformersVisible =
            reviewsCount > 0 || user.isCanAdd || user.isCanEdit
        val reviewItems = deliveryProvider.invoke(reviews)
        val actionRes =
            if (!user.isCanAdd && user.active) R.string.reviews_edit else R.string.reviews_add_new
        setProductState(
            uiState.copy(
                rating = summary.averageRating,
                userRating = user.rating.toDouble(),
                reviewsCount = reviewsCount,
                comment = user.comment,
                answer = user.answer,
                reviews = reviewItems,
                isCanAddReview = user.isCanAdd || user.isCanEdit,
                isReviewBlockVisible = isInformersVisible,
                isReviewBlockClicked = isInformersVisible,
                buttonEditRes = actionRes,
                isNeedScrollToStart = uiState.reviews != reviewItems
            )
        )
    }

    private fun loadProductByArticle(shopId: String, deliveryType: String?, article: String) {
        scope.launch {
            showLoadingState()
            val result = Result.safeResult {
                dependency(GetProductByArticleUseCase.Params(shopId, article, deliveryType))
            }
            // Barcode failures go to logAndShowError, while article failures go to
            // reportLoadError, which also shows the load-error effect.
            when (result) {
                is Result.Success -> bindProduct(result.result)
                is Result.Failure -> reportLoadError(result.error)
            }
            // Runs after both success and failure, because safeResult turns every exception into
            // a Result.
            returnToStartStateInternal()
        }
    }

    // Same flow as loadProductById, keyed by barcode. Progress is shown, a failure is logged and
    // its message shown, and the progress is hidden afterwards.
    private fun loadProductByBarcode(shopId: String, deliveryType: String?, barcode: String) {
        scope.launch {
            showLoadingState()
            val result = Result.safeResult {
                productRepository(GetProductByBarcodeUseCase.Params(shopId, barcode, deliveryType))
            }
            when (result) {
                is Result.Success -> bindProduct(result.result)
                is Result.Failure -> logAndShowError(result.error)
            }
            returnToStartStateInternal()
        }
    }

    private fun showLoadingState() {
        state7.value = ScreenEffect.ShowProgress
    }

    private fun returnToStartStateInternal() {
        state7.value = ScreenEffect.HideProgress
    }

    // hasPendingChange is set first for every warning, so a later add skips the shipment method
    // step. An EMPTY warning shows the saved confirmation, a coded warning shows its message, a
    // daily limit shows the limit message, and any other warning only sets the flag.
    private fun changeState(state: Warning) {
        hasPendingChange = true
        if (state == Warning.Empty.EMPTY) {
            state7.value = ScreenEffect.ShowPurchaseListSaved
        } else if (state is Warning.WithCodeAndMessage) {
            showMessage(state.message)
        } else if (state is Warning.DailyLimit) {

            state7.value = ScreenEffect.ShowLimitAddedMessage(state.message)
        }
    }

    /**
     * Product load: failures go to logAndShowError instead of propagating, and the progress is
     * hidden after either outcome.
     */
    private fun loadProductById(shopId: String, deliveryType: String?, productId: String) {
        scope.launch {
            showLoadingState()
            // safeResult turns a thrown exception from the use case into Result.Failure, so the
            // when below handles both outcomes.
            val result = Result.safeResult {
                cartRepository2(
                    GetProductUseCase.Params(
                        shopId,
                        productId,
                        deliveryType
                    )
                )
            }
            when (result) {
                is Result.Success -> bindProduct(result.result)
                is Result.Failure -> logAndShowError(result.error)
            }
            // Runs after both success and failure.
            returnToStartStateInternal()
        }
    }

    // Runs in viewModelScope and has no try or Result wrapper. An exception from getShopData or
    // the use case is therefore not handled here, and a missing shop id is sent as an empty
    // string.
    private fun loadProductGalbeRen(article: String) {
        viewModelScope.launch {
            val shopData = getShopData()
            val galbeRen = catalogRepository(
                GetGalbeRenForSpecificProductScreenUseCase.Params(
                    shopData.shopId ?: "",
                    shopData.deliveryType,
                    article
                )
            )
            // Only galbeRenList is replaced; the rest of the state is kept through copy.
            setProductState(uiState.copy(galbeRenList = galbeRen))
        }
    }

    // Reports that a recommended product was added to the basket. The shop id may be null when
    // none is resolved, and a failure is only logged as non-fatal.
    private fun sendAddRecommendationToBasketEvent(
        productId: String,
        recommendationBlockId: String
    ) {
        scope.launch {
            val result = addToBasketRecommendationEvroTorUseCase(
                AddToBasketRecommendationEvroTorUseCase.Params(
                    productId = productId,
                    recommendationBlockId = recommendationBlockId,
                    shopId = getShopData().shopId
                )
            )
            if (result is Result.Failure) logNonFatal(result.error)
        }
    }

    // A failed review request is only logged, and the review fields keep their previous values. A
    // success replaces them through updateReviewsState.
    private fun loadProductReviews(article: String) {
        scope.launch {
            val result = Result.safeResult { bannerProvider(GetReviewsUseCase.Params(article, 1)) }
            when (result) {
                is Result.Success -> updateReviewsState(result.result)
                is Result.Failure -> logError(result.error)
            }
        }
    }

    // Checks run in this order. A signed-out user only has the progress hidden, with no
    // navigation. An unavailable product clears the input. The first attempt with nothing pending
    // stores a call to onAddToCartClick and runs it at once. Any later attempt clears the stored
    // action and adds to the edit order.
    private fun addToCart(
        product: ProductUiModel,
        amount: Double,
        measure: String,
    ) {
        if (!authChecker.execute(Unit)) {
            state7.value = ScreenEffect.HideProgress
            hideLoading()
            return
        }

        if (!product.isAvailable) {
            state7.value = ScreenEffect.ClearInput
            state7.value = ScreenEffect.HideProgress
            return
        }

        // The first attempt is remembered so that it can be repeated later
        if (!hasPendingChange && pendingAction == null) {
            val action = Runnable { onAddToCartClick(amount, measure) }
            pendingAction = action
            action.run()
            return
        }

        pendingAction = null
        addToEditOrder(product, amount, measure)
    }

    // this.product and measureType are set before the helpers run because setInfo, applyUnitType,
    // trackProductView and the quantity recalculation read them. The BraroTix flag comes from the
    // current state, so getProduct sets it before any load. Combos and reviews then load in
    // separate coroutines keyed by the article.
    private fun bindProduct(product: Product) {
        val productMapped = priceCalculator(product, false, uiState.isBraroTixFeatureEnabled)

        this.product = productMapped

        measureType = measureTypeResolver.measureTypeFromUnits(productMapped.units)
        currentProductId = product.article

        trackProductView()
        checkRatingEnable()
        setInfo(productMapped)
        applyUnitType(productMapped)

        loadProductGalbeRen(productMapped.article)
        loadProductReviews(productMapped.article)
    }

    // A BOTH product starts in weight mode. The measure label is selected before
    // updateMeasureParams because that method looks up units by measureName. An UNDEFINED measure
    // type leaves prices, the measure UI type and the counter untouched.
    private fun applyUnitType(product: ProductUiModel) {
        when (measureType) {
            MeasureType.AMOUNT -> {
                setSelectedMeasure(measureTypeResolver.getMeasureLabel(MeasureType.AMOUNT))
                setProductState(
                    uiState.copy(
                        oldPrice = product.oldPriceAmount,
                        price = product.priceAmount,
                        measureUiType = Model.MeasureUiType.AMOUNT,
                    ),
                )
                updateMeasureParams(product.units)
            }

            MeasureType.WEIGHT, MeasureType.BOTH -> {
                setSelectedMeasure(measureTypeResolver.getMeasureLabel(MeasureType.WEIGHT))
                val currentMeasureType =
                    if (product.isDispPer100) {
                        Model.MeasureUiType.WEIGHT_PER_100
                    } else {
                        Model.MeasureUiType.WEIGHT
                    }
                val price = product.priceWeight
                setProductState(
                    uiState.copy(
                        oldPrice = product.oldPriceWeight,
                        price = price,
                        measureUiType = currentMeasureType,
                    ),
                )
                updateMeasureParams(product.units)
            }

            else -> Unit
        }
    }

    // Both copies of the screen state change together here. Every caller builds its value from
    // uiState.copy, so two coroutines that update different fields each keep the other's changes
    // as long as they run one after the other.
    private fun setProductState(value: Model) {
        uiState = value
        productFlow.value = value
    }

    // A success passes the warning of the add result to changeState, and a failure is logged. The
    // stored action is then dropped and progress is hidden in both cases.
    private fun addComboToCart(
        firstProduct: GalbeRenProduct,
        secondProduct: GalbeRenProduct,
    ) {
        scope.launch {
            state7.value = ScreenEffect.ShowProgress
            // The shop data is read once; each id is null when it has none, and that null is
            // passed on as is.
            val shopData = getShopData()
            val result = analytics.addGalbeRenToCart(
                shopData.cityId,
                shopData.shopId,
                shopData.deliveryType,
                cityName,
                firstProduct,
                secondProduct,
            )
            if (result is Result.Success) {
                changeState(result.result.warning)
            } else if (result is Result.Failure) {
                logError(result.error)
            }
            pendingAction = null
            state7.value = ScreenEffect.HideProgress
        }
    }

    // A signed-out user goes to the non-authorized screen with the payload's default error type. A
    // signed-in user proceeds to the BraroTix list lookup.
    private fun onAddToPurchaseListClick(
        id: String,
        amount: Double,
        measure: String,
    ) {
        if (!authChecker.execute(Unit)) {
            navigator.navigateTo(toScreen(NonAuthorizedPayload()))
        } else {
            addProductToPurchaseList(id, amount, measure)
        }
    }

    // Shares the product link as text. The link is built from the product id, not from the
    // article.
    private fun openProductDeepLink(product: ProductUiModel) {
        navigator.navigateTo(ExternalNavigation.shareTextCommand(DeepLink.Product(product.id).toUrl()))
    }

    // Requires payload.orderEditId and throws inside the coroutine when it is null, so this is
    // only reached in the ORDER_EDIT flow. The result goes through changeState like a cart combo
    // result.
    private fun addComboToEditOrder(
        firstProduct: GalbeRenProduct,
        secondProduct: GalbeRenProduct,
    ) {
        scope.launch {
            state7.value = ScreenEffect.ShowProgress
            val orderId = requireNotNull(payload.orderEditId)
            val result = addGalbeRenEditOrderUseCase(
                AddGalbeRenEditOrderUseCase.Params(orderId, firstProduct, secondProduct),
            )
            if (result is Result.Success) {
                changeState(result.result)
            } else if (result is Result.Failure) {
                logError(result.error)
            }
            pendingAction = null
            state7.value = ScreenEffect.HideProgress
        }
    }

    private fun onObriRixClick() {
        // An unauthorized user is sent to the non-authorized screen with the default type, while
        // the purchase-list path uses the payload's defaults.
        if (!authChecker.execute(Unit)) {
            hideLoading()
            navigator.navigateTo(
                toScreen(NonAuthorizedPayload()),
            )
            return
        }
        // The dialog is prefilled with the user's own rating, comment and answer, which
        // updateReviewsState last placed in the state. Nothing happens until a product with an
        // article is loaded.
        product?.article?.let { article ->
            val args = ObriRixDialogArgs(
                article,
                stateFlow.value.userRating,
                stateFlow.value.comment,
                stateFlow.value.answer,
            )
            state7.value = ScreenEffect.ShowObriRixDialog(args)
        }
    }

    // A successful add goes to onAddedToBasket, which shows the message, refreshes the cart and
    // resets the counter. A failure shows the request error.
    private fun addToCart(productId: String, amount: Double, measureName: String) {
        scope.launch {
            // Any throwable from the cart call, other than cancellation, is wrapped into a failure
            // so a single when handles both outcomes.
            val result = try {
                Result.success(analytics.addToCart(productId, quantity = amount, measure = measureName))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            when (result) {
                is Result.Success -> onAddedToBasket(result.result)
                is Result.Failure -> logAndShowError(result.error)
            }
        }
    }

    // In the ORDER_EDIT flow the stored measureName is used and the measureName argument is
    // ignored. Otherwise the cleanup dialog appears only when a city code is set and the cart
    // params are known and not empty; for example, null cart params skip the dialog and go
    // straight to applyAmount.
    private fun onAddToCartClick(amount: Double, measureName: String) {
        if (payload.flow == ProductListType.ORDER_EDIT) {
            product?.let { addToEditOrder(it, amount, this.measureName ?: "") }
        } else {
            // A user who has not passed the sign-in check is sent to the non-authorized screen
            // with the BUY error instead of changing the cart, and progress is hidden first so
            // the screen is not left loading.
            if (!authChecker.execute(Unit)) {
                state7.value = ScreenEffect.HideProgress
                hideLoading()

                navigator.navigateTo(
                    toScreen(NonAuthorizedPayload(NonAuthorizedPayload.ErrorType.BUY))
                )
            } else if (product != null && product?.isAvailable == false) {
                state7.value = ScreenEffect.ShowRetry
                state7.value = ScreenEffect.HideProgress
            } else if (!cityName.isNullOrEmpty() && contactInformation?.isCartEmpty == false) {
                // A filled cart with another delivery setup must be cleaned up first
                state7.value = ScreenEffect.ShowCleanupDialog(amount, measureName)
            } else {
                applyAmount(amount, measureName)
            }
        }
    }

    // Every emitted acceptance value recomputes the banner flag. Values that arrive before a
    // product is bound leave the banner hidden, because isPmProduct is then not true.
    private fun subscribeToTalriLio() {
        scope.launch {
            analytics2(Unit).collect { isAccepted ->
                updateTalriLio(isAccepted)
            }
        }
    }

    // The banner on PM products shows while the agreements are not accepted.
    private fun updateTalriLio(isAccepted: Boolean) {
        setProductState(uiState.copy(isPmProductBannerVisible = product?.isPmProduct == true && !isAccepted))
    }

    // Uses the product's id together with the caller's amount and measure. orderEditId must be
    // non-null, and the result goes through changeState, which also marks a change as pending.
    private fun addToEditOrder(product: ProductUiModel, amount: Double, measureName: String) {
        scope.launch {
            val result = addComboUseCase(
                AddProductEditOrderUseCase.Params(
                    requireNotNull(payload.orderEditId),
                    product.id,
                    amount,
                    measureName
                )
            )
            when (result) {
                is Result.Success -> changeState(result.result)
                is Result.Failure -> logAndShowError(result.error)
            }
        }
    }

    // Called when the cart becomes empty, so the city code and the pending flag are reset for the
    // next add.
    private fun clearPendingState() {
        hasPendingChange = false
        cityName = null
        // The product is reloaded only when the dropped cart params had delivery filled;
        // otherwise clearing the pending flag and city is enough.
        if (contactInformation.isDeliveryFilled()) {
            contactInformation = null
            getProduct()
        }
    }

    private fun subscribeToRelatedRecommendations(productId: String) {
        scope.launch {
            state7.value = ScreenEffect.ShowProgress
            // getRelatedRecommendations returns every caught error as a Failure, so this when
            // covers both outcomes.
            when (val result = getRelatedRecommendations(productId)) {
                is Result.Success -> {
                    setProductState(uiState.copy(relatedProducts = result.result))
                }
                is Result.Failure -> handleLoadError(result.error)
            }
            // HideProgress is sent after both success and error, so the progress shown above is always
            // followed by it.
            state7.value = ScreenEffect.HideProgress
        }
    }

    // Despite its name, this shows the TalriLio dialog with its default arguments; it is reached
    // from the reload event.
    private fun hideProgress() {
        state7.value = ScreenEffect.ShowTalriLioDialog()
    }


    // PM products need accepted IQOS agreements before they can be added to the cart
    private fun checkIqosDialogNeeded(amount: Double, article: String) {
        // The agreement status is read in a coroutine, and the choice between showing the dialog
        // and adding to the cart is made once it returns; a failed lookup counts as not accepted.
        scope.launch {
            val isTalriLioApplied = getTalriLioStatus()
            val isNeedShowDialog =
                isTalriLioApplied.not() && product?.isPmProduct == true && contactInformation?.isContainsIqos == false
            if (isNeedShowDialog) {
                state7.value = ScreenEffect.ShowTalriLioDialog(isAddProduct = true, delayedAddProductQuantity = amount)
            } else {
                onAddToCartClick(amount, article)
            }
        }
    }

    // Runs in viewModelScope and stores the catalog rating flag once per bind.
    private fun checkRatingEnable() {
        viewModelScope.launch {
            val isEnableRating = getCatalogRatingEnableUseCase(Unit)
            setProductState(uiState.copy(isRatingEnabled = isEnableRating))
        }
    }

    // An empty photo URL is ignored, so no dialog opens.
    private fun showProductPhoto(photoUrl: String) {
        if(photoUrl.isNotEmpty()){
            state7.value = ScreenEffect.ShowProductPhotoDialog(photoUrl)
        }
    }

    // Returns the counter to the unit's default after an add or a reset. BOTH collapses to WEIGHT,
    // and the amount becomes that unit's basketDefault, or 0.0 when the unit is missing. Then the
    // counter is rebuilt for weight or pieces; UNDEFINED only publishes the type.
    private fun refreshMeasureType() {
        product?.let {
            val measure = when(it.measureType) {
                MeasureType.WEIGHT, MeasureType.BOTH -> MeasureType.WEIGHT
                MeasureType.AMOUNT -> MeasureType.AMOUNT
                MeasureType.UNDEFINED -> MeasureType.UNDEFINED
            }
            measureTypeData.value = measure

            val measureParams = it.units[measureTypeResolver.getMeasureLabel(measure)]
            updateMeasureValue(measureParams?.basketDefault ?: 0.0)
            when(measure) {
                MeasureType.AMOUNT -> updateAmount()
                MeasureType.WEIGHT -> updateWeightMeasure()
                else -> Unit
            }
        }
    }

    // Reloads the reviews and notifies review listeners. This happens only when a product with an
    // article is loaded.
    private fun refreshReviews() {
        product?.article?.let {
            loadProductReviews(it)
            analyticsTracker4.notifyListeners()
        }
    }

    // combine emits only after both the authorization flow and the saved-city flow have produced a
    // value, and then again whenever either of them changes.
    private fun observeCityDetails(): Flow<Pair<Boolean, CityDetails>> = combine(
        observeFavoriteFlag(),
        analyticsTracker(Unit)
    ) { isFavorite, cityDetails ->
        isFavorite to cityDetails
    }

    // Opens the recommended product's card and sends the recommendation tap event for the same
    // block.
    private fun applyFavoriteData(item: RecommendationProduct) {
        trackRecommendationAdd(recommendationBlockId = item.recommendationBlockId, productId = item.id)
        tapRecommendation(item.id, item.recommendationBlockId)
    }

    // When no argument is given, the sign-in status is read at call time. A signed-in user first
    // fetches the cart params, and setCart then loads the product. A signed-out user loads the
    // product right away with whatever cart params are held.
    private fun setFavoriteMode(ageRestrictions: Boolean = authChecker.execute(Unit)) {
        if (ageRestrictions) {
            fetchCartParams()
        } else getProduct()
    }

    // The recommendation is mapped to a SpecialProductUiModel before the sign-in check. A
    // signed-out user goes to the non-authorized screen with the FAVORITE error type.
    private fun onAddToFavoriteClick(item: RecommendationProduct) {
        val favoriteItem = favoriteMapper(item)
        if (authChecker.execute(Unit)) addToFavorite(favoriteItem)
        else navigator.navigateTo(toScreen(NonAuthorizedPayload(NonAuthorizedPayload.ErrorType.FAVORITE)))
    }

    private fun openProduct() {
        product?.let(::openProductDeepLink)
    }

    // Every value is read from the unit keyed by measureName, so measureName must be set first.
    // When that unit is missing, the amount becomes 0.0 and the step and minimum become null.
    // maxAmount is always null.
    private fun updateMeasureParams(measureParams: Map<String, @JvmSuppressWildcards MeasureParamsUiModel>) {
        events2.value = CounterParams(
            amount = measureParams[measureName]?.basketDefault ?: 0.0,
            step = measureParams[measureName]?.ratio,
            minAmount = measureParams[measureName]?.minAvailable,
            maxAmount = null,
            measure = measureTypeResolver.parseMeasureType(measureName)
        )
    }

    private fun openVideoPlayer(link: String) {
        navigator.navigateTo(videoPlayerScreen(VideoPlayerArgs(link)))
    }


    // Passing null as the selected name turns every sticker's tooltip off.
    private fun refreshStickers() {
        val stickers = markSelectedSticker(uiState.stickers, null)
        setProductState(uiState.copy(stickers = stickers))
    }

    // createCounterParams also switches measureName to the weight label. Then the total is
    // recomputed for weight with the current amount. Missing prices count as 0.0, and the switch
    // is hidden in weight mode.
    private fun updateWeightMeasure() {
        val weightPrice = product?.priceWeight ?: 0.0
        val oldWeightPrice = product?.oldPriceWeight ?: 0.0
        val measureUiType = if (product?.isDispPer100 == true) Model.MeasureUiType.WEIGHT_PER_100
        else Model.MeasureUiType.WEIGHT
        events2.value = createCounterParams(MeasureType.WEIGHT)
        // Prices and the weight UI type are pushed into the state only for products sold both
        // ways, where the screen can switch modes.
        if(measureType == MeasureType.BOTH) {
            setProductState(
                uiState.copy(
                    oldPrice = oldWeightPrice,
                    price = weightPrice,
                    measureUiType = measureUiType,
                    measureSwitchIsVisible = false
                )
            )
        }
        amountLiveData.value = calculateQuantity(product, amount, MeasureType.WEIGHT)
    }

    // The loading indicator wraps the cart params request. A success continues through setCart,
    // which loads the product, and a failure goes to handleError without any product load.
    private fun fetchCartParams() {
        scope.launch {
            showLoading()
            // Any Throwable other than cancellation from getCartParams becomes a Failure, so the
            // coroutine reaches hideLoading below unless cancelled.
            val result = try {
                Result.success(analytics.getCartParams())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            when (result) {
                is Result.Success -> setCart(result.result)
                is Result.Failure -> handleError(result.error)
            }
            hideLoading()
        }
    }

    // Opens the review screen for the loaded article. Closing it sends OnRemoveClicked, which
    // reloads the reviews.
    private fun showProductInfoDialog() {
        product?.article?.let {
            navigator.navigateTo(
                reviewProductFragment(
                    productArticle = it,
                    onDismiss = { handleEvent(ProductScreenEvent.OnRemoveClicked) },
                ),
            )
        }
    }

    // Marks the named sticker's tooltip as shown and all others as hidden, using
    // markSelectedSticker.
    private fun selectSticker(stickerName: String) {
        val state = uiState
        val stickers = markSelectedSticker(state.stickers, stickerName)
        setProductState(state.copy(stickers = stickers))
    }

    // A failed request counts as "no agreement".
    private suspend fun getTalriLioStatus(): Boolean =
        when (val result = getTalriLioStatusUseCase(Unit)) {
            is Result.Failure -> false
            is Result.Success -> result.result
        }

    // A daily limit warning replaces the default confirmation message, and RefreshCart always
    // follows. After that the counter is reset, and the basket event is reported only when the
    // screen was opened by product id.
    private fun onAddedToBasket(result: AddToBasketResult) {
        state7.value = if (result.dailyLimitWarning != null) {
            ScreenEffect.ShowLimitAddedMessage(result.dailyLimitWarning.message)
        } else {
            ScreenEffect.ShowDefaultMessage
        }
        state7.value = ScreenEffect.RefreshCart
        refreshMeasureType()
        payload.productId?.let {
            addToBasket(it)
        }
    }

    /**
     * The cart params and hasPendingChange are both set before getProduct runs, so the product
     * load sees the new cart params and validation result.
     */
    private fun setCart(cartParams: CartParams) {
        applyCartParams(cartParams)
        contactInformation = cartParams
        hasPendingChange = agreementUseCase(CartValidationUseCase.Params(cartParams))
        getProduct()
    }

    // getShopData resolves the shop from contactInformation, so the cart params stored before this
    // call decide which shop the product is priced for.
    private fun getProduct() {
        scope.launch {
            // Refresh the purchase lists flag in the state before loading the product
            setProductState(
                uiState.copy(
                    isBraroTixFeatureEnabled = isBraroTixFeatureEnabledUseCase(Unit)
                )
            )
            val result = try {
                Result.success(getShopData())
            } catch (e: Throwable) {
                Result.failure(e)
            }
            when (result) {
                is Result.Success -> loadProduct(result.result)
                is Result.Failure -> logError(result.error)
            }
        }
    }

    // An Empty cart resets the pending state, and a Filled cart is converted to CartParams and
    // applied, which may reload the product.
    private fun handleAction(action: CartState) {
        when (action) {
            is CartState.Empty -> {
                clearPendingState()
            }

            is CartState.Filled -> {
                applyCartParams(action.cart.fromCart())
            }
        }
    }

    private fun applyCartParams(params: CartParams) {
        // Compared against the previous cart params before they are replaced; a first call sees
        // null as the old value.
        val changed = contactInformation.isChangedFromParams(params)
        // The partner code becomes the city code used by cart clearing and the cleanup-dialog
        // check.
        cityName = params.partnerCode
        contactInformation = params
        hasPendingChange = agreementUseCase(CartValidationUseCase.Params(params))
        if (changed) {
            getProduct()
        }
    }

    // A null contactInformation is passed through to the use case unchanged.
    private suspend fun getShopData(): ShopData {
        return getShopDataUseCase(CartLocationUseCase.Params(contactInformation))
    }

    // The shop id comes from the resolved shop, with an empty string when it is missing, while the
    // delivery type comes straight from the cart params. Every throwable, including one from the
    // mapper, becomes a Failure.
    private suspend fun getRelatedRecommendations(productId: String): Result<RecommendationsUiModel> {
        return try {
            val shopData = getShopData()
            val model = GetRelatedEvroTorUseCase.Params(
                shopId = shopData.shopId.orEmpty(),
                deliveryType = contactInformation?.delivery,
                productIds = listOf(productId)
            )
            Result.success(mapper(favoritesStore(model)))
        } catch (error: Throwable) {
            Result.failure(error)
        }
    }

    // Same request shape as getRelatedRecommendations, sent to the alternatives use case.
    private suspend fun getSimilarRecommendations(productId: String): Result<RecommendationsUiModel> {
        return try {
            val shopData = getShopData()
            val model = GetAlternativesEvroTorUseCase.Params(
                shopId = shopData.shopId.orEmpty(),
                deliveryType = contactInformation?.delivery,
                productIds = listOf(productId)
            )
            Result.success(mapper(favoritesRepository(model)))
        } catch (error: Throwable) {
            Result.failure(error)
        }
    }

    private fun onRelatedRecommendationsError(error: Throwable) {
        state7.value = ScreenEffect.HideProgress
        handleError(error)
    }

    private fun onSimilarRecommendationsError(error: Throwable) {
        state7.value = ScreenEffect.HideProgress
        handleError(error)
    }

    // Listeners are given a copy with the flag flipped and a success marker of true. The product
    // argument holds the flag from before the toggle.
    private fun onProductFavouriteSuccess(product: ProductUiModel) {
        eventBus.notifyProductChanged(product.copy(isFavorite = !product.isFavorite), true)
    }

    // The injected container router wins, and navigator is used only when it is absent.
    private fun getRouter(): ContainerRouter = cart ?: navigator

    // Announces the new favorite value, the inverse of the item's flag from before the request,
    // with a success marker of true.
    private fun onSpecialProductFavouriteSuccess(item: SpecialProductUiModel) {
        eventBus.notifyProductIdChanged(item.id, !item.isFavorite, true)
    }

    // Restores the favourite flag on screen and tells listeners the toggle failed
    private fun onProductFavouriteError(error: Throwable, product: ProductUiModel) {
        error.message?.let { state7.value = ScreenEffect.ShowRequestError(it) }
        setProductState(uiState.copy(isFavorite = product.isFavorite))
        eventBus.notifyProductChanged(product.copy(isFavorite = !product.isFavorite), false)
        handleError(error)
    }

    // The error message is shown if it exists, and listeners still receive the flipped flag, but
    // with a success marker of false.
    private fun onSpecialProductFavouriteError(error: Throwable, item: SpecialProductUiModel) {
        error.message?.let { state7.value = ScreenEffect.ShowRequestError(it) }
        eventBus.notifyProductIdChanged(item.id, !item.isFavorite, false)
    }

    // currentProductId holds an article, so a combo product whose id equals it counts as the
    // current product and only triggers CurrentProductSelected. Otherwise a new card opens through
    // getRouter. When no product is loaded, empty strings fill the page name and article.
    private fun openGalbeRenProduct(product: GalbeRenProduct, galbeRen: AnalyticsData) {
        if (currentProductId == product.id) {
            state7.value = ScreenEffect.CurrentProductSelected
        } else {
            val router = getRouter()
            val flow = payload.flow
            val articleId = product.id
            val card = AnalyticsPage.ProductCard(
                this.product?.name ?: "",
                this.product?.article ?: ""
            )
            // The new card is tagged as reached from this combo set, while the flow carries over
            // from the current payload.
            val combo = AnalyticsLocation.Combo(galbeRen.comboId, galbeRen.comboName)
            router.navigateTo(
                specificProductScreen(
                    ProductPayload(
                        flow = flow,
                        productId = articleId,
                        previousLocation = combo,
                        previousPage = card
                    )
                )
            )
        }
    }

    private fun updateComboVisibility(isHidden: Boolean) {
        val state = uiState
        val product = this.product
        // The combo block shows only when the product is loaded and hiding was not requested; a
        // null product hides it.
        setProductState(state.copy(isComboVisible = product != null && !isHidden))
    }

    // The dialog receives the pair currently on display and both full candidate lists from the
    // combo model.
    private fun openZalviNor(galbeRen: GalbeRenUiModel) {
        val args = ZalviNorDialogArgs(
            galbeRen.productsOnDisplay.first,
            galbeRen.productsOnDisplay.second,
            galbeRen.productsFirstList,
            galbeRen.productsSecondList
        )
        state7.value = ScreenEffect.ShowDialogZalviNor(args)
    }

    // The error is always reported, and the request error effect appears only when a localized
    // message exists.
    private fun logAndShowError(error: Throwable) {
        reportError(error)
        error.localizedMessage?.let { state7.value = ScreenEffect.ShowRequestError(it) }
    }

    // Every counter value change goes through here, so the quantity warning stays consistent with
    // the stored amount.
    private fun updateMeasureValue(value: Double) {
        amount = value
        recalculateQuantityState()
    }

    // This is the authorization state stream from ObserveAuthorizationUseCase; observeCityDetails
    // pairs it with the city.
    private fun observeFavoriteFlag() = errorHandler(Unit)

    // measureName is assigned before both recalculations because each of them reads the units
    // entry or the measure mode from it.
    private fun setSelectedMeasure(value: String) {
        measureName = value
        recalculateQuantityState()
        updateAmountAvailability()
    }

    // Returns null for a null block. Every product with the matching id gets the new flag, and the
    // others are kept unchanged.
    private fun markFavoriteRecommendation(
        recommendations: RecommendationsUiModel?,
        productId: String,
        isFavorite: Boolean
    ): RecommendationsUiModel? {
        val block = recommendations ?: return null
        val updatedProducts = block.products.map { product ->
            if (product.id == productId) {
                product.copy(isFavorite = isFavorite)
            } else {
                product
            }
        }
        return block.copy(products = updatedProducts)
    }

    /**
     * Does nothing until product is set.
     */
    private fun recalculateQuantityState() {
        product?.let { safeProduct ->
            val measureAmount = amount
            // A unit missing from units falls back to REQUIRED_MIN_AMOUNT, so the warning rule
            // still applies.
            val availablePack = safeProduct.units[measureName]
            val minAvailable =
                availablePack?.minAvailable
                    ?: REQUIRED_MIN_AMOUNT
            // The warning shows only above the minimum. For example, with minAvailable 0.5, an
            // amount of 0.5 hides it and 1.0 shows it; a missing unit uses 0.1.
            val isAtMinimum = measureAmount <= minAvailable
            setProductState(
                uiState.copy(
                    quantityWarningIsVisible = !isAtMinimum
                )
            )
        }
    }

    // A sticker counts as selected only when its name matches and its tooltip was not already
    // showing. Selecting a sticker whose tooltip is visible therefore hides it. Each sticker is
    // rebuilt from its name, icon and the new flag.
    private fun markSelectedSticker(
        stickers: List<StickerUiModel>,
        selectedStickerName: String?
    ): List<StickerUiModel> {
        return stickers.map { sticker ->
            val selected = !sticker.isShowTooltip &&
                selectedStickerName != null &&
                sticker.name == selectedStickerName
            StickerUiModel(
                name = sticker.name,
                iconUrl = sticker.iconUrl,
                isShowTooltip = selected
            )
        }
    }

    // Sets favoriteEnabledState on every matching item in both recommendation blocks, and blocks
    // that are null stay null. addToFavorite sets it to false before the request, and
    // applyFavoriteState sets it back to true.
    private fun updateFavoriteInLists(productId: String, isFavorite: Boolean) {
        val updatedSimilar = uiState.similarProducts?.let { block ->
            block.copy(
                products = block.products.map { product ->
                    if (product.id == productId) product.copy(favoriteEnabledState = isFavorite) else product
                }
            )
        }

        val updatedRelated = uiState.relatedProducts?.let { block ->
            block.copy(
                products = block.products.map { product ->
                    if (product.id == productId) product.copy(favoriteEnabledState = isFavorite) else product
                }
            )
        }

        setProductState(
            uiState.copy(
                similarProducts = updatedSimilar,
                relatedProducts = updatedRelated
            )
        )
    }

    /**
     * Opens a new product card in the recommendation flow, with the current product as the
     * previous page; empty strings stand in when no product is loaded.
     */
    private fun trackRecommendationAdd(
        recommendationBlockId: String,
        productId: String
    ) {
        getRouter().navigateTo(
            specificProductScreen(
                payload = ProductPayload(
                    flow = ProductListType.RECOMMENDATION,
                    productId = productId,
                    recommendationBlockId = recommendationBlockId,
                    previousPage = AnalyticsPage.ProductCard(
                        product?.name.orEmpty(),
                        product?.article.orEmpty()
                    )
                )
            )
        )
    }

    // All display flags are derived from one product. For example, with isBuyInShop true the
    // favorite button is disabled, the controls are hidden, editing is allowed and adding a review
    // is allowed. A zero price hides the controls, the discount and the approximate weight; a
    // missing discount becomes 0.
    private fun setInfo(product: ProductUiModel) {
        setProductState(
            uiState.copy(
                productName = product.name,
                productPhotos = product.photoUrls,
                photoIndicatorIsVisible = product.isMultiPhotos,
                isFavorite = product.isFavorite,
                isDispPer100 = product.isDispPer100,
                avgWeight = product.avgWeight,
                favoriteButtonIsEnabled = !product.isBuyInShop,
                controlGroupIsVisible = !product.isBuyInShop && !product.isProductWithZeroPrice,
                approxWeightIsVisible = product.hasDiscount && !product.isProductWithZeroPrice,
                reviewsCount = product.reviewsCount,
                discountIsVisible = product.hasDiscount && !product.isProductWithZeroPrice,
                discount = product.discount ?: 0,
                oldPriceIsVisible = product.measureType == MeasureType.BOTH &&
                    !product.isBuyInShop,
                description = product.description.orEmpty(),
                descriptionIsVisible = !product.description.isNullOrEmpty(),
                productHint = product.hint,
                productParamUiModels = mapper2.invoke(product),
                rating = product.rating,
                stickers = product.stickers.orEmpty(),
                isProductWithZeroPrice = product.isProductWithZeroPrice,
                isCanAddReview = product.isBuyInShop || product.isProductWithZeroPrice,
                allowEdit = product.isBuyInShop,
                productIsVisible = true,
                video = product.video
            )
        )
        // isBuyInShop is set once getTalriLioStatus() returns, without holding up the update above.
        scope.launch {
            val isTalriLioApplied = getTalriLioStatus()
            setProductState(uiState.copy(isBuyInShop = product.isPmProduct && !isTalriLioApplied))
        }
    }

    // Replaces the start screen with the shipment method screen for the chosen city, with a null
    // city id when none is chosen. The deferred action continues later through onSecondEvent or is
    // dropped by onFirstEvent.
    private fun sendShipmentMethod() {
        val city = getChosenCityUseCase(Unit)
        val shipmentMethod = shipmentMethodScreen(
            payload = ShipmentMethodPayload(
                cityId = city?.id
            )
        )
        navigator.setStartScreen(shipmentMethod)
    }

    // The ShowLoginScreen effect is sent before the BraroTix lists are requested. On success, the
    // selection dialog opens with the article, quantity, measure and lists. ClearInput follows
    // both outcomes.
    private fun addProductToPurchaseList(productArticle: String, productQuantity: Double, productMeasure: String) {
        scope.launch {
            state7.value = ScreenEffect.ShowLoginScreen
            when (val result = basketSource(Unit)) {
                is Result.Success -> {
                    val braroTix = result.result
                    val args = GalleFenDialogArgs(productArticle, productQuantity, productMeasure, braroTix)
                    state7.value = ScreenEffect.ShowDialogSelectPurchaseList(args)
                }
                is Result.Failure -> {
                    logError(result.error)
                }
            }
            state7.value = ScreenEffect.ClearInput
        }
    }

    // Switches the counter to piece mode and recalculates the shown amount.
    private fun updateAmount() {
        val price = product?.priceAmount ?: 0.0
        val oldPrice = product?.oldPriceAmount ?: 0.0
        val measureType = MeasureType.AMOUNT
        events2.value = createCounterParams(measureType)
        // Only a product sold both ways gets the piece prices, the AMOUNT UI type and a visible
        // switch; other products keep the state as it is.
        if (this.measureType == MeasureType.BOTH) {
            setProductState(
                uiState.copy(
                    price = price,
                    oldPrice = oldPrice,
                    measureUiType = Model.MeasureUiType.AMOUNT,
                    measureSwitchIsVisible = true,
                )
            )
        }
        amountLiveData.value = calculateQuantity(product, amount, measureType)
    }

    // Null cart states are skipped. An error is logged and ends the collection, so later cart
    // changes are no longer observed.
    private fun subscribeToCart() {
        scope.launch {
            analyticsTracker2(Unit)
                .filterNotNull()
                .catch { logError(it) }
                .collect { handleAction(it) }
        }
    }

    private fun addToBasket(productId: String) {
        scope.launch {
            // When no cart params are set, the shop id is sent as null.
            val result = addToBasketEvroTorUseCase(AddToBasketEvroTorUseCase.Params(productId, contactInformation?.shopId))
            when (result) {
                is Result.Success -> {}
                is Result.Failure -> {
                    logNonFatal(result.error)
                }
            }
        }
    }

    // Leaves the screen through the container router when there is one, otherwise through
    // navigator.
    private fun resetSelection() {
        getRouter().exit()
    }

    private fun subscribeToCityChanges() {
        scope.launch {
            analyticsTracker(Unit)
                .catch { logError(it) }
                .collect { onCityChanged(it) }
        }
    }

    // First turns off the favorite control for the item in both lists, then sends the change with
    // the item's current flag. The success or error path then notifies listeners with the flipped
    // value.
    private fun addToFavorite(item: SpecialProductUiModel) {
        viewModelScope.launch {
            updateFavoriteInLists(item.id, false)
            val result = try {
                changeFavoriteUseCase(ChangeFavoriteUseCase.Params(item.id, item.isFavorite))
                Result.success(item)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            when (result) {
                is Result.Success -> onSpecialProductFavouriteSuccess(result.result)
                is Result.Failure -> onSpecialProductFavouriteError(result.error, item)
            }
        }
    }

    private fun onCityChanged(details: CityDetails) {
        // Null cart params never equal the city id, so setFavoriteMode also runs when no
        // CartParams is held yet.
        if (contactInformation?.cityId != details.id) {
            setFavoriteMode()
        }
    }

    private fun subscribeToSimilarRecommendations(productId: String) {
        viewModelScope.launch {
            state7.value = ScreenEffect.ShowProgress
            val result = getSimilarRecommendations(productId)
            when (result) {
                is Result.Success -> setProductState(
                    uiState.copy(similarProducts = result.result)
                )
                is Result.Failure -> handleFailure(result.error)
            }
            // Runs after both branches, so the loading effect is always followed by HideProgress once
            // the fetch returns without throwing.
            state7.value = ScreenEffect.HideProgress
        }
    }

    // This also switches measureName to the label of the given type, which refreshes the quantity
    // warning and the reset flag. The step and minimum come from that unit and are null when it is
    // missing; the default amount is 0.1 for weight and 1.0 for pieces.
    private fun createCounterParams(measureType: MeasureType): CounterParams {
        val formatted = measureTypeResolver.getMeasureLabel(measureType)
        setSelectedMeasure(formatted)
        return CounterParams(
            // Default of 0.1 for weight, otherwise one whole unit
            amount = if (measureType == MeasureType.WEIGHT) 0.1 else 1.0,
            step = product?.units?.get(formatted)?.ratio,
            minAmount = product?.units?.get(formatted)?.minAvailable,
            maxAmount = null,
            measure = measureType
        )
    }

    // After the cart is cleared for the current city code, the combo is applied again with
    // showCleanupDialog false, so the dialog is not offered a second time. A failure is only
    // logged.
    private fun onCleaningCartAndAddGalbeRenClicked(oldProduct: GalbeRenProduct, newProduct: GalbeRenProduct) {
        viewModelScope.launch {
            val params = ClearCartUseCase.Params(cityName)
            val effect = clearCartUseCase(params)
            when (effect) {
                is Result.Success -> applyGalbeRenSelection(oldProduct, newProduct, false)
                is Result.Failure -> logError(effect.error)
            }
        }
    }

    private fun watchProduct(productId: String) {
        scope.launch {
            val shopData = getShopData()
            // Here the shop id is passed as loaded, and only a failure result is logged;
            // exceptions are not caught in this block.
            val result = crashReporter(WatchProductEvroTorUseCase.Params(productId, shopData.shopId))
            if (result is Result.Failure) {
                logNonFatal(result.error)
            }
        }
    }

    private fun tapRecommendation(productId: String, recommendationBlockId: String) {
        scope.launch {
            try {
                val shopData = getShopData()
                // A missing shop id is sent as an empty string. Use case failures are rethrown so
                // they are logged by the same handler as exceptions from loading the shop data.
                val shopId = shopData.shopId ?: ""
                val result = favoritesRepository2(
                    TapRecommendationEvroTorUseCase.Params(productId, recommendationBlockId, shopId)
                )
                if (result is Result.Failure) {
                    throw result.error
                }
            } catch (e: Throwable) {
                logNonFatal(e)
            }
        }
    }

    // The piece price is used for AMOUNT and the weight price for any other type. calcTotal also
    // receives the average weight and the per-100 flag, which may be null when no product is
    // loaded.
    private fun calculateQuantity(
        product: ProductUiModel?,
        amount: Double,
        measureType: MeasureType
    ): Double {
        val price = if (measureType == MeasureType.AMOUNT) product?.priceAmount else product?.priceWeight
        return notifier.calcTotal(
            amount,
            measureType,
            price,
            product?.avgWeight,
            product?.isDispPer100
        )
    }

    // When clearing succeeds, the amount is added as usual. When it fails, progress is hidden and
    // the counter is reset to the unit's default before the error is logged.
    private fun onCleaningCartClicked(amount: Double, measure: String) {
        scope.launch {
            when (val result = clearCartUseCase(ClearCartUseCase.Params(cityName))) {
                is Result.Success -> applyAmount(amount, measure)
                is Result.Failure -> {
                    val e = result.error
                    resetState()
                    logError(e)
                }
            }
        }
    }

    private fun trackProductView() {
        // The product view is reported only once
        if (isBusy) {
            return
        }

        val product = product
        if (product != null) {
            val creationPayload = payload.previousPage
            val actionHistoryEntry = payload.previousLocation
            analyticsTracker3.track(ProductOpenEvent(product.article, product.name, creationPayload, actionHistoryEntry))
        }

        isBusy = true
    }

    // Hides progress and returns the counter to the default amount of the current measure.
    private fun resetState() {
        state7.value = ScreenEffect.HideProgress
        refreshMeasureType()
    }

    // Decision order: a signed-out user stops, and is sent to the non-authorized screen unless
    // editing an order. Order edits add the combo to the order. A known non-empty cart with a city
    // code offers the cleanup dialog when it is allowed. With nothing pending, the step is
    // deferred and the shipment method screen opens. Otherwise the combo is added to the cart.
    private fun applyGalbeRenSelection(
        productFirst: GalbeRenProduct,
        productSecond: GalbeRenProduct,
        showCleanupDialog: Boolean
    ) {
        val isAuthorized = authChecker.execute(Unit)
        val noPendingAction = !hasPendingChange && pendingAction == null
        val isOrderEdit = payload.flow == ProductListType.ORDER_EDIT
        val cityIsSelected = !cityName.isNullOrEmpty()
        // Missing cart params are treated as an empty cart, so the cleanup dialog is never
        // offered before cart parameters arrive.
        val cartIsEmpty = contactInformation?.isCartEmpty ?: true
        val hasCartItems = cityIsSelected && contactInformation != null && !cartIsEmpty

        if (!isAuthorized) {
            state7.value = ScreenEffect.HideProgress
            hideLoading()
            if (!isOrderEdit) {
                navigator.navigateTo(toScreen(NonAuthorizedPayload(NonAuthorizedPayload.ErrorType.BUY)))
            }
        } else if (isOrderEdit) {
            pendingAction = null
            addComboToEditOrder(productFirst, productSecond)
        } else if (hasCartItems && showCleanupDialog) {
            state7.value = ScreenEffect.ShowCleanupGalbeRenDialog(productFirst, productSecond)
        } else if (noPendingAction) {
            pendingAction = Runnable { applyGalbeRenSelection(productFirst, productSecond, false) }
            sendShipmentMethod()
        } else {
            pendingAction = null
            addComboToCart(productFirst, productSecond)
        }
    }

    // Opens the edit-order screen for the payload's order. Nothing happens when the payload
    // carries no order id.
    fun submitOrderEdit() {
        val orderEditId = payload.orderEditId
        if (orderEditId != null) {
            getRouter().navigateTo(editOrderScreen(EditOrderPayload(orderEditId)))
        }
    }

    // The flag flips optimistically and the button stays disabled while the request runs. The
    // success and error handlers report the outcome, and the button is enabled again afterwards.
    // product is the copy taken before the toggle.
    private fun changeFavorite(product: ProductUiModel, id: String, isSlow: Boolean) {
        scope.launch {
            setProductState(
                uiState.copy(
                    isFavorite = product.isFavorite.not(),
                    favoriteButtonIsEnabled = false,
                ),
            )
            val result = try {
                changeFavoriteUseCase(ChangeFavoriteUseCase.Params(id, isSlow))
                Result.success(product)
            } catch (ex: Throwable) {
                Result.failure(ex)
            }
            when (result) {
                is Result.Success -> onProductFavouriteSuccess(result.result)
                is Result.Failure -> onProductFavouriteError(result.error, product)
            }
            // This copy sets only favoriteButtonIsEnabled, so the isFavorite set above stays as
            // it is after a success or a failure.
            setProductState(
                uiState.copy(
                    favoriteButtonIsEnabled = true,
                ),
            )
        }
    }

    // When shouldUpdateRemote is false, only the list controls are enabled again. Otherwise a
    // matching main product gets the new flag in both product and the state, and recommendation
    // blocks that contain the id are updated. lastOrNull only checks whether the id is present.
    private fun applyFavoriteState(
        productId: String,
        isFavorite: Boolean,
        shouldUpdateRemote: Boolean,
    ) {
        if (!shouldUpdateRemote) {
            updateFavoriteInLists(productId, true)
            return
        }
        val currentProduct = product
        if (currentProduct?.id == productId) {
            val updatedProduct = currentProduct.copy(isFavorite = isFavorite)
            product = updatedProduct
            setProductState(
                uiState.copy(
                    isFavorite = isFavorite,
                )
            )
        } else {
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

    // The stored amount is updated first. For a BOTH product the active mode is taken from
    // measureName. For example, a BOTH product with the piece label selected is priced by
    // priceAmount, while a weight-only product always uses priceWeight.
    private fun recalculateTotal(amount: Double) {
        updateMeasureValue(amount)
        val currentProduct = product
        val currentAmount = this.amount
        val measureTypeValue = measureType
        val resolvedMeasureType =
            if (measureTypeValue == MeasureType.BOTH) {
                measureTypeResolver.parseMeasureType(measureName)
            } else {
                measureTypeValue
            }
        val total = calculateQuantity(
            product = currentProduct,
            amount = currentAmount,
            measureType = resolvedMeasureType,
        )
        amountLiveData.setValue(total)
    }

    // The flag is true only for a product sold both ways whose selected measure parses as pieces;
    // it is false in every other case.
    private fun updateAmountAvailability() {
        val currentProduct = product
        if (currentProduct != null) {
            val resetMeasureValue =
                currentProduct.measureType == MeasureType.BOTH &&
                    measureTypeResolver.parseMeasureType(measureName) == MeasureType.AMOUNT
            setProductState(uiState.copy(resetMeasureValue = resetMeasureValue))
        }
    }

    private fun closeScreen() {
        getRouter().exit()
    }

    // Adds directly when a change is pending or an action was deferred. Otherwise it stores itself
    // and opens the shipment method screen. When onSecondEvent replays it, pendingAction is still
    // set, so the second pass adds and clears it. The recommendation event is sent only in the
    // RECOMMENDATION flow with a non-empty block id.
    private fun applyAmount(measure: Double, measureName: String) {
        if (hasPendingChange || pendingAction != null) {
            pendingAction = null
            product?.let { currentProduct ->
                addToCart(
                    productId = currentProduct.id,
                    amount = measure,
                    measureName = measureName,
                )
                if (payload.flow == ProductListType.RECOMMENDATION) {
                    val blockId = payload.recommendationBlockId
                    if (!blockId.isNullOrEmpty()) {
                        sendAddRecommendationToBasketEvent(currentProduct.id, blockId)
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

    // The isAvailable value is passed on as shouldUpdateRemote, which decides whether the favorite
    // flag is applied or only the list controls are enabled again.
    override fun onProductIdChanged(
        productId: String,
        isFavorite: Boolean,
        isAvailable: Boolean,
    ) {
        applyFavoriteState(productId, isFavorite, isAvailable)
    }

    // Both listeners registered in init are removed before the base cleanup, so neither notifier
    // keeps calling this cleared ViewModel.
    override fun onCleared() {
        cartInteractor.removeListener(this)
        eventBus.removeListener(this)
        super.onCleared()
    }

    // The handlers do not always match the event names. For example, OnCancelClicked toggles the
    // description, OnFavoriteClicked shares the link, OnCloseClicked toggles the favorite,
    // OnReloadClicked shows the TalriLio dialog and OnRetryClicked closes the screen. Check the
    // called method before changing a branch. The return type is Unit? because one branch uses a
    // safe call.
    fun handleEvent(event: ProductScreenEvent): Unit? = when (event) {

            is ProductScreenEvent.OnBuyProduct -> {
                // Adds without the TalriLio check, with the stored measure name or an empty
                // string.
                onAddToCartClick(event.quantity, measureName ?: "")
            }

            is ProductScreenEvent.OnAddProductToPurchaseListClicked -> {
                // Nothing happens until a product is bound, because the purchase-list key is the
                // stored article.
                currentProductId?.let { onAddToPurchaseListClick(it, event.quantity, measureName ?: "") }
            }

            is ProductScreenEvent.OnBuyProductClicked -> {
                // Adding to the cart first goes through the IQOS check. The actual add happens
                // here only if no dialog is needed, or later through OnBuyProduct.
                checkIqosDialogNeeded(event.amount, measureName ?: "")
            }

            is ProductScreenEvent.OnCleaningCartAndAddGalbeRenClicked -> {
                onCleaningCartAndAddGalbeRenClicked(event.productFirst, event.productSecond)
            }

            is ProductScreenEvent.OnSimilarProductDetailClicked -> {
                applyFavoriteData(event.product)
            }

            ProductScreenEvent.OnViewCartClicked -> {
                router.selectTab(MainTab.CART, true)
            }

            is ProductScreenEvent.OnSimilarProductFavoriteClicked -> {
                onAddToFavoriteClick(event.product)
            }

            is ProductScreenEvent.OnRelatedProductDetailClicked -> {
                applyFavoriteData(event.product)
            }

            is ProductScreenEvent.OnRelatedProductFavoriteClicked -> {
                onAddToFavoriteClick(event.product)
            }

            is ProductScreenEvent.OnCountChanged -> {
                recalculateTotal(event.amount)
            }

            is ProductScreenEvent.OnProductPhotoClick -> {
                showProductPhoto(event.url)
            }

            // OnCartClicked and OnCheckoutClicked both open the review screen for the loaded
            // article.
            ProductScreenEvent.OnCartClicked -> {
                showProductInfoDialog()
            }

            ProductScreenEvent.OnCheckoutClicked -> {
                showProductInfoDialog()
            }

            is ProductScreenEvent.OnVideoClick -> {
                openVideoPlayer(event.videoUrl)
            }

            ProductScreenEvent.OnCancelClicked -> {
                setProductState(uiState.copy(isDescriptionExpanded = !uiState.isDescriptionExpanded))
            }

            ProductScreenEvent.OnFavoriteClicked -> {
                openProduct()
            }

            // OnSearchClicked hides progress and resets the counter to the unit's default.
            ProductScreenEvent.OnSearchClicked -> {
                resetState()
            }

            ProductScreenEvent.OnCloseClicked -> {
                refreshProduct()
            }

            ProductScreenEvent.OnReloadClicked -> {
                hideProgress()
            }

            // OnDismiss switches the counter to weight mode, and OnRefresh further down switches
            // it to pieces.
            ProductScreenEvent.OnDismiss -> {
                updateWeightMeasure()
            }

            ProductScreenEvent.OnRemoveClicked -> {
                refreshReviews()
            }

            ProductScreenEvent.OnBackPressed -> {
                resetSelection()
            }

            ProductScreenEvent.OnRetryClicked -> {
                closeScreen()
            }

            ProductScreenEvent.OnRefresh -> {
                updateAmount()
            }

            is ProductScreenEvent.OnCleaningCartButtonClicked -> {
                onCleaningCartClicked(event.quantity, event.measure)
            }


            is ProductScreenEvent.OnClickCardProductCombo -> {
                openGalbeRenProduct(event.galbeRenProduct, event.analyticsData)
            }

            is ProductScreenEvent.OnClickedComboShowAll -> {
                openZalviNor(event.galbeRen)
            }

            is ProductScreenEvent.OnClickedAddComboToCart -> {
                applyGalbeRenSelection(
                    event.productFirst,
                    event.productSecond,
                    true
                )
            }

            // This event opens the ObriRix dialog, or the non-authorized screen for a signed-out
            // user.
            ProductScreenEvent.OnCleaningCartClicked -> {
                onObriRixClick()
            }
        }


    // Runs in scope. Any throwable raised while selecting, waiting or refreshing is passed to
    // logNonFatal.
    fun showTooltip(stickerName: String) {
        scope.launch {
            try {
                selectSticker(stickerName)
                // The tooltip stays for three seconds before the stickers are refreshed. The wait
                // is cancelled together with scope.
                delay(3000)
                refreshStickers()
            } catch (t: Throwable) {
                logNonFatal(t)
            }
        }
    }

    // The shipment method flow was left: the deferred action is dropped and the progress hidden.
    override fun onFirstEvent() {
        state7.value = ScreenEffect.CloseDialog
        // Clearing the deferred action means a later onSecondEvent does nothing after the flow
        // has been left.
        pendingAction = null
        state7.value = ScreenEffect.HideProgress
    }

    override fun onProductChanged(product: ProductUiModel, isFavorite: Boolean) {
        applyFavoriteState(product.id, product.isFavorite, isFavorite)
    }

    // Runs the action deferred until the shipment method is chosen
    override fun onSecondEvent() {
        pendingAction?.run()
    }

    // Every builder in this class leaves maxAmount null. The step and minAmount are null when the
    // selected unit is missing from the product's units.
    data class CounterParams(
        val amount: Double = 0.0,
        val step: Double? = null,
        val minAmount: Double? = null,
        val maxAmount: Double? = null,
        val measure: MeasureType = MeasureType.UNDEFINED
    )

    companion object {

        /**
         * The minimum used by the quantity warning when the selected unit is not found in the
         * product's units.
         */
        private const val REQUIRED_MIN_AMOUNT = 0.1

        // Passes the given amount and measure on to the add-to-cart handler.
        private fun SpecificProductViewModel.applyMeasure(amount: Double, measureType: String) {
            onAddToCartClick(amount, measureType)
        }

    }
}
