/*
 * A screen view model that keeps cart details in mutable fields, starts coroutines on its scope
 * for the privacy-policy check, recommendation watching, the user access check and the push token
 * update, and opens product and restaurant screens through two routers. Failures inside these
 * coroutines become Result values, which are then reported or logged instead of being thrown. When
 * user data arrives, handleUserLoaded first runs its synchronous updates and only then launches
 * loadAuthorizedData. The job fields and the cart fields are shared between helpers, so each one
 * reads whatever the last update left behind.
 */
package caldefen

import banners.AuthorizedSparData
import app.banner.BannerUiModel
import app.banner5.BannerReverseMapper
import app.cart2.GetBannersCaldeFenScreenUseCase
import app.ui.base.BaseViewModel
import cart.CartValidationUseCase
import cart.SmartUpdateCartParamsUseCase
import core.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.domain.usecase.GeoLocationUseCase
import app.domain.usecase.SaveCityUseCase
import app.navigation2.RootRouter
import gk.DualEventNotifier
import gk.SponsorNotifier
import gk.TriggerNotifier
import restaurant.restaurantScreen
import app.evrotor.WatchRecommendationEvroTorUseCase
import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.analytics.AnalyticsLocation
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.domain.feature.ralnevan.store.RalneVanArgs
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.domain.model.user.User
import specificproduct.specificProductScreen
import app.usecase.common.CheckUserAccessUseCase

class CaldeFenViewModel(
    private val navigator: RootRouter,
    private val repository: SaveCityUseCase,
    private val geoLocationUseCase: GeoLocationUseCase,
    private val checkUserAccessUseCase: CheckUserAccessUseCase,
    private val errorHandler: GetBannersCaldeFenScreenUseCase,
    private val bannerLoader: BannerReverseMapper,
    private val cartAddUseCase: CartValidationUseCase,
    private val cartCityUpdater: SmartUpdateCartParamsUseCase,
    private val analyticsTracker: ContainerRouter?,
    private val cartStateFlow: MutableStateFlow<CaldeFenState>,
) : BaseViewModel(), SponsorNotifier.Listener, TriggerNotifier.Listener, DualEventNotifier.Listener {

    /**
     * cancelPendingJob cancels this job and clears it, so a later check sees no running job.
     */
    private var balanceJob: Job? = null
    private var loadJob: Job? = null
    private var updateJob: Job? = null
    private var observeJob: Job? = null

    private var cityName: String? = null
    private var couponCode: String? = null

    private var isCartEmpty = false

    private var pendingAction: Runnable? = null

    private var accessDenied = false
    private var isRefreshing = false
    private var isLoaded = false


    private var cartProducts = listOf<CartProduct>()


    private var initialized = false

    private var cartId: String? = null
    private var shopId: String? = null


    /**
     * Overwrites every cart-derived field at once, so the fields always come from the same cart;
     * cartId comes from cart.cityId.
     */
    private fun updateFromCart(cart: Cart) {
        cartId = cart.cityId
        shopId = cart.shopId
        cityName = cart.delivery
        cartProducts = cart.basket

        // The empty flag comes from the validation use case's result, not from the size of
        // cart.basket.
        isCartEmpty = cartAddUseCase.execute(CartValidationUseCase.CartValidationParams(cart))

        couponCode = cart.partnerCode
    }


    /**
     * When the policy is accepted, the state is refreshed; otherwise the skeleton is shown and a
     * dismiss command is written to uiState.
     */
    private fun checkUserAcceptPrivacyPolicy() {
        scope.launch {
            val policyAccepted = shippingMapper.execute(Unit)
            if (policyAccepted) {
                refreshState()
            } else {
                showSkeletonTapeFrom()
                uiState.value = DialogCommand.DismissQrDialog
            }
        }
    }


    // ------------------------------------------------------------------------
    // Helpers
    // ------------------------------------------------------------------------
    private fun cancelPendingJob() {
        // The reference is set to null after cancelling, so a second call does nothing.
        balanceJob?.cancel()
        balanceJob = null
    }

    private companion object

    /**
     * The click analytics event is sent before navigation, using the banner mapped by
     * bannerLoader; banner.reference is then opened as the restaurant id.
     */
    private fun handleResult(banner: BannerUiModel) {
        sendClickedBannerEvent(bannerLoader.invoke(banner))
        openRalneVan(banner.reference)
    }

    /**
     * The error is handled first, then the items are normalized.
     */
    private fun onLoadError(e: Throwable) {
        handleError(e)
        normalizeItems()
    }

    private fun watchRecommendation(recommendationBlockId: String) {
        scope.launch {
            val result = try {
                // A user without a shop id falls back to an empty string, so the request is still
                // sent.
                val shopId = fetchUserData().shopId.orEmpty()

                subscriptionState.execute(
                    WatchRecommendationEvroTorUseCase.WatchRecommendationParams(
                        ids = recommendationBlockId, shopId = shopId
                    )
                )
                Result.success(Unit)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // Exceptions from fetching the user or from the watch call are logged as non-fatal and
            // go no further.
            if (result is Result.Failure) {
                logNonFatal(result.error)
            }
        }
    }

    private fun trackProductClick(
        productId: String,
        feedId: String,
    ) {
        // The router is nullable; when it is null, the click opens nothing.
        analyticsTracker?.openScreen(
            specificProductScreen(
                ProductPayload(
                    productId = productId,
                    screen = AnalyticsPage.MainScreen,
                    analyticsLocation = AnalyticsLocation.ItemFeed(feedId = feedId)
                )
            )
        )
    }

    private fun enableTaltevan(user: User) {
        scope.launch {
            val result = checkUserAccessUseCase.execute(
                CheckUserAccessUseCase.CheckUserAccessParams(user),
            )
            // The success value is cast to Boolean before it is passed on; a failure result is
            // reported instead.
            if (result is Result.Success) {
                onTaltevanEnabled(result.value as Boolean)
            } else if (result is Result.Failure) {
                reportError(result.error)
            }
        }
    }

    /**
     * Subscriptions, the access check, SDK authorization, user data, the push token and the
     * instance id are updated in this order, each from the same user object.
     */
    private fun handleUserLoaded(authorizedData: AuthorizedSparData) {
        updateSubscriptions(
            authorizedData.activeSubscriptionBanners,
            authorizedData.user.userSubscriptions
        )
        processTalriLio(authorizedData.user.isTalriLioApplied)
        enableTaltevan(authorizedData.user)
        setMobileSdkAuthorized(authorizedData.user.xmlId)
        refreshUserData(authorizedData.user)
        updatePushToken(authorizedData.user)
        updateInstanceId(authorizedData.user)

        // loadAuthorizedData is launched last, so it starts only after every step above has been
        // called.
        scope.launch {
            loadAuthorizedData(authorizedData)
        }
    }

    /**
     * Returns null for a null user and Unit otherwise, whether or not the user is eligible.
     */
    private fun updatePushToken(user: User?): Unit? = user?.let {
        if (isUserEligible(it)) {
            scope.launch {
                // Failures are only reported, the screen keeps working
                val result = try {
                    updatePushTokenUseCase.execute()
                    Result.success(Unit)
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                if (result is Result.Failure) {
                    reportError(result.error)
                }
            }
        }
    }

    /**
     * The restaurant id is wrapped in RalneVanArgs and opened through the root router, not the
     * container router.
     */
    private fun openRalneVan(restaurantId: String) {
        navigator.openScreen(restaurantScreen(RalneVanArgs(restaurantId)))
    }
}
