/*
 * Screen view model that turns UI events into handler calls and also reacts to sponsor, trigger
 * and dual-event notifier callbacks. handleEvent is the single entry point for the screen: each
 * ScreenEvent maps to one handler, navigation step or manager call. Long-running work is tracked
 * in nullable Job fields, and dialogs from DialogsManager are collected into an observable dialog
 * state. onCleared unregisters the view model from the three notifiers and cancels its tracked
 * jobs before the base cleanup runs.
 */
package screen

import auth.AuthRepository
import app.ui.base.BaseViewModel
import cart.CartDataFetcher
import checkout.CheckoutRepository
import controller.AuthController
import dialogs.DialogsManager
import eventbus.EventBus
import app.cart.interactor.OptionsInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import navigation.specificOrderScreen
import gk.DualEventNotifier
import gk.SponsorNotifier
import gk.TriggerNotifier
import app.evrotor.TapRecommendationEvroTorUseCase
import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderArgs
import ru.caldefen.domain.model.payload.CaldeFenDeepLinkPayload
import state.ObservableState
import app.usecase.common.CheckUserAccessUseCase

/**
 * router and contextPayload are nullable, so navigation and deep-link data may be absent.
 * defaultSponsorName is the fallback label wherever a sponsor arrives with an empty name.
 */
