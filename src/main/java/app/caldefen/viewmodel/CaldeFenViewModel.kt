/*
 * Drives a home screen built as an ordered list of HomeBlock placeholders. The sign-in state picks
 * one of two MySparBlock layouts; their stubs show first, then each is replaced by a filled block
 * or dropped when its data is empty. Data arrives through subscriptions started in initialize():
 * the city flow triggers loadAllSections and processBannersData, and the cart flow keeps the
 * shared cart fields (cartId, cartId2, cityName, cartProducts, couponCode) and reloads the
 * cart-dependent blocks when the shop changes. Screen state goes through viewState into one
 * StateFlow, while one-shot commands go either straight into uiState or through the EventBus
 * queue, which shows one dialog at a time. User actions come in through handleEvent and the three
 * notifier listeners, and initialize() must stay in the last init block so every field it reaches
 * is already set.
 */
package app.caldefen.viewmodel

import analytics.AnalyticsData
import analytics.LogEventUseCase
import android.annotation.SuppressLint
import android.text.SpannableString
import androidx.lifecycle.LiveData
import app.analytics4.BannerTapEvent
import app.auth.FetchAuthTypeUseCase
import app.auth.IsLoggedInUseCase
import app.auth.ObserveAuthorizationUseCase
import app.auth.UpdateGuardSessionUseCase
import app.banner.BannerGroupUiModel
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
import app.cart2.AuthorizedStateCaldeFenScreen
import app.cart2.GetBannersCaldeFenScreenUseCase
import app.cart2.GetUnauthorizedStateCaldeFenScreenUseCase
import app.dalritra.DalriTraUiModel
import app.dalritra.SpecialProductUiModel
import app.dalritra.injection.createScreen as createValteTixScreen
import app.deeplink.StringFormatter
import app.delivery2.shipmentMethodScreen
import app.domain.usecase.GeoLocationUseCase
import app.domain.usecase.GetCityByLocationUseCase
import app.domain.usecase.GetCityDetailsUseCase
import app.domain.usecase.GetDefaultCityUseCase
import app.domain.usecase.ObserveCityDetailsUseCase
import app.domain.usecase.SaveCityUseCase
import app.effect.createScreen as specificOrderScreen
import app.events.EventBus
import app.events.createScreen as createEventsScreen
import app.evrotor.AddToBasketEvroTorUseCase
import app.evrotor.TapRecommendationEvroTorUseCase
import app.evrotor.WatchRecommendationEvroTorUseCase
import app.fentara.CheckSelriNorShowUseCase
import app.fentara.IsPrimeFeatureEnabledUseCase
import app.fentara.SnoozePrimeBannerUseCase
import app.galberen.DisplayFactorMapper
import app.home.blocks.BannersSparUiModel
import app.home.blocks.CartDependentDataUiModel
import app.home.blocks.HomeBlock
import app.inject.nonauthorized.toScreen as toNonAuthorizedScreen
import app.location2.GetCurrentLocationUseCase
import app.mapper3.CityMapper
import app.navigation.createSearchScreen
import app.navigation2.ExternalNavigation
import app.navigation2.CommandRouter as ContainerRouter
import app.navigation2.RootRouter
import app.order.RateOrderDialogUseCase
import app.order.banner.OrderStatusBannerUiModel
import app.order.ui.EventLiveData
import app.order.ui.ItemType
import app.order.ui.PopupUiModel
import app.permissions.RequiredPermissionsProvider
import app.preferences.GetFlagUseCase
import app.preferences.SetFlagUseCase
import app.productlist.createProductListScreen
import app.promo.ui.createPromotionScreen
import app.promotion.onboarding.createCyveLorScreen
import app.promotions.firstApplicableItem
import app.promotions.hasApplicableItem
import app.restaurant2.restaurantScreen
import app.restaurants.GetFeatureEnabledUseCase
import app.result.Result
import app.shop.CartLocationUseCase
import app.specificproduct.specificProductScreen
import app.stories.CheckFeatureUseCase
import app.stories.MarkStorySeenUseCase
import app.subscription.ui.SubscriptionBannerUiModel
import app.talbeno.GetIqosRemindDateUseCase
import app.talbeno.GetTalriLioStatusUseCase
import app.talbeno.SetTalriLioUseCase
import app.talbeno.SnoozeTalriLioUseCase
import app.ui.base.BaseViewModel
import app.ui.model.CityUiModel
import app.usecase.common.CheckUserAccessUseCase
import app.usecase.common.ShouldShowRatingPromptUseCase
import app.usecase2.GetLocalUserUseCase
import app.usecase2.SubscribeToUserStateUseCase
import app.feature.AuthState
import appupdate.BannerUpdateCheckUseCase
import appupdate.CheckAppUpdateUseCase
import app.update.UpdateMessage
import banners.AuthorizedSparData
import banners.BannersSparData
import banners.UnauthorizedSparData
import basket.AddToBasketData
import basket.CartState
import bellalor.toScreen as createPrimeFavoriteCategoriesScreen
import blocks.MySparBlock
import cart.CartValidationUseCase
import cart.ClearCartUseCase
import cart.GetCachedCartUseCase
import cart.ObserveCartUseCase
import cart.SmartUpdateCartParamsUseCase
import app.chat4.ResumeChatUseCase
import chat.TakeUnreadMessageUseCase
import cities.Cities
import city.GetChosenCityUseCase
import coroutines.cancelIfActive
import cyrevan.screen.detailScreen
import dagger.hilt.android.lifecycle.HiltViewModel
import data.banner.BadgeSectionsMapper
import data.banner.ChatUnreadMapper
import gk.ActivityNotifier
import gk.DualEventNotifier
import gk.SponsorNotifier
import gk.TriggerNotifier
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import lorlario.ZalmeLiaExpiredUseCase
import lorlario.ZalmeLiaSessionActiveUseCase
import model.brand.BrandUiModel
import popup.GetShownPopupIdsUseCase
import popup.MarkPopupShownUseCase
import popup.PopupReshowGate
import productlist.ui.ProductListType
import recommendations.RecommendationProduct
import recommendations.RecommendationsUiModel
import ru.caldefen.analytics.AnalyticsLocation
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.common.domain.exception.location.LocationException
import ru.caldefen.common.domain.exception.systemservices.SystemServicesUnavailableException
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.domain.exception.EmptyQrCodeException
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogArgs
import ru.caldefen.domain.feature.prime.favoritecategories.store.PrimeFavoriteCategoriesArgs
import ru.caldefen.domain.feature.ralnevan.store.RalneVanArgs
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogArgs
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderArgs
import ru.caldefen.domain.feature.storyview.StoryNavLink
import ru.caldefen.domain.feature.telteren.store.TelteRenArgs
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.domain.model.payload.CaldeFenDeepLinkPayload
import ru.caldefen.domain.model.payload.CaldeFenScreenPayload
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.domain.model.payload.ProductListPayload
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.domain.model.payload.ShipmentMethodPayload
import ru.caldefen.domain.model.payload.SubscriptionDetailPayload
import ru.caldefen.domain.model.payload.ValteTixPayload
import ru.caldefen.domain.model.promo.Promotion
import ru.caldefen.domain.model.specialproduct.Action
import ru.caldefen.domain.model.user.User
import ru.caldefen.presentation.model.AddProductParams
import ru.caldefen.presentation.model.stories.StoryUiModel
import ru.caldefen.presentation.navigation.DeepLink
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainActionNotifier
import ru.caldefen.presentation.screen.main.NavigationLinkDispatcher
import settings.ReadBooleanFlagUseCase
import telteren.ui.TelteRenScreens
import timber.log.Timber
import ui.galberen.GalbeRenUiModel
import zalmelia.usecase.ClearCartAndFinishSessionZalmeLiaUseCase
import app.actions.createBannerScreen
import app.purchases.detail.toScreen as purchasesListDetailsScreen
import app.ralbera.GetDetailsForSharedPurchaseListUseCase
import carousel.CarouselScreenFactory
import lorlario.EnsureZalmeLiaEnabledUseCase
import paymentsuccess.paymentSuccessScreen
import purchases.history.screen as purchasesHistoryScreen
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs
import ru.caldefen.domain.feature.purchaseListSharedWithYou.store.PurchaseListSharedWithYouDialogArgs
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsArgs
import ru.caldefen.domain.model.payload.AuthorizationFlowResult
import ru.caldefen.domain.model.payload.banner.BrineRaPayload
import scanner.screen as zalmeLiaScreen

/**
 * Screen model for the CaldeFen home screen. Every collaborator comes in through the constructor, so
 * a test can swap in fakes for any of them. The class also listens to the sponsor, trigger and
 * dual-event notifiers, so those report user actions elsewhere in the app back here. The
 * constructor only sets up state and block layouts; the first loading starts from
 * initialize() at the end of init. The two block lists fix the screen's order. The signed-out list
 * leaves out LoyaltyCard, Coupons and Bonuses and puts AuthorizationPrompt right after Banners.
 * Any other block added to one list likely belongs in both, at the same position relative to its
 * neighbours.
 */
