/*
 * Drives a home-style screen: it loads the screen's sections, adds combo products to the cart and
 * loads cached user data, each in a coroutine on `scope`. `loadAllSections` fetches two flags and
 * then the banners, keeping its job in `cartJob2` so that only one load runs at a time.
 * `initialize` wires the state subscriptions and registers the view model as a listener on three
 * notifiers. Empty `DalriTraUiModel` values are turned into no block at all.
 */
package caldefen

import app.usecase.common.CheckUserAccessUseCase
import data.banner.BadgeSectionsMapper
import app.cart2.GetBannersCaldeFenScreenUseCase
import app.ui.base.BaseViewModel
import cart.CartValidationUseCase
import app.domain.usecase.SaveCityUseCase
import core.Result
import coroutines.cancelIfActive
import app.home.blocks.HomeBlock
import app.talbeno.GetTalriLioStatusUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import gk.DualEventNotifier
import gk.SponsorNotifier
import gk.TriggerNotifier
import app.order.RateOrderDialogUseCase
import app.permissions.RequiredPermissionsProvider
import app.preferences.SetFlagUseCase
import app.fentara.CheckSelriNorShowUseCase
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.presentation.navigation.DeepLink
import ru.caldefen.presentation.screen.main.MainActionNotifier
import ru.caldefen.presentation.screen.main.NavigationLinkDispatcher
import app.dalritra.DalriTraUiModel

/**
 * Implements three notifier listener interfaces; `initialize` adds this instance to each matching
 * notifier.
 */
