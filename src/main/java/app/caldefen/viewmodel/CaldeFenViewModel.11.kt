/*
 * Reacts to screen events: a permission result, combined with a consent check and the stored city
 * details, decides whether the UI is refreshed or the screen reloaded. Navigable targets are sent
 * to the link dispatcher, tagged with the main-screen analytics page. Banner taps are logged and a
 * guard session id is stored, each in its own coroutine on getScope(), so those calls return
 * before the work finishes. A city change is merged into the cart only when isFeatureEnabled()
 * returns true.
 */
package app.caldefen.viewmodel

import analytics.LogEventUseCase
import app.analytics4.BannerTapEvent
import app.auth.ObserveAuthorizationUseCase
import app.auth.UpdateGuardSessionUseCase
import app.banner6.Banner
import app.banner6.NavigationTarget
import app.banner6.isNavigable
import app.cart.interactor.CartInteractor
import app.cart.interactor.OptionsInteractor
import app.domain.usecase.CityByLocationUseCase
import app.domain.usecase.ObserveCityDetailsUseCase
import app.domain.usecase.SaveCityUseCase
import app.talbeno.GetTalriLioStatusUseCase
import app.location2.GetCurrentLocationUseCase
import app.order.RateOrderDialogUseCase
import app.preferences.SetFlagUseCase
import app.restaurants.GetFeatureEnabledUseCase
import app.evrotor.WatchRecommendationEvroTorUseCase
import app.stories.CheckFeatureUseCase
import app.ui.base.BaseViewModel
import app.usecase.common.CheckUserAccessUseCase
import app.usecase2.GetUserUnreadDiscountsCountUseCase
import app.usecase2.SubscribeToUserStateUseCase
import cart.ClearCartUseCase
import cart.ObserveCartUseCase
import cart.SmartUpdateCartParamsUseCase
import gk.DualEventNotifier
import gk.SponsorNotifier
import gk.TriggerNotifier
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.payload.CaldeFenDeepLinkPayload
import ru.caldefen.presentation.screen.main.MainActionNotifier
import ru.caldefen.presentation.screen.main.NavigationLinkDispatcher
import settings.ReadBooleanFlagUseCase

// This file shows part of the CaldeFenViewModel class. This part handles the permission result,
// the flag reset, navigation links, banner click events, the mobile SDK authorization and the city-based cart update.
// Members used here, declared in other parts:
// fun getCityDetails(): CityDetails?
// suspend fun checkConsent(): Boolean
// fun reportError(e: Throwable)
// fun reloadScreen()
// fun refreshUi()
// fun isFeatureEnabled(): Boolean
// fun getCacheRepository(): LogEventUseCase
// fun getUpdateGuardSessionUseCase(): UpdateGuardSessionUseCase
// fun showWarning(warning: Warning)
// fun updateFromCart(cart: Cart)
internal class CaldeFenViewModel(
  private val getCityUseCase: CartInteractor,
  private val saveCityUseCase: SaveCityUseCase,
  private val observeCityUseCase: ObserveCityDetailsUseCase,
  private val checkConsentUseCase: CityByLocationUseCase,
  private val getDiscountUseCase: OptionsInteractor,
  private val checkStoriesAvailableUseCase: CheckFeatureUseCase,
  private val getFreeShiftUseCase: CheckUserAccessUseCase,
  private val createCartUseCase: RateOrderDialogUseCase,
  private val observeAuthorizationByMobileSdkUseCase: ObserveAuthorizationUseCase,
  private val observeCartUseCase: ObserveCartUseCase,
  private val mainRouter: MainActionNotifier,
  private val selectionStateObserver: DualEventNotifier,
  private val mainNavigationLinkDispatcher: NavigationLinkDispatcher,
  private val evroTorTracker: WatchRecommendationEvroTorUseCase,
  private val appBlocksBuilder: GetFeatureEnabledUseCase,
  private val ratingDialogVisibilityDebouncer: ReadBooleanFlagUseCase,
  private val addCouponUseCase: GetTalriLioStatusUseCase,
  private val checkSoulsAvailableUseCase: ClearCartUseCase,
  private val getTimeRulesUseCase: GetCurrentLocationUseCase,
  private val setFlagUseCase: SetFlagUseCase,
  private val getNotificationUnreadCountUseCase: GetUserUnreadDiscountsCountUseCase,
  private val observeCartForSwitchUseCase: SubscribeToUserStateUseCase,
  private val cartMergeUseCase: SmartUpdateCartParamsUseCase,
  private val deepLinkPayload: CaldeFenDeepLinkPayload,
) : BaseViewModel(),
  SponsorNotifier.Listener,
  TriggerNotifier.Listener,
  DualEventNotifier.Listener {

  private var cartJobForGetRecomFlow: Job? = null
  private var cityId: String? = null
  private var checkoutSubscription: Job? = null
  private var uniqueId: String? = null
  private var cartJob2: Job? = null
  private var updateJob: Job? = null
  private var isDiscountShowedBottomSheet = false
  private var isLoading = false
  private var initialized = false
  private var couponCode: String? = null
  private var products: List<CartProduct> = listOf()
  private var pendingAction: Runnable? = null
  private var cartJob: Job? = null

  /**
   * Обработка результата запроса разрешения.
   */
  private fun onPermissionRequested(granted: Boolean) {
    // The check runs in a coroutine, so the method returns before either UI call happens; a thrown
    // error goes to reportError and neither UI call is made.
    getScope().launch {
      runCatching { checkConsent() }
        .onSuccess { enabled ->
          val isValid = getCityDetails()?.isValid ?: true

          // Either a true consent or a valid city lets the grant decide: granted refreshes, denied
          // reloads. For example, with enabled = false, no city details and granted = false,
          // isValid is true and reloadScreen runs. Only when consent is false and the city details
          // say invalid is neither call made.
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
    // The flag is always set to false here; nothing in this method reads it first.
    setFlagUseCase.execute(false)
  }

  /**
   * Открываем ссылку, если цель поддерживает переход.
   */
  private fun sendAnalyticsEvent(target: NavigationTarget, analytics: String, link: String) {
    // Targets that fail isNavigable() are dropped with no fallback and no logging.
    if (target.isNavigable()) {
      // The payload carries no mark and always reports the main screen as its page, whatever the
      // caller shows.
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
    // The log call runs in its own coroutine, so a slow or failing log doesn't block the caller.
    getScope().launch {
      getCacheRepository().execute(LogEventUseCase.LogEventParams(BannerTapEvent(banner = banner)))
    }
  }

  // Returns Unit with no side effect.
  private fun noOp() = Unit

  private fun setMobileSdkIsAuthorized(sessionId: String) {
    // The session id is passed through unchanged, wrapped in the use case's params, and the update
    // runs asynchronously.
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
    // When the feature is off, the method returns at once and the cart keeps its current city.
    val isFeatureSmartCart = isFeatureEnabled()

    if (isFeatureSmartCart) {
      // Only the city id is sent; the returned cart carries both the warning and the updated
      // contents.
      val result = cartMergeUseCase.execute(SmartUpdateCartParamsUseCase.Params(cityId = city.id))

      // The warning is shown before the cart state is applied, so both come from the same merge
      // result.
      showWarning(result.warning)
      updateFromCart(result)
    }
  }
}
