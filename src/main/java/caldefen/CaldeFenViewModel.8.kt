/*
 * Drives parts of a home screen view model. It launches coroutines in scope to record viewed
 * stories and to load a chosen city's details, and it swaps the block list in viewState for
 * skeleton placeholders. It also decides when promos, reminders and the one-time card info may
 * appear. Blocks that may throw are wrapped in Outcome and routed to a success or failure handler,
 * so errors go to logging or reportError instead of escaping. Loading errors also become a
 * ShowError event on events.
 */
package caldefen

import appupdate.CheckAppUpdateUseCase
import app.auth.FetchAuthTypeUseCase
import app.auth.GetSessionUseCase
import app.auth.IsFirstLaunchUseCase
import app.ui.base.BaseViewModel
import app.home.blocks.HomeBlock
import cart.GetCachedCartUseCase
import cart.ObserveCartUseCase
import app.domain.usecase.GeoLocationUseCase
import app.domain.usecase.GetCityDetailsUseCase
import app.domain.usecase.SaveCityUseCase
import app.ui.model.CityUiModel
import app.usecase.common.CheckUserAccessUseCase
import app.usecase.common.ShouldShowRatingPromptUseCase
import app.talbeno.GetIqosRemindDateUseCase
import java.time.LocalDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import app.location2.GetCurrentLocationUseCase
import gk.DualEventNotifier
import gk.SponsorNotifier
import gk.TriggerNotifier
import products.ProductCarousel
import result.Outcome
import app.evrotor.AddToBasketEvroTorUseCase
import app.evrotor.WatchRecommendationEvroTorUseCase
import ru.caldefen.domain.exception.EmptyQrCodeException
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.user.User
import settings.AppSettings
import app.stories.MarkStorySeenUseCase

class CaldeFenViewModel(
    private val geoLocationUseCase: GeoLocationUseCase,
    private val saveCityUseCase: SaveCityUseCase,
    private val appSettings: AppSettings,
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    private val addToBasketEvroTorUseCase: AddToBasketEvroTorUseCase,
    private val watchRecommendationEvroTorUseCase: WatchRecommendationEvroTorUseCase,
    private val checkAppUpdateUseCase: CheckAppUpdateUseCase,
    private val isFirstLaunchUseCase: IsFirstLaunchUseCase,
    private val observeCartUseCase: ObserveCartUseCase,
    private val getCachedCartUseCase: GetCachedCartUseCase,
    private val getIqosRemindDateUseCase: GetIqosRemindDateUseCase,
    private val checkUserAccessUseCase: CheckUserAccessUseCase,
    private val shouldShowRatingPromptUseCase: ShouldShowRatingPromptUseCase,
    private val getSessionUseCase: GetSessionUseCase,
    private val fetchAuthTypeUseCase: FetchAuthTypeUseCase,
    private val markStorySeenUseCase: MarkStorySeenUseCase,
    private val getCityDetailsUseCase: GetCityDetailsUseCase,
) : BaseViewModel(), TriggerNotifier.Listener, DualEventNotifier.Listener, SponsorNotifier.Listener {

    private var loadingJob: Job? = null
    private var cartJob: Job? = null
    private var userJob: Job? = null
    private var isLoaded = false
    private var pendingAction: Runnable? = null
    private var selectedTabIndex = 0
    private var isInitialized = false
    private var isCartVisible = false

    /**
     * Single-shot screen events; onLoadingError posts ShowError here with setValue.
     */
    private val events = SingleLiveEvent<CaldeFenEvent>()

    /**
     * Replaced as a whole through copy on each update rather than mutated field by field.
     */
    private var viewState = CaldeFenViewState()

    private var isFirstLoad = false

    private companion object

    /**
     * The launched job is not kept in any Job field, so nothing here cancels or awaits it.
     */
    private fun onStoryViewed(storyId: String) {
        scope.launch {
            markStorySeenUseCase.execute(MarkStorySeenUseCase.Params(storyId))
        }
    }

    /**
     * Logs the throwable through errorTracker first, then emits ShowError for the UI.
     */
    private fun onLoadingError(e: Throwable) {
        errorTracker.logger.log(e)
        events.setValue(CaldeFenEvent.ShowError)
    }

    // A missing remind date counts as today.
    private fun isRemindDateReached(isReminderDisabled: Boolean, remindDate: LocalDate?): Boolean =
        !isReminderDisabled && LocalDate.now() >= (remindDate ?: LocalDate.now())

    private fun onUserChooseCity(city: CityUiModel) {
        scope.launch {
            // applyCityDetails runs inside the try, so a failure while applying details is
            // reported like a failed fetch, and handleCityChanged runs only when both steps
            // succeed.
            val result: Outcome<CityDetails> = try {
                Outcome.success(
                    run {
                        val details = getCityDetailsUseCase.execute(GetCityDetailsUseCase.Params(city.id))
                        applyCityDetails(details)
                        details
                    },
                )
            } catch (e: Throwable) {
                Outcome.failure(e)
            }
            when (result) {
                is Outcome.Success -> handleCityChanged(result.value)
                is Outcome.Failure -> reportError(result.error)
            }
        }
    }

    /**
     * The choice between authorized and guest skeletons is read when the coroutine runs, not when
     * this method is called.
     */
    private fun showSkeletonTape() {
        scope.launch {
            viewState = viewState.copy(
                blocks = if (isUserAuthorized) authorizedSkeletonBlocks else guestSkeletonBlocks,
            )
        }
    }

    /**
     * Example: shownPromos [a] with promoId b gives true; a null shownPromos gives false, because
     * null == false is false, unless isPromoForced is set.
     */
    private fun shouldShowPromo(user: User): Boolean =
        user.shownPromos?.contains(appSettings.promoId) == false || appSettings.isPromoForced

    /**
     * Returns null for an empty carousel so the caller can leave the block out; the block id is
     * fixed as block_07.
     */
    private fun ProductCarousel.toBlock07(): HomeBlock.Carousel? =
        if (items.isNotEmpty()) HomeBlock.Carousel("block_07", this) else null

    private fun showCardInfo(user: User) {
        // Runs only while isQrShown is false, so the card info is built at most once per stored
        // flag value.
        if (appSettings.isQrEnabled && !appSettings.isQrShown) {
            val result: Outcome<Pair<String, Double>> = try {
                Outcome.success(
                    run {
                        // The flag is set before buildCardInfo, so it stays true even when
                        // building throws and the error goes to handleCardInfoError.
                        appSettings.isQrShown = true
                        buildCardInfo(user)
                    },
                )
            } catch (e: Throwable) {
                Outcome.failure(e)
            }
            when (result) {
                is Outcome.Success -> setPricePair(result.value)
                is Outcome.Failure -> handleCardInfoError(result.error)
            }
        }
    }

    /**
     * Synchronous call; the use case takes Unit as its only parameter.
     */
    private fun isFirstLaunch(): Boolean = isFirstLaunchUseCase.execute(Unit)

    /**
     * Same empty-list rule as toBlock07, with the fixed id block_08.
     */
    private fun ProductCarousel.toBlock08(): HomeBlock.Carousel? =
        if (items.isNotEmpty()) HomeBlock.Carousel("block_08", this) else null

    // Only an empty QR code is reported; other failures are ignored.
    private fun handleCardInfoError(e: Throwable) {
        if (e is EmptyQrCodeException) {
            errorTracker.logger.log(e)
        }
    }
}
