/*
 * Turns location, banner, cart, agreement and balance inputs into one of three outputs: a
 * DialogCommand written to uiState, an event posted on eventBus, or navigation through navigator2.
 * Location work runs as coroutines in scope. Its result is wrapped by runCatchingResult2 and sent
 * either to handleCityChanged on success or to reportError on failure. couponCode and cartProducts
 * are state held between calls, and addProductToCart reads them to decide whether a cleanup dialog
 * must come before adding.
 */
package app.caldefen.viewmodel

import android.text.SpannableString
import app.banner.BannerUiModel
import app.banner5.BannerReverseMapper
import app.command.CommandFactory
import app.deeplink.StringFormatter
import app.domain.base.Result
import app.domain.usecase.GeoLocationUseCase
import app.domain.usecase.GetDefaultCityUseCase
import app.domain.usecase.SaveCityUseCase
import app.events.EventBus
import app.talbeno.SetTalriLioUseCase.SetTalriLioParams
import app.navigation2.RootRouter
import gk.DualEventNotifier
import gk.SponsorNotifier
import gk.TriggerNotifier
import app.order.ui.MutableLiveData
import app.preferences.GetFlagUseCase
import app.stories.MarkStorySeenUseCase
import app.ui.base.BaseViewModel
import app.usecase.common.CheckUserAccessUseCase
import app.usecase.common.ShouldShowRatingPromptUseCase
import coroutines.cancelIfActive
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.payload.CaldeFenDeepLinkPayload
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.presentation.model.AddProductParams

class CaldeFenViewModel(
    private val navigator2: RootRouter,
    private val repository: SaveCityUseCase,
    private val cartRepository4: GeoLocationUseCase,
    private val errorReporter: ShouldShowRatingPromptUseCase,
    private val scope3: CheckUserAccessUseCase,
    private val bannerLoader: BannerReverseMapper,
    private val dialogs: StringFormatter,
    private val eventBus: EventBus,
    private val deepLinkHandler: GetDefaultCityUseCase,
    private val dateSource: MarkStorySeenUseCase,
    private val dataSource: GetFlagUseCase,
    private val gitudaDeeplink: CaldeFenDeepLinkPayload,
) : BaseViewModel(), SponsorNotifier.Listener, TriggerNotifier.Listener, DualEventNotifier.Listener {

    /**
     * One-shot commands for the screen; processResult and addProductToCart set them synchronously
     * with setValue.
     */
    private val uiState = MutableLiveData<DialogCommand>()

    private var cartJob2: Job? = null
    private var iqosAgreementJob: Job? = null
    private var updateJob: Job? = null
    private var cartJob: Job? = null
    private var initialized: Boolean = false
    private var balanceJob: Job? = null

    /**
     * Read by addProductToCart: a non-empty coupon together with a non-empty cart triggers the
     * cleanup dialog.
     */
    var couponCode: String? = null
    var cityName: String? = null
    private var cartProducts: List<CartProduct>? = null

    private var bannerState: Job? = null
    private var isLoading: Boolean = false
    private var pendingAction: Runnable? = null
    private var isRefreshing: Boolean = false

    /**
     * The dialog-flow job is cancelled only after the city is resolved and before its details are
     * applied. An exception anywhere in the block ends in reportError instead of
     * handleCityChanged.
     */
    private fun processCurrentLocation(location: LocationData) {
        scope.launch {
            when (val result = runCatchingResult2 {
                val details = resolveCityForLocation(location)
                cancelIfActive(getDialogFlow())
                applyCityDetails(details)
                details
            }) {
                is Result.PayOrderSuccess -> handleCityChanged(result.value)
                is Result.Failure -> reportError(result.cause)
            }
        }
    }

    private fun processResult(banner: BannerUiModel) {
        val banner6 = bannerLoader(banner)
        sendClickedBannerEvent(banner6)
        // An adult banner is held back when the flag use case returns false. For example, isAdult
        // true with execute giving false shows the warning carrying the banner, and the banner is
        // not opened. The click event is sent in both cases.
        if (banner.isAdult && !dataSource.execute(Unit)) {
            val item = ContentItem.Banner(banner)
            uiState.setValue(DialogCommand.ShowAdultWarningDialog(item))
        } else {
            openBanner(banner)
        }
    }

    private fun emitAuthEventIfNeeded(skip: Boolean) {
        // Returning early here means the use case is not run at all when skip is true.
        if (skip) return
        if (errorReporter.execute(Unit)) {
            eventBus.post(DialogCommand.ResetDialog)
        }
    }

    private fun fetchDefaultLocation() {
        // Cancelling the previous job means only the latest request can apply city details. Two
        // quick calls cannot finish out of order.
        cancelIfActive(bannerState)
        bannerState = scope.launch {
            when (val result = runCatchingResult2 {
                val details = getCartRepository().execute(Unit)
                applyCityDetails(details)
                details
            }) {
                is Result.PayOrderSuccess -> handleCityChanged(result.value)
                is Result.Failure -> reportError(result.cause)
            }
        }
    }

    private fun addProductToCart(params: AddProductParams) {
        // Branch order matters. With the feature disabled, even an unavailable product navigates
        // to the non-authorized screen rather than dismissing the dialog.
        when {
            !isFeatureEnabled() -> {
                navigator2.navigate(CommandFactory.create(NonAuthorizedPayload(NonAuthorizedPayload.ErrorType.BUY)))
            }
            !params.isProductAvailable -> {
                uiState.setValue(DialogCommand.DismissLocationDialog)
            }
            else -> {
                // Null and empty both count as absent. For example, coupon "A" with an empty cart
                // skips the dialog and goes straight to addProductDeferred.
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
        scope.launch {
            // The agreement is saved before the date is read, so checkIsDateReached sees the value
            // that was just set.
            getStoriesJob().execute(SetTalriLioParams(agreed))
            val date = getBannerMapper2().execute(Unit)
            if (checkIsDateReached(agreed, date)) {
                getLocationProvider().execute(Unit)
                eventBus.post(DialogCommand.DismissAdultWarning)
            }
        }
    }

    private fun buildBalanceTitle(balance: Int?, title: String?): SpannableString {
        // Only a positive balance is formatted. A balance of 0, a negative value or null falls
        // back to the title, and a null title yields an empty SpannableString.
        return if (balance != null && balance > 0) {
            SpannableString.valueOf(dialogs.formatStickersBalance(balance))
        } else {
            SpannableString.valueOf(title.orEmpty())
        }
    }

    private companion object
}
