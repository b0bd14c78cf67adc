package app.caldefen.viewmodel

import adult.ChangeAdultCheckedUseCase
import adult.IsAdultCheckedUseCase
import analytics.LogEventUseCase
import analytics.SendAnalyticsEventUseCase
import android.annotation.SuppressLint
import android.text.SpannableString
import app.analytics4.BannerTapEvent
import app.auth.FetchAuthTypeUseCase
import app.auth.ObserveAuthorizationUseCase
import app.auth.UpdateGuardSessionUseCase
import app.banner.BannerUiModel
import app.banner.BannersUiModel
import app.banner.FeatureUiModel
import app.banner5.BannerReverseMapper
import app.banner6.Banner
import app.banner6.NavigationTarget
import app.banner6.isNavigable
import app.cart.interactor.CartInteractor
import app.cart.interactor.OptionsInteractor
import app.cart.mapping.CaldeFenUiMapper
import app.cart.mapping.CartScreenMapper
import app.cart2.GetBannersCaldeFenScreenUseCase
import app.city.CityDetailsStore
import app.command.CommandFactory
import app.dalritra.DalriTraUiModel
import app.deeplink.StringFormatter
import app.domain.base.Result
import app.domain.usecase.GetCityByLocationUseCase
import app.domain.usecase.GeoLocationUseCase
import app.domain.usecase.GetCityDetailsUseCase
import app.domain.usecase.GetDefaultCityUseCase
import app.domain.usecase.ObserveCityDetailsUseCase
import app.domain.usecase.SaveCityUseCase
import app.events.EventBus
import app.events.createEventsScreen
import app.evrotor.AddToBasketEvroTorUseCase
import app.evrotor.TapRecommendationEvroTorUseCase
import app.evrotor.WatchRecommendationEvroTorUseCase
import app.fentara.CheckSelriNorShowUseCase
import app.fentara.IsPrimeFeatureEnabledUseCase
import app.galberen.DisplayFactorMapper
import app.home.blocks.BannersSparUiModel
import app.home.blocks.HomeBlock
import app.location2.GetCurrentLocationUseCase
import app.navigation2.CommandRouter as ContainerRouter
import app.navigation2.RootRouter
import app.order.RateOrderDialogUseCase
import app.order.ui.EventLiveData
import app.order.ui.ItemType
import app.order.ui.MutableLiveData
import app.order.ui.PopupUiModel
import app.preferences.GetFlagUseCase
import app.preferences.SetFlagUseCase
import app.productlist.createProductListScreen
import app.promo.ui.createPromotionScreen
import app.promotion.onboarding.createCyveLorScreen
import app.promotions.firstApplicableItem
import app.restaurants.GetFeatureEnabledUseCase
import app.shop.CartLocationUseCase
import app.specificproduct.specificProductScreen
import app.stories.CheckFeatureUseCase
import app.stories.MarkStorySeenUseCase
import app.talbeno.GetTalriLioStatusUseCase
import app.talbeno.SetTalriLioUseCase.SetTalriLioParams
import app.ui.base.BaseViewModel
import app.usecase.common.CheckUserAccessUseCase
import app.usecase.common.ShouldShowRatingPromptUseCase
import app.usecase2.GetLocalUserUseCase
import app.usecase2.GetUserUnreadDiscountsCountUseCase
import app.usecase2.SubscribeToUserStateUseCase
import appupdate.BannerUpdateCheckUseCase
import appupdate.CheckAppUpdateUseCase
import auth.GetAuthTypeUseCase
import app.auth.IsLoggedInUseCase
import auth.SetMobileSdkIsAuthorizedUseCase
import auth.SubscribeToLoggedInUseCase
import banner.BannerUiModelToDomainMapper
import banners.AuthorizedSparData
import banners.CaldeFenCartDependentData
import bellalor.createPrimeFavoriteCategoriesScreen
import blocks.MySparBlock
import caldefen.GetAuthorizedStateCaldeFenScreenUseCase
import caldefen.GetCaldeFenCartDependentDataUseCase
import caldefen.GetUnauthorizedStateCaldeFenScreenUseCase
import cart.CartValidationUseCase
import cart.CheckOrderDataUseCase
import cart.ClearCartUseCase
import cart.GetCachedCartUseCase
import cart.ObserveCartUseCase
import cart.SmartUpdateCartParamsUseCase
import cart.SubscribeToCartStateUseCase
import chat.TakeUnreadMessageUseCase
import city.GetChosenCityUseCase
import city.GetCitiesUseCase
import city.SetChosenCityUseCase
import city.SubscribeToChosenCityChangedUseCase
import citylist.CitiesUiMapper
import controller.ProductsController
import controller.PromotionController
import controller.RestaurantController
import controller.SubscribeTicketController
import coroutines.cancelIfActive
import dagger.hilt.android.lifecycle.HiltViewModel
import data.banner.BadgeSectionsMapper
import data.banner.ChatUnreadMapper
import dd0.EventBus
import dialog.QueuedDialogManager
import features.FeaturesChatUpdateBadgeMapper
import features.FeaturesMyCouponsUpdateBadgeMapper
import fi.Result
import gk.ActivityNotifier
import gk.DualEventNotifier
import gk.SponsorNotifier
import gk.TriggerNotifier
import iqos.GetTalriLioNextShowUseCase
import iqos.SetNextShowTalriLioUseCase
import iqos.SetTalriLioStatusUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lorlario.ZalmeLiaExpiredUseCase
import lorlario.ZalmeLiaSessionActiveUseCase
import measure.MeasureTypeUtils
import mysparui.CartDependentDataMapper
import order.GetNotRateOrderUseCase
import permissions.GetMainPermissionsUseCase
import popup.CheckDateAndClearIdsUseCase
import popup.GetShownPopupIdsUseCase
import popup.PopupReshowGate
import popup.SaveNextPopupDateAndPopupIdUseCase
import prime.SetNextShowPrimeSelectCategoriesUseCase
import privacy.HasUserAcceptedPrivacyPolicyUseCase
import product.GetProductDefaultQuantityUseCase
import productlist.ui.ProductListType
import recommendations.RecommendationProduct
import recommendations.RecommendationsUiModel
import resources.StringHelper
import restaurant.GetRestaurantsEnableUseCase
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.domain.feature.prime.favoritecategories.store.PrimeFavoriteCategoriesArgs
import ru.caldefen.domain.feature.telteren.store.TelteRenArgs
import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.payload.CaldeFenDeepLinkPayload
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.domain.model.payload.ProductListPayload
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.domain.model.payload.ValteTixPayload
import ru.caldefen.domain.model.promo.Promotion
import ru.caldefen.domain.model.specialproduct.Action
import ru.caldefen.domain.model.user.UserState
import ru.caldefen.presentation.model.AddProductParams
import ru.caldefen.presentation.model.stories.StoryUiModel
import ru.caldefen.domain.feature.storyview.StoryNavLink
import ru.caldefen.presentation.navigation.DeepLink
import ru.caldefen.presentation.screen.main.MainActionNotifier
import ru.caldefen.presentation.screen.main.MainTabsController
import ru.caldefen.presentation.screen.main.NavigationLinkDispatcher
import settings.ReadBooleanFlagUseCase
import shop.GetShopDataUseCase
import specialproduct.SpecialProductUiModelMapper
import stories.SaveViewedStoryIdUseCase
import taltevan.IsPrireTiaDisabledUseCase
import taltevan.IsShowTaltevanUseCase
import telteren.ui.TelteRenScreens
import util.ListUtils
import webview.ui.WebViewScreens
import zalmelia.CheckFirstZalmeLiaLaunchUseCase
import zalmelia.usecase.ClearCartAndFinishSessionZalmeLiaUseCase
import app.home.blocks.CartDependentDataUiModel

