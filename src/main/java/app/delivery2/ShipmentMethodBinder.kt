/*
 * Connects ShipmentMethodStore to ShipmentMethodView through DefaultBinder. Store states become a
 * ShipmentMethodModel for rendering, view events become store actions, and store effects are
 * handled in handleLabel. Navigation effects go straight to RootRouter, each building its screen
 * payload from the effect's own fields. Fast-delivery dialogs, errors, messages and the
 * back-dismiss are emitted on resultSubject for an outside observer to act on.
 */
package app.delivery2

import app.lanrovex.createScreen
import dispatchers.DispatchersProvider
import app.editaddress.EditAddressScreenFactory.buildScreen
import errors.ErrorHandler
import app.navigation2.RootRouter
import app.pickup.shopSelectScreen
import delivery.createAddressBottomSheet
import ru.caldefen.domain.feature.shipmentmethod.store.ShipmentMethodStore
import ru.caldefen.domain.feature.shopselect.store.ShopSelectArgs
import ru.caldefen.domain.model.payload.QuaneDexPayload
import ru.caldefen.domain.model.payload.address.AddressPayload
import ru.caldefen.domain.model.payload.address.EditAddressPayload
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.main.openMainScreen
import store.StateSubject

/**
 * store and dispatchersProvider are passed only to DefaultBinder, while errorHandler and router
 * are kept for handleLabel.
 */
class ShipmentMethodBinder(
    store: ShipmentMethodStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
) : DefaultBinder<ShipmentMethodStore.Action, ShipmentMethodStore.State, ShipmentMethodStore.Effect, ShipmentEffect, ShipmentMethodModel, ShipmentMethodView>(
    store,
    dispatchersProvider,
) {

    /**
     * Carries the ShipmentEvent values that this binder does not act on itself: Dismiss, the
     * fast-delivery dialog, errors and messages.
     */
    val resultSubject = StateSubject<ShipmentEvent>()

    /**
     * Each store effect leads to one outcome, either a single RootRouter call or a single event on
     * resultSubject.
     */
    override fun handleLabel(label: ShipmentMethodStore.Effect) = when (label) {
        // Emits Dismiss to the host instead of popping the router, unlike Effect.Dismiss below,
        // which calls router.exit().
        ShipmentMethodStore.Effect.NavigateBack -> resultSubject.onNext(ShipmentEvent.Dismiss)
        is ShipmentMethodStore.Effect.NavigateToAddressScreen -> router.navigateTo(
            createAddressBottomSheet(
                AddressPayload(
                    flow = label.flow,
                    cityId = label.cityId,
                    partnerCode = label.partnerCode,
                    isPartnerPickupAvailable = label.isPartnerPickupAvailable,
                ),
            ),
        )

        is ShipmentMethodStore.Effect.NavigateToEditAddressScreen -> router.navigateTo(
            buildScreen(
                EditAddressPayload(
                    flow = label.flow,
                    cityId = label.cityId,
                    partnerCode = label.partnerCode,
                ),
            ),
        )

        is ShipmentMethodStore.Effect.NavigateToPartnerDeliveryScreen -> router.navigateTo(
            createScreen(
                QuaneDexPayload(
                    deliveryFlow = label.deliveryFlow,
                    orderFlow = label.orderFlow,
                    cityId = label.cityId,
                    partnerCode = label.partnerCode,
                ),
            ),
        )

        is ShipmentMethodStore.Effect.NavigateToShopSelectScreen -> router.navigateTo(
            screen = shopSelectScreen(ShopSelectArgs(cityId = label.cityId)),
        )
        is ShipmentMethodStore.Effect.ShowFastDeliveryDialog -> {
            // The effect's payload is passed on unchanged, so the observer shows the dialog rather
            // than the router opening a screen.
            resultSubject.onNext(ShipmentEvent.ShowFastDeliveryDialog(label.payload))
        }
        is ShipmentMethodStore.Effect.ProcessError -> {
            // label.error is converted through ErrorHandler, so observers receive error info
            // rather than label.error itself.
            val errorInfo = errorHandler.toErrorInfo(label.error)
            resultSubject.onNext(ShipmentEvent.ShowError(errorInfo))
        }
        is ShipmentMethodStore.Effect.ShowMessage -> {
            resultSubject.onNext(ShipmentEvent.ShowMessage(label.message))
        }
        // The method's screen replaced the tabs (the order flow's start screen), so leaving it opens the main screen.
        ShipmentMethodStore.Effect.Dismiss -> router.newRootScreen(openMainScreen())
    }

    /**
     * Copies the six state flags one-to-one into the model, with nothing derived, so a flag in the
     * model changes only when the same flag in the store changes.
     */
    override fun modelTransformer(): suspend (ShipmentMethodStore.State) -> ShipmentMethodModel = { state ->
        ShipmentMethodModel(
            isLoading = state.isLoading,
            pickupIsVisible = state.pickupIsVisible,
            deliveryIsVisible = state.deliveryIsVisible,
            fastDeliveryIsVisible = state.fastDeliveryIsVisible,
            partnerPickupIsVisible = state.partnerPickupIsVisible,
            partnerDeliveryIsVisible = state.partnerDeliveryIsVisible,
        )
    }

    /**
     * Each ShipmentEffect maps to one fixed action, whatever the effect's name. For example, a tap
     * on moDeliveryHour emits Loading and becomes Action.Close, and the back arrow emits Opened
     * and becomes Action.Reset. Because the when is used as a value, any new ShipmentEffect needs
     * a branch here.
     */
    override fun eventMapper(): suspend (ShipmentEffect) -> ShipmentMethodStore.Action = { event ->
        when (event) {
            ShipmentEffect.Idle -> ShipmentMethodStore.Action.Refresh
            ShipmentEffect.Loading -> ShipmentMethodStore.Action.Close
            ShipmentEffect.Success -> ShipmentMethodStore.Action.Submit
            ShipmentEffect.Failure -> ShipmentMethodStore.Action.Retry
            ShipmentEffect.Cancelled -> ShipmentMethodStore.Action.Back
            ShipmentEffect.Closed -> ShipmentMethodStore.Action.Continue
            ShipmentEffect.Opened -> ShipmentMethodStore.Action.Reset
        }
    }
}
