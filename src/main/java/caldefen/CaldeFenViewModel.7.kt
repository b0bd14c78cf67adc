/*
 * Drives a main screen that loads signed-in or guest data, turns warnings into one-shot events,
 * and routes banner and promo taps to navigation. Each load runs in a coroutine on `scope` in a
 * fixed order: refresh stories, call the matching use case, hide progress, show the data or the
 * error, then call `finishLoading`. Screen state lives in the `state` field and is mirrored into
 * `cartStateFlow`, which `updateState` creates on its first call. Banner taps are tracked first
 * and then handled, while promos either go to `analyticsTracker2` or open the video player.
 */
package caldefen

import account.AccountInteractor
import app.banner.BannerUiModel
import app.banner6.BannerType
import banner6.isNavigable
import banneraction.BannerActionMapper
import app.ui.base.BaseViewModel
import bonus.BonusInteractor
import cart.CartInteractor
import cart.CartRepository
import catalog.CatalogInteractor
import coupons.CouponsInteractor
import delivery.DeliveryInteractor
import delivery.DeliveryRepository
import eventbus.EventBus
import favorites.FavoritesInteractor
import favorites.FavoritesRepository
import features.FeatureFlags
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import navigation.RootScreens
import navigation.Router
import gk.ActivityNotifier
import gk.DualEventNotifier
import app.fentara.SnoozePrimeBannerUseCase
import gk.TriggerNotifier
import orders.OrdersRepository
import app.recommendation.ProductItemMapper
import promo.PromoBanner
import recommendations.RecommendationsInteractor
import result.Result
import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.domain.feature.videoplayer.store.VideoPlayerArgs
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.presentation.screen.main.NavigationLinkDispatcher
import settings.SettingsRepository
import spardata.GetAuthorizedSparDataUseCase
import spardata.GetUnauthorizedSparDataUseCase
import start.startScreen
import stories.StoriesInteractor
import user.GetUserUseCase
import videoplayer.videoPlayerScreen