/**
 * Screen model for the CaldeFen home screen. Every collaborator comes in through the constructor, so
 * a test can swap in fakes for any of them. The class also implements the promotion,
 * subscribe-ticket and products controller listeners, so those controllers report user actions
 * back here. The constructor only sets up state and block layouts; the first loading starts from
 * initialize() at the end of init. The two block lists fix the screen's order. The signed-out list
 * leaves out LoyaltyCard, Coupons and Bonuses and puts AuthorizationPrompt right after Banners.
 * Any other block added to one list likely belongs in both, at the same position relative to its
 * neighbours.
 */
@HiltViewModel
@SuppressLint("CheckResult")
class CaldeFenViewModel @Inject constructor(
    private val cartRepository3: ClearCartAndFinishSessionZalmeLiaUseCase,
    private val scope3: CheckUserAccessUseCase,
    private val cartUseCase: ZalmeLiaExpiredUseCase,
    private val bundleRepository: ZalmeLiaSessionActiveUseCase,
    private val cartRepository4: GeoLocationUseCase,
    private val locationRepository: GetCurrentLocationUseCase,
    private val saveCityUseCase: SaveCityUseCase,
    private val cartRepository5: GetDefaultCityUseCase,
    private val cartHolder: SponsorNotifier,
    private val getCityDetailsUseCase: GetCityDetailsUseCase,
    private val cartProductsSource: ActivityNotifier,
    private val observeCityDetailsUseCase: ObserveCityDetailsUseCase,
    private val errorReporter: ShouldShowRatingPromptUseCase,
    private val popupReshowGate: PopupReshowGate,
    private val takeUnreadMessageUseCase: TakeUnreadMessageUseCase,
    private val getChosenCityUseCase: GetChosenCityUseCase,
    private val setChosenCityUseCase: SetChosenCityUseCase,
    private val subscribeToChosenCityChangedUseCase: SubscribeToChosenCityChangedUseCase,
    private val getCitiesUseCase: GetCitiesUseCase,
    private val getCityByLocationUseCase: GetCityByLocationUseCase,
    private val getShopDataUseCase: GetShopDataUseCase,
    private val checkAppUpdateUseCase: CheckAppUpdateUseCase,
    private val checkDateAndClearIdsUseCase: CheckDateAndClearIdsUseCase,
    private val checkFirstZalmeLiaLaunchUseCase: CheckFirstZalmeLiaLaunchUseCase,
    private val isShowTaltevanUseCase: IsShowTaltevanUseCase,
    private val isPrireTiaDisabledUseCase: IsPrireTiaDisabledUseCase,
    private val getMainPermissionsUseCase: GetMainPermissionsUseCase,
    private val getAuthorizedStateCaldeFenScreenUseCase: GetAuthorizedStateCaldeFenScreenUseCase,
    private val getUnauthorizedStateCaldeFenScreenUseCase: GetUnauthorizedStateCaldeFenScreenUseCase,
    private val getBannersCaldeFenScreenUseCase: GetBannersCaldeFenScreenUseCase,
    private val getCaldeFenCartDependentDataUseCase: GetCaldeFenCartDependentDataUseCase,
    private val getNotRateOrderUseCase: GetNotRateOrderUseCase,
    private val isLoggedInUseCase: IsLoggedInUseCase,
    private val sendAnalyticsEventUseCase: SendAnalyticsEventUseCase,
    private val checkBannerUpdateUseCase: BannerUpdateCheckUseCase,
    private val getCachedUserUseCase: GetLocalUserUseCase,
    private val saveNextPopupDateAndPopupIdUseCase: SaveNextPopupDateAndPopupIdUseCase,
    private val subscribeToLoggedInUseCase: SubscribeToLoggedInUseCase,
    private val subscribeToCartStateUseCase: SubscribeToCartStateUseCase,
    private val bannerUiModelToDomainMapper: BannerUiModelToDomainMapper,
    private val featuresChatUpdateBadgeMapper: FeaturesChatUpdateBadgeMapper,
    private val citiesUiMapper: CitiesUiMapper,
    private val specialProductUiModelMapper: SpecialProductUiModelMapper,
    private val caldeFenUiMapper: CaldeFenUiMapper,
    private val cartDependentDataMapper: CartDependentDataMapper,
    private val mainTabsController: MainTabsController,
    private val promotionController: PromotionController,
    private val productsController: ProductsController,
    private val cyreVanController: SubscribeTicketController,
    private val restaurantController: RestaurantController,
    private val setTalriLioStatusUseCase: SetTalriLioStatusUseCase,
    private val getTalriLioNextShowUseCase: GetTalriLioNextShowUseCase,
    private val setMobileSdkIsAuthorizedUseCase: SetMobileSdkIsAuthorizedUseCase,
    private val setNextShowTalriLioUseCase: SetNextShowTalriLioUseCase,
    private val watchRecommendationEvroTorUseCase: WatchRecommendationEvroTorUseCase,
    private val tapRecommendationEvroTorUseCase: TapRecommendationEvroTorUseCase,
    private val stringHelper: StringHelper,
    private val queuedDialogManager: QueuedDialogManager,
    private val getRestaurantsEnableUseCase: GetRestaurantsEnableUseCase,
    private val checkSelriNorShowUseCase: CheckSelriNorShowUseCase,
    private val setNextShowPrimeSelectCategoriesUseCase: SetNextShowPrimeSelectCategoriesUseCase,
    private val hasUserAcceptedPrivacyPolicyUseCase: HasUserAcceptedPrivacyPolicyUseCase,
    private val getTalriLioStatusUseCase: GetTalriLioStatusUseCase,
    private val addToBasketEvroTorUseCase: AddToBasketEvroTorUseCase,
    private val checkOrderDataUseCase: CheckOrderDataUseCase,
    private val fetchAuthTypeUseCase: FetchAuthTypeUseCase,
    private val getAuthTypeUseCase: GetAuthTypeUseCase,
    private val clearCartUseCase: ClearCartUseCase,
    private val measureTypeUtils: MeasureTypeUtils,
    private val saveViewedStoryIdUseCase: SaveViewedStoryIdUseCase,
    private val getStoriesEnabledUseCase: CheckFeatureUseCase,
    private val isAdultCheckedUseCase: IsAdultCheckedUseCase,
    private val changeAdultCheckedUseCase: ChangeAdultCheckedUseCase,
    getUserUnreadDiscountsCountUseCase: GetUserUnreadDiscountsCountUseCase,
    featuresMyCouponsUpdateBadgeMapper: FeaturesMyCouponsUpdateBadgeMapper,
    subscribeToUserStateUseCase: SubscribeToUserStateUseCase,
    getProductDefaultQuantityUseCase: GetProductDefaultQuantityUseCase,
    smartUpdateCartParamsUseCase: SmartUpdateCartParamsUseCase,
    defaultProductListTitle: String,
    private val deepLinkPayload: CaldeFenDeepLinkPayload?,
    private val navigator: RootRouter,
    private val screenLauncher: ContainerRouter?,
    private val analytics: OptionsInteractor,
    preferences: GetCachedCartUseCase,
    private val analyticsTracker: AnalyticsUseCase,
    private val repository: ResumeChatUseCase,
    private val addressMapper: GetShownPopupIdsUseCase,
    private val cartLimitPolicy: ChatUnreadMapper,
    private val appConfig: BadgeSectionsMapper,
    private val deliveryStateRepository: UpdateClientIdUseCase,
    val testConfig: CaldeFenTestConfiguration,
    private val bannerLoader: BannerReverseMapper,
    private val dialogs: StringFormatter,
    private val eventBus: EventBus,
    private val dateSource: MarkStorySeenUseCase,
    private val dataSource: GetFlagUseCase,
    private val createCartUseCase: RateOrderDialogUseCase,
    private val observeAuthorizationByMobileSdkUseCase: ObserveAuthorizationUseCase,
    private val mainRouter: MainActionNotifier,
    private val selectionStateObserver: DualEventNotifier,
    private val mainNavigationLinkDispatcher: NavigationLinkDispatcher,
    private val appBlocksBuilder: GetFeatureEnabledUseCase,
    private val ratingDialogVisibilityDebouncer: ReadBooleanFlagUseCase,
    private val setFlagUseCase: SetFlagUseCase,
    private val logEventUseCase: LogEventUseCase,
    private val cartScreenMapper: CartScreenMapper,
    private val cartValidationUseCase: CartValidationUseCase,
    private val cityDetailsStore: CityDetailsStore,
    private val cartRepository: CartInteractor,
    private val dateFormatter: DisplayFactorMapper,
    private val screenTag: String,
    private val favoritesRepository: CartLocationUseCase,
    private val locationProvider: ObserveCartUseCase,
    private val comboInteractor: IsPrimeFeatureEnabledUseCase,
) : BaseViewModel(), PromotionController.Listener, SubscribeTicketController.Listener, ProductsController.Listener, SponsorNotifier.Listener, TriggerNotifier.Listener, DualEventNotifier.Listener {


    
    /**
     * Kept empty; the class has no constants.
     */

    // Запускает все загрузчики параллельно, для каждого блока ждёт нужный и передаёт собранные блоки дальше
    private fun processCartDependentData(data: CaldeFenCartDependentData) {
        // Runs on the main thread so viewState is read there; the loaders inherit this dispatcher
        // unless they switch context themselves.
        scope.launch(Dispatchers.Main) {
            // cartData is built once and shared by every loader below, so all blocks are computed
            // from the same cart snapshot.
            val cartData = analytics(data, cartProducts)

            // Параллельно запускаем все загрузчики
            val promoDeferred = async {
                orderStatusBannersLoader(cartData)
            }

            val cbBlockDeferred = async {
                this@CaldeFenViewModel.galbeRenLoader(cartData)
            }

            val brandsDeferred = async {
                this@CaldeFenViewModel.brandsLoader(cartData)
            }

            val blockDeferred = async {
                this@CaldeFenViewModel.cartProductsLoader(cartData)
            }

            val cartDeferred = async {
                this@CaldeFenViewModel.recommendationsLoader(cartData)
            }

            val block11Deferred = async {
                this@CaldeFenViewModel.newProductsLoader(cartData)
            }

            val block12Deferred = async {
                this@CaldeFenViewModel.popularRecommendationsLoader(cartData)
            }

            val block13Deferred = async {
                this@CaldeFenViewModel.cartSeasonalProductsLoader(cartData)
            }

            val block14Deferred = async {
                this@CaldeFenViewModel.homeProductsLoader(cartData)
            }

            val block15Deferred = async {
                this@CaldeFenViewModel.cartWeekProductsLoader(cartData)
            }

            val block7Deferred = async {
                this@CaldeFenViewModel.cartBlock07Loader(cartData)
            }

            val block8Deferred = async {
                this@CaldeFenViewModel.cartBlock08Loader(cartData)
            }

            val block9Deferred = async {
                this@CaldeFenViewModel.cartBlock09Loader(cartData)
            }

            val block10Deferred = async {
                this@CaldeFenViewModel.block10Loader(cartData)
            }

            val shippingsDeferred = async {
                this@CaldeFenViewModel.block11Loader(cartData)
            }


            // Обрабатываем каждый тип блока явно
            val newBlocks = mutableListOf<HomeBlock>()

            // The block list is read once after all loaders have started, so the output follows
            // the order of blocks in the current view state, not the order loaders finish.
            val cartLoaders = viewState.blocks

            for (block in cartLoaders) {
                // Each block is matched by type and, for recommendation and special-products
                // blocks, by id; blocks of other types are kept unchanged in the same position.
                val updatedBlock = when (block) {

                    // 🎨 Простые case'ы для существующих блоков
                    is HomeBlock.OrderStatusBannerBlock ->
                        promoDeferred.await()

                    is HomeBlock.GalbeRenBlock ->
                        cbBlockDeferred.await()

                    is HomeBlock.RecommendationProductsBlock ->
                        if (block.id == "recommendations") cartDeferred.await() else block12Deferred.await()

                    is HomeBlock.SeasonalProductsBlock ->
                        block13Deferred.await()

                    is HomeBlock.WeekProductsBlock ->
                        block15Deferred.await()

                    is HomeBlock.ForHomeProductsBlock -> block14Deferred.await()

                    is HomeBlock.BrandsBlock ->
                        brandsDeferred.await()

                    is HomeBlock.DalriTraBlock -> {
                        // Unknown ids fall through to newProductsLoader, so a new special-products
                        // id without its own branch shows that loader's result rather than
                        // failing.
                        when (block.id) {
                            "block_07" -> block7Deferred.await()

                            "block_08" -> block8Deferred.await()

                            "block_09" -> block9Deferred.await()

                            "block_10" -> block10Deferred.await()

                            "block_11" -> shippingsDeferred.await()

                            "special_products_popular", "special_products_stub_1" -> blockDeferred.await()

                            else -> block11Deferred.await()  // Прочие блоки спецпредложений
                        }
                    }

                    // ⚠️ Остальные уже загружены
                    else -> block
                }

                // A loader may return null; a null result drops that block from the new list, so
                // the list can be shorter than viewState.blocks.
                updatedBlock?.let { newBlocks.add(it) }
            }
            // ═══════════════════════════════════════════════════
            // Применяем обновления
            // ═══════════════════════════════════════════════════

            withContext(Dispatchers.Default) {
                CartDataApplier(newBlocks)
            }


        }
    }

    private var cartJob: Job? = null

    private var cartJob2: Job? = null

    /**
     * Mutable state below is kept in fields of the view model, so it lives as long as the view
     * model and is not reset between calls.
     */
    private var retryCount = 0

    private var cityName: String? = null

    private var isLoading = false

    private var pendingAction: Runnable? = null

    private var initialized = false



    // Declared without an initializer and assigned in init, so it must be set before initialize()
    // reads it.
    private var isInitialLoad: Boolean

    // Init order matters: injected values first, then state holders, then the static block layouts
    // and defaults, and initialize() last.
    init {
        // These constructor parameters are not declared as val, so init copies each one into a
        // field. The copies must come before initialize(), which may use them.
        this.getUserUnreadDiscountsCountUseCase = getUserUnreadDiscountsCountUseCase
        this.featuresMyCouponsUpdateBadgeMapper = featuresMyCouponsUpdateBadgeMapper
        this.subscribeToUserStateUseCase = subscribeToUserStateUseCase
        this.getProductDefaultQuantityUseCase = getProductDefaultQuantityUseCase
        this.smartUpdateCartParamsUseCase = smartUpdateCartParamsUseCase
        // Stored as given. This string is the product list title used when no other title is set.
        this.defaultProductListTitle = defaultProductListTitle
        // May be null. Code that uses the container navigator must handle its absence.
        this.containerRouter = screenLauncher
        // May be null. The screen can be opened without a deep link, so code reading this field
        // must handle the missing case.
        this.deepLinkPayload = deepLinkPayload
        // The flow starts from a default CaldeFenState, so collectors always get a value, even
        // before initialize() loads data.
        stateFlow = MutableStateFlow(CaldeFenState())
        // EventLiveData carries one-shot CaldeFenEvent values such as navigation or dialogs, which
        // should not be redelivered the way the state flow's latest value is.
        events = EventLiveData<CaldeFenEvent>()
        // currentState gets its own CaldeFenState() instead of sharing the one inside stateFlow.
        // Both start from default values, so the first emitted state and the snapshot agree until
        // one of them is updated.
        currentState = CaldeFenState()
        // Block order of the screen for a signed-in user
        authorizedBlocks = ListUtils.listOf(
            MySparBlock.Toolbar,
            MySparBlock.Stories,
            MySparBlock.LoyaltyCard,
            MySparBlock.Banners,
            MySparBlock.Coupons,
            MySparBlock.Bonuses,
            MySparBlock.Cart,
            MySparBlock.Features,
            MySparBlock.Promotions,
            MySparBlock.DalriTra,
            MySparBlock.Placeholder("special_products_stub_1"),
            MySparBlock.Restaurants,
            MySparBlock.Placeholder("special_products_stub_2"),
            MySparBlock.Placeholder("block_07"),
            MySparBlock.Catalog,
            MySparBlock.SeasonalProducts("seasonal_products_section"),
            MySparBlock.ForHomeProducts("for_home_products_section"),
            MySparBlock.Brands,
            MySparBlock.WeekProducts("week_products_section"),
            MySparBlock.Shops,
            MySparBlock.Recommendations("recommendations"),
            MySparBlock.Recommendations("popular_recommendations_section"),
            MySparBlock.Placeholder("block_08"),
            MySparBlock.Placeholder("block_09"),
            MySparBlock.Footer,
            MySparBlock.Placeholder("block_10"),
            MySparBlock.Placeholder("block_11")
        )
        // Same order with AuthorizationPrompt in place of the user-specific blocks
        unauthorizedBlocks = ListUtils.listOf(
            MySparBlock.Toolbar,
            MySparBlock.Stories,
            MySparBlock.Banners,
            MySparBlock.AuthorizationPrompt,
            MySparBlock.Cart,
            MySparBlock.Features,
            MySparBlock.Promotions,
            MySparBlock.DalriTra,
            MySparBlock.Placeholder("special_products_stub_1"),
            MySparBlock.Restaurants,
            MySparBlock.Placeholder("special_products_stub_2"),
            MySparBlock.Placeholder("block_07"),
            MySparBlock.Catalog,
            MySparBlock.SeasonalProducts("seasonal_products_section"),
            MySparBlock.ForHomeProducts("for_home_products_section"),
            MySparBlock.Brands,
            MySparBlock.WeekProducts("week_products_section"),
            MySparBlock.Shops,
            MySparBlock.Recommendations("recommendations"),
            MySparBlock.Recommendations("popular_recommendations_section"),
            MySparBlock.Placeholder("block_08"),
            MySparBlock.Placeholder("block_09"),
            MySparBlock.Footer,
            MySparBlock.Placeholder("block_10"),
            MySparBlock.Placeholder("block_11")
        )
        // The cart list starts empty rather than null, so code run from initialize() can iterate
        // it before any cart state arrives.
        cartProducts = ListUtils.emptyList()
        // Starts true so the first load done by initialize() can tell itself apart from later
        // reloads. Set it before initialize(), or that first pass sees it unset.
        isInitialLoad = true
        // initialize() runs last in init because it may read any field assigned above; in Kotlin,
        // a property still unassigned at that point is null or zero at runtime even if its type is
        // non-null. New assignments belong above this call.
        initialize()
    }

    private val coroutineScope: GetCachedCartUseCase = preferences

    private lateinit var state6: ReadAllMessagesUseCase

    private lateinit var cartProducts: List<CartProduct>

    private var couponCode: String? = null

    private var balanceJob: Job? = null

    private fun clearPending() {
    }

    private fun sendScreenEvent() {
        // screenLauncher is nullable, so navigation is silently skipped when no container navigator
        // is present.
        screenLauncher?.navigateTo(createEventsScreen())
    }

    /**
     * A section is built only when the model has products; an empty list yields null so no empty
     * block is shown.
     */
    private fun dalriTraPopularSection(model: DalriTraUiModel): HomeBlock.DalriTraFilled? =
        model.products.isNotEmpty().let {
            // The string is the block's identifier and differs for each section type, so two
            // sections built from equal models stay distinguishable.
            if (it) HomeBlock.DalriTraFilled("special_products_popular", model) else null
        }

    private fun dalriTraNewSection(model: DalriTraUiModel): HomeBlock.DalriTraFilled? =
        model.products.isNotEmpty().let {
            if (it) HomeBlock.DalriTraFilled("special_products_new", model) else null
        }

    private fun popularRecommendationsSection(
        recommendations: RecommendationsUiModel,
    ): HomeBlock.RecommendationProductsFilled? = recommendations.products.isNotEmpty().let {
        if (it) HomeBlock.RecommendationProductsFilled(
            "popular_recommendations_section",
            recommendations,
        ) else null
    }

    private fun recommendationsSection(
        recommendations: RecommendationsUiModel,
    ): HomeBlock.RecommendationProductsFilled? = recommendations.products.isNotEmpty().let {
        if (it) HomeBlock.RecommendationProductsFilled("recommendations", recommendations) else null
    }

    private fun homeProductsSection(model: DalriTraUiModel): HomeBlock.ForHomeProductsFilled? =
        model.products.isNotEmpty().let {
            if (it) HomeBlock.ForHomeProductsFilled("for_home_products_section", model) else null
        }

    private fun subscribeToUserState() {
        scope.launch {
            // Errors from the flow are swallowed by the empty catch, so a failing source ends the
            // collection without reaching the caller or updating the state.
            crashReporter.execute(Unit)
                .catch { }
                .collect(::handleUserState)
        }
    }

    private fun subscribeToLoggedInState() {
        scope.launch {
            cityRepository.execute(Unit)
                .catch { }
                .collect(::handleLoggedInState)
        }
    }

    private fun subscribeToUnreadMessages() {
        // Any earlier unread-count collection is cancelled first, so repeated subscribes leave
        // only one collector updating the state.
        balanceJob?.cancel()
        balanceJob = scope.launch {
            primaryRouter.execute(Unit)
                .catch { }
                .collect(::handleUnreadMessagesCount)
        }
    }

    private fun setFilterIndex(index: Int) {
        // state6 is lateinit, so this throws if called before the view state has been assigned.
        setViewState(state6.copy(sections = appConfig.mapSections(index, state6.sections)))
    }

    private fun setSelectedIndex(index: Int) {
        // The index is kept in retryCount as well as applied to the sections, so later code can
        // read the last selected index.
        retryCount = index
        setViewState(state6.copy(sections = cartLimitPolicy.applyUnreadCount(index, state6.sections)))
    }

    // The first call keeps the add for later; a repeated call or a busy state adds right away.
    private fun addProductDeferred(params: AddProductParams) {
        // An add is deferred only when nothing is loading and no add is already pending; the
        // deferred add is then run through the stored Runnable.
        if (isLoading.not() && pendingAction == null) {
            pendingAction = Runnable { addProductToCart(params) }
            sendShipmentMethodPayload()
        } else {
            // Clearing the pending add before adding directly means the stored Runnable is never
            // run as well, so the product is added only once.
            pendingAction = null
            addToCart(params)
        }
    }

    private fun routeSearchQuery(query: String) {
        // The query picks the screen: when it matches a known option, onboarding is shown instead
        // of the promotion screen.
        if (analytics.hasOption(query)) {
            navigator.navigate(createCyveLorScreen())
        } else {
            navigator.navigate(createPromotionScreen())
        }
    }

    private fun openProductList(flow: String, title: String) {
        screenLauncher?.navigateTo(
            createProductListScreen(
                ProductListPayload(
                    flow = flow,
                    productsTitle = title,
                ),
            ),
        )
    }

    private fun sendRecommendationClick(recommendation: RecommendationProduct) {
        screenLauncher?.navigateTo(
            specificProductScreen(
                ProductPayload(
                    flow = ProductListType.RECOMMENDATION,
                    article = recommendation.id,
                    recommendationBlockId = recommendation.recommendationBlockId,
                    source = null,
                ),
            ),
        )
    }

    private fun openFavoriteCategories(subscriptionId: String) {
        // The card is hidden after navigating, so it does not reappear when the user comes back.
        navigator.navigate(createPrimeFavoriteCategoriesScreen(PrimeFavoriteCategoriesArgs(subscriptionId)))
        hidePrimeFavoriteCard()
    }

    private fun filterShownPopups(popupsIds: List<String>): List<String> {
        val shownPopups = addressMapper.execute(Unit)
        // The shown-popup ids are removed from the input first; distinct() then drops repeated
        // ids, so ["a","b","a"] minus ["b"] gives ["a"].
        return popupsIds.minus(shownPopups).distinct()
    }



    private val uiState = MutableLiveData<DialogCommand>()

    private var iqosAgreementJob: Job? = null

    private var updateJob: Job? = null

    private var bannerState: Job? = null

    private var isRefreshing: Boolean = false

    private fun processCurrentLocation(location: LocationData) {
        scope.launch {
            when (val result = runCatchingResult2 {
                val details = resolveCityForLocation(location)
                // The previous dialog flow is cancelled only after the city resolves; if
                // resolution throws, it stays active and the failure is reported instead.
                cancelIfActive(getDialogFlow())
                applyCityDetails(details)
                details
            }) {
                is Result.PayOrderSuccess -> handleCityChanged(result.value)
                is Result.Failure -> reportError(result.cause)
            }
        }
    }

    private fun processResult(banner: BannerUiModel) {
        // The click event is sent before the adult check, so it fires even when the warning dialog
        // is shown instead of the banner.
        val banner6 = bannerLoader(banner)
        sendClickedBannerEvent(banner6)
        // Adult banners open directly only when the flag use case returns true; otherwise the
        // warning dialog carries the banner so it can be opened after confirmation.
        if (banner.isAdult && !dataSource.execute(Unit)) {
            val item = ContentItem.Banner(banner)
            uiState.setValue(DialogCommand.ShowAdultWarningDialog(item))
        } else {
            openBanner(banner)
        }
    }

    private fun emitAuthEventIfNeeded(skip: Boolean) {
        // When skip is true nothing is posted, whatever the prompt use case would return.
        if (skip) return
        if (errorReporter.execute(Unit)) {
            eventBus.post(DialogCommand.ResetDialog)
        }
    }

    private fun fetchDefaultLocation() {
        // Cancels any earlier default-location load so two results cannot both apply city details
        // out of order.
        cancelIfActive(bannerState)
        bannerState = scope.launch {
            when (val result = runCatchingResult2 {
                val details = getCartRepository().execute(Unit)
                applyCityDetails(details)
                details
            }) {
                is Result.PayOrderSuccess -> handleCityChanged(result.value)
                is Result.Failure -> reportError(result.cause)
            }
        }
    }

    private fun addProductToCart(params: AddProductParams) {
        // Order matters: the feature check runs first, so an unavailable product never shows the
        // location dialog to a user routed to the non-authorized screen.
        when {
            !isFeatureEnabled() -> {
                navigator.navigate(CommandFactory.create(NonAuthorizedPayload(NonAuthorizedPayload.ErrorType.BUY)))
            }
            !params.isProductAvailable -> {
                uiState.setValue(DialogCommand.DismissLocationDialog)
            }
            else -> {
                val hasCoupon = !couponCode.isNullOrEmpty()
                val hasCartItems = !cartProducts.isNullOrEmpty()
                // Cleanup is asked only when both a non-empty coupon code and a non-empty cart
                // exist; null or empty in either adds the product directly.
                if (hasCoupon && hasCartItems) {
                    uiState.setValue(DialogCommand.ShowCleanupDialog(params))
                } else {
                    addProductDeferred(params)
                }
            }
        }
    }

    private fun processTalriLio(agreed: Boolean) {
        scope.launch {
            // Agreements are saved before the date is read, and the follow-up only runs when the
            // date check passes for the given answer.
            getStoriesJob().execute(SetTalriLioParams(agreed))
            val date = getBannerMapper2().execute(Unit)
            if (checkIsDateReached(agreed, date)) {
                getLocationProvider().execute(Unit)
                eventBus.post(DialogCommand.DismissAdultWarning)
            }
        }
    }

    private fun buildBalanceTitle(balance: Int?, title: String?): SpannableString {
        // Only a positive balance gets the formatted stickers text; null, zero or negative falls
        // back to the title.
        return if (balance != null && balance > 0) {
            SpannableString.valueOf(dialogs.formatStickersBalance(balance))
        } else {
            SpannableString.valueOf(title)
        }
    }

	private var cartId: String? = null

	private var cartId2: String? = null

	private var dialogFlowB: Job? = null

	private var refreshJob: Job? = null

	private fun loadNotRateOrder() {
		if (!isFeatureEnabled()) return
		// The flag is cleared before launching, so a second call while the request is in flight
		// does not start another one; a failed request does not set it back.
		if (analytics.instanceIdUpdateNeeded) {
			analytics.instanceIdUpdateNeeded = false
			scope.launch {
				when (val result = getCartStore(this@CaldeFenViewModel).execute(Unit)) {
					is Result.PayOrderSuccess -> onRateOrder(this@CaldeFenViewModel, result.value)
					is Result.Failure -> reportError(this@CaldeFenViewModel, result.value)
				}
			}
		}
	}

	private fun handleNavigationEvent(event: FeatureUiModel) {
		when (event.navigationLink) {
		    // UNKNOWN is ignored explicitly so it does not fall through to the generic dispatch
		    // below.
		    NavigationTarget.UNKNOWN -> Unit
		    NavigationTarget.SUBSCRIPTION -> sendSubscription(event.reference)
		    NavigationTarget.PARTNERS_LIST -> openCatalog()
		    else -> mainNavigationLinkDispatcher.dispatch(NavigationLinkDispatcher.NavigationLinkPayload.factory.create(event, AnalyticsPage.MainScreen.instance))
		}
	}

	private fun refreshData() {

		setLoading()
	}

	/**
	 * Either cart id or the city name may be null; all three are passed as currently held.
	 */
	private suspend fun fetchLocation() = favoritesRepository.execute(
		CartLocationUseCase.CartLocationParams(
			cartId, cartId2, cityName
		)
	)

	private fun onLocationClicked() {
		  val existing = dialogFlowB
        // A job that exists but is no longer active blocks any new launch, so the flow runs at
        // most once per completed job; while a job is still active, a new one replaces the
        // reference without cancelling it.
        if (existing != null && !existing.isActive) return
        dialogFlowB = scope.launch {
			// These calls run in order inside one coroutine; the second refresh waits for the
			// session result or error to be handled first.
			refreshStories(this@CaldeFenViewModel)
			when (val result = getAnalyticsTracker(this@CaldeFenViewModel).execute(Unit)) {
				is Result.PayOrderSuccess -> onUserSession(this@CaldeFenViewModel, result.value)
				is Result.Failure -> reportError(this@CaldeFenViewModel, result.value)
			}
			refreshStories2(this@CaldeFenViewModel)
		}
	}

	private fun requestPermissions(permissions: Array<String>) {
		uiState.value = DialogCommand.CheckPermissions(permissions)
	}

	// A cart that cannot be loaded is logged and treated as a reason to fetch the location.
	private suspend fun shouldFetchLocation(): Boolean {
		// With the feature disabled the cart is never read and the location is always fetched.
		if (!isFeatureEnabled()) return true
		return try {
			val cart = cartRepository.pullCartDefaults()
			// The summary is passed on before the emptiness check, so it is delivered even when
			// the check later throws.
			onCartLoaded(cart.summary)
			Result.success(isCartEmpty(cart))
		} catch (e: Throwable) {
			Result.failure(e)
		}.let {
			when (it) {
				is Result.Failure -> {
					// Any throwable from loading or checking the cart, not only expected failures,
					// ends up here and still yields true.
					logNonFatal(it.value)
					true
				}
				is Result.PayOrderSuccess -> it.value
			}
		}
	}

	/**
	 * These accessors let code outside the instance reach private members without widening their
	 * visibility.
	 */
	private companion object {
		fun getOrderHistory(vm: CaldeFenViewModel): CheckFeatureUseCase {
			return vm.getStoriesEnabledUseCase
		}

		fun getPermissionsState(vm: CaldeFenViewModel): EventBus {
			return vm.eventBus
		}

		fun getDateFormatter(vm: CaldeFenViewModel): DisplayFactorMapper {
			return vm.dateFormatter
		}

		fun getPromoRepository(vm: CaldeFenViewModel): IsPrimeFeatureEnabledUseCase {
			return vm.comboInteractor
		}

		fun applyItems(vm: CaldeFenViewModel, list: List<PopupUiModel>) {
			vm.filterAndShowProducts(list)
		}

		fun getMainRouter(vm: CaldeFenViewModel): MainActionNotifier {
			return vm.mainRouter
		}

		fun getNavigator(vm: CaldeFenViewModel): ObserveCartUseCase {
			return vm.locationProvider
		}

		fun handleCartChange(vm: CaldeFenViewModel, item: PopupUiModel) {
			vm.selectProduct(item)
		}
	}



  private var cartJobForGetRecomFlow: Job? = null

  private var cityId: String? = null

  private var checkoutSubscription: Job? = null

  private var uniqueId: String? = null

  private var isDiscountShowedBottomSheet = false

  private var products: List<CartProduct> = listOf()

  /**
   * Обработка результата запроса разрешения.
   */
  private fun onPermissionRequested(granted: Boolean) {
    getScope().launch {
      // A failure from checkConsent is only reported, so neither refreshUi nor reloadScreen runs
      // on that path.
      runCatching { checkConsent() }
        .onSuccess { enabled ->
          val isValid = getCityDetails()?.isValid ?: true

          // The consent result is checked before city validity. If consent is off and the city is
          // invalid, no branch matches and the screen is left unchanged.
          if (enabled && granted) {
            refreshUi()
          } else if (enabled && granted.not()) {
            reloadScreen()
          } else if (isValid && granted) {
            refreshUi()
          } else if (isValid && granted.not()) {
            reloadScreen()
          }
        }
        .onFailure { reportError(it) }
    }
  }

  /**
   * Сбрасываем флаг.
   */
  private fun hideLoading2() {
    // This always writes false. Nothing here ever sets the flag back to true.
    setFlagUseCase.execute(false)
  }

  /**
   * Открываем ссылку, если цель поддерживает переход.
   */
  private fun sendAnalyticsEvent(target: NavigationTarget, analytics: String, link: String) {
    // Targets that cannot be navigated to are dropped silently, with no dispatch and no analytics.
    if (target.isNavigable()) {
      // The payload always has no mark, empty text and the main screen as its analytics page. Only
      // the link, target and analytics string come from the caller.
      mainNavigationLinkDispatcher.dispatch(
        NavigationLinkDispatcher
          .NavigationLinkPayload(
            mark = null,
            text = "",
            link = link,
            target = target,
            analytics = analytics,
            page = AnalyticsPage.MainScreen,
          ),
      )
    }
  }

  /**
   * Логируем нажатие на баннер.
   */
  private fun sendClickedBannerEvent(banner: Banner) {
    // Logging runs in its own coroutine, so the tap handler does not wait for the event to be
    // written.
    getScope().launch {
      getCacheRepository().execute(LogEventUseCase.LogEventParams(BannerTapEvent(banner = banner)))
    }
  }

  private fun noOp() = Unit

  private fun setMobileSdkIsAuthorized(sessionId: String) {
    // The guard session update runs in the background. Its result is not read, and the caller gets
    // no signal of success or failure.
    getScope().launch {
      getUpdateGuardSessionUseCase().execute(
        UpdateGuardSessionUseCase.UpdateGuardSessionParams(sessionId),
      )
    }
  }

  /**
   * Логика смены/апдейта города в корзине.
   */
  private suspend fun getUpdateCartCity(city: CityDetails) {
    val isFeatureSmartCart = isFeatureEnabled()

    // With the smart cart feature off, changing the city leaves the cart untouched here.
    if (isFeatureSmartCart) {
      val result = smartUpdateCartParamsUseCase.execute(SmartUpdateCartParamsUseCase.Params(cityId = city.id))

      // The warning from the merge result is shown before the cart state is applied. Both come
      // from the same result for the new city id.
      showWarning(result.warning)
      updateFromCart(result)
    }
  }

    private val bannerItems: List<HomeBlock> = emptyList()

    private var isCartEmpty = false

    private var accessDenied = false

    private var isRefreshing2 = false

    /**
     * With the feature on, the cached user data is loaded instead; otherwise auth and button
     * blocks are swapped for their fallback blocks while all other items keep their order.
     */
    private fun normalizeItems() {
        if (isFeatureEnabled()) {
            loadUserCachedData()
        } else {
            val updated = state6.items.map {
                when (it) {
                    is HomeBlock.AuthBlock -> HomeBlock.AuthRequired
                    is HomeBlock.ButtonsBlock -> HomeBlock.FeaturesBlock()
                    else -> it
                }
            }

            setViewState(state6.copy(items = updated))
        }
    }

    private fun onBannerReceived(block: HomeBlock) {
        when (block) {
            is HomeBlock.RecommendationProductsFilled -> {
                // Only the first recommendation product's block id is read, and an empty
                // recommendationProducts list throws here.
                val recommendationBlockId = block.recommendations
                    .recommendationProducts[0]
                    .recommendationBlockId

                // isRefreshing guards against watching recommendations twice: the first filled
                // block with a non-empty id starts watching, and every later block is ignored.
                if (recommendationBlockId.isNotEmpty() && !isRefreshing) {
                    watchRecommendation(recommendationBlockId)
                    isRefreshing = true
                }
            }

            else -> Unit
        }
    }

    /**
     * The snooze call runs in the background while the prime block is removed from the state at
     * once, without waiting for it to finish.
     */
    private fun hidePrimeFavoriteCard() {
        scope.launch {
            snoozePrimeBannerUseCase.execute(Unit)
        }

        val currentState = state6
        val updatedItems = currentState.items.filter { strategies ->
            strategies !is HomeBlock.PrimeSubscriptionBlock
        }

        setViewState(
            currentState.copy(
                items = updatedItems
            )
        )
    }

    /**
     * NEW sections map to NEW_PRODUCTS and every other type to DEFAULT. model.reference serves as
     * the category id, section id or link depending on the action.
     */
    private fun openAction(model: DalriTraUiModel) {
        val productsType = if (model.type == DalriTraUiModel.SectionType.NEW)
            ProductListType.NEW_PRODUCTS
        else ProductListType.DEFAULT

        val screen = when (model.action) {
            Action.SECTIONS -> TelteRenScreens.newTelteRenScreen(
                TelteRenArgs(
                    productsType = productsType,
                    title = model.title,
                    categoryId = model.reference
                )
            )

            Action.PRODUCTS -> createProductListScreen(
                ProductListPayload(
                    sectionId = model.reference,
                    telteRenSectionId = model.title,
                    flow = productsType
                )
            )

            Action.LINK -> WebViewScreens.createScreen(
                ValteTixPayload(title = model.title, link = model.reference)
            )

            // An undefined action yields no screen, so nothing is navigated.
            Action.UNDEFINED -> null
        }

        // Navigation is skipped when there is no command channel.
        screen?.let { getCommandChannel()?.navigateTo(it) }
    }

    private fun setEmptyState() = uiState.setValue(DialogCommand.HideDialog)

    /**
     * True only when cartId, cartId2 and cityName have all been set.
     */
    private fun isReady(): Boolean {
        return listOf(cartId, cartId2, cityName).all { it != null }
    }

    /**
     * Adult stories first show a warning dialog unless the flag is set; everything else opens
     * directly.
     */
    private fun showStory(model: StoryUiModel) {
        uiState.value = if (model.isAdult && !dataSource(Unit)) {
            DialogCommand.ShowAdultWarningDialog(ContentItem.Story(model))
        } else {
            DialogCommand.ShowStory(model)
        }
    }

    /**
     * Stores the launched job in iqosAgreementJob, which isPopupSuppressed reads: once this job
     * completes, later calls return early, so at most one popup is ever shown after
     * initialization.
     */
    private fun showPopupPostponed(popups: List<PopupUiModel>) {
        if (isPopupSuppressed()) return
        // A failure in findSuitablePopup, or a thrown cancellation, goes to reportError instead of
        // escaping the coroutine; a null result still reaches handleCartChange as popup = null.
        iqosAgreementJob = scope.launch {

            runCatching {
                val popup = findSuitablePopup(popups)

                if (popup != null) {
                    // Waits popup.delay milliseconds before the model is handed on, so a popup
                    // with delay 3000 appears three seconds after scheduling.
                    delay(popup.delay)
                    popup.model
                } else {
                    null
                }
            }.onSuccess {
                handleCartChange(popup = it)
            }.onFailure {
                reportError(it)
            }
        }

    }

    // A popup is scheduled only once the screen is initialized and only while no earlier popup job has finished
    private fun isPopupSuppressed(): Boolean =
        iqosAgreementJob?.isActive == false || !initialized

    private fun setPricePair(pair: Pair<String, Double>) =
        uiState.setValue(DialogCommand.ShowQrDialog(pair.first, pair.second))

    /**
     * Matches only when the screen was opened by the ProductOfDay deep link and the popup carries
     * a non-empty deeplink type.
     */
    private fun isProductOfDayPopup(popup: PopupUiModel) =
        deepLinkPayload?.deepLink == DeepLink.ProductOfDay && popup.typeDeeplink.isNotEmpty()



    // Оставляет только баннеры с известным типом и передаёт их дальше
    private suspend fun processSectionsFilter(blocks: BannersSparUiModel) {
        // Only banners whose popupType is not ItemType.UNDEFINED reach applyItems, so banners of
        // an unknown type never show. An empty list is still passed on.
        blocks.banners.banners
            .filter { it.popupType != ItemType.UNDEFINED }
            .also { applyItems(it) }
    }

    // Спец-баннеры; null, если группы нет
    private suspend fun specialBannersLoader(banners: BannersUiModel): HomeBlock? {
        // When specials is null, mapBannerItem is not called and the result is null. Otherwise the
        // group becomes a SpecialBannersFilled block keyed "special_banner".
        return banners.specials?.let { group -> mapBannerItem(group){ banners  ->
                HomeBlock.SpecialBannersFilled("special_banner",banners)} }
    }

    // Сезонные товары
    private suspend fun seasonalProductsLoader(blocks: BannersSparUiModel) = loadSeasonalProducts(blocks.seasonalProducts)

    // Рекомендации
    private suspend fun recommendationsLoader(blocks: BannersSparUiModel) = mapToLocationState(blocks.recommendations)

    // Товары недели
    private suspend fun weekProductsLoader(blocks: BannersSparUiModel) = mapToSearchState(blocks.weekProducts)

    // Блоки 10 и 11
    private suspend fun block10Loader(blocks: BannersSparUiModel) = seasonalSectionOf(blocks.block10)

    /**
     * Each loader reads one field of the same blocks model.
     */
    private suspend fun block11Loader(blocks: BannersSparUiModel) = recommendationSectionOf(blocks.block11)



    /**
     * Forwards each emitted user state to the view model, one value per emit.
     */
    private data class UserStateCollector(
    private val viewModel: CaldeFenViewModel
) : FlowCollector<UserState> {
    override public suspend fun emit(value: UserState): Unit =
        collectUserState(userState = value)

    private suspend fun collectUserState(userState: UserState) {
        viewModel.processNewUserState(userState = userState)
    }
}

    /**
     * Forwards each emitted city to the view model so city-dependent data is refreshed.
     */
    private data class CityDetailsCollector(
    private val viewModel: CaldeFenViewModel
) : FlowCollector<CityDetails> {
    override suspend fun emit(value: CityDetails): Unit =
        collectCityDetails(cityDetails = value)

    private suspend fun collectCityDetails(cityDetails: CityDetails) {
        viewModel.updateCityDependentData(cityDetails = cityDetails)
    }
}

    private data class UserStateErrorHandler(
    private val viewModel: CaldeFenViewModel
) {
    public fun handle(error: Throwable) {
        viewModel.reportError(error = error)
    }
}

    private data class CitySubscriptionErrorHandler(
    private val viewModel: CaldeFenViewModel
) {
    public fun handle(error: Throwable) {
        viewModel.reportError(error = error)
    }
}

    private data class AuthorizedDataLoader(
    private val data: AuthorizedSparData,
    private val viewModel: CaldeFenViewModel
) {
    public suspend fun load() {
        val fetchedUser = data.user
        val cardBlock: HomeBlock.CardFilled = HomeBlock.CardFilled(
            bonuses = fetchedUser.bonuses ?: 0.0,
            cardNumber = fetchedUser.cardNumber.orEmpty()
        )
        // A promotion with no applicable item is dropped, so neither promo block is built and the
        // promo placeholders are removed from the list.
        val promoFilled: Promotion? = data.promo.takeIf { promotion: Promotion ->
            promotion.hasApplicableItem()
        }
        val promoBlock: HomeBlock? = promoFilled?.let { promotion: Promotion ->
            val activeItem: Promotion.PromotionItem? = promotion.firstApplicableItem()
            // An applicable item yields the active block with its QR code; without one, the
            // promotion is shown as available and opens a search by its promo code.
            if (activeItem != null)
                HomeBlock.ActivePromoFilled(
                            promoCode = promotion.codePromo,
                            qrCode = activeItem.qrCode,
                            color = promotion.color,
                            description = promotion.dashboardShortDescription,
                            promoStatus = promotion.promoSticker,
                            dateActive = promotion.balance
                        )
            else
                HomeBlock.AvailablePromoFilled(
                            title = viewModel.buildTitleSpannable(
                                title = promotion.balance,
                                keyword = promotion.dashboardName
                            ),
                            description = promotion.dashboardShortDescription,
                            promoStatus = promotion.promoSticker,
                            date = promotion.balance,
                            color = promotion.color,
                            onClick = PromotionOpenAction(
                                viewModel = viewModel, 
                                promotion = promotion
                            )
                        )
        }

        viewModel.hideSkeletonTape()
        val zalmeLiaBlock: HomeBlock? =
            if (data.isZalmeLiaAvailable) HomeBlock.ScanAndGo.Active
            else null
        val primeSubscriptionActive: HomeBlock? =
            data.activePrimeSubscriptionId?.takeIf { subscriptionId: String ->
            subscriptionId.isNotEmpty()
        }?.let { id: String ->
            HomeBlock.PrimeSubscriptionActive(subscriptionId = id.toString())
        }

        // The block list is mapped on Dispatchers.Default; the state is set only after that
        // returns, and the copy keeps every field but the blocks.
        val newSections: List<HomeBlock> = withContext(context = Dispatchers.Default) {
            NewSectionsMapper(
                cardFilled = cardBlock, 
                scanAndGo = zalmeLiaBlock, 
                promoBlock = promoBlock,
                primeActive = primeSubscriptionActive,
                viewModel = viewModel
            ).map()
        }

        viewModel.setState(
            newState = viewModel.viewState.copy(blocks = newSections)
        )
        // City data applies after the new blocks are set, so city-dependent values land on the
        // loaded blocks, not the placeholders.
        viewModel.cityDetails?.let { cityDetails: CityDetails ->
            viewModel.applyCityDetails(cityDetails = cityDetails)
        }
        // Deep links are handled last, once the loaded sections and city data are in the state.
        viewModel.mainRouter.processDeepLink()
    }
}

    /**
     * Stored as the block's click handler; invoking it searches by this promotion's promo code.
     */
    private class PromotionOpenAction(
    private val viewModel: CaldeFenViewModel,
    private val promotion: Promotion
) : () -> Unit {
    public override operator fun invoke() {
        viewModel.onSearchQuery(query = promotion.codePromo)
    }
}

    // Replaces each placeholder block of the current state with its loaded block; a null replacement drops it.
    private class NewSectionsMapper(
    private val cardFilled: HomeBlock?,
    private val scanAndGo: HomeBlock?,
    private val promoBlock: HomeBlock?,
    private val primeActive: HomeBlock?,
    private val viewModel: CaldeFenViewModel
) {
    public fun map(): List<HomeBlock> {
        val newSections: List<HomeBlock> = mutableListOf<HomeBlock>().apply {
            // Rebuilds the list in the current block order. Blocks without a loaded counterpart
            // pass through unchanged, so the screen layout decides which sections appear and
            // where.
            viewModel.viewState.blocks.forEach { block: HomeBlock ->
                (when (block) {
                    is HomeBlock.CardBlock -> cardFilled
                    is HomeBlock.PrimeSubscriptionBlock -> primeActive
                    is HomeBlock.ScanAndGoBlock -> scanAndGo
                    is HomeBlock.ActivePromoBlock, is HomeBlock.AvailablePromoBlock -> promoBlock
                    else -> block
                })?.let { homeBlock: HomeBlock ->
                    this@apply.add(element = homeBlock)
                }
            }
        }
        return newSections
    }
}

    private fun loadGalbeRen(cartData: CartDependentDataUiModel): HomeBlock.GalbeRenBlock? {
        val galbeRen = cartData.galbeRen
        // An empty combo set yields no block at all, a single entry gets the single-item block, and
        // two or more keep the whole list.
        return when {
            galbeRen.isEmpty() -> null
            galbeRen.size == 1 -> HomeBlock.GalbeRenFilledSingle(galbeRen.first())
            else -> HomeBlock.GalbeRenFilledList(galbeRen)
        }
    }

    private fun loadBrands(cartData: CartDependentDataUiModel) =
        toProductsState(cartData.brands)

    private fun loadPopularRecommendations(cartData: CartDependentDataUiModel) =
        resolveSubscription(cartData.popularRecommendations)

    private fun loadForHomeProducts(cartData: CartDependentDataUiModel) =
        toProductsSection(cartData.forHomeProducts)

    private fun loadBlock10(cartData: CartDependentDataUiModel) =
        seasonalSectionOf(cartData.block10)

    private fun loadOrderStatusBanners(cartData: CartDependentDataUiModel) =
        mapSections(cartData.orderStatusBanners)

    private fun loadBlock11(cartData: CartDependentDataUiModel) =
        recommendationSectionOf(cartData.block11)

    /**
     * Replaces the whole block list in a copy of the current view state; other state fields are
     * carried over unchanged.
     */
    private fun applyCartData(blocks: List<HomeBlock>) {
        setState(getViewState().copy(blocks = blocks))
    }

    /**
     * Stories are mapped only while the view model reports a refresh in progress; otherwise this
     * returns null and no stories block is produced.
     */
    private suspend fun loadStoriesSection(
        uiModel: BannersSparUiModel,
    ): HomeBlock? =
        if (isRefreshing.value) mapStories(uiModel.stories) else null

    private suspend fun loadFeaturesSection(
        bannersUiModel: BannersUiModel,
    ): HomeBlock.FeaturesBlock? =
        bannersUiModel.features.takeIf { it.isNotEmpty() }
            ?.let { HomeBlock.FeaturesBlock(it) }

    private suspend fun loadBrandsSection(
        uiModel: BannersSparUiModel,
    ): HomeBlock.BrandsFilled =
        toProductsState(uiModel.brands)

    private suspend fun loadBlock08(
        uiModel: BannersSparUiModel,
    ): HomeBlock.DalriTraFilled =
        buildRecommendationsSection(uiModel.block08)

    private suspend fun loadVideoBannersSection(
        bannersUiModel: BannersUiModel,
    ): HomeBlock? =
        bannersUiModel.videos?.let { item ->
            mapBannerItem(item) { HomeBlock.VideoBannersFilled("video_banner", it) }
        }

    private suspend fun loadDiscountSection(
        bannersUiModel: BannersUiModel,
    ): HomeBlock.DiscountFilled? =
        bannersUiModel.discount?.banners?.firstOrNull()?.let {
            // Only the first discount banner is used; a missing image URL becomes an empty string, and
            // a null banner list gives no block.
            HomeBlock.DiscountFilled(it.id, it.imageUrl ?: "", it.navigationLink)
        }

    private suspend fun loadBlock09(
        uiModel: BannersSparUiModel,
    ): HomeBlock.DalriTraFilled =
        promoSectionOf(uiModel.block09)

    /**
     * Clearing first means a later onSecondEvent cannot run an action stored before this event;
     * the cart is then pulled again.
     */
    override fun onFirstEvent() {
        pendingAction = null
        pullCart()
    }

    fun openStory(storyNavLink: StoryNavLink, storyId: String, storyName: String) {
        // The story name and id go in as the analytics page, so the navigation is attributed to
        // that story.
        val payload = NavigationLinkDispatcher.Payload.createNavigationLinkPayload(
            storyNavLink,
            AnalyticsPage.Stories(storyName, storyId)
        )
        mainNavigationLinkDispatcher.dispatch(payload)
    }

    /**
     * Any trigger from TriggerNotifier reloads the data.
     */
    override fun onTriggered() = refreshData()

    override fun onSecondEvent() {
        // Runs the action stored from earlier, if any; nothing happens when onFirstEvent has
        // already cleared it or none was set.
        pendingAction?.run()
    }

    data class PopupData(
        val model: PopupUiModel,
        val delay: Long
    )

    sealed class ContentItem {
        data class Banner(val banner: BannerUiModel) : ContentItem()
        data class Story(val story: StoryUiModel) : ContentItem()
    }
}