@HiltViewModel
@SuppressLint("CheckResult")
class CaldeFenViewModel @Inject internal constructor(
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
    private val getCityByLocationUseCase: GetCityByLocationUseCase,
    private val checkAppUpdateUseCase: CheckAppUpdateUseCase,
    private val getMainPermissionsUseCase: RequiredPermissionsProvider,
    private val getAuthorizedStateCaldeFenScreenUseCase: AuthorizedStateCaldeFenScreen,
    private val getUnauthorizedStateCaldeFenScreenUseCase: GetUnauthorizedStateCaldeFenScreenUseCase,
    private val getBannersCaldeFenScreenUseCase: GetBannersCaldeFenScreenUseCase,
    private val isLoggedInUseCase: IsLoggedInUseCase,
    private val checkBannerUpdateUseCase: BannerUpdateCheckUseCase,
    private val getCachedUserUseCase: GetLocalUserUseCase,
    private val saveNextPopupDateAndPopupIdUseCase: MarkPopupShownUseCase,
    private val citiesUiMapper: CityMapper,
    private val caldeFenUiMapper: CaldeFenUiMapper,
    private val setTalriLioStatusUseCase: SetTalriLioUseCase,
    private val getTalriLioNextShowUseCase: GetIqosRemindDateUseCase,
    private val setMobileSdkIsAuthorizedUseCase: UpdateGuardSessionUseCase,
    private val setNextShowTalriLioUseCase: SnoozeTalriLioUseCase,
    private val watchRecommendationEvroTorUseCase: WatchRecommendationEvroTorUseCase,
    private val tapRecommendationEvroTorUseCase: TapRecommendationEvroTorUseCase,
    private val checkSelriNorShowUseCase: CheckSelriNorShowUseCase,
    private val getTalriLioStatusUseCase: GetTalriLioStatusUseCase,
    private val addToBasketEvroTorUseCase: AddToBasketEvroTorUseCase,
    private val fetchAuthTypeUseCase: FetchAuthTypeUseCase,
    private val clearCartUseCase: ClearCartUseCase,
    private val getStoriesEnabledUseCase: CheckFeatureUseCase,
    private val subscribeToUserStateUseCase: SubscribeToUserStateUseCase,
    private val smartUpdateCartParamsUseCase: SmartUpdateCartParamsUseCase,
    private val defaultProductListTitle: String,
    private val deepLinkPayload: CaldeFenDeepLinkPayload?,
    private val navigator: RootRouter,
    private val screenLauncher: ContainerRouter?,
    private val analytics: OptionsInteractor,
    preferences: GetCachedCartUseCase,
    private val repository: ResumeChatUseCase,
    private val addressMapper: GetShownPopupIdsUseCase,
    private val cartLimitPolicy: ChatUnreadMapper,
    private val appConfig: BadgeSectionsMapper,
    private val bannerLoader: BannerReverseMapper,
    private val dialogs: StringFormatter,
    private val eventBus: EventBus,
    private val dateSource: MarkStorySeenUseCase,
    private val dataSource: GetFlagUseCase,
    private val createCartUseCase: RateOrderDialogUseCase,
    private val observeAuthorizationByMobileSdkUseCase: ObserveAuthorizationUseCase,
    private val mainRouter: MainActionNotifier,
    private val selectionStateObserver: DualEventNotifier,
    private val triggerNotifier: TriggerNotifier,
    private val mainNavigationLinkDispatcher: NavigationLinkDispatcher,
    private val appBlocksBuilder: GetFeatureEnabledUseCase,
    private val ratingDialogVisibilityDebouncer: ReadBooleanFlagUseCase,
    private val setFlagUseCase: SetFlagUseCase,
    private val logEventUseCase: LogEventUseCase,
    private val cartScreenMapper: CartScreenMapper,
    private val cartValidationUseCase: CartValidationUseCase,
    private val cartRepository: CartInteractor,
    private val dateFormatter: DisplayFactorMapper,
    private val screenTag: String,
    private val favoritesRepository: CartLocationUseCase,
    private val locationProvider: ObserveCartUseCase,
    private val comboInteractor: IsPrimeFeatureEnabledUseCase,
    private val snoozePrimeBannerUseCase: SnoozePrimeBannerUseCase,
    private val ensureZalmeLiaEnabledUseCase: EnsureZalmeLiaEnabledUseCase,
    private val getDetailsForSharedPurchaseListUseCase: GetDetailsForSharedPurchaseListUseCase,
) : BaseViewModel(), SponsorNotifier.Listener, TriggerNotifier.Listener, DualEventNotifier.Listener {



    

    // Запускает все загрузчики параллельно, для каждого блока ждёт нужный и передаёт собранные блоки дальше
    private fun processCartDependentData(data: BannersSparData) {
        // Reached from updateCartDependentData when the cart's shop id changes, with the same
        // banner use case result a city load uses. Only the blocks that depend on the cart are
        // rebuilt here; stories, promo and banner blocks keep what the last full load put there.
        scope.launch(Dispatchers.Main) {
            // cartProducts is read once here, so a cart change that lands while the loaders run is
            // not reflected in this pass; the next cart emission starts its own update.
            val cartData = cartScreenMapper(data, cartProducts)

            // Параллельно запускаем все загрузчики
            val promoDeferred = async {
                loadOrderStatusBanners(cartData)
            }

            val cbBlockDeferred = async {
                this@CaldeFenViewModel.loadGalbeRen(cartData)
            }

            val brandsDeferred = async {
                this@CaldeFenViewModel.loadBrands(cartData)
            }

            val blockDeferred = async {
                CartProductsLoader(this@CaldeFenViewModel, cartData).load()
            }

            val cartDeferred = async {
                RecommendationsLoader(this@CaldeFenViewModel, cartData)(this)
            }

            val block11Deferred = async {
                NewProductsLoader(this@CaldeFenViewModel, cartData)(this)
            }

            val block12Deferred = async {
                this@CaldeFenViewModel.loadPopularRecommendations(cartData)
            }

            val block13Deferred = async {
                CartSeasonalProductsLoader(this@CaldeFenViewModel, cartData).load()
            }

            val block14Deferred = async {
                this@CaldeFenViewModel.loadForHomeProducts(cartData)
            }

            val block15Deferred = async {
                CartWeekProductsLoader(this@CaldeFenViewModel, cartData).load()
            }

            val block7Deferred = async {
                CartBlock07Loader(this@CaldeFenViewModel, cartData).load()
            }

            val block8Deferred = async {
                CartBlock08Loader(this@CaldeFenViewModel, cartData).load()
            }

            val block9Deferred = async {
                CartBlock09Loader(this@CaldeFenViewModel, cartData).load()
            }

            val block10Deferred = async {
                this@CaldeFenViewModel.loadBlock10(cartData)
            }

            val shippingsDeferred = async {
                this@CaldeFenViewModel.loadBlock11(cartData)
            }


            // Обрабатываем каждый тип блока явно
            val newBlocks = mutableListOf<HomeBlock>()

            // Only the blocks still in the current state are walked. A block an earlier load
            // dropped for having no data stays gone until a full reload (showSkeletonTape plus
            // loadAllSections) restores the layout.
            val cartLoaders = viewState.blocks

            for (block in cartLoaders) {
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
                        // The id routes each special-products placeholder to its loader. For
                        // example "block_08" awaits CartBlock08Loader, "special_products_stub_1"
                        // awaits CartProductsLoader, and "special_products_stub_2", matching no
                        // listed id, falls to NewProductsLoader.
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

                // A loader that returns null removes its block, so the new list can be shorter
                // than the old one; the order of the surviving blocks is kept.
                updatedBlock?.let { newBlocks.add(it) }
            }
            // ═══════════════════════════════════════════════════
            // Применяем обновления
            // ═══════════════════════════════════════════════════

            withContext(Dispatchers.Main) {
                // The whole list is replaced in one setState, so the screen never renders a
                // half-updated feed.
                applyCartData(newBlocks)
            }


        }
    }

    // The cart-changes subscription returned by subscribeToCartChanges; onCleared cancels it.
    private var cartJob: Job? = null

    // The running loadAllSections job. A new city load cancels it first, so an older banner result
    // cannot overwrite the blocks of a newer city.
    private var cartJob2: Job? = null

    // Holds the latest unread message count from setSelectedIndex and is passed to
    // caldeFenUiMapper, so a full reload of the blocks keeps that badge.
    private var retryCount = 0

    // Holds cart.delivery as set in updateFromCart; it travels as the delivery value in the
    // banner, location and combo requests.
    private var cityName: String? = null

    // Becomes true in handleLinkResult after a successful add and false in resetSession. While it
    // is true, addProductDeferred and addComboToCart add straight away instead of asking for a
    // shipment method first.
    private var isCartLoading = false

    // The add that waits for the shipment method screen. onSecondEvent runs it; onFirstEvent,
    // clearPending and addComboToCartNow clear it.
    private var pendingAction: Runnable? = null

    // Set at the end of initialize(); isPopupSuppressed keeps popups from being scheduled before
    // that.
    private var initialized = false

    // The one holder of screen state: viewState reads and writes its value and eventFlow exposes
    // it read-only.
    private val stateFlow: MutableStateFlow<CaldeFenState>

    // Each entry's stub becomes one placeholder block in showSkeletonTape, so this order is the
    // order the signed-in feed renders in.
    private val authorizedBlocks: List<MySparBlock>

    // The guest counterpart of authorizedBlocks, used by showSkeletonTape when isFeatureEnabled()
    // is false.
    private val unauthorizedBlocks: List<MySparBlock>

    // The cart's basket as of the last updateFromCart or resetSession; an absent basket is stored
    // as an empty list.
    private var cartProducts: List<CartProduct>



    // True until the first fetchData call. That call skips the skeleton reset and section load,
    // because initialize() has already shown the layout and the city subscription loads the
    // sections.
    private var isInitialLoad: Boolean

    // Property initializers and init blocks run in declaration order. Fields declared above this
    // block are set, but those below it, such as coroutineScope, uiState and dialogClosed, are not
    // yet, so nothing here may touch them.
    init {
        // The flow starts from a default CaldeFenState, so collectors always get a value, even
        // before initialize() loads data.
        stateFlow = MutableStateFlow(CaldeFenState())
        // Block order of the screen for a signed-in user
        authorizedBlocks = listOf(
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
        unauthorizedBlocks = listOf(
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
        // Starting empty lets isCartProductsChanged and the product checks compare against a list
        // before the first cart arrives.
        cartProducts = emptyList()
        // The first fetchData reads this to tell the startup load from a later reload.
        isInitialLoad = true
    }

    // A second name for the cached-cart use case; fetchCartLocalData calls it during initialize(),
    // after this line has run.
    private val coroutineScope: GetCachedCartUseCase = preferences

    // The cart's partner code from updateFromCart. A non-empty value together with cart items
    // makes addProductToCart ask to clear the cart, and clearCartUseCase receives it.
    private var couponCode: String? = null

    // The unread-message subscription; it is replaced on each signed-in fetchData and cancelled in
    // onCleared.
    private var balanceJob: Job? = null

    // Drops the product add that waits for a shipment method, so it is never run.
    private fun clearPending() {
        pendingAction = null
    }

    private fun sendScreenEvent() {
        // screenLauncher is nullable, so navigation is silently skipped when no container navigator
        // is present.
        screenLauncher?.navigateTo(createEventsScreen())
    }

    // Each section builder returns null for an empty product list, and its caller then drops that
    // block from the layout. The ids given here must match the layout ids the loaders route on.
    internal fun dalriTraPopularSection(model: DalriTraUiModel): HomeBlock.DalriTraFilled? =
        model.products.isNotEmpty().let {
            if (it) HomeBlock.DalriTraFilled("special_products_popular", model) else null
        }

    // Same rule as the popular section, under the id "special_products_new".
    internal fun dalriTraNewSection(model: DalriTraUiModel): HomeBlock.DalriTraFilled? =
        model.products.isNotEmpty().let {
            if (it) HomeBlock.DalriTraFilled("special_products_new", model) else null
        }

    // The id matches the layout's Recommendations("popular_recommendations_section") entry, which
    // is how the loaders route this result.
    internal fun popularRecommendationsSection(
        recommendations: RecommendationsUiModel,
    ): HomeBlock.RecommendationProductsFilled? = recommendations.products.isNotEmpty().let {
        if (it) HomeBlock.RecommendationProductsFilled(
            "popular_recommendations_section",
            recommendations,
        ) else null
    }

    internal fun recommendationsSection(
        recommendations: RecommendationsUiModel,
    ): HomeBlock.RecommendationProductsFilled? = recommendations.products.isNotEmpty().let {
        if (it) HomeBlock.RecommendationProductsFilled("recommendations", recommendations) else null
    }

    // The id matches the ForHomeProducts entry of both layouts.
    internal fun homeProductsSection(model: DalriTraUiModel): HomeBlock.ForHomeProductsFilled? =
        model.products.isNotEmpty().let {
            if (it) HomeBlock.ForHomeProductsFilled("for_home_products_section", model) else null
        }

    // Each emitted AuthState reaches handleUserState through UserStateCollector, which updates the
    // discounts badge.
    private fun subscribeToUserState() {
        scope.launch {
            // A failing source is reported and ends the collection without updating the state.
            subscribeToUserStateUseCase(Unit)
                .catch { UserStateErrorHandler(this@CaldeFenViewModel).handle(it) }
                .collect(UserStateCollector(this@CaldeFenViewModel))
        }
    }

    private fun subscribeToLoggedInState() {
        scope.launch {
            // Errors are passed to LoggedInStateErrorHandler together with the collector;
            // emissions go to LoggedInStateCollector.
            observeAuthorizationByMobileSdkUseCase(Unit)
                .catch { LoggedInStateErrorHandler(this@CaldeFenViewModel).handle(this, it) }
                .collect(LoggedInStateCollector(this@CaldeFenViewModel))
        }
    }

    private fun subscribeToUnreadMessages() {
        // The previous collector is cancelled first, so repeated signed-in loads do not stack
        // several subscriptions updating the same badge.
        balanceJob?.cancel()
        balanceJob = scope.launch {
            // A failure ends the collection without a report; the badge keeps its last count until
            // the next signed-in load subscribes again.
            takeUnreadMessageUseCase(Unit)
                .catch { }
                .collect(::setSelectedIndex)
        }
    }

    private fun setFilterIndex(index: Int) {
        // The count is kept so a later reload of the blocks shows the same badge.
        unreadDiscountsCount = index
        // appConfig.mapSections rewrites the current blocks with the new count; blocks added later
        // get it through the mapper in processBannersData.
        setState(viewState.copy(blocks = appConfig.mapSections(index, viewState.blocks)))
    }

    // The unread message count is written into the current blocks by
    // cartLimitPolicy.applyUnreadCount and kept in retryCount for the next full load.
    private fun setSelectedIndex(index: Int) {
        retryCount = index
        setState(viewState.copy(blocks = cartLimitPolicy.applyUnreadCount(index, viewState.blocks)))
    }

    // The first call keeps the add for later; a repeated call or a busy state adds right away.
    private fun addProductDeferred(params: AddProductParams) {
        if (isCartLoading.not() && pendingAction == null) {
            // The stored action calls addProductToCart again. When onSecondEvent runs it,
            // pendingAction is still set, so this method takes the else branch: it clears
            // pendingAction and adds the product.
            pendingAction = Runnable { addProductToCart(params) }
            sendShipmentMethodPayload()
        } else {
            pendingAction = null
            addToCart(params)
        }
    }

    private fun routeSearchQuery(query: String) {
        // analytics here is the OptionsInteractor. If it accepts the code, the CyveLor screen
        // opens; otherwise the promotion screen opens.
        if (analytics.applyPromoCode(query)) {
            navigator.navigateTo(createCyveLorScreen())
        } else {
            navigator.navigateTo(createPromotionScreen())
        }
    }

    private fun openProductList(brandId: String, title: String) {
        // Without a container router nothing opens.
        screenLauncher?.navigateTo(
            createProductListScreen(
                ProductListPayload(
                    brandId = brandId,
                    productsTitle = title,
                ),
            ),
        )
    }

    private fun sendRecommendationClick(recommendation: RecommendationProduct) {
        // The recommendation block id travels with the product, so the product screen can
        // attribute the view to that block.
        screenLauncher?.navigateTo(
            specificProductScreen(
                ProductPayload(
                    flow = ProductListType.RECOMMENDATION,
                    article = recommendation.id,
                    recommendationBlockId = recommendation.recommendationBlockId,
                    previousPage = AnalyticsPage.MainScreen,
                ),
            ),
        )
    }

    private fun openFavoriteCategories(subscriptionId: String) {
        // Navigation comes first; the card is then removed from the feed and snoozed, so it is
        // gone when the user returns.
        navigator.navigateTo(createPrimeFavoriteCategoriesScreen(PrimeFavoriteCategoriesArgs(subscriptionId)))
        hidePrimeFavoriteCard()
    }

    private fun filterShownPopups(popupsIds: List<String>): List<String> {
        // The already-shown ids come from a synchronous call. For example, ["a", "b", "a"] minus
        // ["b"] leaves ["a", "a"], and distinct() reduces that to ["a"]; minus removes every
        // occurrence of a shown id.
        val shownPopups = addressMapper(Unit)
        return popupsIds.minus(shownPopups).distinct()
    }



    // Written directly by many methods and by the dialog queue in subscribeToDialogs. Direct
    // writes skip the queue and do not wait for dialogClosed.
    private val uiState = EventLiveData<DialogCommand>()

    // The popup job of showPopupPostponed; isPopupSuppressed reads its state before another popup
    // is scheduled.
    private var iqosAgreementJob: Job? = null

    private var updateJob: Job? = null

    // The default-city job; fetchDefaultLocation cancels the previous one before starting a new
    // one.
    private var bannerState: Job? = null

    // Set after the first recommendation watch, so watchRecommendation is sent at most once for
    // the life of this view model.
    private var isRefreshing: Boolean = false

    private fun processCurrentLocation(location: LocationData) {
        // The looked-up city, or the default one when the lookup fails, is saved. A running
        // city-chooser load from onLocationClicked is cancelled, because the location now decides
        // the city. The cart then follows the city in handleCityChanged.
        scope.launch {
            when (val result = runCatchingResult2 {
                val details = resolveCityForLocation(location)
                cancelIfActive(dialogFlowB)
                applyCityDetails(details)
                details
            }) {
                is Result.Success -> handleCityChanged(result.result)
                is Result.Failure -> reportError(result.error)
            }
        }
    }

    private fun processResult(banner: BannerUiModel) {
        // The banner is mapped back to its domain form and its tap is logged before anything
        // opens, whichever branch follows.
        val banner6 = bannerLoader(banner)
        sendClickedBannerEvent(banner6)
        // dataSource is the GetFlagUseCase. For an adult banner with that flag false, the warning
        // dialog carries the banner, and a confirmation comes back as
        // OnAdultWarningDialogConfirmed to handleStartupResult.
        if (banner.isAdult && !dataSource(Unit)) {
            val item = ContentItem.Banner(banner)
            uiState.setValue(DialogCommand.ShowAdultWarningDialog(item))
        } else {
            openBanner(banner)
        }
    }

    private fun emitAuthEventIfNeeded(skip: Boolean) {
        // The only caller in this class, showRateOrderDialog, passes false, so the check below
        // runs there.
        if (skip) return
        // errorReporter is the ShouldShowRatingPromptUseCase; when it returns true, ResetDialog
        // goes through the dialog queue rather than straight into uiState.
        if (errorReporter(Unit)) {
            eventBus.post(DialogCommand.ResetDialog)
        }
    }

    private fun fetchDefaultLocation() {
        cancelIfActive(bannerState)
        bannerState = scope.launch {
            when (val result = runCatchingResult2 {
                // cartRepository5 is the GetDefaultCityUseCase. The default city is saved, and the
                // cart follows it through handleCityChanged.
                val details = cartRepository5(Unit)
                applyCityDetails(details)
                details
            }) {
                is Result.Success -> handleCityChanged(result.result)
                is Result.Failure -> reportError(result.error)
            }
        }
    }

    private fun addProductToCart(params: AddProductParams) {
        // The checks run in order. A guest is sent to the non-authorized screen with the BUY
        // error, an unavailable product only gets a dialog command, and a cart holding both a
        // coupon and products asks to be cleared first. For example, couponCode "X" with two
        // products gives ShowCleanupDialog, and its confirmation goes to onCleaningCartClicked.
        when {
            !isFeatureEnabled() -> {
                navigator.navigateTo(toNonAuthorizedScreen(NonAuthorizedPayload(NonAuthorizedPayload.ErrorType.BUY)))
            }
            !params.isProductAvailable -> {
                uiState.setValue(DialogCommand.DismissLocationDialog)
            }
            else -> {
                val hasCoupon = !couponCode.isNullOrEmpty()
                val hasCartItems = !cartProducts.isNullOrEmpty()
                if (hasCoupon && hasCartItems) {
                    uiState.setValue(DialogCommand.ShowCleanupDialog(params))
                } else {
                    addProductDeferred(params)
                }
            }
        }
    }

    private fun processTalriLio(agreed: Boolean) {
        // The status is saved before the remind date is read. With agreed false and no stored
        // date, isRemindDateReached is true, so the reminder is snoozed and DismissAdultWarning is
        // queued; with agreed true nothing else happens.
        scope.launch {
            setTalriLioStatusUseCase(SetTalriLioUseCase.Params(agreed))
            val date = getTalriLioNextShowUseCase(Unit)
            if (isRemindDateReached(agreed, date)) {
                setNextShowTalriLioUseCase(Unit)
                eventBus.post(DialogCommand.DismissAdultWarning)
            }
        }
    }

    private fun buildBalanceTitle(balance: Int?, title: String?): SpannableString {
        // For example, balance 5 gives the formatted stickers balance, while 0 or null gives the
        // dashboard title, or an empty string when that is null.
        return if (balance != null && balance > 0) {
            SpannableString.valueOf(dialogs.formatStickersBalance(balance))
        } else {
            SpannableString.valueOf(title.orEmpty())
        }
    }

	// The cart's city id from updateFromCart; it is cleared on a reset once the screen is ready.
	private var cartId: String? = null

	// The cart's shop id. It drives isCartIdChanged and supplies the shop for the basket analytics
	// and the product popup.
	private var cartId2: String? = null

	// The city-chooser job of onLocationClicked; processCurrentLocation and onCleared cancel it.
	private var dialogFlowB: Job? = null

	private var refreshJob: Job? = null

	private fun loadNotRateOrder() {
		// A guest returns here without touching sessionEnabled, so the check is still pending when
		// the user later signs in.
		if (!isFeatureEnabled()) return
		if (analytics.sessionEnabled) {
			// The flag is cleared before the request starts, so a second signed-in load in the
			// same session does not ask for the order rating again, even if the first request
			// fails.
			analytics.sessionEnabled = false
			scope.launch {
				when (val result = createCartUseCase(Unit)) {
					is Result.Success -> showRateOrderDialog(result.result)
					is Result.Failure -> reportError(result.error)
				}
			}
		}
	}

	private fun handleNavigationEvent(event: FeatureUiModel) {
		// UNKNOWN does nothing, SUBSCRIPTION and PARTNERS_LIST open their screens here, and every
		// other target goes to the shared link dispatcher with the main screen as its source page.
		when (event.navigationLink) {
		    NavigationTarget.UNKNOWN -> Unit
		    NavigationTarget.SUBSCRIPTION -> sendSubscription(event.reference)
		    NavigationTarget.PARTNERS_LIST -> openCatalog()
		    else -> mainNavigationLinkDispatcher.dispatch(NavigationLinkDispatcher.NavigationLinkPayload.fromFeature(event, AnalyticsPage.MainScreen))
		}
	}

	private fun refreshData() {

		// After the first fetchData, isInitialLoad is false, so this resets the layout for the
		// current sign-in state and reloads the sections of the chosen city.
		fetchData(isFeatureEnabled())
	}

	// The cart's city, shop and delivery fields go into the request; the recommendation calls read
	// the shop id from its result.
	private suspend fun fetchLocation() = favoritesRepository(
		CartLocationUseCase.Params(
			cartId, cartId2, cityName
		)
	)

	private fun onLocationClicked() {
		  val existing = dialogFlowB
        // While the chooser's cities are still loading a second tap starts nothing; once that
        // flow has finished, a tap opens the chooser again.
        if (existing != null && existing.isActive) return
        // The refresh indicator shows while cartRepository4 (the GeoLocationUseCase) loads the
        // cities. On success the chooser dialog is shown; refreshStories2 runs after the when, on
        // a success or failure result.
        dialogFlowB = scope.launch {
			refreshStories()
			when (val result = cartRepository4(Unit)) {
				is Result.Success -> updateCategories(result.result)
				is Result.Failure -> reportError(result.error)
			}
			refreshStories2()
		}
	}

	private fun requestPermissions(permissions: Array<String>) {
		// Written straight into uiState, outside the dialog queue; the answer comes back as
		// ScreenEvent.PermissionRequested.
		uiState.value = DialogCommand.CheckPermissions(permissions)
	}

	// A cart that cannot be loaded is logged and treated as a reason to fetch the location.
	private suspend fun shouldFetchLocation(): Boolean {
		if (!isFeatureEnabled()) return true
		return try {
			val cart = cartRepository.pullCart()
			// The cart is applied before the emptiness check, so it is taken in even when the
			// check later throws.
			updateFromCart(cart)
			Result.success(isCartBlank(cart))
		} catch (e: Throwable) {
			Result.failure(e)
		}.let {
			when (it) {
				is Result.Failure -> {
					logNonFatal(it.error)
					true
				}
				is Result.Success -> it.result
			}
		}
	}

	private companion object {
		/**
		 * Accessors that hand out members of a given view model. loadAllSections uses
		 * getPromoRepository and getOrderHistory, showPopupPostponed uses handleCartChange to pass
		 * a chosen popup to onPopupChosen, and applyItems forwards popups to
		 * filterAndShowProducts.
		 */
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

		fun handleCartChange(vm: CaldeFenViewModel, item: PopupUiModel?) {
			vm.onPopupChosen(item)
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
    scope.launch {
      // checkConsent is true while no city is chosen. With no city, a grant starts the location
      // lookup and a denial falls back to the default city. With a city whose id is not empty, a
      // grant still looks up the location and a denial changes nothing. A chosen city with an
      // empty id matches no branch.
      runCatching { checkConsent() }
        .onSuccess { enabled ->
          val isValid = getCityDetails()?.id?.isNotEmpty() ?: true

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
    // Writes false through setFlagUseCase; handleStartupResult writes true after an adult item is
    // confirmed.
    setFlagUseCase(false)
  }

  /**
   * Открываем ссылку, если цель поддерживает переход.
   */
  private fun sendAnalyticsEvent(target: NavigationTarget, analytics: String, link: String) {
    // Targets that cannot be navigated are ignored. A popup link has no banner, so the id is null
    // and the image empty, and the popup title goes in as the title.
    if (target.isNavigable()) {
      mainNavigationLinkDispatcher.dispatch(
        NavigationLinkDispatcher
          .NavigationLinkPayload(
            bannerId = null,
            bannerImage = "",
            reference = link,
            navigationLink = target,
            title = analytics,
            fromPage = AnalyticsPage.MainScreen,
          ),
      )
    }
  }

  /**
   * Логируем нажатие на баннер.
   */
  private fun sendClickedBannerEvent(banner: Banner) {
    // Logging runs in its own coroutine, so the click is handled without waiting for it.
    scope.launch {
      logEventUseCase(LogEventUseCase.Params(BannerTapEvent(banner = banner)))
    }
  }

  private fun noOp() = Unit

  private fun setMobileSdkIsAuthorized(sessionId: String?) {
    // The session id comes from the user's xmlId; a null id is passed on as it is.
    scope.launch {
      setMobileSdkIsAuthorizedUseCase(
        UpdateGuardSessionUseCase.Params(sessionId),
      )
    }
  }

  /**
   * Логика смены/апдейта города в корзине.
   */
  private suspend fun getUpdateCartCity(city: CityDetails) {
    // A guest's cart is left alone. For a signed-in user the cart is moved to the new city, any
    // warning is shown, and the returned cart becomes the source of the shared cart fields.
    val isFeatureSmartCart = isFeatureEnabled()

    if (isFeatureSmartCart) {
      val result = smartUpdateCartParamsUseCase(SmartUpdateCartParamsUseCase.Params(cityId = city.id))

      showWarning(result.warning)
      updateFromCart(result)
    }
  }

    private val bannerItems: List<HomeBlock> = emptyList()

    private var isCartEmpty = false

    // The prime check result from loadAllSections; caldeFenUiMapper receives it on the same run.
    private var accessDenied = false

    // The stories check result from loadAllSections; loadStoriesSection builds the stories block
    // only while it is true.
    private var isRefreshing2 = false

    private fun normalizeItems() {
        // Called after a load error. A signed-in user gets the card from the cached user; a guest
        // gets the sign-in prompt and a features block in its default filled form.
        if (isFeatureEnabled()) {
            loadUserCachedData()
        } else {
            val updated = viewState.blocks.map {
                when (it) {
                    is HomeBlock.AuthBlock -> HomeBlock.AuthRequired
                    is HomeBlock.ButtonsBlock -> HomeBlock.FeaturesFilled()
                    else -> it
                }
            }

            setState(viewState.copy(blocks = updated))
        }
    }

    private fun onBannerReceived(block: HomeBlock) {
        when (block) {
            is HomeBlock.RecommendationProductsFilled -> {
                // products[0] exists for blocks made by recommendationsSection and
                // popularRecommendationsSection, which build this block only for a non-empty list.
                val recommendationBlockId = block.recommendationProductsList
                    .products[0]
                    .recommendationBlockId

                if (recommendationBlockId.isNotEmpty() && !isRefreshing) {
                    watchRecommendation(recommendationBlockId)
                    isRefreshing = true
                }
            }

            else -> Unit
        }
    }

    private fun hidePrimeFavoriteCard() {
        // The snooze runs in the background, while the card leaves the feed at once through the
        // state update below.
        scope.launch {
            snoozePrimeBannerUseCase(Unit)
        }

        val currentState = viewState
        val updatedItems = currentState.blocks.filter { strategies ->
            strategies !is HomeBlock.PrimeSubscriptionBlock
        }

        setState(
            currentState.copy(
                blocks = updatedItems
            )
        )
    }

    private fun openAction(model: DalriTraUiModel) {
        // A NEW section opens its list in the NEW_PRODUCTS flow and any other type in DEFAULT. For
        // SECTIONS the reference is the parent id, for PRODUCTS the section id, and for LINK the
        // page url.
        val productsType = if (model.type == DalriTraUiModel.SectionType.NEW)
            ProductListType.NEW_PRODUCTS
        else ProductListType.DEFAULT

        val screen = when (model.action) {
            Action.SECTIONS -> TelteRenScreens.newTelteRenScreen(
                TelteRenArgs(
                    flow = productsType,
                    title = model.title,
                    parentId = model.reference
                )
            )

            Action.PRODUCTS -> createProductListScreen(
                ProductListPayload(
                    sectionId = model.reference,
                    telteRenSectionId = model.title,
                    flow = productsType
                )
            )

            Action.LINK -> createValteTixScreen(
                ValteTixPayload(title = model.title, url = model.reference)
            )

            // An undefined action opens nothing.
            Action.UNDEFINED -> null
        }

        screen?.let { screenLauncher?.navigateTo(it) }
    }

    private fun setEmptyState() = uiState.setValue(DialogCommand.HideDialog)

    private fun isReady(): Boolean {
        // True once a cart has set city, shop and delivery; resetSession clears those fields only
        // then.
        return listOf(cartId, cartId2, cityName).all { it != null }
    }

    private fun showStory(model: StoryUiModel) {
        // Same adult check as for banners: the story shows at once when the flag is set, and
        // otherwise goes through the warning dialog and handleStartupResult.
        uiState.value = if (model.isAdult && !dataSource(Unit)) {
            DialogCommand.ShowAdultWarningDialog(ContentItem.Story(model))
        } else {
            DialogCommand.ShowStory(model)
        }
    }

    private fun showPopupPostponed(popups: List<PopupUiModel>) {
        if (isPopupSuppressed()) return
        // The job waits the chosen popup's delay and then hands the popup to onPopupChosen, which
        // records it as shown and queues it. A null choice records nothing.
        iqosAgreementJob = scope.launch {

            runCatching {
                val popup = findSuitablePopup(popups)

                if (popup != null) {
                    delay(popup.delay)
                    popup.model
                } else {
                    null
                }
            }.onSuccess {
                handleCartChange(this@CaldeFenViewModel, it)
            }.onFailure {
                reportError(it)
            }
        }

    }

    // A popup is scheduled only once the screen is initialized and only while no earlier popup job has finished
    private fun isPopupSuppressed(): Boolean =
        iqosAgreementJob?.isActive == false || !initialized

    // The pair is the card number and the bonuses from buildCardInfo.
    private fun setPricePair(pair: Pair<String, Double?>) =
        uiState.setValue(DialogCommand.ShowQrDialog(pair.first, pair.second))

    // A product-of-day deep link together with a popup that carries its own deep link type shows
    // that popup without its delay (see toPopupState).
    private fun isProductOfDayPopup(popup: PopupUiModel) =
        deepLinkPayload?.deepLink == DeepLink.ProductOfDay && popup.typeDeeplink.isNotEmpty()



    // Оставляет только баннеры с известным типом и передаёт их дальше
    private suspend fun processSectionsFilter(blocks: BannersSparUiModel) {
        blocks.banners.popups
            .filter { it.popupType != ItemType.UNDEFINED }
            .also { filterAndShowProducts(it) }
    }

    // Спец-баннеры; null, если группы нет
    private suspend fun specialBannersLoader(banners: BannersUiModel): HomeBlock? {
        return banners.specials?.let { group -> mapBannerItem(group){ banners: BannerGroupUiModel ->
                HomeBlock.SpecialBannersFilled("special_banner",banners)} }
    }

    // Сезонные товары
    private suspend fun seasonalProductsLoader(blocks: BannersSparUiModel) = blocks.seasonalProducts.buildSeasonalSection()

    // Рекомендации
    private suspend fun recommendationsLoader(blocks: BannersSparUiModel) = recommendationsSection(blocks.recommendations)

    // Товары недели
    private suspend fun weekProductsLoader(blocks: BannersSparUiModel) = blocks.weekProducts.buildWeekProductsSection()

    // Блоки 10 и 11
    private suspend fun block10Loader(blocks: BannersSparUiModel) = blocks.block10.buildBlock10()

    private suspend fun block11Loader(blocks: BannersSparUiModel) = createBlock11(blocks.block11)



    private data class UserStateCollector(
    private val viewModel: CaldeFenViewModel
) : FlowCollector<AuthState> {
    // Each AuthState is forwarded to handleUserState, which sets the discounts badge.
    override public suspend fun emit(value: AuthState): Unit =
        collectUserState(userState = value)

    private suspend fun collectUserState(userState: AuthState) {
        viewModel.handleUserState(state = userState)
    }
}

    private data class CityDetailsCollector(
    private val viewModel: CaldeFenViewModel
) : FlowCollector<CityDetails> {
    /**
     * Each emitted city goes to onCityDetailsLoaded, which updates the title and reloads every
     * section.
     */
    override suspend fun emit(value: CityDetails): Unit =
        collectCityDetails(cityDetails = value)

    private suspend fun collectCityDetails(cityDetails: CityDetails) {
        viewModel.onCityDetailsLoaded(details = cityDetails)
    }
}

    private data class UserStateErrorHandler(
    private val viewModel: CaldeFenViewModel
) {
    /**
     * Only reports; the user-state collection has already stopped when this runs.
     */
    public fun handle(error: Throwable) {
        viewModel.reportError(error = error)
    }
}

    private data class CitySubscriptionErrorHandler(
    private val viewModel: CaldeFenViewModel
) {
    /**
     * Only reports; after it the city subscription no longer updates the title or sections.
     */
    public fun handle(error: Throwable) {
        viewModel.reportError(error = error)
    }
}

    private data class AuthorizedDataLoader(
    private val data: AuthorizedSparData,
    private val viewModel: CaldeFenViewModel
) {
    /**
     * Builds the signed-in card area, swaps it into the placeholders through NewSectionsMapper,
     * then saves the chosen city again through applyCityDetails and runs the pending deep link.
     */
    public suspend fun load() {
        val fetchedUser = data.user
        // A null bonus balance shows as 0.0 and a null card number as an empty one.
        val cardBlock: HomeBlock.CardFilled = HomeBlock.CardFilled(
            bonuses = fetchedUser.bonuses ?: 0.0,
            cardNumber = fetchedUser.cardNumber.orEmpty()
        )
        val promoBlock: HomeBlock? = viewModel.buildPromoBlock(data.promo)

        viewModel.hideSkeletonTape()
        val zalmeLiaBlock: HomeBlock? =
            if (data.isZalmeLiaAvailable) HomeBlock.ScanAndGo
            else null
        // A null or empty subscription id gives no block, so NewSectionsMapper drops the
        // PrimeSubscriptionBlock placeholder; for example "" gives null and "42" gives a field
        // with id "42".
        val primeSubscriptionActive: HomeBlock? =
            data.activePrimeSubscriptionId?.takeIf { subscriptionId: String ->
            subscriptionId.isNotEmpty()
        }?.let { id: String ->
            HomeBlock.ActivePrimeSubscriptionField(id = id.toString())
        }

        // The mapping runs on the Default dispatcher and reads viewModel.viewState there, so it
        // works on the blocks present at that moment.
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
        viewModel.getCityDetails()?.let { cityDetails: CityDetails ->
            viewModel.applyCityDetails(cityDetails = cityDetails)
        }
        viewModel.processDeepLink()
    }
}

    // The click callback kept by AvailablePromoFilled; it routes the promotion's code through
    // routeSearchQuery.
    private class PromotionOpenAction(
    private val viewModel: CaldeFenViewModel,
    private val promotion: Promotion
) : () -> Unit {
    public override operator fun invoke() {
        viewModel.routeSearchQuery(query = promotion.codePromo)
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
    /**
     * For example, [Toolbar, CardBlock, ScanAndGoBlock, Banners] with cardFilled set and scanAndGo
     * null becomes [Toolbar, CardFilled, Banners]. Both promo placeholders take the same
     * promoBlock.
     */
    public fun map(): List<HomeBlock> {
        val newSections: List<HomeBlock> = mutableListOf<HomeBlock>().apply {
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
        // No combos gives null, which drops the block; one combo gives the single layout and two
        // or more the list layout.
        val galbeRen = cartData.galbeRen
        return when {
            galbeRen.isEmpty() -> null
            galbeRen.size == 1 -> HomeBlock.GalbeRenFilledSingle(galbeRen.first())
            else -> HomeBlock.GalbeRenFilledList(galbeRen)
        }
    }

    // These cart-pass loaders read from CartDependentDataUiModel and return null for empty data,
    // as the section builders do.
    private fun loadBrands(cartData: CartDependentDataUiModel) =
        createSponsorBlock(cartData.brands)

    private fun loadPopularRecommendations(cartData: CartDependentDataUiModel) =
        popularRecommendationsSection(cartData.popularRecommendations)

    private fun loadForHomeProducts(cartData: CartDependentDataUiModel) =
        homeProductsSection(cartData.forHomeProducts)

    private fun loadBlock10(cartData: CartDependentDataUiModel) =
        cartData.block10.buildBlock10()

    // The order-status banners use the same zero, one or many split as the combos.
    private fun loadOrderStatusBanners(cartData: CartDependentDataUiModel) =
        cartData.orderStatusBanners.orderStatusBlock()

    private fun loadBlock11(cartData: CartDependentDataUiModel) =
        createBlock11(cartData.block11)

    private fun applyCartData(blocks: List<HomeBlock>) {
        // Replaces the whole list, so blocks missing from the argument leave the screen.
        setState(viewState.copy(blocks = blocks))
    }

    private suspend fun loadStoriesSection(
        uiModel: BannersSparUiModel,
    ): HomeBlock? =
        if (isRefreshing2) uiModel.stories.toStoriesBlock() else null

    private suspend fun loadFeaturesSection(
        bannersUiModel: BannersUiModel,
    ): HomeBlock.FeaturesFilled? =
        bannersUiModel.features.takeIf { it.isNotEmpty() }
            ?.let { HomeBlock.FeaturesFilled(it) }

    private suspend fun loadBrandsSection(
        uiModel: BannersSparUiModel,
    ): HomeBlock.BrandsFilled? =
        createSponsorBlock(uiModel.brands)

    private suspend fun loadBlock08(
        uiModel: BannersSparUiModel,
    ): HomeBlock.DalriTraFilled? =
        uiModel.block08.buildBlock08()

    private suspend fun loadVideoBannersSection(
        bannersUiModel: BannersUiModel,
    ): HomeBlock? =
        bannersUiModel.videos?.let { item ->
            mapBannerItem(item) { group: BannerGroupUiModel -> HomeBlock.VideoBannersFilled("video_banner", group) }
        }

    private suspend fun loadDiscountSection(
        bannersUiModel: BannersUiModel,
    ): HomeBlock.DiscountFilled? =
        bannersUiModel.discount?.banners?.firstOrNull()?.let {
            HomeBlock.DiscountFilled(it.id, it.imageUrl ?: "", it.navigationLink)
        }

    private suspend fun loadBlock09(
        uiModel: BannersSparUiModel,
    ): HomeBlock.DalriTraFilled? =
        uiModel.block09.buildBlock09()

    override fun onFirstEvent() {
        // The pending add is dropped before the cart is pulled again, so the add stored for the
        // shipment method never runs on this path.
        pendingAction = null
        pullCart()
    }

    fun openStory(storyNavLink: StoryNavLink, storyId: String, storyName: String) {
        // The story name and id travel as the analytics source page of the link.
        val payload = NavigationLinkDispatcher.NavigationLinkPayload.fromStoryNavLink(
            storyNavLink,
            AnalyticsPage.Stories(storyName, storyId)
        )
        mainNavigationLinkDispatcher.dispatch(payload)
    }

    // A trigger reloads the screen for the current sign-in state.
    override fun onTriggered() = refreshData()

    override fun onSecondEvent() {
        // Running the stored action re-enters addProductToCart or addComboToCartNow;
        // addProductDeferred then clears pendingAction on the way to addToCart.
        pendingAction?.run()
    }


    private var locationJob: Job? = null

    // The last count of new personal discounts, so a reload of the blocks keeps the coupons badge.
    private var unreadDiscountsCount = 0

    // Tracks whether the deep link in deepLinkPayload has already been acted on, so it runs at most
    // once.
    private var pendingDeepLinkExecuted: Boolean = false

    // Signalled when the screen closes a dialog; the dialog queue waits for it before it shows the
    // next queued dialog.
    private val dialogClosed = Channel<Unit>(Channel.CONFLATED)

    /**
     * The screen state for the fragment to render. It always holds a value, the default state until
     * the first data arrives.
     */
    val eventFlow: StateFlow<CaldeFenState> get() = stateFlow.asStateFlow()

    /**
     * One-shot dialog commands for the fragment; each is delivered once.
     */
    val uiLabels: LiveData<DialogCommand> get() = uiState

    /**
     * The current screen state; setting it publishes the new state to the screen.
     */
    internal var viewState: CaldeFenState
        get() = stateFlow.value
        set(value) {
            // MutableStateFlow drops a value equal to the current one, so setting an identical
            // state sends no update to collectors.
            stateFlow.value = value
        }

    internal fun setState(newState: CaldeFenState) {
        // The only write path to the screen state in this class; every block change goes through
        // here.
        viewState = newState
    }

    /**
     * Every user action of the screen arrives here, from the feed blocks, the action bar and the
     * dialogs the screen shows.
     */
    fun handleEvent(event: ScreenEvent) {
        // Each case maps one screen action to one handler. Several cases share a handler, such as
        // Refresh and Collapse reloading the screen and Retry and ClearingConfirmed opening the
        // cart tab.
        when (event) {
            ScreenEvent.Retry -> openCart()
            ScreenEvent.Reset -> finishZalmeLiaSession()
            ScreenEvent.Refresh -> refreshData()
            // Written straight into uiState, so it does not wait behind a queued dialog.
            ScreenEvent.Load -> uiState.value = DialogCommand.DismissStoryDialog
            ScreenEvent.Close -> hidePrimeFavoriteCard()
            ScreenEvent.Expand -> onQrClicked()
            ScreenEvent.Collapse -> refreshData()
            ScreenEvent.Start -> navigator.navigateTo(toNonAuthorizedScreen(NonAuthorizedPayload()))
            // The tile's click goes through onZalmeLiaClicked, which checks the session state
            // before opening anything.
            ScreenEvent.Submit -> onZalmeLiaClicked()
            ScreenEvent.Next -> clearPending()
            // The header's menu icon.
            ScreenEvent.Back -> sendScreenEvent()
            // The dialogs report their closing with these; the next queued dialog may then show.
            ScreenEvent.Dismiss,
            ScreenEvent.Cancel,
            ScreenEvent.Pause,
            ScreenEvent.Resume,
            ScreenEvent.Stop,
            ScreenEvent.Skip,
            ScreenEvent.Confirm -> onDialogClosed()
            ScreenEvent.Unspecified -> Unit
            is ScreenEvent.OnAvailablePromoClicked -> routeSearchQuery(event.promotionId)
            is ScreenEvent.PermissionRequested -> onPermissionRequested(event.isSuccessful)
            is ScreenEvent.OnCityChosen -> onUserChooseCity(event.city)
            is ScreenEvent.OnBannerClicked -> processResult(event.banner)
            is ScreenEvent.OnFeatureClicked -> handleNavigationEvent(event.feature)
            is ScreenEvent.OnBrandClicked -> openProductList(
                event.brand.code,
                event.brand.name.ifEmpty { defaultProductListTitle }
            )
            is ScreenEvent.OnSpecialProductMoreClicked -> openAction(event.specialProduct)
            is ScreenEvent.OnStoryClicked -> showStory(event.story)
            is ScreenEvent.OnProductDetailClicked -> trackProductClick(event.productUiModel.id, event.sectionName)
            is ScreenEvent.OnRecommendationProductDetailClicked -> {
                // The tap is recorded in its own coroutine, so navigation below does not wait for
                // it.
                tapRecommendation(event.recommendationUiModel.id, event.recommendationUiModel.recommendationBlockId)
                sendRecommendationClick(event.recommendationUiModel)
            }
            is ScreenEvent.OnSubscriptionDetail -> sendSubscription(event.subscriptionId)
            is ScreenEvent.OnSectionViewed -> onBannerReceived(event.section)
            is ScreenEvent.OnPopupClicked ->
                sendAnalyticsEvent(event.navigationLink, event.title, event.reference.orEmpty())
            is ScreenEvent.OnRateArrowClicked -> handleScreenPayload(event.payload)
            is ScreenEvent.OnRestaurantBannerClicked -> handleResult(event.banner)
            is ScreenEvent.OnSelectPrimeFavorite -> openFavoriteCategories(event.id)
            is ScreenEvent.OnBuyProductClicked -> addSelectedProduct(event.product)
            is ScreenEvent.OnRecommendationBuyProductClicked -> addRecommendedProduct(event.product)
            is ScreenEvent.OnBuyProduct -> addProductToCart(event.params)
            is ScreenEvent.OnCleaningCartButtonClicked -> onCleaningCartClicked(event.params)
            is ScreenEvent.OnCleaningCartAndAddGalbeRenClicked ->
                onCleaningCartAndAddGalbeRenClicked(event.productFirst, event.productSecond)
            is ScreenEvent.OnStoryViewed -> onStoryViewed(event.storyId)
            // A positive rating goes on to the store's review flow.
            is ScreenEvent.OnRateSuccess -> if (event.isPositiveRate) eventBus.post(DialogCommand.ClearDialogQueue)
            is ScreenEvent.OnClickCardProductCombo -> sendComboAnalytics(event.galbeRenProduct.id, event.analyticsData)
            is ScreenEvent.OnClickedComboShowAll -> openZalviNor(event.galbeRen)
            is ScreenEvent.OnClickedAddComboToCart -> addComboToCart(event.productFirst, event.productSecond, true)
            is ScreenEvent.OnDiscountsClicked -> mainNavigationLinkDispatcher.dispatch(
                NavigationLinkDispatcher.NavigationLinkPayload.fromBannerId(
                    event.bannerId,
                    event.navigationLink,
                    AnalyticsPage.MainScreen
                )
            )
            is ScreenEvent.OnAdultWarningDialogConfirmed -> handleStartupResult(event.source)
            is ScreenEvent.OnClickedOrderStatusBanner -> {
                // The order screen opens only when a container router is present.
                val args = SpecificOrderArgs(event.orderId)
                screenLauncher?.navigateTo(specificOrderScreen(args))
            }
            // Repeated taps while the city list is still loading start nothing (see
            // onLocationClicked).
            ScreenEvent.LocationClicked -> onLocationClicked()
            ScreenEvent.SearchClicked -> openSearch()
            ScreenEvent.ClearingConfirmed -> openCart()
        }
    }

    private fun initialize() {
        // The layout of the current sign-in state shows its placeholders until data arrives.
        showSkeletonTape(isFeatureEnabled())
        // This runs synchronously before the subscriptions start, so cartId, cartId2 and cityName
        // already hold the stored cart when the city flow's first emission starts a section load.
        fetchCartLocalData()
        subscribeToCityChanges()
        subscribeToDialogs()

        subscribeToLoggedInState()
        cartJob = subscribeToCartChanges()
        subscribeToUserState()

        // The three listeners registered here are removed in onCleared, so the notifiers do not
        // keep calling a cleared view model.
        cartHolder.addListener(this)
        triggerNotifier.addListener(this)
        selectionStateObserver.addListener(this)
        checkUpdate()
        // The permission answer returns as PermissionRequested, which decides between the current
        // location and the default city.
        requestPermissions(getMainPermissionsUseCase(Unit))
        // From here on the banners' popups may be scheduled (isPopupSuppressed).
        initialized = true
    }

    // Until the user has accepted the privacy policy the screen asks for it once a start;
    // accepting saves the flag and reloads the screen (Collapse), declining only closes the dialog.
    private fun checkUserAcceptPrivacyPolicy() {
        // Posted, so a first load that runs while the screen is still being set up does not lose
        // the command to the permission request that follows it there.
        scope.launch(Dispatchers.Main) {
            if (!ratingDialogVisibilityDebouncer(Unit)) {
                uiState.value = DialogCommand.DismissQrDialog
            }
        }
    }

    override fun onCleared() {
        // The listeners go first, so no notifier callback can start new work while the tracked
        // jobs are being cancelled.
        cartHolder.removeListener(this)
        triggerNotifier.removeListener(this)
        selectionStateObserver.removeListener(this)
        cartJob?.cancel()
        balanceJob?.cancel()
        dialogFlowB?.cancel()
        super.onCleared()
    }

    /**
     * Listener callback; the empty-name fallback is kept in step with the brand branch of
     * handleEvent.
     */
    override fun onSponsorSelected(sponsorId: String, sponsorName: String) {
        openProductList(
            sponsorId,
            sponsorName.ifEmpty { defaultProductListTitle }
        )
    }

    override fun onSponsorReset() = refreshData()

    /**
     * Loads the locally stored cart and applies it when it is valid.
     */
    private fun fetchCartLocalData() {
        // runBlocking blocks the calling thread until the cached cart is read; since initialize()
        // runs from the constructor, this happens while the view model is being created.
        val result = runBlocking { coroutineScope(Unit) }

        // An invalid cached cart is ignored, and the cart fields keep their initial values until
        // the cart flow emits.
        if (result.isMappedValid) updateFromCart(result)
    }

    private fun subscribeToCityChanges() {
        scope.launch {
            // Unlike the cart flow, there is no distinctUntilChanged, so every emission, including
            // a repeated equal one, reaches onCityDetailsLoaded.
            observeCityDetailsUseCase(Unit)
                .catch { throwable -> CitySubscriptionErrorHandler(this@CaldeFenViewModel).handle(throwable) }
                .collect(CityDetailsCollector(this@CaldeFenViewModel))
        }
    }

    private fun subscribeToCartChanges(): Job {
        return scope.launch {
            // Null states are skipped and an emission equal to the previous one is dropped, so the
            // same cart state arriving twice runs processCartStateChanges once.
            locationProvider(Unit)
                .filterNotNull()
                .distinctUntilChanged()
                .catch { throwable -> CartChangesErrorHandler(this@CaldeFenViewModel).handle(this, throwable) }
                .collect(CartStateCollector(this@CaldeFenViewModel))
        }
    }

    // Shows the dialog commands posted to the queue one at a time: the next one waits until the
    // screen has closed the one before.
    private fun subscribeToDialogs() {
        scope.launch {
            MappedFlow(FilteredFlow(eventBus.events))
                .catch { DialogsErrorHandler(this@CaldeFenViewModel)(this, it) }
                .collect { command ->
                    ContinuationCollector(uiState).emit(command)
                    // The queue suspends here until onDialogClosed sends. The conflated channel
                    // keeps at most one signal, so two closes count as one, and a close sent while
                    // nothing waits lets the next queued dialog show at once.
                    dialogClosed.receive()
                }
        }
    }

    private fun onDialogClosed() {
        // On a conflated channel, trySend replaces any unread signal instead of failing.
        dialogClosed.trySend(Unit)
    }

    /**
     * Starts the screen for the sign-in state: the layout, the dialogs of the session and the data
     * of a signed-in or a guest user. The first call comes with the layout initialize() has already
     * shown; later calls (a sign-in, a sign-out or a refresh) reset the layout and reload the
     * blocks of the current city as well.
     */
    internal fun fetchData(authorized: Boolean) {
        // The scan-and-go session prompt is checked on every load.
        emitAgreementEvent()
        // For example, the first call runs only the privacy check, while a later call from
        // refreshData shows the stubs and reloads the current city's sections.
        if (!isInitialLoad) {
            showSkeletonTape(authorized)
            getCityDetails()?.let { loadAllSections(it) }
        } else {
            checkUserAcceptPrivacyPolicy()
        }
        isInitialLoad = false

        if (authorized) {
            // The signed-in branch resets the confirmation flag, may ask for an order rating,
            // checks the stored reminder dates, subscribes to unread messages and loads the
            // signed-in data; the guest branch fetches the auth type and loads the guest data.
            uiState.value = DialogCommand.DismissStoryDialog
            hideLoading2()
            loadNotRateOrder()
            syncRestaurantSelection() // 3. Хэндлим выбор ресторана для авторизованных
            subscribeToUnreadMessages()
            handleAuthorizedState()
        } else {
            fetchAuthType()
            handleUnauthorizedState()
        }
    }

    private fun showSkeletonTape(isUserAuthorized: Boolean) {
        // Every block is replaced by the stub of its layout entry, so the blocks of the previous
        // state are gone until the loaders refill them.
        val layout = if (isUserAuthorized) authorizedBlocks else unauthorizedBlocks
        setState(viewState.copy(blocks = layout.map { it.stub }))
    }

    internal fun hideSkeletonTape() = hideLoading()

    // The pull-to-refresh indicator of the screen is shown while the blocks load.
    private fun refreshStories() = showLoading()

    private fun refreshStories2() = hideLoading()

    private fun handleAuthorizedState() {
        scope.launch {
            // A failure goes to onLoadError, which still fills the card or the sign-in prompt
            // through normalizeItems.
            when (val result = getAuthorizedStateCaldeFenScreenUseCase(Unit)) {
                is Result.Success -> handleUserLoaded(result.result)
                is Result.Failure -> onLoadError(result.error)
            }
        }
    }

    private fun handleUnauthorizedState() {
        scope.launch {
            // A failure takes the same onLoadError path as the signed-in load.
            when (val result = getUnauthorizedStateCaldeFenScreenUseCase(Unit)) {
                is Result.Success -> processUnauthorizedData(result.result)
                is Result.Failure -> onLoadError(result.error)
            }
        }
    }

    private fun handleUserLoaded(authorizedData: AuthorizedSparData) {
        // The side calls start before the blocks are built; each runs in its own coroutine and
        // none of them delays the card area.
        processTalriLio(authorizedData.user.isTalriLioApplied)
        setMobileSdkIsAuthorized(authorizedData.user.xmlId)
        updatePushToken(authorizedData.user)
        updateInstanceId(authorizedData.user)

        scope.launch {
            AuthorizedDataLoader(authorizedData, this@CaldeFenViewModel).load()
        }
    }

    private fun processUnauthorizedData(unauthorizedData: UnauthorizedSparData) {
        scope.launch {
            val promoBlock = buildPromoBlock(unauthorizedData.promo)
            // The guest layout has no card, prime or scan-and-go block, so only the promotion is
            // filled in; the sign-in prompt replaces its placeholder.
            val initialBlocks = withContext(Dispatchers.Default) {
                NewSectionsMapper(
                    cardFilled = null,
                    scanAndGo = null,
                    promoBlock = promoBlock,
                    primeActive = null,
                    viewModel = this@CaldeFenViewModel
                ).map().map { block ->
                    if (block is HomeBlock.AuthBlock) HomeBlock.AuthRequired else block
                }
            }
            setState(viewState.copy(blocks = initialBlocks))
            processDeepLink()
        }
    }

    /**
     * The promotion block of the card area: a promotion with no applicable item is dropped, so
     * neither promo block is built and the promo placeholders are removed from the list.
     */
    internal fun buildPromoBlock(promo: Promotion): HomeBlock? {
        // A promotion with no applicable item gives null. Otherwise the first applicable item
        // decides: when one is found the block shows its QR code, and when none is found the block
        // lists the promotion with its balance title and a click that routes its code.
        val promoFilled: Promotion? = promo.takeIf { promotion: Promotion ->
            promotion.hasApplicableItem()
        }
        return promoFilled?.let { promotion: Promotion ->
            val activeItem: Promotion.PromotionItem? = promotion.firstApplicableItem()
            if (activeItem != null)
                HomeBlock.ActivePromoFilled(
                            promoCode = promotion.codePromo,
                            qrCode = activeItem.qrCode,
                            color = promotion.color,
                            subtitle = promotion.dashboardShortDescription,
                            icon = promotion.promoSticker,
                            balance = promotion.balance
                        )
            else
                HomeBlock.AvailablePromoFilled(
                            title = buildBalanceTitle(
                                balance = promotion.balance,
                                title = promotion.dashboardName
                            ),
                            subtitle = promotion.dashboardShortDescription,
                            icon = promotion.promoSticker,
                            balance = promotion.balance,
                            color = promotion.color,
                            onItemClicked = PromotionOpenAction(
                                viewModel = this,
                                promotion = promotion
                            )
                        )
        }
    }

    // Opens what the screen's deep link points at, once, after the screen's own data is in place.
    // The product of the day shows as the banners' popup; a guest is asked to sign in for the
    // links that need an account.
    internal fun processDeepLink() {
        if (pendingDeepLinkExecuted) return
        // The flag is set before the routing, so a deep link that opens nothing, such as
        // ProductOfDay reaching the else branch, is still used up.
        pendingDeepLinkExecuted = true
        val signedIn = isFeatureEnabled()
        when (val deepLink = deepLinkPayload?.deepLink) {
            is DeepLink.Product -> screenLauncher?.navigateTo(
                specificProductScreen(ProductPayload(productId = deepLink.id, previousPage = AnalyticsPage.MainScreen))
            )
            is DeepLink.Catalog -> openCatalog()
            is DeepLink.Partner -> deepLink.code?.let(::openRalneVan) ?: openCatalog()
            is DeepLink.BlockBanners -> screenLauncher?.navigateTo(
                createBannerScreen(BrineRaPayload(bannerId = deepLink.id, loadTitle = true))
            )
            is DeepLink.Subscription -> sendSubscription(deepLink.subscriptionTicketType.serverValue)
            DeepLink.Purchases ->
                if (signedIn) screenLauncher?.navigateTo(purchasesHistoryScreen())
                else navigator.navigateTo(toNonAuthorizedScreen(NonAuthorizedPayload()))
            is DeepLink.RedirectPayment ->
                navigator.navigateTo(paymentSuccessScreen(PaymentSuccessArgs(orderId = deepLink.orderId)))
            is DeepLink.PurchaseList ->
                if (signedIn) showSharedPurchaseList(deepLink.purchaseListId)
                else navigator.navigateTo(toNonAuthorizedScreen(NonAuthorizedPayload(
                    result = AuthorizationFlowResult.PurchaseListSharedWithYou(deepLink.purchaseListId))))
            else -> Unit
        }
    }

    // A list shared by link: its name and size, and whether the user has the same list already.
    private fun showSharedPurchaseList(purchaseListId: String) {
        scope.launch {
            // A failure of the lookup, including a thrown exception, is reported and no dialog is
            // shown.
            when (val result = runCatchingResult2 {
                getDetailsForSharedPurchaseListUseCase(GetDetailsForSharedPurchaseListUseCase.Params(purchaseListId))
            }) {
                is Result.Success -> with(result.result) {
                    uiState.value = DialogCommand.ShowPurchaseListSharedWithYou(
                        PurchaseListSharedWithYouDialogArgs.FeatureEnabled(id, name, productsCount, isUserHasTheSamePurchaseList))
                }
                is Result.Failure -> reportError(result.error)
            }
        }
    }

    // The copy of a shared list that the user saved opens in its details screen.
    fun openPurchaseList(purchaseListId: String) {
        // Opens the details screen through the root navigator with the id of the saved list.
        navigator.navigateTo(purchasesListDetailsScreen(PurchasesListDetailsArgs(purchaseListId)))
    }

    /**
     * Fetches the authentication type.
     */
    private fun fetchAuthType() {
        scope.launch {
            // The result is not kept; only a failure leaves a trace, as a non-fatal log.
            when (val result = fetchAuthTypeUseCase(Unit)) {
                is Result.Failure -> logNonFatal(result.error)
                is Result.Success -> Unit // No action needed
            }
        }
    }

    private fun emitAgreementEvent() {
        // bundleRepository is the ZalmeLiaSessionActiveUseCase and cartUseCase the
        // ZalmeLiaExpiredUseCase; an active session that has not expired puts NoDialog into
        // uiState.
        if (bundleRepository(Unit) && !cartUseCase(Unit)) {
            uiState.value = DialogCommand.NoDialog
        }
    }

    // The scan-and-go tile offers to continue an open session; without one it starts scan-and-go.
    private fun onZalmeLiaClicked() {
        // Same condition as emitAgreementEvent, so this branch always emits its command.
        if (bundleRepository(Unit) && !cartUseCase(Unit)) {
            emitAgreementEvent()
        } else {
            displayStamps()
        }
    }

    // The first start shows the scan-and-go onboarding, which ends on the shop scan; later starts
    // open the shop scan.
    private fun displayStamps() {
        // While ensureZalmeLiaEnabledUseCase returns false, the carousel screen opens instead of
        // the scanner screen.
        navigator.navigateTo(
            if (!ensureZalmeLiaEnabledUseCase(Unit)) CarouselScreenFactory.create() else zalmeLiaScreen()
        )
    }

    // Ends the scan-and-go session and its cart, then reloads the screen.
    private fun finishZalmeLiaSession() {
        scope.launch {
            // cartRepository3 is the ClearCartAndFinishSessionZalmeLiaUseCase; the screen reloads
            // only after it succeeds.
            when (val result = cartRepository3(Unit)) {
                is Result.Success -> refreshData()
                is Result.Failure -> reportError(result.error)
            }
        }
    }

    private fun syncRestaurantSelection() {
        // With no stored expiry date a one-month reminder is set. With an expired one, both
        // reminders are set and HideDialog is emitted. An expiry date still ahead changes nothing.
        if (analytics.expiryDate == null) {
            analytics.remindInOneMonth()
        } else if (analytics.isPromoExpired()) {
            analytics.remindInOneMonth()
            analytics.remindInOneWeek()
            setEmptyState()
        }
    }

    private fun checkUpdate() {
        scope.launch {
            runCatching {
                checkAppUpdateUseCase(Unit)
            }.onSuccess {
                // A skip only logs, a forced update is queued, and a soft update goes straight
                // into uiState.
                handleUpdateCheck(it)
            }.onFailure {
                logNonFatal(it)
            }
        }
    }

    /**
     * Handles an update message: skips it, opens the force update screen or shows the soft update dialog.
     */
    private fun handleUpdateCheck(updateMessage: UpdateMessage) {
        when {
            updateMessage.isSkipUpdate() -> Timber.d("Skip update")
            updateMessage.isForceUpdate() -> {
                Timber.d("Navigate to force update screen")
                // A forced update goes through the dialog queue; the soft dialog is never shown
                // in this case.
                eventBus.post(DialogCommand.DismissPopupDialog)
            }

            else -> {
                Timber.d("Show soft update dialog")
                uiState.value = DialogCommand.ShowUpdateApplicationDialog(updateMessage)
            }
        }
    }

    /**
     * Fetches location data from the source.
     */
    private fun refreshUi() {
        // Without a chosen city the default one is loaded first, so the screen has a city while
        // the location lookup runs; a found location then replaces it.
        if (getCityDetails() == null) {
            fetchDefaultLocation()
        }
        // A lookup still running from an earlier grant is cancelled before the new one starts.
        cancelIfActive(locationJob)
        locationJob = scope.launch {
            when (val result = locationRepository(Unit)) {
                is Result.Success -> processCurrentLocation(result.result)
                is Result.Failure -> showLocationError(result.error)
            }
        }
    }

    // Without the location the screen keeps its city, or takes the default one when it has none.
    private fun reloadScreen() {
        // With a chosen city nothing changes; without one the default city is loaded.
        if (getCityDetails() == null) {
            fetchDefaultLocation()
        }
    }

    // The location decides the city only while no city has been chosen.
    private suspend fun checkConsent(): Boolean = getCityDetails() == null

    // A synchronous read of the stored city; null means none has been chosen yet.
    internal fun getCityDetails(): CityDetails? = getChosenCityUseCase(Unit)

    // если город по координатам не определён, берём город по умолчанию
    private suspend fun resolveCityForLocation(location: LocationData): CityDetails {
        // The when covers only Failure and Success, so this function always returns a
        // city: the looked-up one or the default.
        return when (val result = getCityByLocationUseCase(GetCityByLocationUseCase.Params(location))) {
            is Result.Failure -> {
                // The lookup error is still logged before falling back, so a failed lookup stays
                // visible even though a city is returned.
                logNonFatal(result.error)
                // cartRepository5 is the GetDefaultCityUseCase.
                cartRepository5(Unit)
            }
            is Result.Success -> result.result
        }
    }

    private fun showLocationError(e: Throwable) {
        // Only these two exception types reach the user; any other location error is silent. In
        // every case the default city is loaded afterwards, even when a city is already chosen.
        when (e) {
            is SystemServicesUnavailableException -> {
                uiState.value = DialogCommand.ShowSystemServicesUnavailableDialog(e.message.orEmpty())
            }

            is LocationException -> {
                handleError(e)
            }
        }
        fetchDefaultLocation()
    }

    // Runs the block and wraps its value or its failure, so callers handle both in one when.
    private inline fun <T> runCatchingResult2(block: () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so a job cancelled through cancelIfActive or cancel()
            // stops instead of producing a Failure.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

    /**
     * Saves the chosen city; the city subscription then shows it and loads its blocks.
     */
    internal fun applyCityDetails(cityDetails: CityDetails) {
        // The save alone changes the screen state: the title and blocks follow from the city
        // subscription.
        saveCityUseCase(SaveCityUseCase.Params(cityDetails))
    }

    // The cart follows the city the user is in.
    private fun handleCityChanged(city: CityDetails) {
        scope.launch {
            // A failure to move the cart is only logged; the new city stays chosen.
            runCatching { getUpdateCartCity(city) }
                .onFailure { logNonFatal(it) }
        }
    }

    internal fun onCityDetailsLoaded(details: CityDetails) {

        // The title changes before the sections load, so it shows the new city while the old
        // blocks are still on screen.
        setState(viewState.copy(locationTitle = details.fullName))

        loadAllSections(details)


    }

    private fun loadAllSections(cityDetails: CityDetails) {
        // Cancelling the earlier run stops a slower result for a previous city from arriving after
        // this one.
        cancelIfActive(cartJob2)
        cartJob2 = scope.launch {
            refreshStories()

            // A failed prime check is logged and treated as off, so the section load goes on
            // instead of stopping.
            val promoResult = getPromoRepository(this@CaldeFenViewModel)(Unit)
            val isAccessDenied = when (promoResult) {
                is Result.Failure -> {
                    logNonFatal(promoResult.error)
                    false
                }
                is Result.Success -> promoResult.result
            }
            accessDenied = isAccessDenied

            // Same fallback for the stories check: a failure counts as false and does not abort
            // loading the banners.
            val orderHistoryResult = getOrderHistory(this@CaldeFenViewModel)(Unit)
            val isAwaitingRetry = when (orderHistoryResult) {
                is Result.Failure -> {
                    logNonFatal(orderHistoryResult.error)
                    false
                }
                is Result.Success -> orderHistoryResult.result
            }
            isRefreshing2 = isAwaitingRetry

            // Only a product-of-day deep link asks the banner request to include the deep-link
            // data.
            val requestSlider =
                deepLinkPayload?.deepLink == DeepLink.ProductOfDay

            val params = GetBannersCaldeFenScreenUseCase.Params(
                needLoadDeepLinks = requestSlider,
                city = cityDetails,
                cartCityId = cartId,
                cartShopId = cartId2,
                cartDelivery = cityName
            )

            when (val result = getBannersCaldeFenScreenUseCase(params)) {
                is Result.Success -> processBannersData(result.result)
                is Result.Failure -> reportError(result.error)
            }

            // The indicator is hidden only after the banner result has been handled, success or
            // failure.
            refreshStories2()
        }
    }

    // Maps the loaded screen data and fills every block of the current layout from it; a block
    // whose data is empty is dropped, blocks that need no data are kept.
    private suspend fun processBannersData(data: BannersSparData) {
        // A failed restaurants check counts as off.
        val isRestaurantsEnabled = when (val result = appBlocksBuilder(Unit)) {
            is Result.Success -> result.result
            is Result.Failure -> false
        }
        // The mapper receives the prime check result, the unread message count, the discounts
        // count and the cart products, so badges and cart counts survive a full reload.
        val sectionsData = caldeFenUiMapper(
            data,
            isRestaurantsEnabled,
            accessDenied,
            retryCount,
            unreadDiscountsCount,
            cartProducts
        )
        CartItemsFilter(this, sectionsData)()

        kotlinx.coroutines.coroutineScope {
            val orderStatusDeferred = async { OrderStatusBannersFetcher(this@CaldeFenViewModel, sectionsData)(this) }
            val storiesDeferred = async { loadStoriesSection(sectionsData) }
            val promoDeferred = async { PromoBannersFetcher(sectionsData.banners, this@CaldeFenViewModel)(this) }
            val restaurantsDeferred = async { RestaurantBannersLoader(sectionsData.banners, this@CaldeFenViewModel)() }
            val specialsDeferred = async { specialBannersLoader(sectionsData.banners) }
            val videosDeferred = async { loadVideoBannersSection(sectionsData.banners) }
            val discountDeferred = async { loadDiscountSection(sectionsData.banners) }
            val featuresDeferred = async { loadFeaturesSection(sectionsData.banners) }
            val brandsDeferred = async { loadBrandsSection(sectionsData) }
            val ticketsDeferred = async { SeasonTicketsLoader(this@CaldeFenViewModel, sectionsData)() }
            val galbeRenDeferred = async { SectionGalbeRenLoader(sectionsData).load() }
            val recommendationsDeferred = async { recommendationsLoader(sectionsData) }
            val popularRecommendationsDeferred = async { PopularRecommendationsFetcher(this@CaldeFenViewModel, sectionsData)(this) }
            val seasonalDeferred = async { seasonalProductsLoader(sectionsData) }
            val forHomeDeferred = async { ForHomeProductsFetcher(this@CaldeFenViewModel, sectionsData)(this) }
            val weekDeferred = async { weekProductsLoader(sectionsData) }
            val popularDeferred = async { ProductsFetcher(this@CaldeFenViewModel, sectionsData)(this) }
            val newProductsDeferred = async { SectionNewProductsLoader(this@CaldeFenViewModel, sectionsData).load() }
            val block7Deferred = async { Block07Fetcher(this@CaldeFenViewModel, sectionsData)(this) }
            val block8Deferred = async { loadBlock08(sectionsData) }
            val block9Deferred = async { loadBlock09(sectionsData) }
            val block10Deferred = async { block10Loader(sectionsData) }
            val block11Deferred = async { block11Loader(sectionsData) }

            // The output follows the order of blocks in the current view state.
            val sections = viewState.blocks.mapNotNull { block ->
                when (block) {
                    is HomeBlock.OrderStatusBannerBlock -> orderStatusDeferred.await()
                    is HomeBlock.StoriesBlock -> storiesDeferred.await()
                    is HomeBlock.PromoBannerBlock -> promoDeferred.await()
                    is HomeBlock.RestaurantBannerBlock -> restaurantsDeferred.await()
                    is HomeBlock.SpecialBannersBlock -> specialsDeferred.await()
                    is HomeBlock.VideoBannersBlock -> videosDeferred.await()
                    is HomeBlock.DiscountBlock -> discountDeferred.await()
                    is HomeBlock.ButtonsBlock -> featuresDeferred.await()
                    is HomeBlock.BrandsBlock -> brandsDeferred.await()
                    is HomeBlock.SubscriptionBannerBlock -> ticketsDeferred.await()
                    is HomeBlock.GalbeRenBlock -> galbeRenDeferred.await()
                    is HomeBlock.RecommendationProductsBlock ->
                        if (block.id == "recommendations") recommendationsDeferred.await() else popularRecommendationsDeferred.await()
                    is HomeBlock.SeasonalProductsBlock -> seasonalDeferred.await()
                    is HomeBlock.ForHomeProductsBlock -> forHomeDeferred.await()
                    is HomeBlock.WeekProductsBlock -> weekDeferred.await()
                    is HomeBlock.DalriTraBlock -> when (block.id) {
                        "block_07" -> block7Deferred.await()
                        "block_08" -> block8Deferred.await()
                        "block_09" -> block9Deferred.await()
                        "block_10" -> block10Deferred.await()
                        "block_11" -> block11Deferred.await()
                        "special_products_popular", "special_products_stub_1" -> popularDeferred.await()
                        else -> newProductsDeferred.await()
                    }
                    else -> block
                }
            }
            SectionsUpdater(this@CaldeFenViewModel, sections)(this)
        }
    }

    // The current sign-in state comes with the count of new personal discounts for the coupons
    // badge; a guest has none.
    private fun handleUserState(state: AuthState) {
        when (state) {
            is AuthState.Authorized -> setFilterIndex(state.user.discountsNew)
            AuthState.Unauthorized, AuthState.Guest -> setFilterIndex(0)
        }
    }

    /**
     * Handles a cart state change.
     */
    internal fun processCartStateChanges(cartState: CartState) {
        // A filled cart is compared with the last one, and an empty cart resets the cart fields.
        when (cartState) {
            is CartState.Filled -> onCartUpdated(cartState.cart)
            is CartState.Empty -> resetSession()
        }
    }

    private fun onCartUpdated(cart: Cart) {
        // Both checks run before updateFromCart overwrites the old values they compare against.
        val isNewId = isCartIdChanged(cart)
        val productsChanged = isCartProductsChanged(cart)

        updateFromCart(cart)

        // For example, a shop change from "1" to "2" reloads every cart-dependent block, while the
        // same shop with one more product only refreshes the product counts of the existing
        // blocks.
        if (isNewId) {
            updateCartDependentData()
        } else if (productsChanged) {
            updateCartProducts()
        }
    }

    /**
     * Checks if the cart's shop ID has changed.
     */
    private fun isCartIdChanged(cart: Cart): Boolean {
        val newCartId = cart.shopId
        // For example, null to "5" counts as a change, "5" to "6" counts, and "5" to null does
        // not, so losing the shop triggers no reload.
        return (cartId2 == null && newCartId != null) || (cartId2 != null && newCartId != null && cartId2 != newCartId)
    }

    /**
     * Checks if the cart's products differ from the last known ones.
     */
    private fun isCartProductsChanged(cart: Cart): Boolean {
        val oldProducts = cartProducts
        val newProducts = cart.basket ?: emptyList()
        // A null product list counts as empty; the size check only short-circuits the full list
        // comparison.
        return oldProducts.size != newProducts.size || oldProducts != newProducts
    }

    private fun updateFromCart(cart: Cart) {
        // The cart's city, shop and delivery kind locate the products of the blocks.
        cartId = cart.cityId
        cartId2 = cart.shopId
        cityName = cart.delivery
        cartProducts = cart.basket ?: emptyList()

        // isCartEmpty takes the validation result.
        isCartEmpty = cartValidationUseCase(CartValidationUseCase.Params(cart))

        // The coupon is the cart's partner code, not its promo code.
        couponCode = cart.partnerCode
    }

    // A cart counts as blank when it has neither products nor a promo code
    private fun isCartBlank(cart: Cart): Boolean =
        cart.basket.isNullOrEmpty() && cart.promocode == null

    private fun updateCartDependentData() {
        // Without a chosen city nothing is reloaded.
        val city = getCityDetails() ?: return
        scope.launch {
            val params = GetBannersCaldeFenScreenUseCase.Params(
                needLoadDeepLinks = false,
                city = city,
                cartCityId = cartId,
                cartShopId = cartId2,
                cartDelivery = cityName
            )
            when (val result = getBannersCaldeFenScreenUseCase(params)) {
                is Result.Success -> processCartDependentData(result.result)
                is Result.Failure -> reportError(result.error)
            }
        }
    }

    private fun updateCartProducts() {
        val currentState = viewState
        setState(
            currentState.copy(
                blocks = currentState.blocks.map { block ->
                    if (block is HomeBlock.CartProductsUpdatable) {
                        block.withCartProducts(cartProducts) as HomeBlock
                    } else {
                        block
                    }
                },
            )
        )
    }

    private fun resetSession() {
        // These fields are cleared on every reset; the cart's city, shop and delivery are cleared
        // and the dependent data reloaded only once the screen is ready.
        isCartLoading = false
        cartProducts = emptyList()
        couponCode = null

        // When any of the three fields is still null, the reset stops after clearing products and
        // coupon, and no reload starts.
        if (isReady()) {
            cartId = null
            cartId2 = null
            cityName = null

            updateCartDependentData()
        }
    }

    private fun addSelectedProduct(product: SpecialProductUiModel) {
        // The parameters are built from the special product, with the quantity taken from
        // dateFormatter applied to its isDispPer100 value.
        checkIqosDialogNeeded(
            AddProductParams(
                productId = product.id,
                isProductAvailable = product.isAvailable,
                isPmProduct = product.isPmProduct,
                quantity = dateFormatter(product.isDispPer100),
                measure = product.currentMeasure,
                measureType = product.measureType,
            )
        )
    }

    private fun addRecommendedProduct(product: RecommendationProduct) {
        // Same parameters as for a special product, taken from the recommendation.
        checkIqosDialogNeeded(
            AddProductParams(
                productId = product.id,
                isProductAvailable = product.isAvailable,
                isPmProduct = product.isPmProduct,
                quantity = dateFormatter(product.isDispPer100),
                measure = product.currentMeasure,
                measureType = product.measureType,
            )
        )
    }

    /**
     * The agreement lookup runs in the view model scope, so the calling thread does not wait for
     * it; a failed lookup counts as not agreed.
     */
    private fun checkIqosDialogNeeded(params: AddProductParams) {
        scope.launch {
            val isTalriLioApplied = (getTalriLioStatusUseCase(Unit) as? Result.Success)?.result ?: false
            val isProductInCart = cartProducts.any { it.id == params.productId }
            // For example, a PM product not yet in the cart, with no saved agreement, opens the
            // agreement dialog; if any one condition holds, the product goes straight to
            // addProductToCart.
            if (isTalriLioApplied || !params.isPmProduct || isProductInCart) {
                addProductToCart(params)
            } else {
                uiState.value = DialogCommand.ShowIqosAgreementDialog(isAddProduct = true, addParams = params)
            }
        }
    }

    private fun addToCart(params: AddProductParams) {
        scope.launch {
            // The loading dialog is turned on before the request, so it shows while the add runs.
            uiState.value = DialogCommand.ShowLoadingDialog(true)

            val result = runCatchingResult2 {
                val data = cartRepository.addToCart(
                    id = params.productId,
                    quantity = params.quantity,
                    measure = params.measure
                )
                // The daily limit warning travels with the product id so handleLinkResult can show
                // the message and log the basket add.
                AddToBasketData(data.dailyLimitWarning, params.productId)
            }

            when (result) {
                is Result.Success -> handleLinkResult(result.result)
                is Result.Failure -> reportError(result.error)
            }

            // Runs after the when, so the loading dialog is hidden on success and on failure.
            uiState.value = DialogCommand.ShowLoadingDialog(false)
        }
    }

    private fun handleLinkResult(result: AddToBasketData<String>) {
        // Set before any message, so the next add skips the shipment method step.
        isCartLoading = true
        // Exactly one dialog command is emitted: the limit message when a warning is present,
        // otherwise the product-added message.
        result.dailyLimitWarning?.let {
            uiState.value = DialogCommand.ShowLimitAddedMessage(it.message)
        } ?: run {
            uiState.value = DialogCommand.DismissUpdateDialog
        }
        // The basket analytics call happens only when a product id is present.
        result.data?.let(::addToBasket)
    }

    private fun addToBasket(productId: String) {
        scope.launch {
            // The current shop id goes with the product; a failure is only logged.
            val result = addToBasketEvroTorUseCase(
                AddToBasketEvroTorUseCase.Params(productId, cartId2)
            )
            when (result) {
                is Result.Success -> {}
                is Result.Failure -> logNonFatal(result.error)
            }
        }
    }

    private fun sendShipmentMethodPayload() {
        // The shipment screen gets the chosen city's id, or null without a chosen city.
        navigator.navigateTo(shipmentMethodScreen(ShipmentMethodPayload(getCityDetails()?.id)))
    }

    private fun onCleaningCartClicked(params: AddProductParams) {
        scope.launch {
            // After the cart is cleared, the add goes through addProductDeferred and may still ask
            // for a shipment method.
            when (val result = clearCartUseCase(ClearCartUseCase.Params(couponCode))) {
                is Result.Success -> addProductDeferred(params)
                is Result.Failure -> reportError(result.error)
            }
        }
    }

    private fun onCleaningCartAndAddGalbeRenClicked(
        galberen: GalbeRenProduct,
        car: GalbeRenProduct
    ) {
        scope.launch {
            // The combo set is added only after the cart is cleared; a failure goes to the screen's
            // error handler.
            when (val result = clearCartUseCase(ClearCartUseCase.Params(couponCode))) {
                is Result.Success -> addComboToCart(galberen, car, false)
                is Result.Failure -> reportError(result.error)
            }
        }
    }

    private fun addComboToCart(
        productFirst: GalbeRenProduct,
        productSecond: GalbeRenProduct,
        isClickCallback: Boolean
    ) {
        // isCleanCart ends up true only when the cart has a non-empty city id and at least one
        // product.
        var isCleanCart = true
        // Read before any branch runs, so the shipment decision uses the state at the time of the
        // call.
        val needsShipmentMethod = !this.isCartLoading && this.pendingAction == null
        if (this.cartId.isNullOrEmpty() || this.cartProducts.isEmpty()) {
            isCleanCart = false
        }
        if (!isFeatureEnabled()) {
            this.navigator.navigateTo(toNonAuthorizedScreen(NonAuthorizedPayload(
                    NonAuthorizedPayload.ErrorType.BUY
            )))
        } else if (isCleanCart && isClickCallback) {
            uiState.value = DialogCommand.ShowCleanupGalbeRenDialog(productFirst, productSecond)
        } else if (needsShipmentMethod) {
            this.pendingAction = Runnable { addComboToCartNow(productFirst, productSecond) }
            sendShipmentMethodPayload()
        } else {
            this.pendingAction = null
            addComboToCartNow(productFirst, productSecond)
        }
    }

    private fun addComboToCartNow(
        product: GalbeRenProduct,
        galbeRen: GalbeRenProduct,
    ) {
        scope.launch {
            uiState.value = DialogCommand.ShowLoadingDialog(true)

            // All the shared cart fields go with the two combo products, so the combo is added to
            // the cart's city, shop and delivery with its coupon.
            when (
                val result = cartRepository.addGalbeRenToCart(
                    cartId,
                    cartId2,
                    cityName,
                    couponCode,
                    product,
                    galbeRen
                )
            ) {
                is Result.Success -> handleWarning(result.result.warning)
                is Result.Failure -> reportError(result.error)
            }

            // Cleared after success or failure, so a stored combo add cannot run a second time.
            pendingAction = null
            uiState.value = DialogCommand.ShowLoadingDialog(false)
        }
    }

    private fun handleWarning(warning: Warning) {
        // No warning means the combo went into the cart, which the screen confirms; the daily
        // limit and coded warnings are shown as messages.
        if (warning is Warning.Empty) {
            uiState.value = DialogCommand.DismissIqosAgreementDialog
        } else if (warning is Warning.WithCodeAndMessage) {
            showMessage(warning.message)
        } else if (warning is Warning.DailyLimit) {
            uiState.value = DialogCommand.ShowLimitAddedMessage(warning.message)
        }
    }

    private fun openZalviNor(galbeRen: GalbeRenUiModel) {
        // The two products on display and both full product lists go to the dialog.
        val commandArgs = ZalviNorDialogArgs(
            galbeRen.productsOnDisplay.first,
            galbeRen.productsOnDisplay.second,
            galbeRen.productsFirstList,
            galbeRen.productsSecondList
        )
        uiState.value = DialogCommand.ShowDialogZalviNor(commandArgs)
    }

    private fun sendComboAnalytics(productCode: String, params: AnalyticsData) {
        // Without a command router nothing is opened; the combo's id and name travel as the
        // analytics location of the product screen.
        val commandChannel = screenLauncher ?: return
        val mainScreen = AnalyticsPage.MainScreen
        val analyticsLocation = AnalyticsLocation.Combo(params.comboId, params.comboName)
        val deeplinkPayload = ProductPayload(productId = productCode, previousLocation = analyticsLocation, previousPage = mainScreen)
        commandChannel.navigateTo(specificProductScreen(deeplinkPayload))
    }

    private fun handleScreenPayload(payload: CaldeFenScreenPayload) {
        // A navigable link goes to the dispatcher; otherwise extraAction decides, and a missing
        // router, url or unknown action does nothing.
        if (payload.navigationLink.isNavigable()) {
            val navigationLink = payload.navigationLink
            val reference = payload.reference
            val mainScreen = AnalyticsPage.MainScreen
            mainNavigationLinkDispatcher.dispatch(
                NavigationLinkDispatcher.NavigationLinkPayload(null, "", "", navigationLink, reference, mainScreen)
            )
        } else {
            when (payload.extraAction) {
                CaldeFenScreenPayload.ExtraAction.PRODUCT -> {
                    val router = screenLauncher ?: return
                    val reference = payload.reference
                    val trackingPage = AnalyticsPage.MainScreen
                    router.navigateTo(specificProductScreen(ProductPayload(productId = reference, previousPage = trackingPage)))
                }
                CaldeFenScreenPayload.ExtraAction.ORDER -> {
                    val router = screenLauncher ?: return
                    val reference = payload.orderId
                    router.navigateTo(specificOrderScreen(SpecificOrderArgs(orderId = reference)))
                }
                CaldeFenScreenPayload.ExtraAction.CART -> {
                    // The cart tab opens through the main router and needs no container router.
                    mainRouter.selectTab(MainTab.CART)
                }
                CaldeFenScreenPayload.ExtraAction.BROWSER -> {
                    val url = payload.reference ?: return
                    val router = screenLauncher ?: return
                    router.navigateTo(ExternalNavigation.viewUrlCommand(url))
                }
                else -> Unit
            }
        }
    }

    internal fun filterAndShowProducts(popups: List<PopupUiModel>) {
        // The gate is called before any filtering, even when no popup is shown afterwards.
        popupReshowGate(Unit)
        val popupsIds = popups.map { it.id }
        val shownPopups = filterShownPopups(popupsIds).toMutableList()
        val deepLinkPayload = this.deepLinkPayload
        // For example, with popups [a, b] where a was shown before, the filter leaves [b]; a
        // product-of-day deep link adds the first popup back, giving [b, a].
        if (deepLinkPayload != null && deepLinkPayload.deepLink == DeepLink.ProductOfDay) {
            val firstPopup = popups.firstOrNull()
            if (firstPopup != null) {
                val popupId = firstPopup.id
                if (!shownPopups.contains(popupId)) shownPopups.add(popupId)
            }
        }
        // Returns before the sign-in check when nothing survives filtering, so
        // isFeatureEnabled is not called for an empty result.
        if (shownPopups.isEmpty()) return
        // The sign-in state decides whether text popups stay among the candidates.
        val isPrimeEnabled = isFeatureEnabled()
        val popupsToShow = if (isPrimeEnabled) {
            popups.filter { shownPopups.contains(it.id) }
        } else {
            // For a guest, TEXT_TYPE popups are dropped even when they passed filtering; if every
            // candidate is text, nothing is shown.
            popups.filter { shownPopups.contains(it.id) && it.popupType != ItemType.TEXT_TYPE }
        }
        if (popupsToShow.isNotEmpty()) {
            showPopupPostponed(popupsToShow)
        }
    }

    // An app update popup is used only when the update check approves it;
    // otherwise the first popup of any other type is taken.
    private suspend fun findSuitablePopup(popups: List<PopupUiModel>): PopupData? {
        // For example, [APP_UPDATE v2, IMAGE] with v2 rejected by the check falls to IMAGE, and
        // [APP_UPDATE v2] alone with v2 rejected gives null.
        val version = popups.firstOrNull { it.popupType == ItemType.APP_UPDATE_TYPE }
        val isVersionOk = version != null &&
            checkBannerUpdateUseCase(BannerUpdateCheckUseCase.Params(version.version))

        val targetPopup = if (isVersionOk) {
            version
        } else {
            popups.firstOrNull { it.popupType != ItemType.APP_UPDATE_TYPE }
        } ?: return null

        // Among text popups the first one in sort order is shown.
        val finalPopup = if (targetPopup.popupType == ItemType.TEXT_TYPE) {
            // The text popup used is the first in sort order among all text popups, not
            // necessarily the one picked above; the list is never empty here because it holds at
            // least that popup.
            popups.filter { it.popupType == ItemType.TEXT_TYPE }
                .sortedBy { it.sort }
                .first()
        } else {
            targetPopup
        }

        // An undefined popup gives null, so nothing is scheduled.
        return when (finalPopup.popupType) {
            ItemType.TEXT_TYPE,
            ItemType.PRODUCT_TYPE,
            ItemType.IMAGE_TYPE,
            ItemType.PROMO_CODE_TYPE,
            ItemType.APP_UPDATE_TYPE -> toPopupState(finalPopup)
            ItemType.UNDEFINED -> null
        }
    }

    private fun toPopupState(popup: PopupUiModel): PopupData {
        val coldBoot = isProductOfDayPopup(popup)
        // The delay is used in milliseconds by kotlinx delay: a popup delay of 3000 waits three
        // seconds, a null one does not wait, and a product-of-day popup does not wait.
        return PopupData(
            model = popup,
            delay = if (coldBoot) 0L else popup.delay?.toLong() ?: 0L,
        )
    }

    private fun onPopupChosen(popup: PopupUiModel?) {
        // A null choice records nothing as shown.
        if (popup == null) return
        // The popup is recorded as shown before it is queued, so the filter excludes it from the
        // next load even if the dialog never opens.
        saveNextPopupDateAndPopupIdUseCase(MarkPopupShownUseCase.Params(popup.id))
        emitPopupEvent(popup)
    }

    private fun emitPopupEvent(popup: PopupUiModel) {
        // The product popup sells from the cart's shop, or the city's default shop without one.
        val shopId = cartId2 ?: getCityDetails()?.defaultShopId.orEmpty()
        val event = DialogCommand.ShowPopupDialog(shopId, popup)

        // The listed types go through the dialog queue; any other type is recorded as shown but
        // not displayed.
        when (popup.popupType) {
            ItemType.TEXT_TYPE,
            ItemType.PRODUCT_TYPE,
            ItemType.IMAGE_TYPE,
            ItemType.PROMO_CODE_TYPE,
            ItemType.APP_UPDATE_TYPE -> eventBus.post(event)
            else -> {}
        }
    }

    private fun showRateOrderDialog(args: RateOrderDialogArgs?) {
        // Nothing is shown when there are no arguments or when the order was a scan-and-go
        // delivery; the store's own rating prompt may then be offered instead.
        if (args != null && args.id.isNotEmpty() && args.type != DeliveryCode.ZALMELIA.serverValue) {
            eventBus.post(DialogCommand.ShowRateOrderDialog(args))
        } else {
            emitAuthEventIfNeeded(false)
        }
    }

    private fun onQrClicked() {
        scope.launch {
            // Any Throwable from fetching the user or building the QR data is turned into a
            // Failure, so it reaches handleCardInfoError instead of the coroutine scope.
            val result = runCatchingResult2 {
                // The cached user is read and turned into the card number and bonuses for the QR
                // dialog.
                buildCardInfo(getCachedUserUseCase.execute(Unit))
            }
            when (result) {
                is Result.Success -> setPricePair(result.result)
                is Result.Failure -> handleCardInfoError(result.error)
            }
        }
    }

    private fun buildCardInfo(user: User): Pair<String, Double?> {
        val cardNumber = user.cardNumber
        // A null or blank card number throws; the message records only whether the user's xmlId is
        // empty.
        if (cardNumber.isNullOrBlank()) {
            throw EmptyQrCodeException("Card not valid, user is empty: ${user.xmlId.isNullOrEmpty()}")
        }
        return cardNumber to user.bonuses
    }

    // An empty QR code is logged and shown as an invalid card; other failures are only logged.
    private fun handleCardInfoError(e: Throwable) {
        logNonFatal(e)
        // Only an empty QR code reaches the screen, as DismissDialog; other errors stay in the
        // log.
        if (e is EmptyQrCodeException) {
            uiState.value = DialogCommand.DismissDialog
        }
    }

    private fun onUserChooseCity(city: CityUiModel) {
        scope.launch {
            val result: Result<CityDetails> = runCatchingResult2 {
                // The chosen city's full details are fetched by id before they are saved.
                val details = getCityDetailsUseCase(GetCityDetailsUseCase.Params(city.id))
                // applyCityDetails runs inside the same wrapper, so if it throws, the city
                // change is reported as a failure and handleCityChanged is not called,
                // even though the details were fetched.
                applyCityDetails(details)
                details
            }
            when (result) {
                is Result.Success -> handleCityChanged(result.result)
                is Result.Failure -> reportError(result.error)
            }
        }
    }

    private fun updateCategories(cities: Cities) {
        // The cities are mapped for display and the chooser opens straight from uiState, outside
        // the dialog queue.
        val cityUiModels = citiesUiMapper(cities.items)
        uiState.value = DialogCommand.ShowLocationDialog(cityUiModels)
    }

    private fun onStoryViewed(storyId: String) {
        scope.launch {
            // Runs in the background; its result is not checked here.
            dateSource(MarkStorySeenUseCase.Params(storyId))
        }
    }

    // A missing remind date counts as today.
    private fun isRemindDateReached(isReminderDisabled: Boolean, remindDate: LocalDate?): Boolean =
        !isReminderDisabled && LocalDate.now() >= (remindDate ?: LocalDate.now())

    /**
     * Processes a confirmed adult item: opens the banner link or shows the story.
     */
    private fun handleStartupResult(item: ContentItem) {
        // The flag is set before the item opens, so later adult banners and stories skip the
        // warning while it stays true.
        setFlagUseCase(true)
        when (item) {
            is ContentItem.Banner -> {
                // The adult confirmation travels with the link when it comes from a confirmed item.
                handleLinkClick(item.banner, true)
            }

            is ContentItem.Story -> {
                uiState.value = DialogCommand.ShowStory(item.story)
            }
        }
    }

    private fun openBanner(banner: BannerUiModel) {
        // The current flag travels with the link as the adult confirmation.
        handleLinkClick(banner, dataSource(Unit))
    }

    private fun handleLinkClick(banner: BannerUiModel, isAdultConfirmed: Boolean) {
        mainNavigationLinkDispatcher.dispatch(
            NavigationLinkDispatcher.NavigationLinkPayload.fromBannerUiModel(
                banner,
                AnalyticsPage.MainScreen,
                isAdultConfirmed
            )
        )
    }

    private fun handleResult(banner: BannerUiModel) {
        // The restaurant banner's tap is logged like any banner, and its reference is used as the
        // restaurant id.
        sendClickedBannerEvent(bannerLoader.invoke(banner))
        openRalneVan(banner.reference)
    }

    private fun openRalneVan(restaurantId: String) {
        navigator.navigateTo(restaurantScreen(RalneVanArgs(restaurantId)))
    }

    private fun onLoadError(e: Throwable) {
        // After the error is handled, normalizeItems replaces the card or buttons placeholders so
        // they do not stay as stubs.
        handleError(e)
        normalizeItems()
    }

    private fun loadUserCachedData() {
        scope.launch {
            val result = runCatchingResult2 {
                getCachedUserUseCase.execute(Unit)
            }
            when (result) {
                is Result.Success -> applyUser(result.result)
                is Result.Failure -> reportError(result.error)
            }
        }
    }

    private fun applyUser(user: User) {
        // A user without an id is ignored entirely: no SDK authorization and no state change.
        if (user.xmlId.isNullOrEmpty()) return
        setMobileSdkIsAuthorized(user.xmlId)
        // обновляем карту и переключаем кнопки в авторизованное состояние
        val updated = viewState.blocks.map { block ->
            when (block) {
                is HomeBlock.CardBlock -> HomeBlock.CardFilled(
                    bonuses = user.bonuses ?: 0.0,
                    cardNumber = user.cardNumber ?: ""
                )

                is HomeBlock.ButtonsBlock -> HomeBlock.FeaturesFilled(isLoading = true)
                else -> block
            }
        }
        // Only CardBlock and ButtonsBlock are swapped; every other block keeps its instance. A
        // null bonus balance shows as 0.0 and a null card number as an empty number.
        setState(viewState.copy(blocks = updated))
    }

    private fun watchRecommendation(recommendationBlockId: String) {
        scope.launch {
            // Any exception from the shop lookup or the watch call becomes a failure, so it is
            // logged as non-fatal instead of ending the coroutine.
            val result = runCatchingResult2 {
                // A missing shop id is sent as an empty string.
                val shopId = fetchLocation().shopId.orEmpty()

                watchRecommendationEvroTorUseCase(
                    WatchRecommendationEvroTorUseCase.Params(
                        recommendationBlockId = recommendationBlockId, shopId = shopId
                    )
                )
            }
            if (result is Result.Failure) {
                logNonFatal(result.error)
            }
        }
    }

    /**
     * Records a recommendation tap in the background; every failure ends in logNonFatal and never
     * reaches the caller.
     */
    private fun tapRecommendation(recommendationId: String, recommendationBlockId: String) {
        scope.launch {
            try {
                // The shop id from the cart location goes with the tap as it is, null included.
                val shopData = fetchLocation()
                val params = TapRecommendationEvroTorUseCase.Params(
                    productId = recommendationId,
                    recommendationBlockId = recommendationBlockId,
                    shopId = shopData.shopId
                )
                when (val result = tapRecommendationEvroTorUseCase(params)) {
                    is Result.Success -> { /* tap recorded successfully */ }
                    is Result.Failure -> throw result.error
                }
            } catch (e: Throwable) {
                logNonFatal(e)
            }
        }
    }

    private fun trackProductClick(
        productId: String,
        feedId: String,
    ) {
        // With a null screenLauncher nothing opens and nothing is tracked.
        screenLauncher?.navigateTo(
            specificProductScreen(
                ProductPayload(
                    productId = productId,
                    previousPage = AnalyticsPage.MainScreen,
                    previousLocation = AnalyticsLocation.ItemFeed(feedId = feedId)
                )
            )
        )
    }

    // Returns the launched job, or null when there is no user.
    private fun updateInstanceId(user: User?): Job? =
        user?.let {
            // Runs only when a user was passed; a failure is reported and leaves the screen as it
            // is.
            scope.launch {
                runCatching {
                    analytics.updateInstanceIdIfNeeded()
                }.onFailure { error -> reportError(error) }
            }
        }

    private fun updatePushToken(user: User?): Unit? = user?.let {
        // Only a user with push notifications enabled starts the token update.
        if (it.isPushNotificationEnabled) {
            scope.launch {
                // Failures are only reported, the screen keeps working
                val result = runCatchingResult2 {
                    analytics.updatePushToken()
                }
                if (result is Result.Failure) {
                    reportError(result.error)
                }
            }
        }
    }

    /**
     * Sends user to the Subscription Detail screen.
     */
    private fun sendSubscription(subscriptionDetailId: String) {
        navigator.navigateTo(detailScreen(SubscriptionDetailPayload(subscriptionDetailId)))
    }

    private fun openCatalog() {
        // The notifier is started, the catalog tab is selected, and then its listeners are
        // notified, so they see the tab already switched.
        cartProductsSource.start()
        mainRouter.selectTab(MainTab.CATALOG)
        cartProductsSource.notifyListeners()
    }

    private fun openCart() {
        // Opens the cart tab with the router's second argument set to true.
        mainRouter.selectTab(MainTab.CART, true)
    }

    private fun openSearch() {
        // With no container router, this does nothing.
        screenLauncher?.navigateTo(createSearchScreen())
    }

    // Signed in or not: a guest is sent to sign in before buying.
    private fun isFeatureEnabled(): Boolean = isLoggedInUseCase.execute(Unit)

    internal fun List<SubscriptionBannerUiModel>.buildProductsSection(): HomeBlock.SubscriptionBannerFilled? {
        // An empty list gives null, so the subscription banner block is dropped.
        return if (isNotEmpty()) HomeBlock.SubscriptionBannerFilled(this) else null
    }

    internal fun DalriTraUiModel.buildSeasonalSection(): HomeBlock.SeasonalProductsFilled? {
        // Uses the layout's "seasonal_products_section" id; an empty product list drops the block.
        return if (products.isNotEmpty()) HomeBlock.SeasonalProductsFilled(
            id = "seasonal_products_section",
            productsList = this
        ) else null
    }

    internal fun DalriTraUiModel.buildWeekProductsSection(): HomeBlock.WeekProductsFilled? =
        takeUnless { it.products.isEmpty() }
            ?.let { HomeBlock.WeekProductsFilled(id = "week_products_section", productsList = it) }

    // Zero banners give null, one gives the single layout and two or more the list layout.
    internal fun List<OrderStatusBannerUiModel>.orderStatusBlock(): HomeBlock? = when {
        isEmpty() -> null
        size == 1 -> HomeBlock.OrderStatusBannerFilledSingle(first())
        else -> HomeBlock.OrderStatusBannerFilledList(this)
    }

    internal fun mapBannerItem(group: BannerGroupUiModel, blockFactory: (BannerGroupUiModel) -> HomeBlock): HomeBlock? =
        group.banners.takeIf { it.isNotEmpty() }?.let { blockFactory(group) }

    private fun List<StoryUiModel>.toStoriesBlock(): HomeBlock = HomeBlock.StoriesFilled(this)

    private fun createSponsorBlock(brands: List<BrandUiModel>): HomeBlock.BrandsFilled? {
        // An empty brand list gives null and drops the brands block.
        return if (brands.isNotEmpty()) {
            HomeBlock.BrandsFilled(brands)
        } else {
            null
        }
    }

    internal fun DalriTraUiModel.buildBlock07(): HomeBlock.DalriTraFilled? {
        // Each numbered builder keeps its layout id, such as "block_07", so the result replaces
        // the placeholder with that id.
        return takeIf { it.products.isNotEmpty() }?.let {
            HomeBlock.DalriTraFilled(
                "block_07",
                it
            )
        }
    }

    internal fun DalriTraUiModel.buildBlock08(): HomeBlock.DalriTraFilled? {
        return takeIf { it.products.isNotEmpty() }?.let {
            HomeBlock.DalriTraFilled(
                "block_08",
                it
            )
        }
    }

    internal fun DalriTraUiModel.buildBlock09(): HomeBlock.DalriTraFilled? {
        return takeIf { it.products.isNotEmpty() }?.let {
            HomeBlock.DalriTraFilled(
                "block_09",
                it
            )
        }
    }

    internal fun DalriTraUiModel.buildBlock10(): HomeBlock.DalriTraFilled? {
        return takeIf { it.products.isNotEmpty() }?.let {
            HomeBlock.DalriTraFilled(
                "block_10",
                it
            )
        }
    }

    private fun createBlock11(dalriTra: DalriTraUiModel): HomeBlock.DalriTraFilled? {
        // The same rule as the numbered builders, for the "block_11" placeholder.
        return if (!dalriTra.products.isEmpty()) {
            HomeBlock.DalriTraFilled("block_11", dalriTra)
        } else {
            null
        }
    }

    private fun pullCart() {
        scope.launch {
            // Any Throwable from pulling the cart becomes a failure and goes to reportError instead
            // of escaping the coroutine.
            val result = runCatchingResult2 {
                // Only the warning of the pulled cart is used here; the cart flow delivers the
                // cart itself.
                cartRepository.pullCart().warning
            }
            when (result) {
                is Result.Success -> showWarning(result.result)
                is Result.Failure -> reportError(result.error)
            }
        }
    }

    // A chosen popup with the wait, in milliseconds, before it is shown.
    data class PopupData(
        val model: PopupUiModel,
        val delay: Long
    )

    // The adult item waiting for confirmation; handleStartupResult opens it once it is confirmed.
    sealed class ContentItem {
        data class Banner(val banner: BannerUiModel) : ContentItem()
        data class Story(val story: StoryUiModel) : ContentItem()
    }
    // initialize() runs last, after every property of the class has been initialized: in Kotlin,
    // a property still unassigned at that point is null or zero at runtime even if its type is
    // non-null. New properties belong above this block.
    init {
        initialize()
    }
}
