/*
 * Connects the specific-order store to its screen, working in three directions. Store state goes
 * through SpecificOrderUiMapper to become an OrderDetailsModel. View events are translated into
 * store actions. Store effects either become ViewEffects pushed into uiEvents or become navigation
 * commands sent to one of two routers. DefaultBinder receives the two translation lambdas through
 * the overrides near the end, and handleLabel receives the effects; the binder itself holds no
 * order state beyond uiEvents.
 */
package app.effect

import app.deeplink.StringFormatter as PriceTextFormatter
import app.navigation2.CommandRouter as ContainerRouter
import app.delivery2.shipmentMethodScreen
import app.di2.ResourceIds
import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.form.createScreen as createFeedbackScreen
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import app.orderedit.editOrderScreen
import app.payment3.paymentScreen
import app.specificproduct.specificProductScreen
import app.tracking.trackingScreen
import paymentsuccess.paymentSuccessScreen
import rateorder.rateOrderScreen
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderStore
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainActionNotifier
import ru.caldefen.presentation.screen.main.MainScreenIntents
import store.StateSubject
import ui.specificorder.SpecificOrderUiMapper

/**
 * store and dispatchersProvider are passed straight to DefaultBinder and not kept as fields. The
 * six type arguments fix the action, state, effect, event, model and view types the base class
 * works with. The private vals are used only by handleLabel, the stateToModel lambda and
 * navigateToCart.
 */
