/*
 * Defines the view model behind the CaldeFen screen as a BaseViewModel subclass. Its work is split
 * among use cases, mappers, notifiers and routers. It sends output to the screen in two ways: a
 * MutableStateFlow of CaldeFenState for lasting screen state, and a SingleLiveEvent of
 * SponsorUpdate for separate effects. Beside these, the class keeps private mutable fields:
 * nullable Cancellable handles, nullable strings, a pending Runnable, boolean flags, a counter,
 * and cached home block and cart lists. Each of these fields starts as null, false, zero or an
 * empty list, so any code that reads one must handle that starting value.
 */
package caldefen

import app.usecase.common.CheckUserAccessUseCase
import app.talbeno.GetTalriLioStatusUseCase
import analytics.LogEventUseCase
import app.auth.FetchAuthTypeUseCase
import data.banner.BadgeSectionsMapper
import app.cart.mapping.CartScreenMapper
import app.auth.UpdateGuardSessionUseCase
import bannermapping.BannerItemReverseMapper
import app.cart2.GetBannersCaldeFenScreenUseCase
import app.talbeno.SetTalriLioUseCase
import app.ui.base.BaseViewModel
import app.home.blocks.HomeBlock
import cart.DialogState
import cart.GetCachedCartUseCase
import app.cart.interactor.CartInteractor
import app.shop.CartLocationUseCase
import cart.ObserveCartUseCase
import app.domain.usecase.SaveCityUseCase
import common.EventBus
import app.location2.GetCurrentLocationUseCase
import app.usecase2.GetLocalUserUseCase
import app.shop.utils.MeasureFormatter
import app.permissions.RequiredPermissionsProvider
import app.navigation2.RootRouter
import cart.SmartUpdateCartParamsUseCase
import app.usecase2.GetUserUnreadDiscountsCountUseCase
import app.domain.usecase.ObserveCityDetailsUseCase
import app.domain.usecase.GetCityDetailsUseCase
import app.fentara.IsPrimeFeatureEnabledUseCase
import app.deeplink.StringFormatter as PriceTextFormatter
import lorlario.ZalmeLiaExpiredUseCase
import cart.CartValidationUseCase
import app.restaurants.GetFeatureEnabledUseCase
import app.preferences.SetFlagUseCase
import app.domain.usecase.GeoLocationUseCase
import iqos.CityByCoordinatesUseCase
import app.auth.ObserveAuthorizationUseCase
import app.talbeno.SnoozeTalriLioUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import app.banner5.BannerReverseMapper
import app.domain.usecase.CityByLocationUseCase
import app.auth.IsFirstLaunchUseCase
import liveevent.SingleLiveEvent
import app.galberen.DisplayFactorMapper
import app.preferences.GetFlagUseCase
import app.talbeno.GetIqosRemindDateUseCase
import location.RequestLocationUseCase
import app.domain.usecase.GetChosenCityUseCase
import mysparbanners.LoadCaldeFenBannersUseCase
import data.banner.ChatUnreadMapper
import app.domain.usecase.GetDefaultCityUseCase
import app.cart.mapping.CaldeFenUiMapper
import app.usecase.common.ShouldShowRatingPromptUseCase
import app.fentara.SnoozePrimeBannerUseCase
import gk.ActivityNotifier
import gk.DualEventNotifier
import gk.SponsorNotifier
import gk.TriggerNotifier
import app.cart.interactor.OptionsInteractor
import popup.GetShownPopupIdsUseCase
import products.CartStateInteractor
import appupdate.CheckAppUpdateUseCase
import app.stories.CheckFeatureUseCase
import products.LoadIqosAgreementsUseCase
import app.recommendation.ProductItemMapper
import recommendation.ProductItemUiMapper
import recommendations.IsFirstStartUseCase
import app.evrotor.TapRecommendationEvroTorUseCase
import resources.ResourceProvider
import app.evrotor.AddToBasketEvroTorUseCase
import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.payload.CaldeFenDeepLinkPayload
import ru.caldefen.presentation.screen.main.MainActionNotifier
import ru.caldefen.presentation.screen.main.NavigationLinkDispatcher
import lorlario.ClearZalmeLiaSessionUseCase
import cart.ClearCartUseCase
import app.auth.GetSessionUseCase
import settings.ReadBooleanFlagUseCase
import app.mapper3.CityMapper
import app.stories.MarkStorySeenUseCase
import stories.SubscribeToUserStateUseCase2
import app.cart2.CartDependentDataUseCase
import app.fentara.CheckSelriNorShowUseCase
import tasks.Cancellable
import app.usecase2.SubscribeToUserStateUseCase

