/*
 * Drives a main screen: it turns screen payloads into navigation, picks which popups to show, runs
 * the combo add-to-cart flow, and builds home blocks from banner and order-status data. Cart id,
 * cart products, the shipment flag and a deferred action live in mutable fields, and
 * addComboToCart reads them to choose a branch. Dialogs reach the UI through the dialogCommands
 * single-event holder. Navigation goes through rootRouter, the nullable commandRouter or
 * navigationLinkDispatcher. Suspending work is launched in getScope().
 */
package caldefen

import app.usecase.common.CheckUserAccessUseCase
import app.talbeno.SnoozeTalriLioUseCase
import app.banner.BannerGroupUiModel
import app.ui.base.BaseViewModel
import cart.ClearCartUseCase
import comboanalytics.AnalyticsData
import combobuilder.ZalviNorModel
import formatting.StringFormatter
import app.home.blocks.HomeBlock
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import navigationlink.isNavigable
import nonauthorized.CommandFactory
import gk.DualEventNotifier
import gk.SponsorNotifier
import gk.TriggerNotifier
import app.order.banner.OrderStatusBannerUiModel
import app.order.ui.ItemType
import app.order.ui.PopupUiModel
import popups.SingleEvent
import popup.MarkPopupShownUseCase
import popup.PopupReshowGate
import app.fentara.IsPrimeFeatureEnabledUseCase
import app.fentara.SnoozePrimeBannerUseCase
import result.UseCaseResult
import app.navigation2.CommandRouter
import ru.caldefen.analytics.AnalyticsLocation
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogArgs
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderArgs
import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.domain.model.payload.CaldeFenDeepLinkPayload
import ru.caldefen.domain.model.payload.CaldeFenScreenPayload
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.domain.model.subscription.SubscriptionTicket
import ru.caldefen.domain.model.user.UserSubscription
import ru.caldefen.presentation.model.AddProductParams
import ru.caldefen.presentation.navigation.DeepLink
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainActionNotifier
import ru.caldefen.presentation.screen.main.NavigationLinkDispatcher
import app.cart2.GetBannersCaldeFenScreenUseCase
import app.cart2.UnauthorizedCaldeFenScreenUseCase
import app.auth.GetSessionUseCase
import specificorder.createScreen
import specificproduct.specificProductScreen
import tracking.AnalyticsTracker
import tracking.Mapper
import app.usecase2.SubscribeToUserStateUseCase

/**
 * Both commandRouter and deepLinkPayload may be null; every method that needs commandRouter
 * returns without acting when it is absent.
 */
