/*
 * Builds the home screen's block list for a user who is not signed in, then upgrades it once a
 * user with an id arrives. It also resolves a city from a location, falling back to the default
 * city, and pulls cart defaults to show a warning or report an error. Each helper reads the blocks
 * from viewState and passes a modified copy to setState rather than changing the list in place.
 * The async work runs in viewModelScope, and processUnauthorizedData cancels an unfinished loadJob
 * before it sets its own blocks.
 */
package caldefen

import app.usecase.common.CheckUserAccessUseCase
import appupdate.BannerUpdateCheckUseCase
import app.ui.base.BaseViewModel
import app.home.blocks.HomeBlock
import app.domain.usecase.CityByLocationUseCase
import app.domain.usecase.GeoLocationUseCase
import app.domain.usecase.GetDefaultCityUseCase
import app.domain.usecase.SaveCityUseCase
import app.shop.utils.MeasureFormatter
import app.talbeno.SetTalriLioUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.banner6.NavigationTarget
import gk.DualEventNotifier
import gk.SponsorNotifier
import gk.TriggerNotifier
import popup.PopupReshowGate
import promotions.hasApplicableItem
import result.Result
import app.evrotor.WatchRecommendationEvroTorUseCase
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.payload.CaldeFenDeepLinkPayload
import ru.caldefen.domain.model.user.User
import ru.caldefen.presentation.model.stories.StoryUiModel
import ru.caldefen.presentation.screen.main.NavigationLinkDispatcher
import app.stories.MarkStorySeenUseCase
import banners.UnauthorizedSparData