/**
 * Screen model for the CaldeFen screen. Every collaborator arrives through the constructor, so the
 * class creates none of its own dependencies. deepLinkPath and deepLinkPayload are fixed for the
 * model's lifetime. The class registers as a listener for sponsor, trigger and dual events by
 * implementing their Listener interfaces.
 */
class CaldeFenViewModel(
    private val getUserUseCase: SubscribeToUserStateUseCase,
    private val cityUseCase: GetSessionUseCase,
    private val checkoutRouter: LogEventUseCase,
    private val eventBus: EventBus,
    private val cartCityUpdater: SmartUpdateCartParamsUseCase,
    private val deepLinkHandler: MeasureFormatter,
    private val bonusCalculator: RequiredPermissionsProvider,
    private val navigator2: RootRouter,
    private val getCachedUserUseCase: GetLocalUserUseCase,
    private val locationProvider: GetCurrentLocationUseCase,
    private val favoritesRepository: CartLocationUseCase,
    private val cartUpdater: ClearCartUseCase,
    private val coroutineScope: GetCachedCartUseCase,
    private val assortmentStore: SetFlagUseCase,
    private val bannerLoader: BannerReverseMapper,
    private val cartSync: IsFirstLaunchUseCase,
    private val analytics: OptionsInteractor,
    private val cartCityProvider: CityByLocationUseCase,
    private val errorHandler: GetBannersCaldeFenScreenUseCase,
    private val navigator: SetTalriLioUseCase,
    private val cartAddUseCase: CartValidationUseCase,
    private val repository: SaveCityUseCase,
    private val locationProvider2: GeoLocationUseCase,
    private val analyticsTracker3: GetCityDetailsUseCase,
    private val comboInteractor: IsPrimeFeatureEnabledUseCase,
    private val dialogs: PriceTextFormatter,
    private val cartUseCase: ZalmeLiaExpiredUseCase,
    private val checkFirstZalmeLiaLaunchUseCase: ClearZalmeLiaSessionUseCase,
    private val errorReporter: ShouldShowRatingPromptUseCase,
    private val scope3: CheckUserAccessUseCase,
    private val dialogState: DialogState,
    private val dateSource: MarkStorySeenUseCase,
    private val getStoriesEnabledUseCase: CheckFeatureUseCase,
    private val bannerMapper: GetFeatureEnabledUseCase,
    private val phoneFormatter: SnoozePrimeBannerUseCase,
    private val featureFlags: ProductItemMapper,
    private val addressMapper: GetShownPopupIdsUseCase,
    private val bannerRepository: CartDependentDataUseCase,
    private val emptyStateView: FetchAuthTypeUseCase,
    private val addToBasketEvroTorUseCase: AddToBasketEvroTorUseCase,
    private val bannerRepository2: GetUserUnreadDiscountsCountUseCase,
    private val bannerRepository3: ObserveCityDetailsUseCase,
    private val analyticsTracker2: NavigationLinkDispatcher,
    private val sponsorNotifier: SponsorNotifier,
    private val cartInteractor: DualEventNotifier,
    private val triggerNotifier: TriggerNotifier,
    private val cartProductsSource: ActivityNotifier,
    private val mainRouter: MainActionNotifier,
    private val bannerRepository4: RequestLocationUseCase,
    private val bannerMapper2: GetIqosRemindDateUseCase,
    private val bannerRepository5: GetDefaultCityUseCase,
    private val dateFormatter: DisplayFactorMapper,
    private val configProvider: CityByCoordinatesUseCase,
    private val cartMapper: SnoozeTalriLioUseCase,
    private val appConfig: BadgeSectionsMapper,
    private val repository2: GetTalriLioStatusUseCase,
    private val repository3: CartInteractor,
    private val bannerRepository6: ReadBooleanFlagUseCase,
    private val cityInteractor: UpdateGuardSessionUseCase,
    private val cartDependentDataMapper: CartScreenMapper,
    private val featureFlags2: ProductItemUiMapper,
    private val dataSource: GetFlagUseCase,
    private val cartStateHolder: ObserveAuthorizationUseCase,
    private val cartRouter: CheckAppUpdateUseCase,
    private val dialogRouter: CaldeFenUiMapper,
    private val cartLimitPolicy: ChatUnreadMapper,
    private val cartMapperSource: LoadIqosAgreementsUseCase,
    private val dateSource2: BannerItemReverseMapper,
    private val deepLinkHandler2: IsFirstStartUseCase,
    private val linkResolver: TapRecommendationEvroTorUseCase,
    private val cartDependentUseCase: LoadCaldeFenBannersUseCase,
    private val cityDetailsUseCase: GetChosenCityUseCase,
    private val bannerMapper3: CityMapper,
    private val checkSelriNorShowUseCase: CheckSelriNorShowUseCase,
    private val cartPersistence: SubscribeToUserStateUseCase2,
    private val cartProductsDataSource: ObserveCartUseCase,
    private val cartRepository: CartStateInteractor,
    private val deepLinkPath: String,
    private val resourceProvider: ResourceProvider,
    private val deepLinkPayload: CaldeFenDeepLinkPayload,
) : BaseViewModel(),
    SponsorNotifier.Listener,
    TriggerNotifier.Listener,
    DualEventNotifier.Listener {

    // Empty private companion object: it declares no constants or functions, and because it is
    // private, nothing outside this class can refer to it.
    private companion object

    // Nullable Cancellable handle; null means no handle is currently stored here, so callers must
    // check for null before cancelling through it.
    private var balanceJob: Cancellable? = null
    // Another independent Cancellable slot. Storing a new handle here replaces the old reference
    // but does not by itself cancel the old one.
    private var dialogFlowJob: Cancellable? = null
    // Separate from cartJob below; each of these fields holds its own handle, and cancelling one
    // leaves the other untouched.
    private var cartJob2: Cancellable? = null
    // Despite the name, this field holds a Cancellable handle, not screen state data; it starts as
    // null like the other handles.
    private var bannerState: Cancellable? = null
    private var cartJob: Cancellable? = null
    private var updateJob: Cancellable? = null
    // Cancellable slot for one more independent job, null until a handle is assigned.
    private var iqosAgreementJob: Cancellable? = null
    // Nullable identifier; null stands for "not set yet", and nothing here gives it a fallback
    // value.
    private var cartId: String? = null
    private var couponCode: String? = null
    // Kept separately from cartId; the two can differ or be null independently, since neither is
    // derived from the other.
    private var cartId2: String? = null
    // Nullable text, null at creation; readers need a null branch before using it as a displayed
    // or compared value.
    private var cityName: String? = null
    // Nullable Cancellable handle, null until a subscription handle is stored.
    private var checkoutSubscription: Cancellable? = null
    // Plain Boolean flag that starts false; it is separate from the loading data inside
    // CaldeFenState, so the two can disagree unless both are updated together.
    private var isLoading: Boolean = false
    // java.lang.Runnable waiting to run later; null means no action is queued, so a caller must
    // check for null before calling run.
    private var pendingAction: Runnable? = null
    // Counter that starts at 0. It is an Int, so adding to it past Int.MAX_VALUE (2147483647)
    // wraps around to a negative number.
    private var retryCount: Int = 0
    // Starts false; it is independent of isRefreshing2, so both flags can be true at the same
    // time.
    private var isRefreshing: Boolean = false
    // False at creation, so access counts as not denied until something sets this flag.
    private var accessDenied: Boolean = false
    private var isRefreshing2: Boolean = false
    // Starts false even though cartItems also starts empty, so this flag and the list's actual
    // emptiness are not tied together automatically.
    private var isCartEmpty: Boolean = false

    // Holds the screen state. A StateFlow always has a value, so observers get the default
    // CaldeFenState() until something else is pushed. It drops an assigned value that equals the
    // current one.
    private val _state = MutableStateFlow(CaldeFenState())
    // Channel for SponsorUpdate values kept apart from _state. Unlike a StateFlow, it has no
    // always-present starting value, so nothing reaches its observers until an update is posted.
    private val _effect = SingleLiveEvent<SponsorUpdate>()

    /** Last state that was pushed to [_state]. */
    private var currentUiState: CaldeFenState = CaldeFenState()

    // Created as a MutableList but declared with the read-only List type, so code that uses this
    // property cannot add or remove blocks through it.
    private val homeBlocks: List<HomeBlock> = mutableListOf()
    // Same shape as homeBlocks: a mutable list seen only through the read-only List type. It is a
    // separate list object, so changing one list never changes the other.
    private val visibleHomeBlocks: List<HomeBlock> = mutableListOf()
    // A var holding a read-only list, so cart contents change by assigning a whole new list rather
    // than by editing this one.
    private var cartItems: List<CartProduct> = emptyList()
    // Starts false while cartItems starts empty. The empty list alone cannot tell "not loaded yet"
    // apart from "loaded and empty"; this flag records which of the two is true.
    private var cartProductsLoaded: Boolean = false
}
