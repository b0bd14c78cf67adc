/*
 * A view model that reacts to sponsor, trigger and dual-event notifications and launches use cases
 * in viewModelScope, each returning a Result with a success and a failure branch. Recommendation
 * taps log failures without surfacing them, while the restaurant flag and cart-dependent data feed
 * their outcome back through setRefreshing, handlePopupEvent or reportError. Loaded city details
 * are merged into the held state6 value before all sections load, so state6 must be assigned
 * before that happens.
 */
package caldefen

import analytics.AnalyticsRepository2
import app.ui.base.BaseViewModel
import app.cart2.CartDependentDataUseCase
import app.domain.usecase.GeoLocationUseCase
import app.domain.usecase.GetDefaultCityUseCase
import app.domain.usecase.SaveCityUseCase
import app.usecase2.GetUserUnreadDiscountsCountUseCase
import app.preferences.GetFlagUseCase
import app.home.blocks.HomeBlock
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.navigation2.RootRouter
import gk.ActivityNotifier
import gk.DualEventNotifier
import gk.SponsorNotifier
import gk.TriggerNotifier
import app.cart.interactor.OptionsInteractor
import app.evrotor.TapRecommendationEvroTorUseCase
import registration.RegistrationScreen
import result.Result
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainActionNotifier
import ru.caldefen.presentation.screen.main.NavigationLinkDispatcher
import app.dalritra.DalriTraUiModel
import app.subscription.ui.SubscriptionBannerUiModel

class CaldeFenViewModel(
    private val navigator2: RootRouter,
    private val repository: SaveCityUseCase,
    private val cartRepository4: GeoLocationUseCase,
    private val cartRepository5: GetDefaultCityUseCase,
    private val analytics: OptionsInteractor,
    private val interactor: AnalyticsRepository2,
    private val mainRouter: MainActionNotifier,
    private val cartProductsSource: ActivityNotifier,
    private val analyticsTracker2: NavigationLinkDispatcher,
    private val dataSource: GetFlagUseCase,
    private val bannerRepository2: GetUserUnreadDiscountsCountUseCase
) : BaseViewModel(), SponsorNotifier.Listener, TriggerNotifier.Listener,
        DualEventNotifier.Listener {

    private lateinit var cartJob: Job
    private lateinit var updateJob: Job
    private lateinit var cartJob2: Job

    private var isLoading = false
    private var pendingAction: Runnable? = null

    private var isRefreshing2 = false

    private lateinit var state6: ReadAllMessagesUseCase
    
    private var initialized = false

    /**
     * Runs in its own coroutine, so the caller does not wait for the tap to be recorded.
     */
    private fun tapRecommendation(recommendationId: String, userId: String) {
        viewModelScope.launch {
            try {
                val shopData = fetchUserData()
                val params = TapRecommendationEvroTorUseCase.TapRecommendationParams(
                    recommendationId = recommendationId,
                    userId = userId,
                    email = shopData.shopId ?: ""
                )
                val result = getPromoRepository2().execute(params)
                when (result) {
                    is Result.PayOrderSuccess -> { /* tap recorded successfully */ }
                    is Result.Failure -> throw result.exception
                }
            } catch (e: Throwable) {
                logNonFatal(e)
            }
        }
    }

    private fun checkIfRestaurantsEnabled() {
        viewModelScope.launch {
            val useCase = getBannerMapper()
            val result = useCase.execute(Unit)
            // A failed call counts as false, so setRefreshing always gets a Boolean even when the
            // use case fails.
            val hasRestaurants = when (result) {
                is Result.PayOrderSuccess -> result.value
                is Result.Failure -> false
            }
            setRefreshing(hasRestaurants)
        }
    }

    private fun emitDefaultEvent() {
        navigator2.navigate(RegistrationScreen.create())
    }

    private fun List<SubscriptionBannerUiModel>.buildProductsSection(): HomeBlock.SubscriptionBannerFilled? {
        // An empty list yields null rather than an empty banner block.
        return if (isNotEmpty()) HomeBlock.SubscriptionBannerFilled(this) else null
    }

    private fun updateCartDependentData() {
        viewModelScope.launch {
            val useCase = getSecondaryRepository()
            // The three city-related getters are read when the coroutine starts, not when this
            // method is called.
            val params = CartDependentDataUseCase.Params(
                planName = getCityName(),
                storeId = getSelectedCityId(),
                cityId = getCartCityId()
            )
            val result = useCase.execute(params)
            when (result) {
                is Result.PayOrderSuccess -> handlePopupEvent(result.value)
                is Result.Failure -> reportError(result.exception)
            }
        }
    }

    private fun syncRestaurantSelection() {
        // With no expiry date, only the one-month reminder is set. With an expired promo, both
        // reminders are set and the empty state is shown. Otherwise nothing changes.
        if (analytics.getExpiryDate() == null) {
            analytics.remindInOneMonth()
        } else if (analytics.isPromoExpired()) {
            analytics.remindInOneMonth()
            analytics.remindInOneWeek()
            setEmptyState()
        }
    }

    private fun openCatalog() {
        // Start comes before the tab switch, and listeners are notified only after the catalog tab
        // is selected.
        cartProductsSource.start()
        mainRouter.selectTab(MainTab.CATALOG)
        cartProductsSource.notifyListeners()
    }

    private fun DalriTraUiModel.buildSeasonalSection(): HomeBlock.SeasonalProductsFilled? {
        // Only the products list decides whether the block exists; the whole model becomes its
        // content under a fixed id.
        return if (products.isNotEmpty()) HomeBlock.SeasonalProductsFilled(
            id = "seasonal_products_section",
            content = this
        ) else null
    }

    private fun onCityDetailsLoaded(details: CityDetails) {

        // state6 is lateinit, so reading it before assignment throws
        // UninitializedPropertyAccessException. The copy changes only cityName and keeps the other
        // fields.
        setViewState(state6.copy(cityName = details.fullName))

        loadAllSections(details = details)


    }

    private companion object
}
