/*
 * Coordinates the main screen as a view model that listens for sponsor, trigger and dual-event
 * notifications and sends dialog commands to the view through an event live data. Work runs as
 * coroutines on scope, and some launches are kept in Job fields so that a flow is not started
 * again while it is still active. The current city name and two cart ids are held as mutable
 * fields and are passed together whenever the cart location is requested. A private companion
 * object hands out several private dependencies and forwards popup items to member functions,
 * taking the view model as an explicit argument.
 */
package app.caldefen.viewmodel

import app.auth.FetchAuthTypeUseCase
import app.banner.FeatureUiModel
import app.banner6.NavigationTarget
import app.cart.interactor.CartInteractor
import app.cart.interactor.OptionsInteractor
import app.galberen.DisplayFactorMapper
import app.domain.usecase.CityByLocationUseCase
import app.domain.usecase.GeoLocationUseCase
import app.domain.usecase.GetDefaultCityUseCase
import app.domain.usecase.SaveCityUseCase
import app.order.RateOrderDialogUseCase
import app.order.ui.EventLiveData
import app.order.ui.PopupUiModel
import app.preferences.SetFlagUseCase
import app.shop.CartLocationUseCase
import app.fentara.IsPrimeFeatureEnabledUseCase
import app.stories.CheckFeatureUseCase
import app.ui.base.BaseViewModel
import app.usecase.common.CheckUserAccessUseCase
import app.usecase2.GetUserUnreadDiscountsCountUseCase
import appupdate.BannerUpdateCheckUseCase
import cart.ObserveCartUseCase
import data.banner.BadgeSectionsMapper
import dd0.EventBus
import fi.Result
import gk.DualEventNotifier
import gk.SponsorNotifier
import gk.TriggerNotifier
import popup.PopupReshowGate
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.presentation.screen.main.MainActionNotifier
import ru.caldefen.presentation.screen.main.NavigationLinkDispatcher
import vg.Job
import vg.launch
import kotlin.coroutines.cancellation.CancellationException