// This file shows part 13 of 22 of CaldeFenViewModel. This part holds the loading of unauthorized
// data, the location and city lookup, the cart pull, and the helpers that apply user data,
// build the stories block and open links.
// Members used here and declared in other parts:
//   fun setMobileSdkAuthorized(xmlId: String)
//   fun refreshUserData(user: User)
//   fun setState(value: CaldeFenViewState)
//   fun buildTitleSpannable(count: Int?, text: String): SpannableString
//   fun getCityDetails(): CityDetails?
//   fun applyCityDetails(details: CityDetails)
//   fun showWarning(warning: Warning)
//   fun reportError(e: Throwable)
//   val cartStorage: CartInteractor
class CaldeFenViewModel(
    private val saveCityUseCase: SaveCityUseCase,
    private val geoLocationUseCase: GeoLocationUseCase,
    private val getDefaultCityUseCase: GetDefaultCityUseCase,
    private val cityByLocationUseCase: CityByLocationUseCase,
    private val popupReshowGate: PopupReshowGate,
    private val checkUserAccess: CheckUserAccessUseCase,
    private val checkBannerUpdateUseCase: BannerUpdateCheckUseCase,
    private val cartInteractor: DualEventNotifier,
    private val navigationLinkDispatcher: NavigationLinkDispatcher,
    private val setTalriLio: SetTalriLioUseCase,
    private val markStorySeenUseCase: MarkStorySeenUseCase,
    private val measureFormatter: MeasureFormatter,
    private val watchRecommendationUseCase: WatchRecommendationEvroTorUseCase,
    private val deepLinkPayload: CaldeFenDeepLinkPayload
) : BaseViewModel(), SponsorNotifier.Listener, TriggerNotifier.Listener, DualEventNotifier.Listener {

    /**
     * processUnauthorizedData cancels this job when it has not completed yet.
     */
    private var loadJob: Job? = null
    private var refreshJob: Job? = null
    private var observeJob: Job? = null
    private var locationJob: Job? = null
    private var pollingJob: Job? = null
    private var isFirstLoad = false
    private var pendingAction: Runnable? = null
    private var retryCount = 0
    private var isLocationRequested = false
    /**
     * Holds the current blocks; the helpers below copy it with a new block list and pass the copy
     * to setState.
     */
    private var viewState: CaldeFenViewState
    private val primaryBlocks: List<HomeBlock>
    private val secondaryBlocks: List<HomeBlock>
    private var isStarted = false

    private companion object

    private fun processUnauthorizedData(unauthorizedData: UnauthorizedSparData) {
        viewModelScope.launch {
            // An unfinished earlier load is cancelled before the blocks built below are set.
            loadJob?.let { if (!it.isCompleted) it.cancel() }

            val promo = unauthorizedData.promo
            // Active with an applicable item gives ActivePromoFilled, active without one gives
            // AvailablePromoFilled, and an inactive promo gives no promo block at all.
            val isActivePromo = promo.isActive && hasApplicableItem(promo)
            val isActive = promo.isActive
            val promoBlock = when {
                // Both promoCode and barcodeUrl are filled from the same qrCode value.
                isActivePromo -> HomeBlock.ActivePromoFilled(
                    promoCode = promo.qrCode,
                    barcodeUrl = promo.qrCode,
                    link = promo.link,
                    title = promo.subtitle,
                    description = promo.description,
                    badgeCount = promo.badgeCount
                )
                // The label joins badgeCount and title through buildTitleSpannable, and a click
                // hands the original promo to onPromoClicked.
                isActive -> HomeBlock.AvailablePromoFilled(
                    label = buildTitleSpannable(promo.badgeCount, promo.title),
                    title = promo.subtitle,
                    description = promo.description,
                    link = promo.link,
                    badgeCount = promo.badgeCount,
                    onClick = { onPromoClicked(unauthorizedData.promo) }
                )
                else -> null
            }
            // The initial block list is built on the Main dispatcher, with the promo block, or
            // null, passed in.
            val initialBlocks = withContext(Dispatchers.Main) {
                getInitialUnauthorizedBlocks(promoBlock)
            }
            // City details are applied only when getCityDetails returns a value, and this happens
            // before the new blocks replace the state.
            getCityDetails()?.let { applyCityDetails(it) }
            setState(viewState.copy(blocks = initialBlocks))
        }
    }

    /**
     * Wraps the whole story list as a single stories block.
     */
    private fun List<StoryUiModel>.toStoriesBlock(): HomeBlock = HomeBlock.StoriesBlock(this)

    /**
     * Every link opened here is tagged with the main screen as its analytics page.
     */
    private fun openLink(link: String, target: NavigationTarget) {
        navigationLinkDispatcher.dispatch(
            NavigationLinkDispatcher.Command.openLink(link, target, AnalyticsPage.MainScreen)
        )
    }

    /**
     * Switches the screen to the signed-in layout for the given user.
     */
    private fun applyUser(user: User) {
        // A user with an empty id is ignored, so neither the SDK flag nor the blocks change.
        if (user.id.isEmpty()) return
        setMobileSdkAuthorized(user.xmlId)
        refreshUserData(user)
        // обновляем карту и переключаем кнопки в авторизованное состояние
        val updated = viewState.blocks.map { block ->
            when (block) {
                is HomeBlock.CardBlock -> HomeBlock.CardFilled(
                    balance = user.bonuses ?: 0.0,
                    barcodeUrl = user.cardNumber ?: ""
                )

                is HomeBlock.ButtonsBlock -> HomeBlock.FeaturesLoading()
                else -> block
            }
        }
        // Card blocks become filled cards, with missing bonuses shown as 0.0, and button blocks
        // turn into a loading features block. All other blocks keep their place unchanged.
        setState(viewState.copy(blocks = updated))
    }

    // если город по координатам не определён, берём город по умолчанию
    private suspend fun getNearestCitySingle(location: LocationData): CityDetails {
        // On failure the error goes to onError and the default city is returned instead, so the
        // caller always receives a CityDetails.
        return when (val result = cityByLocationUseCase.execute(CityByLocationUseCase.Params(location))) {
            is Result.Failure -> {
                onError(result.error)
                getDefaultCityUseCase.execute(Unit)
            }
            is Result.PayOrderSuccess -> result.value
        }
    }

    /**
     * Any exception from pullCartDefaults is caught and wrapped as a failure, so it reaches
     * reportError instead of escaping the coroutine. On success only the warning is passed to
     * showWarning.
     */
    private fun pullCart() {
        viewModelScope.launch {
            val result = try {
                Result.success(cartStorage.pullCartDefaults().warning)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            when (result) {
                is Result.PayOrderSuccess -> showWarning(result.value)
                is Result.Failure -> reportError(result.error)
            }
        }
    }
}