class CaldeFenViewModel(
    private val router: Router,
    private val accountInteractor: AccountInteractor,
    private val cartInteractor: CartInteractor,
    private val cartRepository: CartRepository,
    private val settingsRepository: SettingsRepository,
    private val getAuthorizedSparDataUseCase: GetAuthorizedSparDataUseCase,
    private val getUnauthorizedSparDataUseCase: GetUnauthorizedSparDataUseCase,
    private val catalogInteractor: CatalogInteractor,
    private val ordersRepository: OrdersRepository,
    private val favoritesInteractor: FavoritesInteractor,
    private val bannerActionMapper: BannerActionMapper,
    private val productItemMapper: ProductItemMapper,
    private val activityNotifier: ActivityNotifier,
    private val analyticsTracker2: NavigationLinkDispatcher,
    private val favoritesRepository: FavoritesRepository,
    private val deliveryInteractor: DeliveryInteractor,
    private val couponsInteractor: CouponsInteractor,
    private val eventBus: EventBus,
    private val storiesInteractor: StoriesInteractor,
    private val recommendationsInteractor: RecommendationsInteractor,
    private val deliveryRepository: DeliveryRepository,
    private val bonusInteractor: BonusInteractor,
    private val featureFlags: FeatureFlags,
    private val getUserUseCase: GetUserUseCase,
    private val analyticsTracker: ContainerRouter
) : BaseViewModel(),
    SnoozePrimeBannerUseCase.Listener,
    TriggerNotifier.Listener,
    DualEventNotifier.Listener {

    private var cartJob: Job? = null
    private var cartJob2: Job? = null
    private var checkoutSubscription: Job? = null
    private var updateJob: Job? = null
    private var warningShown = false
    private var pendingAction: Runnable? = null
    private var retryCount = 0
    private var isLoading = false
    private var isRefreshing2 = false
    private var isCartEmpty = false
    // Created lazily by `updateState`, so reading it before the first state update throws
    // `UninitializedPropertyAccessException`.
    private lateinit var cartStateFlow: MutableStateFlow<ViewState>
    private lateinit var events: SingleLiveEvent<CaldeFenEvent>
    // `handleAuthorizedState` reads `state.items`, so `updateState` must have run before that
    // method is called.
    private lateinit var state: ViewState
    private lateinit var cartProducts: List<CartProduct>
    private var accessDenied = false

    // `getUserUseCase.execute` and `createQrCodeData` both sit inside the `try`, so a `Throwable`
    // from either one reaches `handleQrCodeError` as `Result.failure` instead of escaping the
    // coroutine.
    private fun onQrClicked() {
        scope.launch {
            val result = try {
                Result.success(createQrCodeData(getUserUseCase.execute(Unit)))
            } catch (e: Throwable) {
                Result.failure(e)
            }
            when (result) {
                is Result.Success -> showQrCode(result.data)
                is Result.Failure -> handleQrCodeError(result.exception)
            }
        }
    }

    // Keeps the field and the flow equal. For example, a first call with S1 creates the flow
    // holding S1, and a later call with S2 sets its value to S2. Assigning a value equal to the
    // current one does not notify `StateFlow` collectors.
    private fun updateState(value: ViewState) {
        state = value
        if (::cartStateFlow.isInitialized) cartStateFlow.value = value
        else cartStateFlow = MutableStateFlow(value)
    }

    // Cart observation starts before the data request. `hideProgress` runs once the request
    // returns, whatever its outcome, and `finishLoading` runs after either branch.
    private fun handleAuthorizedState() {
        scope.launch {
            if (state.items.isEmpty()) {
                startObservingCart()
            }
            refreshStories()
            startObservingCart()
            val result = getAuthorizedSparDataUseCase.execute(Unit)
            hideProgress()
            when (result) {
                is Result.Success -> showAuthorizedData(result.data)
                is Result.Failure -> handleLoadError(result.exception)
            }
            finishLoading()
        }
    }

    // `true` opens `RootScreens.main()` and `false` opens `startScreen()`.
    private fun navigateToStart(isRootScreen: Boolean) {
        router.navigateTo(if (isRootScreen) RootScreens.main() else startScreen())
    }

    // A cart counts as blank when it has neither products nor a promo code
    private fun isCartBlank(cart: Cart): Boolean =
        cart.products.isNullOrEmpty() && cart.promocode.isNullOrEmpty()

    // `warningShown` is set before the type checks, so a warning that matches no branch still
    // marks it. `Warning.Empty` is matched by equality and the other two cases by type. `events`
    // must be initialized before this runs.
    private fun handleWarning(warning: Warning) {
        warningShown = true
        if (warning == Warning.Empty) {
            events.value = CaldeFenEvent.EmptyWarning
        } else if (warning is Warning.WithCodeAndMessage) {
            showWarning(warning)
        } else if (warning is Warning.DailyLimit) {
            events.value = CaldeFenEvent.DailyLimitWarning(warning.message)
        }
    }

    // The mapper is invoked as a function, and its result decides the action taken.
    private fun openBanner(banner: BannerUiModel) {
        handleBannerAction(bannerActionMapper(banner))
    }

    // Reload is requested through the event bus rather than by starting a load here.
    private fun postReloadEvent() {
        eventBus.post(CaldeFenEvent.Reload)
    }

    // Same order as the authorized path, except that no cart observation is started.
    private fun handleUnauthorizedState() {
        scope.launch {
            refreshStories()
            val result = getUnauthorizedSparDataUseCase.execute(Unit)
            hideProgress()
            when (result) {
                is Result.Success -> showUnauthorizedData(result.data)
                is Result.Failure -> handleLoadError(result.exception)
            }
            finishLoading()
        }
    }

    // Tracking runs before handling, so the click is recorded even if handling fails.
    private fun onBannerClicked(banner: BannerUiModel) {
        trackBannerClick(banner.id, banner.title)
        handleBannerClick(banner)
    }

    // A navigable link is handed to the dispatcher with the main-screen page and the carousel
    // flag, then the method returns without checking the type. Otherwise only `VIDEO` promos
    // navigate, and a null `videoUrl` is passed on as an empty string. Every other type does
    // nothing.
    private fun openPromo(promo: PromoBanner, fromCarousel: Boolean) {
        if (isNavigable(promo.link)) {
            analyticsTracker2.dispatch(
                NavigationLinkDispatcher.Request.create(promo, AnalyticsPage.MainScreen, fromCarousel)
            )
            return
        }
        when (promo.type) {
            BannerType.VIDEO -> router.navigateTo(videoPlayerScreen(VideoPlayerArgs(promo.videoUrl ?: "")))
            else -> {}
        }
    }

    private companion object
}