class CaldeFenViewModel(
    private val sponsorController: SponsorNotifier,
    private val triggerNotifier: TriggerNotifier,
    private val eventNotifier: DualEventNotifier,
    private val accessController: CheckUserAccessUseCase,
    private val authRepository: AuthRepository,
    private val apiGateway: AuthController,
    private val checkoutRepository: CheckoutRepository,
    private val cartDataFetcher: CartDataFetcher,
    private val linkResolver: TapRecommendationEvroTorUseCase,
    private val eventBus: EventBus,
    private val optionsInteractor: OptionsInteractor,
    private val dialogsManager: DialogsManager,
    val defaultSponsorName: String,
    private val router: ContainerRouter?,
    private val contextPayload: CaldeFenDeepLinkPayload?,
): BaseViewModel(), SponsorNotifier.Listener,
    TriggerNotifier.Listener,
    DualEventNotifier.Listener {

    /**
     * Filled only by subscribeToDialogsSubject, which maps unhandled manager dialogs to
     * DialogState values.
     */
    private val dialogState = ObservableState<DialogState>()
    /**
     * Exposes the same nullable router used for navigation inside this class; callers must handle
     * null.
     */
    val commandChannel get() = router
    val deepLinkPayload get() = contextPayload
    private var isCartVisible: Boolean = false
    private var isRefreshing: Boolean = true
    private var pendingDeepLinkExecuted: Boolean = false
    private var isInitialized = false
    private var cityName: String? = null
    private var pendingAction: Runnable? = null
    /**
     * Job handles for coroutines this view model starts, kept so they can be cancelled when it is
     * cleared.
     */
    private var fakeCartJob: Job? = null
    private var checkoutSubscription: Job? = null
    private var balanceJob: Job? = null
    private var dialogFlowB: Job? = null
    private var cartJob: Job? = null
    private var loadingJob: Job? = null

    /**
     * Listeners are removed first, so no notifier callback can reach a view model whose jobs are
     * already cancelled; super.onCleared() runs last.
     */
    override fun onCleared() {
        sponsorController.removeListener(this)
        triggerNotifier.removeListener(this)
        eventNotifier.removeListener(this)
        fakeCartJob?.cancel()
        checkoutSubscription?.cancel()
        balanceJob?.cancel()
        dialogFlowB?.cancel()
        cartJob?.cancel()
        super.onCleared()
    }

    /**
     * An empty name falls back to the default: ("42", "") opens the product list for "42" labelled
     * with defaultSponsorName, while ("42", "Acme") keeps "Acme". The ScreenEvent.SponsorClicked
     * branch applies the same rule.
     */
    override fun onSponsorSelected(sponsorId: String, sponsorName: String) {
        openProductList(
            sponsorId,
            sponsorName.ifEmpty { defaultSponsorName }
        )
    }

    /**
     * A sponsor reset from the notifier triggers the same refresh as ScreenEvent.Reset.
     */
    override fun onSponsorReset() = refreshData()

    /**
     * The when is used as an expression, so it must cover every ScreenEvent case, and its value
     * becomes the result. The type is Unit? because some branches can yield null, such as the
     * router?.navigateTo call when no router exists. Submit and Cancel both go to
     * handleSubmitEvent. Confirm and Dismiss go straight to the dialogs manager and the options
     * interactor.
     */
    fun handleEvent(event: ScreenEvent): Unit? = when (event) {
        is ScreenEvent.Load -> handleLoadEvent()
        is ScreenEvent.Reset -> refreshData()
        is ScreenEvent.Resume -> handleResumeEvent()
        is ScreenEvent.Close -> handleCloseEvent()
        is ScreenEvent.Expand -> handleExpandEvent()
        is ScreenEvent.Pause -> handlePauseEvent()
        is ScreenEvent.Back -> handleBackEvent()
        is ScreenEvent.Submit -> handleSubmitEvent()
        is ScreenEvent.Cancel -> handleSubmitEvent()
        is ScreenEvent.Retry -> handleRetryEvent()
        is ScreenEvent.BrandClicked -> handleBrandClickEvent(event.brand)
        is ScreenEvent.CityChosen -> handleCityChosenEvent(event.city)
        is ScreenEvent.BannerClicked -> handleBannerClickEvent(event.banner)
        is ScreenEvent.FeatureClicked -> handleFeatureClickEvent(event.feature)
        is ScreenEvent.SponsorClicked -> openProductList(
            event.sponsor.id,
            event.sponsor.name.ifEmpty { defaultSponsorName }
        )
        is ScreenEvent.SelectPrimeFavorite -> handleSelectPrimeFavoriteEvent(event.id)
        is ScreenEvent.AvailablePromoClicked -> handleAvailablePromoClickEvent(event.promotionId)
        is ScreenEvent.ProductDetailClicked -> handleProductDetailClickEvent(event.productUiModel.id, event.sectionName)
        is ScreenEvent.BuyProductClicked -> handleBuyProductClickEvent(event.product)
        is ScreenEvent.BuyProduct -> handleBuyProductEvent(event.params)
        is ScreenEvent.RecommendationProductDetailClicked -> handleRecommendationProductDetailClickEvent(event.recommendationUiModel)
        is ScreenEvent.RecommendationBuyProductClicked -> handleRecommendationBuyProductClickEvent(event.product)
        is ScreenEvent.PopupClicked ->
            handleBannerClickInPopupEvent(event.navigationLink, event.reference, event.title)
        is ScreenEvent.RateArrowClicked -> handleRateArrowClickEvent(event.payload)
        is ScreenEvent.Start -> handleStartEvent()
        is ScreenEvent.PermissionRequested -> handlePermissionRequestedEvent(event.isSuccessful)
        is ScreenEvent.Refresh -> handleRefreshEvent()
        is ScreenEvent.Confirm -> dialogsManager.confirm()
        is ScreenEvent.SectionViewed -> handleSectionViewEvent(event.section)
        is ScreenEvent.RestaurantBannerClicked -> handleRestaurantBannerClickEvent(event.banner)
        is ScreenEvent.SubscriptionDetail -> handleSubscriptionDetailEvent(event.subscriptionId)
        // Skip and Stop are matched by equality rather than by type check, as is OpenCart below.
        ScreenEvent.Skip -> handleSkipEvent()
        ScreenEvent.Stop -> handleStopEvent()
        is ScreenEvent.CleaningCartButtonClicked -> handleCleaningCartEvent(event.params)
        is ScreenEvent.CleaningCartAndAddGalbeRenClicked -> handleCleaningCartWithComboAdd(event.productFirst, event.productSecond)
        is ScreenEvent.Collapse -> handleCollapseEvent()
        is ScreenEvent.StoryViewed -> handleStoryViewEvent(event.storyId)
        is ScreenEvent.Next -> handleNextEvent()
        is ScreenEvent.RateSuccess -> handleRateSuccessEvent(event.isPositiveRate)
        is ScreenEvent.Dismiss -> optionsInteractor.dismiss()
        is ScreenEvent.ClickCardProductCombo -> handleComboClickEvent(event.galbeRenProduct.id, event.analyticsData)
        is ScreenEvent.ClickedComboShowAll -> handleComboShowAllEvent(event.galbeRen)
        is ScreenEvent.ClickedAddComboToCart -> handleComboAddedEvent(event.productFirst, event.productSecond, true)
        is ScreenEvent.DiscountsClicked -> handleDiscountsClickEvent(event.bannerId, event.navigationLink)
        ScreenEvent.OpenCart -> handleOpenCartEvent()
        is ScreenEvent.ClickedOrderStatusBanner -> {
            // The order id is wrapped in SpecificOrderArgs for the specific-order screen. When
            // router is null, the safe call skips navigation and the branch yields null.
            val args = SpecificOrderArgs(event.orderId)
            router?.navigateTo(specificOrderScreen(args))
        }
        is ScreenEvent.StoryClicked -> handleStoryClickEvent(event.story)
        is ScreenEvent.AdultWarningDialogConfirmed -> handleAdultWarningConfirmEvent(event.source)
    }

    // Forwards the dialogs emitted by the dialogs manager into the screen's dialog state.
    private fun subscribeToDialogsSubject() {
        // The collection runs in the view model's scope. Already handled dialogs are dropped, and
        // so is any dialog whose toDialogState() returns null. An upstream exception goes to
        // handleDialogError, and catch then completes the flow, so no later dialogs are collected
        // after an error.
        scope.launch {
            dialogsManager.dialogsSubject
                .filterNot { it.isHandled }
                .mapNotNull { it.toDialogState() }
                .catch { handleDialogError(it) }
                .collect { dialogState.value = it }
        }
    }

    private companion object
}