internal class SpecificOrderBinder(
    store: SpecificOrderStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val globalRouter: RootRouter,
    private val containerRouter: ContainerRouter,
    private val mainTabsController: MainActionNotifier,
    private val stateToUiModelMapper: SpecificOrderUiMapper,
    private val stringHelper: PriceTextFormatter,
) : DefaultBinder<
        SpecificOrderStore.SpecificOrderAction,
        SpecificOrderStore.State,
        SpecificOrderStore.SpecificOrderEffect,
        SpecificOrderEvent,
        OrderDetailsModel,
        OrderDetailsViewHolder
        >(store, dispatchersProvider) {

    // The outlet for one-off screen effects: every non-navigation branch of handleLabel calls
    // onNext here with a ViewEffect. The view side has to subscribe to receive them, since nothing
    // in this class reads the subject back.
    val uiEvents = StateSubject<ViewEffect>()

    // Each branch does exactly one thing: it emits one ViewEffect on uiEvents or issues router
    // commands. No branch sends an action back to the store or reads state, so the order in which
    // effects arrive is the order in which the screen and routers see them.
    override fun handleLabel(label: SpecificOrderStore.SpecificOrderEffect) {
        // Effects carrying data convert or forward it. ProcessError is turned into display info by
        // errorHandler.toErrorInfo before emission. ShowOrderCanceled formats
        // ResourceIds.order_edit_canceled with label.orderId through stringHelper. The pickup,
        // payment-request and dialog effects copy their fields, such as deliveryPhone or price,
        // unchanged into the matching ViewEffect.
        when (label) {
            is SpecificOrderStore.SpecificOrderEffect.ProcessError ->
                uiEvents.onNext(ViewEffect.ShowError(errorHandler.toErrorInfo(label.error)))

            is SpecificOrderStore.SpecificOrderEffect.ShowErrorMessage ->
                uiEvents.onNext(ViewEffect.ShowMessage(label.errorMessage))

            is SpecificOrderStore.SpecificOrderEffect.ShowOrderCanceled ->
                uiEvents.onNext(
                    ViewEffect.ShowMessage(
                        message = stringHelper.formatString(
                            ResourceIds.order_edit_canceled,
                            label.orderId
                        )
                    )
                )

            is SpecificOrderStore.SpecificOrderEffect.InCarPickupInfo ->
                uiEvents.onNext(ViewEffect.InCarPickupInfo(label.deliveryPhone))

            is SpecificOrderStore.SpecificOrderEffect.InMarkerPickupInfo ->
                uiEvents.onNext(ViewEffect.InMarkerPickupInfo(label.deliveryPhone))

            // Branches without "is" match effects that are single objects with no payload, so they
            // are compared by equality rather than by type, and each maps to a ViewEffect that
            // also carries nothing.
            SpecificOrderStore.SpecificOrderEffect.OnInfoHidden ->
                uiEvents.onNext(ViewEffect.Dismiss)

            SpecificOrderStore.SpecificOrderEffect.OnPickupShown ->
                uiEvents.onNext(ViewEffect.Refresh)

            SpecificOrderStore.SpecificOrderEffect.OnPickupHidden ->
                uiEvents.onNext(ViewEffect.Finish)

            is SpecificOrderStore.SpecificOrderEffect.RequestPayment ->
                uiEvents.onNext(ViewEffect.RequestPayment(label.price))

            SpecificOrderStore.SpecificOrderEffect.OnPaymentStarted ->
                uiEvents.onNext(ViewEffect.CloseDialog)

            SpecificOrderStore.SpecificOrderEffect.OnPaymentFailed ->
                uiEvents.onNext(ViewEffect.NavigateHome)

            SpecificOrderStore.SpecificOrderEffect.OnPaymentDone ->
                uiEvents.onNext(ViewEffect.HideLoading)

            is SpecificOrderStore.SpecificOrderEffect.ShowCleanupDialog ->
                uiEvents.onNext(ViewEffect.ShowCleanupDialog(label.isShopCart))

            /* NAVIGATION COMMANDS */

            SpecificOrderStore.SpecificOrderEffect.OnInfoShown ->
                uiEvents.onNext(ViewEffect.Dismiss)

            is SpecificOrderStore.SpecificOrderEffect.NavigateToEditOrder ->
                globalRouter.navigateTo(editOrderScreen(label.args))

            is SpecificOrderStore.SpecificOrderEffect.NavigateToExternalDial ->
                globalRouter.navigateTo(ExternalNavigation.dialCommand(label.phone))

            // Unlike the other navigation branches, this one does not push a screen or go back one
            // step. It replaces the whole root via navigateToCart and lands on the cart tab. The
            // branches below mostly call globalRouter.navigateTo, which adds a screen.
            // NavigateToShipmentMethod uses setStartScreen instead, and NavigateToSpecificProduct
            // goes through containerRouter rather than the root router.
            SpecificOrderStore.SpecificOrderEffect.NavigateBack ->
                navigateToCart()

            is SpecificOrderStore.SpecificOrderEffect.NavigateToPayment ->
                globalRouter.navigateTo(paymentScreen(label.args))

            is SpecificOrderStore.SpecificOrderEffect.NavigateToPaymentSuccess ->
                globalRouter.navigateTo(paymentSuccessScreen(label.args))

            is SpecificOrderStore.SpecificOrderEffect.NavigateToRateOrder ->
                globalRouter.navigateTo(rateOrderScreen(label.args))

            is SpecificOrderStore.SpecificOrderEffect.NavigateToShipmentMethod ->
                globalRouter.setStartScreen(shipmentMethodScreen(label.args))

            is SpecificOrderStore.SpecificOrderEffect.NavigateToSpecificProduct ->
                containerRouter.navigateTo(specificProductScreen(label.args))

            is SpecificOrderStore.SpecificOrderEffect.NavigateToTrackingOrder ->
                globalRouter.navigateTo(trackingScreen(label.args.orderId))

            is SpecificOrderStore.SpecificOrderEffect.ShowProductCard ->
                uiEvents.onNext(ViewEffect.Retry)

            is SpecificOrderStore.SpecificOrderEffect.ShowRateDialog ->
                globalRouter.navigateTo(ExternalNavigation.mapAppCommand())

            is SpecificOrderStore.SpecificOrderEffect.ShowCancelDialog ->
                globalRouter.navigateTo(createFeedbackScreen())

            is SpecificOrderStore.SpecificOrderEffect.ShowProductLimitMessage ->
                uiEvents.onNext(ViewEffect.ShowProductLimitMessage(label.message))

            is SpecificOrderStore.SpecificOrderEffect.ShowNotificationDialog ->
                uiEvents.onNext(ViewEffect.ShowNotificationDialog(label.title, label.message))

            is SpecificOrderStore.SpecificOrderEffect.ShowDeleteAllReplacementsNotificationDialog ->
                uiEvents.onNext(ViewEffect.ShowDeleteAllReplacementsNotificationDialog(label.title, label.message))

            is SpecificOrderStore.SpecificOrderEffect.ShowNotificationDialogWithRefresh ->
                uiEvents.onNext(ViewEffect.ShowNotificationDialogWithRefresh(label.title, label.message))

            is SpecificOrderStore.SpecificOrderEffect.CopyOrderNumber ->
                uiEvents.onNext(ViewEffect.CopyOrderNumber(label.orderId))
        }
    }

    // Wraps the mapper call in a suspend lambda held as a property, so modelTransformer hands the
    // base class the same instance on every call. The mapper is applied to the whole State each
    // time; there is no diffing here.
    private val stateToModel: suspend (SpecificOrderStore.State) -> OrderDetailsModel =
        { state ->
            stateToUiModelMapper(state)
        }

    // A pure one-to-one translation: each event yields exactly one action, and nothing is dropped
    // or merged. Payload fields are copied across unchanged, for example Call(phone) becomes
    // Call(phone = phone) and OnReplaceClicked passes both productArticle and replaceArticle.
    // Which action an event produces is decided only by its branch here, so read the branch rather
    // than relying on the event's name when adding or changing an event.
    private val eventToIntent: suspend (SpecificOrderEvent) -> SpecificOrderStore.SpecificOrderAction = { event ->
        when (event) {

            SpecificOrderEvent.OnBackClicked -> SpecificOrderStore.SpecificOrderAction.OnGooglePayInit

            is SpecificOrderEvent.Call -> SpecificOrderStore.SpecificOrderAction.Call(
                phone = event.phone
            )

            SpecificOrderEvent.OnRetryClicked -> SpecificOrderStore.SpecificOrderAction.OnGooglePayCheck

            is SpecificOrderEvent.OnCleaningCartButtonClicked -> SpecificOrderStore.SpecificOrderAction.OnCleaningCartButtonClicked(
                event.isShopCart
            )

            SpecificOrderEvent.OnSubmitClicked -> SpecificOrderStore.SpecificOrderAction.OnEditClicked

            SpecificOrderEvent.OnAddToCartClicked -> SpecificOrderStore.SpecificOrderAction.OnScreenOpened

            is SpecificOrderEvent.OnGooglePayAvailable -> SpecificOrderStore.SpecificOrderAction.OnGooglePayAvailable(
                event.isAvailable
            )

            is SpecificOrderEvent.OnGooglePayError -> SpecificOrderStore.SpecificOrderAction.OnGooglePayError(
                event.error
            )

            is SpecificOrderEvent.OnGooglePayResultError -> SpecificOrderStore.SpecificOrderAction.OnGooglePayResultError(
                event.statusCode
            )

            SpecificOrderEvent.OnCartClicked -> SpecificOrderStore.SpecificOrderAction.OnScreenClosed

            is SpecificOrderEvent.OnGooglePayToken -> SpecificOrderStore.SpecificOrderAction.OnGooglePayToken(
                event.paymentToken
            )

            SpecificOrderEvent.OnRetryLoad -> SpecificOrderStore.SpecificOrderAction.OnRepeatClicked

            SpecificOrderEvent.OnConfirmClicked -> SpecificOrderStore.SpecificOrderAction.OnRateClicked

            SpecificOrderEvent.OnDismissed -> SpecificOrderStore.SpecificOrderAction.OnShipmentClicked

            is SpecificOrderEvent.OnOrderProductClicked -> SpecificOrderStore.SpecificOrderAction.OnOrderProductClicked(
                event.article
            )

            SpecificOrderEvent.OnGooglePayRequested -> SpecificOrderStore.SpecificOrderAction.OnGooglePayPay

            SpecificOrderEvent.OnGooglePayStarted -> SpecificOrderStore.SpecificOrderAction.OnGooglePayCancel

            SpecificOrderEvent.OnSearchClicked -> SpecificOrderStore.SpecificOrderAction.OnBackClicked

            SpecificOrderEvent.OnScreenShown -> SpecificOrderStore.SpecificOrderAction.OnPayClicked

            is SpecificOrderEvent.GetLastLocation -> SpecificOrderStore.SpecificOrderAction.GetLastLocation(event.status, event.isFailure)

            SpecificOrderEvent.OnCloseClicked -> SpecificOrderStore.SpecificOrderAction.OnGooglePayOpen

            is SpecificOrderEvent.LogError ->
                SpecificOrderStore.SpecificOrderAction.LogError(event.error)

            is SpecificOrderEvent.OnRateSuccess -> SpecificOrderStore.SpecificOrderAction.OnRateSuccess(event.isPositiveRate)

            SpecificOrderEvent.OnRateSkipped -> SpecificOrderStore.SpecificOrderAction.OnPageStarted

            SpecificOrderEvent.OnRateCancelled -> SpecificOrderStore.SpecificOrderAction.OnPageStopped

            SpecificOrderEvent.OnRefreshRequested -> SpecificOrderStore.SpecificOrderAction.OnRefresh

            SpecificOrderEvent.OnPlaceOrderClicked -> SpecificOrderStore.SpecificOrderAction.OnPageResumed

            SpecificOrderEvent.OnDeleteAllClicked -> SpecificOrderStore.SpecificOrderAction.OnPagePaused

            SpecificOrderEvent.OnActionPerformed -> SpecificOrderStore.SpecificOrderAction.OnPickupMapClicked

            is SpecificOrderEvent.OnDeleteBtnClicked -> SpecificOrderStore.SpecificOrderAction.OnDeleteBtnClicked(
                event.article
            )

            is SpecificOrderEvent.OnReplaceClicked -> SpecificOrderStore.SpecificOrderAction.OnReplaceClicked(
                productArticle = event.productArticle,
                replaceArticle = event.replaceArticle
            )
        }
    }

    // Returns the stored lambda; DefaultBinder gets its state-to-model step only through this
    // override.
    override fun modelTransformer(): suspend (SpecificOrderStore.State) -> OrderDetailsModel = stateToModel

    // Returns the stored lambda; DefaultBinder gets its event-to-action step only through this
    // override.
    override fun eventMapper(): suspend (SpecificOrderEvent) -> SpecificOrderStore.SpecificOrderAction = eventToIntent

    // Used only by the NavigateBack effect. It takes two steps on two collaborators, and the root
    // is rebuilt first.
    private fun navigateToCart() {
        // Clears the root router's stack and starts over from the main screen command built by
        // MainScreenIntents.
        globalRouter.newRootScreen(MainScreenIntents.createMainScreenCommand())
        // Runs after the root has been replaced, so the cart tab is chosen on the freshly set main
        // screen instead of whatever tab it would open on by default.
        mainTabsController.selectTab(MainTab.CART)
    }
}