class CaldeFenViewModel(
    private val isPrimeFeatureEnabledUseCase: IsPrimeFeatureEnabledUseCase,
    private val dialogCommands: SingleEvent<DialogCommand> = SingleEvent(),
    private val getSessionUseCase: GetSessionUseCase,
    private val getBannersCaldeFenScreenUseCase: GetBannersCaldeFenScreenUseCase,
    private val checkUserAccessUseCase: CheckUserAccessUseCase,
    private val deepLinkPayload: CaldeFenDeepLinkPayload?,
    private val mapper: Mapper,
    private val analyticsTracker: AnalyticsTracker,
    private val popupReshowGate: PopupReshowGate,
    private val unauthorizedCaldeFenScreenUseCase: UnauthorizedCaldeFenScreenUseCase,
    private val rootRouter: RootRouter,
    private val stringFormatter: StringFormatter,
    private val subscribeToUserStateUseCase: SubscribeToUserStateUseCase,
    private val snoozePrimeBannerUseCase: SnoozePrimeBannerUseCase,
    private val navigationLinkDispatcher: NavigationLinkDispatcher,
    private val triggerNotifier: TriggerNotifier,
    private val mainActionNotifier: MainActionNotifier,
    private val snoozeTalriLioUseCase: SnoozeTalriLioUseCase,
    private val markPopupShownUseCase: MarkPopupShownUseCase,
    private val commandRouter: CommandRouter?
) : BaseViewModel(), SponsorNotifier.Listener, TriggerNotifier.Listener,
    DualEventNotifier.Listener {
    /**
     * While false, addComboToCart defers the add behind a shipment-method request instead of
     * adding at once.
     */
    private var isShipmentMethodSelected: Boolean = false
    /**
     * Non-null means a shipment-method request is already outstanding, and addComboToCart uses
     * that to avoid sending a second one.
     */
    private var pendingAction: Runnable? = null
    /**
     * Null or empty here, like an empty cartId, means the cart counts as clean, so no cleanup
     * dialog is shown.
     */
    private var cartProducts: List<CartProduct>? = null
    /**
     * Cleared once a popup has been chosen and emitted.
     */
    private var isPopupPending: Boolean = false
    private var stateFlag: Boolean = false
    private var cartId: String? = null
    private var popupsJob: Job? = null
    private var bannersJob: Job? = null
    private var loadJob: Job? = null
    private var subscriptionJob: Job? = null
    private var locationJob: Job? = null

    /**
     * Passes the current cartId, which may be null; on success the add continues through
     * clearCartAsync with the same params, and on failure only an alert is shown.
     */
    private fun onCleaningCartClicked(params: AddProductParams) {
        getScope().launch {
            when (val result = clearCartUseCase.execute(ClearCartUseCase.Params(cartId))) {
                is UseCaseResult.Success -> clearCartAsync(params)
                is UseCaseResult.Failure -> showAlertError(result.error)
            }
        }
    }

    private fun filterAndShowProducts(popups: List<PopupUiModel>) {
        // Runs before any filtering, even when the method later returns early.
        popupReshowGate.execute(Unit)
        val popupsIds = popups.map { it.id }
        // Example: popups [a, b] with none left by filterShownPopups normally ends at the empty
        // check, but a ProductOfDay deep link adds a, so a can still be shown.
        val shownPopups = filterShownPopups(popupsIds).toMutableList()
        val deepLinkPayload = this.deepLinkPayload
        if (deepLinkPayload != null && deepLinkPayload.deepLink == DeepLink.ProductOfDay) {
            val firstPopup = popups.firstOrNull()
            if (firstPopup != null) {
                val popupId = firstPopup.id
                // The contains check keeps the deep-link popup from being listed twice.
                if (!shownPopups.contains(popupId)) shownPopups.add(popupId)
            }
        }
        if (shownPopups.isEmpty()) return
        val isPrimeEnabled = isFeatureEnabled()
        val popupsToShow = if (isPrimeEnabled) {
            popups.filter { shownPopups.contains(it.id) }
        } else {
            // With the feature off, TEXT_TYPE popups are dropped, so a list made only of text
            // popups shows nothing.
            popups.filter { shownPopups.contains(it.id) && it.type != ItemType.TEXT_TYPE }
        }
        if (popupsToShow.isNotEmpty()) {
            showPopupPostponed(popupsToShow)
        }
    }

    private fun sendComboAnalytics(productCode: String, params: AnalyticsData) {
        val commandChannel = commandRouter ?: return
        val mainScreen = AnalyticsPage.MainScreen
        val analyticsLocation = AnalyticsLocation.Combo(params.type, params.name)
        val deeplinkPayload = ProductPayload(productCode = productCode, analyticsLocation = analyticsLocation, trackingPage = mainScreen)
        commandChannel.navigate(specificProductScreen(deeplinkPayload))
    }

    private fun updateSubscriptions(subscriptions: List<SubscriptionTicket>, userSubscriptions: List<UserSubscription>) {
        getScope().launch { subscribeToUserStateUseCase.execute(subscriptions, userSubscriptions) }
    }

    /**
     * A navigable link always wins; extraAction is only looked at when the link is not navigable.
     */
    private fun handleScreenPayload(payload: CaldeFenScreenPayload) {
        if (payload.navigationLink.isNavigable()) {
            val navigationLink = payload.navigationLink
            val reference = payload.reference
            val mainScreen = AnalyticsPage.MainScreen
            navigationLinkDispatcher.dispatch(
                NavigationLinkDispatcher.NavigationLinkPayload(null, "", "", navigationLink, reference, mainScreen)
            )
        } else {
            when (payload.extraAction) {
                CaldeFenScreenPayload.ExtraAction.PRODUCT -> {
                    // PRODUCT and ORDER silently do nothing when no commandRouter was injected.
                    val router = commandRouter ?: return
                    val reference = payload.reference
                    val trackingPage = AnalyticsPage.MainScreen
                    router.navigate(specificProductScreen(ProductPayload(productId = reference, trackingPage = trackingPage)))
                }
                CaldeFenScreenPayload.ExtraAction.ORDER -> {
                    val router = commandRouter ?: return
                    val reference = payload.orderId
                    router.navigate(createScreen(SpecificOrderArgs(orderId = reference)))
                }
                CaldeFenScreenPayload.ExtraAction.CART -> {
                    mainActionNotifier.selectTab(MainTab.CART)
                }
                CaldeFenScreenPayload.ExtraAction.BROWSER -> {
                    // BROWSER needs both a non-null reference, used as the URL, and a command
                    // channel; if either is missing nothing happens.
                    val url = payload.reference ?: return
                    val router = getCommandChannel() ?: return
                    router.navigate(ExternalNavigation.viewUrlCommand(url))
                }
                else -> Unit
            }
        }
    }

    /**
     * Branches are tried in order: feature disabled, then cleanup dialog, then deferred add, then
     * direct add. Example: feature on, cartId "c1", one cart product and a click callback shows
     * the cleanup dialog. The same call without a click callback and with no shipment method
     * selected stores a deferred add.
     */
    private fun addComboToCart(
        productFirst: GalbeRenProduct,
        productSecond: GalbeRenProduct,
        isClickCallback: Boolean
    ) {
        // Stays true only when both cartId and cartProducts are non-empty.
        var isCleanCart = true
        // A shipment method is needed whenever none is selected; a second tap while waiting
        // does not send another shipment request.
        val needsShipmentMethod = !this.isShipmentMethodSelected
        if (this.cartId.isNullOrEmpty() || this.cartProducts.isNullOrEmpty()) {
            isCleanCart = false
        }
        if (!isFeatureEnabled()) {
            // With the feature disabled, the non-authorized BUY screen opens whatever the cart
            // state is.
            this.rootRouter.navigate(CommandFactory.create(NonAuthorizedPayload(
                    NonAuthorizedPayload.ErrorType.BUY
            )))
        } else if (isCleanCart && isClickCallback) {
            dialogCommands.value = DialogCommand.ShowCleanupGalbeRenDialog(productFirst, productSecond)
        } else if (needsShipmentMethod) {
            val isAwaitingShipment = this.pendingAction != null
            // A repeated tap replaces the stored action, so only the latest pair of products is
            // added once the shipment method is settled.
            this.pendingAction = Runnable { addComboToCartNow(productFirst, productSecond) }
            if (!isAwaitingShipment) sendShipmentMethodPayload()
        } else {
            // Dropping any earlier deferred action keeps it from adding a second combo later.
            this.pendingAction = null
            addComboToCartNow(productFirst, productSecond)
        }
    }

    /**
     * Returns null for a group with no banners, so the factory is never called for an empty group.
     */
    private fun onBannerGroup(group: BannerGroupUiModel, blockFactory: (BannerGroupUiModel) -> HomeBlock): HomeBlock? =
        group.banners.takeIf { it.isNotEmpty() }?.let { blockFactory(group) }

    /**
     * A null choice leaves isPopupPending unchanged. Otherwise the popup is marked shown before it
     * is emitted.
     */
    private fun onPopupChosen(popup: PopupUiModel?) {
        if (popup == null) return
        markPopupShownUseCase.execute(MarkPopupShownUseCase.Params(popup.id))
        isPopupPending = false
        emitPopupEvent(popup)
    }

    /**
     * Zero banners give no block, exactly one gives the single-banner block, and two or more give
     * the list block.
     */
    private fun List<OrderStatusBannerUiModel>.orderStatusBlock(): HomeBlock? = when {
        isEmpty() -> null
        size == 1 -> HomeBlock.OrderStatusBannerFilledSingle(first())
        else -> HomeBlock.OrderStatusBannerFilledList(this)
    }

    private fun openZalviNor(combo: ZalviNorModel) {
        // The first group contributes both its product list and its selected product, while the
        // second side comes from the combo's own second fields.
        val commandArgs = ZalviNorDialogArgs(combo.firstGroup.products, combo.firstGroup.selectedProduct, combo.secondProducts, combo.secondSelectedProduct)
        dialogCommands.value = DialogCommand.ShowDialogZalviNor(commandArgs)
    }

    private companion object
}
