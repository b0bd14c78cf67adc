/*
 * Sets up the state and block layout for the CaldeFen home screen and starts loading it as soon as
 * the screen model is built. Use cases, mappers and controllers come in through the constructor.
 * Most are stored as constructor properties, but a handful of plain parameters are copied into
 * private fields at the top of init. The init block then fills the shared state holders in a fixed
 * order: the state flow, the one-shot event holder, the current state snapshot, the signed-in and
 * signed-out block lists, an empty cart product list and the initial-load flag. initialize() is
 * the last statement of init, so it runs only after all of these are assigned.
 */
package app.caldefen.viewmodel

import adult.ChangeAdultCheckedUseCase
import adult.IsAdultCheckedUseCase
import analytics.SendAnalyticsEventUseCase
import app.ui.base.BaseViewModel
import app.auth.FetchAuthTypeUseCase
import auth.GetAuthTypeUseCase
import auth.IsLoggedInUseCase
import auth.SetMobileSdkIsAuthorizedUseCase
import auth.SubscribeToLoggedInUseCase
import banner.BannerUiModelToDomainMapper
import blocks.MySparBlock
import cart.CheckOrderDataUseCase
import cart.ClearCartUseCase
import cart.GetCachedCartUseCase
import cart.SmartUpdateCartParamsUseCase
import cart.SubscribeToCartStateUseCase
import chat.TakeUnreadMessageUseCase
import city.GetChosenCityUseCase
import city.GetCitiesUseCase
import city.GetCityByLocationUseCase
import app.domain.usecase.GetCityDetailsUseCase
import app.domain.usecase.GetDefaultCityUseCase
import city.SetChosenCityUseCase
import city.SubscribeToChosenCityChangedUseCase
import citylist.CitiesUiMapper
import container.ContainerRouter
import controller.ProductsController
import controller.PromotionController
import controller.RestaurantController
import controller.SubscribeTicketController
import dialog.QueuedDialogManager
import taltevan.IsPrireTiaDisabledUseCase
import taltevan.IsShowTaltevanUseCase
import event.SingleLiveEvent
import features.FeaturesChatUpdateBadgeMapper
import features.FeaturesMyCouponsUpdateBadgeMapper
import app.cart.interactor.CartInteractor
import app.cart.interactor.OptionsInteractor
import iqos.GetTalriLioNextShowUseCase
import app.talbeno.GetTalriLioStatusUseCase
import iqos.SetTalriLioStatusUseCase
import iqos.SetNextShowTalriLioUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import app.location2.GetCurrentLocationUseCase
import measure.MeasureTypeUtils
import caldefen.GetAuthorizedStateCaldeFenScreenUseCase
import app.cart2.GetBannersCaldeFenScreenUseCase
import caldefen.GetCaldeFenCartDependentDataUseCase
import caldefen.GetUnauthorizedStateCaldeFenScreenUseCase
import mysparui.CartDependentDataMapper
import app.cart.mapping.CaldeFenUiMapper
import navigation.Router
import order.GetNotRateOrderUseCase
import permissions.GetMainPermissionsUseCase
import popup.CheckDateAndClearIdsUseCase
import popup.GetSetOfPopupIdsUseCase
import popup.SaveNextPopupDateAndPopupIdUseCase
import app.fentara.CheckSelriNorShowUseCase
import prime.SetNextShowPrimeSelectCategoriesUseCase
import prime.SparPrimeEnabledUseCase
import privacy.HasUserAcceptedPrivacyPolicyUseCase
import product.GetProductDefaultQuantityUseCase
import resources.StringHelper
import restaurant.GetRestaurantsEnableUseCase
import app.evrotor.AddToBasketEvroTorUseCase
import app.evrotor.TapRecommendationEvroTorUseCase
import app.evrotor.WatchRecommendationEvroTorUseCase
import ru.caldefen.domain.model.payload.CaldeFenDeepLinkPayload
import ru.caldefen.presentation.screen.main.MainTabsController
import ru.caldefen.presentation.screen.main.NavigationLinkController
import zalmelia.CheckFirstZalmeLiaLaunchUseCase
import zalmelia.CheckZalmeLiaSessionExpiredUseCase
import zalmelia.CheckSessionRunningUseCase
import session.ClearCartAndFinishSessionUseCase
import shop.GetShopDataUseCase
import specialproduct.SpecialProductUiModelMapper
import stories.GetStoriesEnabledUseCase
import stories.SaveViewedStoryIdUseCase
import appupdate.CheckAppUpdateUseCase
import update.CheckBannerUpdateUseCase
import user.GetCachedUserUseCase
import app.usecase2.GetUserUnreadDiscountsCountUseCase
import app.usecase2.SubscribeToUserStateUseCase
import util.ListUtils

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
class CaldeFenViewModel(
    private val router: Router,
    private val cartInteractor: CartInteractor,
    private val takeUnreadMessageUseCase: TakeUnreadMessageUseCase,
    private val getChosenCityUseCase: GetChosenCityUseCase,
    private val setChosenCityUseCase: SetChosenCityUseCase,
    private val subscribeToChosenCityChangedUseCase: SubscribeToChosenCityChangedUseCase,
    private val getCitiesUseCase: GetCitiesUseCase,
    private val getCityDetailsUseCase: GetCityDetailsUseCase,
    private val getDefaultCityUseCase: GetDefaultCityUseCase,
    private val getCityByLocationUseCase: GetCityByLocationUseCase,
    private val getShopDataUseCase: GetShopDataUseCase,
    private val optionsInteractor: OptionsInteractor,
    private val checkAppUpdateUseCase: CheckAppUpdateUseCase,
    private val checkDateAndClearIdsUseCase: CheckDateAndClearIdsUseCase,
    private val checkFirstZalmeLiaLaunchUseCase: CheckFirstZalmeLiaLaunchUseCase,
    private val checkZalmeLiaSessionExpiredUseCase: CheckZalmeLiaSessionExpiredUseCase,
    private val clearCartAndFinishSessionUseCase: ClearCartAndFinishSessionUseCase,
    private val checkSessionRunningUseCase: CheckSessionRunningUseCase,
    private val isShowTaltevanUseCase: IsShowTaltevanUseCase,
    private val isPrireTiaDisabledUseCase: IsPrireTiaDisabledUseCase,
    private val getSetOfPopupIdsUseCase: GetSetOfPopupIdsUseCase,
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    private val getMainPermissionsUseCase: GetMainPermissionsUseCase,
    private val getAuthorizedStateCaldeFenScreenUseCase: GetAuthorizedStateCaldeFenScreenUseCase,
    private val getUnauthorizedStateCaldeFenScreenUseCase: GetUnauthorizedStateCaldeFenScreenUseCase,
    private val getBannersCaldeFenScreenUseCase: GetBannersCaldeFenScreenUseCase,
    private val getCaldeFenCartDependentDataUseCase: GetCaldeFenCartDependentDataUseCase,
    private val getNotRateOrderUseCase: GetNotRateOrderUseCase,
    private val isLoggedInUseCase: IsLoggedInUseCase,
    private val sendAnalyticsEventUseCase: SendAnalyticsEventUseCase,
    private val checkBannerUpdateUseCase: CheckBannerUpdateUseCase,
    private val getCachedUserUseCase: GetCachedUserUseCase,
    private val getCachedCartUseCase: GetCachedCartUseCase,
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
    private val navigationLinkController: NavigationLinkController,
    private val setTalriLioStatusUseCase: SetTalriLioStatusUseCase,
    private val getTalriLioNextShowUseCase: GetTalriLioNextShowUseCase,
    private val setMobileSdkIsAuthorizedUseCase: SetMobileSdkIsAuthorizedUseCase,
    private val setNextShowTalriLioUseCase: SetNextShowTalriLioUseCase,
    private val watchRecommendationEvroTorUseCase: WatchRecommendationEvroTorUseCase,
    private val tapRecommendationEvroTorUseCase: TapRecommendationEvroTorUseCase,
    private val fentaRaEnabledUseCase: SparPrimeEnabledUseCase,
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
    private val getStoriesEnabledUseCase: GetStoriesEnabledUseCase,
    private val isAdultCheckedUseCase: IsAdultCheckedUseCase,
    private val changeAdultCheckedUseCase: ChangeAdultCheckedUseCase,
    getUserUnreadDiscountsCountUseCase: GetUserUnreadDiscountsCountUseCase,
    featuresMyCouponsUpdateBadgeMapper: FeaturesMyCouponsUpdateBadgeMapper,
    subscribeToUserStateUseCase: SubscribeToUserStateUseCase,
    getProductDefaultQuantityUseCase: GetProductDefaultQuantityUseCase,
    smartUpdateCartParamsUseCase: SmartUpdateCartParamsUseCase,
    defaultProductListTitle: String,
    containerRouter: ContainerRouter?,
    deepLinkPayload: CaldeFenDeepLinkPayload?
) : BaseViewModel(), PromotionController.Listener, SubscribeTicketController.Listener,
    ProductsController.Listener {

    // Declared without an initializer, so Kotlin requires init to assign it before the constructor
    // finishes. Init sets it to true just before calling initialize(), so any code reached from
    // that first call starts out seeing true. Being a var, it can be changed after that call.
    private var isInitialLoad: Boolean

    // These fields come from plain constructor parameters rather than val parameters, so Kotlin
    // does not store those parameters on its own. Each one is a private val declared here and
    // assigned exactly once in init, which has the same effect as marking the parameter private
    // val. Removing one of the assignments in init breaks compilation, because a val without an
    // initializer must be definitely assigned there.
    private val getUserUnreadDiscountsCountUseCase: GetUserUnreadDiscountsCountUseCase
    private val featuresMyCouponsUpdateBadgeMapper: FeaturesMyCouponsUpdateBadgeMapper
    private val subscribeToUserStateUseCase: SubscribeToUserStateUseCase
    private val getProductDefaultQuantityUseCase: GetProductDefaultQuantityUseCase
    private val smartUpdateCartParamsUseCase: SmartUpdateCartParamsUseCase
    // A plain non-null String with no default in the constructor, so every caller has to supply a
    // value when creating the screen model.
    private val defaultProductListTitle: String
    // Both this router and deepLinkPayload below are nullable and are stored exactly as passed.
    // Any code that reads them has to handle null, because the constructor accepts null for either
    // one.
    private val containerRouter: ContainerRouter?
    private val deepLinkPayload: CaldeFenDeepLinkPayload?

    init {
        // The parameter names shadow the fields, so the this. prefix is what turns each line into
        // a field assignment. Without it the line would try to reassign a parameter and would not
        // compile. These copies sit at the top of init because init statements run in source
        // order, and a member function called before them would find null in these non-null fields
        // at runtime.
        this.getUserUnreadDiscountsCountUseCase = getUserUnreadDiscountsCountUseCase
        this.featuresMyCouponsUpdateBadgeMapper = featuresMyCouponsUpdateBadgeMapper
        this.subscribeToUserStateUseCase = subscribeToUserStateUseCase
        this.getProductDefaultQuantityUseCase = getProductDefaultQuantityUseCase
        this.smartUpdateCartParamsUseCase = smartUpdateCartParamsUseCase
        this.defaultProductListTitle = defaultProductListTitle
        this.containerRouter = containerRouter
        this.deepLinkPayload = deepLinkPayload
        // The flow starts from a default CaldeFenState, so collectors always get a value, even
        // before initialize() loads data.
        stateFlow = MutableStateFlow(CaldeFenState())
        // SingleLiveEvent carries one-shot CaldeFenEvent values such as navigation or dialogs, which
        // should not be redelivered the way the state flow's latest value is.
        events = SingleLiveEvent<CaldeFenEvent>()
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
        // Starts as an empty list, so code reached from initialize() that reads cartProducts
        // before any cart data arrives finds an empty list rather than an unassigned field.
        cartProducts = ListUtils.emptyList()
        // Assigned here rather than at the declaration, but still before initialize(), so the
        // first loading pass runs with the flag set to true.
        isInitialLoad = true
        // Called last because it runs during construction. Every field, the state flow, the event
        // holder, the snapshot and both block lists are assigned by the lines above before it
        // starts. Moving this call earlier, or adding a new field assignment after it, would let
        // initialize() see an unassigned value: null even for a non-null type, which throws a
        // NullPointerException on first use. For example, if cartProducts were assigned below this
        // line, reading its size inside initialize() would fail. Calling it from init also means
        // loading begins as soon as the object exists, with no separate start call required from
        // the screen.
        initialize()
    }
}