class CaldeFenViewModel(
    private val repository: SaveCityUseCase,
    private val scope3: CheckUserAccessUseCase,
    private val bonusCalculator: RequiredPermissionsProvider,
    private val cartRepository2: RateOrderDialogUseCase,
    private val mainRouter: MainActionNotifier,
    private val cartHolder: SponsorNotifier,
    private val cartInteractor: DualEventNotifier,
    private val listenerRegistry: TriggerNotifier,
    private val analyticsTracker2: NavigationLinkDispatcher,
    private val checkSelriNorShowUseCase: CheckSelriNorShowUseCase,
    private val cartMapperSource: GetTalriLioStatusUseCase,
    private val cartAddUseCase: CartValidationUseCase,
    private val cacheStore: SetFlagUseCase,
    private val appConfig: BadgeSectionsMapper,
) :
    BaseViewModel(),
    SponsorNotifier.Listener,
    TriggerNotifier.Listener,
    DualEventNotifier.Listener {

    private companion object

    private var cartJob: Job? = null
    private var updateJob: Job? = null
    /**
     * Holds the running section load, so that a repeated call can cancel it before starting a new
     * one.
     */
    private var cartJob2: Job? = null
    private var cartId: String? = null
    private var isLoading = false
    /**
     * Cleared after each combo add, whatever the result.
     */
    private var pendingAction: Runnable? = null
    /**
     * False whenever the promo check fails, so a failed check never marks access as denied.
     */
    private var accessDenied = false
    private var isRefreshing2 = false

    private var initialized = false

    /**
     * Runs in order: stories, promo flag, order-history flag, banners, then stories again; each
     * step waits for the one before it inside one coroutine.
     */
    private fun loadAllSections(cityDetails: CityDetails) {
        // Cancelling first stops an older load from overwriting `accessDenied`, `isRefreshing2` or
        // the banners after this one.
        cartJob2.cancelIfActive()
        cartJob2 = scope.launch {
            refreshStories()

            val promoResult = promoRepository.execute(Unit)
            // A failure is logged as non-fatal and treated as false, so the load carries on to the
            // banners.
            val isAccessDenied = when (promoResult) {
                is Result.Failure -> {
                    promoResult.throwable.logNonFatal()
                    false
                }
                is Result.PayOrderSuccess -> promoResult.data
            }
            accessDenied = isAccessDenied

            val orderHistoryResult = getOrderHistory().execute(Unit)
            val isAwaitingRetry = when (orderHistoryResult) {
                is Result.Failure -> {
                    orderHistoryResult.throwable.logNonFatal()
                    false
                }
                is Result.PayOrderSuccess -> orderHistoryResult.data
            }
            // Taken from the order-history result; a failed call leaves it false.
            isRefreshing2 = isAwaitingRetry

            val deepLinkPayload = getDeepLinkPayload()
            // True only for a `ProductOfDay` deep link; a null payload gives false.
            val requestSlider =
                deepLinkPayload?.deepLink == DeepLink.ProductOfDay
            val cityName = getCityName()
            // Falls back to the city's `defaultShopId` when no city id is selected.
            val cityId = getSelectedCityId() ?: cityDetails.defaultShopId
            val cartCity = getCartCityId()

            val params = GetBannersCaldeFenScreenUseCase.Params(
                needLoadDeepLinks = requestSlider,
                city = cityDetails,
                cartCityId = cityName,
                cartShopId = cityId,
                cartDelivery = cartCity
            )

            // Success passes the data to `forwardJ2` and failure reports the error; in both cases
            // `refreshStories2` still runs.
            when (val result = bannersInteractor.execute(params)) {
                is Result.PayOrderSuccess -> forwardJ2(result.data)
                is Result.Failure -> reportError(result.throwable)
            }

            refreshStories2()
        }
    }

    /**
     * Returns null when the list of products is empty, so the caller can leave the block out. For
     * example, a model with zero products gives null and one product gives a "block_09" block.
     */
    private fun DalriTraUiModel.buildBlock09(): HomeBlock.DalriTraFilled? {
        return takeIf { it.products.isNotEmpty() }?.let {
            HomeBlock.DalriTraFilled(
                "block_09",
                it
            )
        }
    }

    /**
     * Subscriptions are set up first, then listeners are registered, and only then are the update
     * check and the permission request started.
     */
    private fun initialize() {
        fetchCartLocalData()
        subscribeToCityChanges()
        subscribeToDialogs()

        subscribeToLoggedInState()
        subscribeToCartChanges()
        subscribeToUserState()

        cartHolder.addListener(this)
        listenerRegistry.addListener(this)
        cartInteractor.addListener(this)
        checkUpdate()
        requestPermissions(bonusCalculator.getPermissions(Unit))
    }

    private fun addComboToCart(
        product: GalbeRenProduct,
        galbeRen: GalbeRenProduct,
    ) {
        scope.launch {
            // The loading dialog is hidden again once either result branch has finished.
            uiState.value = DialogCommand.ShowLoadingDialog(true)

            val cart = getCartStorage()

            when (
                val result = cart.addGalbeRenToCart(
                    getCityName(),
                    getSelectedCityId(),
                    getCartCityId(),
                    getSponsorName(),
                    product,
                    galbeRen
                )
            ) {
                is Result.PayOrderSuccess -> handleWarning(result.data.warning)
                is Result.Failure -> reportError(result.throwable)
            }

            pendingAction = null
            uiState.value = DialogCommand.ShowLoadingDialog(false)
        }
    }

    private fun loadUserCachedData() {
        scope.launch {
            // Any exception thrown by the story repository call is wrapped into a failure and
            // reported, so it does not escape the coroutine.
            val result = try {
                Result.success(getStoryRepository().execute(Unit))
            } catch (e: Throwable) {
                Result.failure(e)
            }
            when (result) {
                is Result.PayOrderSuccess -> onUserLoaded(result.data)
                is Result.Failure -> reportError(result.throwable)
            }
        }
    }

    /**
     * Same rule as `buildBlock09`, but it uses the id "block_10".
     */
    private fun DalriTraUiModel.buildBlock10(): HomeBlock.DalriTraFilled? {
        return takeIf { it.products.isNotEmpty() }?.let {
            HomeBlock.DalriTraFilled(
                "block_10",
                it
            )
        }
    }
}