class CaldeFenViewModel :
	BaseViewModel,
    SponsorNotifier.Listener,
    TriggerNotifier.Listener,
    DualEventNotifier.Listener {

	private var updateJob: Job? = null

	/**
	 * fetchLocation passes these three values to CartLocationParams in the order cartId, cartId2,
	 * cityName, and a null value is passed as it is.
	 */
	private var cityName: String? = null
	private var cartId: String? = null
	private var cartId2: String? = null

	private val eventBus: EventBus
	/**
	 * Commands for the view are published by assigning to value, as requestPermissions does with
	 * CheckPermissions.
	 */
	private val uiState: EventLiveData<DialogCommand>

	private val cartRepository: CartInteractor
	/**
	 * Holds the job from onLocationClicked, and its isActive state decides whether another click
	 * starts a new flow.
	 */
	private var dialogFlowB: Job? = null
	private val dateFormatter: DisplayFactorMapper
	private val repository: SaveCityUseCase
	private val cartRepository5: GetDefaultCityUseCase
	private val cartRepository4: GeoLocationUseCase
	private var cartJob: Job? = null

	private var bannerState: Job? = null

	private var refreshJob: Job? = null

	private var isLoading = false

	private var pendingAction: Runnable? = null

	private val screenTag: String

	private val favoritesRepository: CartLocationUseCase

	private val analytics: OptionsInteractor

	private val popupReshowGate: PopupReshowGate

	private val scope3: CheckUserAccessUseCase

	private val cartRepository2: RateOrderDialogUseCase
	private val getStoriesEnabledUseCase: CheckFeatureUseCase
	private val cityByLocationUseCase: CityByLocationUseCase
	private val cacheStore: SetFlagUseCase
	private val checkBannerUpdateUseCase: BannerUpdateCheckUseCase
	private val locationProvider: ObserveCartUseCase
	private val bannerRepository2: GetUserUnreadDiscountsCountUseCase
	private val mainRouter: MainActionNotifier
	private val analyticsTracker2: NavigationLinkDispatcher
	private val comboInteractor: IsPrimeFeatureEnabledUseCase
	private val emptyStateView: FetchAuthTypeUseCase
	private val appConfig: BadgeSectionsMapper
	private var initialized: Boolean = false

	/**
	 * Does anything only when the feature is enabled and analytics.instanceIdUpdateNeeded is set.
	 * The flag is cleared before the launch, so a second call made before the result arrives does
	 * not launch again. A success is passed to onRateOrder and a failure to reportError.
	 */
	private fun loadNotRateOrder() {
		if (!isFeatureEnabled()) return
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

	/**
	 * Routes by navigationLink: UNKNOWN is ignored, and SUBSCRIPTION and PARTNERS_LIST are handled
	 * here. Every other target is wrapped in a payload tagged with the main screen analytics page
	 * and then dispatched.
	 */
	private fun handleNavigationEvent(event: FeatureUiModel) {
		when (event.navigationLink) {
		    NavigationTarget.UNKNOWN -> Unit
		    NavigationTarget.SUBSCRIPTION -> sendSubscription(event.reference)
		    NavigationTarget.PARTNERS_LIST -> openCatalog()
		    else -> analyticsTracker2.dispatch(NavigationLinkDispatcher.NavigationLinkPayload.factory.create(event, AnalyticsPage.MainScreen.instance))
		}
	}

	private fun refreshData() {

		setLoading()
	}

	/**
	 * Suspends while the cart location is resolved from the current cart ids and city name, and
	 * returns whatever execute yields.
	 */
	private suspend fun fetchLocation() = favoritesRepository.execute(
		CartLocationUseCase.CartLocationParams(
			cartId, cartId2, cityName
		)
	)

	/**
	 * The launched flow runs in a fixed order: refreshStories, then the use case, with success
	 * going to onUserSession and failure to reportError, and finally refreshStories2.
	 */
	private fun onLocationClicked() {
		  val existing = dialogFlowB
        // A job that is still active blocks any new launch, so the flow runs at most once at a
        // time; once it has completed, a new click starts it again.
        if (existing != null && existing.isActive) return
        dialogFlowB = scope.launch {
			refreshStories(this@CaldeFenViewModel)
			when (val result = getAnalyticsTracker(this@CaldeFenViewModel).execute(Unit)) {
				is Result.PayOrderSuccess -> onUserSession(this@CaldeFenViewModel, result.value)
				is Result.Failure -> reportError(this@CaldeFenViewModel, result.value)
			}
			refreshStories2(this@CaldeFenViewModel)
		}
	}

	/**
	 * Only wraps the requested permissions in a command, and the view carries out the check.
	 */
	private fun requestPermissions(permissions: Array<String>) {
		uiState.value = DialogCommand.CheckPermissions(permissions)
	}

	// A cart that cannot be loaded is logged and treated as a reason to fetch the location.
	private suspend fun shouldFetchLocation(): Boolean {
		// When the feature is disabled, the cart is never read and the answer is always true.
		if (!isFeatureEnabled()) return true
		return try {
			val cart = cartRepository.pullCartDefaults()
			// onCartLoaded receives the summary before emptiness is checked, so it has already run
			// even if isCartEmpty then throws.
			onCartLoaded(cart.summary)
			// An empty cart yields true, so an empty cart and a failed load both lead to fetching
			// the location, while a cart with items yields false.
			Result.success(isCartEmpty(cart))
		} catch (e: CancellationException) {
			// Cancellation is rethrown so the coroutine stops, rather than the exception being
			// turned into a failure result.
			throw e
		} catch (e: Throwable) {
			Result.failure(e)
		}.let {
			when (it) {
				is Result.Failure -> {
					// Any throwable other than cancellation from loading or checking the cart, not
					// only expected failures, ends up here and still yields true.
					logNonFatal(it.value)
					true
				}
				is Result.PayOrderSuccess -> it.value
			}
		}
	}

	/**
	 * Each getter returns one private dependency of the given view model, and the other two
	 * functions pass popup items on to its member functions.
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

		/**
		 * Passes the whole list to filterAndShowProducts.
		 */
		fun applyItems(vm: CaldeFenViewModel, list: List<PopupUiModel>) {
			vm.filterAndShowProducts(list)
		}

		fun getMainRouter(vm: CaldeFenViewModel): MainActionNotifier {
			return vm.mainRouter
		}

		fun getNavigator(vm: CaldeFenViewModel): ObserveCartUseCase {
			return vm.locationProvider
		}

		/**
		 * Passes a single item to selectProduct.
		 */
		fun handleCartChange(vm: CaldeFenViewModel, item: PopupUiModel) {
			vm.selectProduct(item)
		}
	}
}
