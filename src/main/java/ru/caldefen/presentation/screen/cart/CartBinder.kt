/*
 * Connects the cart store to its view. Store state is mapped to a CartModel by uiMapper, and view
 * events are mapped to store actions by eventToIntentMapper. handleLabel routes each store effect.
 * Effects the view must show or react to are pushed as CartEffect values through modelRelay.
 * Navigation effects go to the root router, the optional container router or the main tab
 * notifier. Only the store and dispatchers are handed to DefaultBinder; the other constructor
 * arguments are kept for effect handling.
 */
package ru.caldefen.presentation.screen.cart

import app.cart.presentation.CartEventMapper
import app.cart.presentation.CartUiStateMapper
import app.delivery.orderApproveConfig
import app.lanrovex.createScreen
import dispatchers.DispatchersProvider
import app.events.createScreen as createEventsScreen
import app.navigation2.RootRouter
import app.pickup.shopSelectScreen
import app.specificproduct.specificProductScreen
import app.navigation2.CommandRouter as ContainerRouter
import app.delivery2.shipmentMethodScreen
import delivery.createAddressBottomSheet
import errors.ErrorHandler
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.domain.feature.cart.store.CartStore
import ru.caldefen.domain.feature.shopselect.store.ShopSelectArgs
import ru.caldefen.domain.model.payload.QuaneDexPayload
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.domain.model.payload.ShipmentMethodPayload
import ru.caldefen.domain.model.payload.address.AddressPayload
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainActionNotifier
import store.StateSubject

/**
 * containerRouter is nullable, so OpenProduct and Open do nothing when it is absent: the ?. call
 * skips navigation.
 */
class CartBinder(
    store: CartStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val uiMapper: CartUiStateMapper,
    private val eventToIntentMapper: CartEventMapper,
    private val mainTabsController: MainActionNotifier,
    private val containerRouter: ContainerRouter?
) : DefaultBinder<CartStore.Action, CartStore.State, CartStore.Effect, CartEvent, CartModel, CartViewDelegate>(
    store = store,
    dispatchersProvider = dispatchersProvider,
) {
    /**
     * Carries one-off effects for the view, apart from the CartModel state; handleLabel pushes
     * into it.
     */
    val modelRelay = StateSubject<CartEffect>()

    /**
     * Each store state is mapped as a whole to a new CartModel by uiMapper.
     */
    override fun modelTransformer(): suspend (CartStore.State) -> CartModel = { state ->
        uiMapper.invoke(state)
    }

    /**
     * Each view event becomes exactly one store action, so the mapper must produce an action for
     * every event type.
     */
    override fun eventMapper(): suspend (CartEvent) -> CartStore.Action = { event ->
        eventToIntentMapper(event)
    }

    override fun handleLabel(label: CartStore.Effect) {
        // Branches fall into three kinds: view effects sent through modelRelay, root screen
        // replacements via setStartScreen, and forward navigation via navigateTo or a tab switch.
        when (label) {
            is CartStore.Effect.ProcessError -> {
                // The raw error is converted by errorHandler, so the view receives only ErrorInfo.
                val errorInfo = errorHandler.toErrorInfo(label.error)
                modelRelay.onNext(CartEffect.ShowError(errorInfo))
            }

            is CartStore.Effect.ShowMessage -> {
                modelRelay.onNext(CartEffect.ShowMessage(label.message))

            }

            is CartStore.Effect.ShowQuaneDexError -> {
                modelRelay.onNext(CartEffect.ShowQuaneDexError(label.error))
            }

            // ShowAlert reaches the view as NavigateBack, not as an alert.
            CartStore.Effect.ShowAlert -> modelRelay.onNext(CartEffect.NavigateBack)

            is CartStore.Effect.DeliveryAddressEdit -> {
                // setStartScreen replaces the root start screen with the address bottom sheet,
                // copying flow, city, partner and address from the effect.
                router.setStartScreen(
                    screen = createAddressBottomSheet(
                        payload = AddressPayload(
                            flow = label.flow,
                            cityId = label.cityId,
                            partnerCode = label.partnerCode,
                            addressId = label.addressId,
                        )
                    )
                )
            }

            is CartStore.Effect.QuaneDexEdit -> {
                // A null city or shop is passed as an empty string because the payload fields are
                // non-null.
                router.setStartScreen(
                    createScreen(
                        payload = QuaneDexPayload(
                            deliveryFlow = label.deliveryFlow,
                            orderFlow = label.orderFlow,
                            cityId = label.cityId ?: "",
                            shopId = label.shopId ?: "",
                            addressId = label.addressId,
                            partnerCode = label.partnerCode
                        )
                    )
                )
            }

            is CartStore.Effect.PickupIntervalEdit -> {
                // The target and payload match QuaneDexEdit except that addressId is omitted, so
                // the payload's default applies. For example, a null shopId is sent as "".
                router.setStartScreen(
                    createScreen(
                        QuaneDexPayload(
                            deliveryFlow = label.deliveryFlow,
                            orderFlow = label.orderFlow,
                            cityId = label.cityId ?: "",
                            shopId = label.shopId ?: "",
                            partnerCode = label.partnerCode
                        )
                    )
                )
            }

            is CartStore.Effect.PickupShopEdit -> {
                // Only the city id is passed to shop selection.
                router.setStartScreen(shopSelectScreen(args = ShopSelectArgs(label.cityId)))
            }

            is CartStore.Effect.OpenProduct -> {
                // The product screen opens in the container router, with AnalyticsPage.Basket
                // recorded as the previous page.
                containerRouter?.navigateTo(
                    specificProductScreen(
                        payload = ProductPayload(
                            productId = label.productId,
                            previousPage = AnalyticsPage.Basket
                        )
                    )
                )
            }

            is CartStore.Effect.ShipmentEdit -> {
                // Unlike the QuaneDex payloads, city and shop ids are passed through unchanged,
                // with no null-to-empty conversion.
                router.setStartScreen(
                    shipmentMethodScreen(
                        ShipmentMethodPayload(
                            cityId = label.cityId,
                            shopId = label.shopId,
                            partnerCode = label.partnerCode,
                            flow = label.flow
                        )
                    )
                )
            }

            // Finish reaches the view as ShowEmptyCart.
            CartStore.Effect.Finish -> modelRelay.onNext(CartEffect.ShowEmptyCart)
            // Pushes a screen onto the root router rather than replacing the start screen.
            CartStore.Effect.Notify -> router.navigateTo(
                app.effect2.createScreen()
            )

            CartStore.Effect.Reset -> {
                // Reset pushes the order approve screen onto the root router.
                router.navigateTo(orderApproveConfig())
            }

            // Refresh switches the main tab to the catalog instead of routing.
            CartStore.Effect.Refresh -> mainTabsController.selectTab(MainTab.CATALOG)
            // Opens the events screen in the container router; nothing happens when
            // containerRouter is null.
            CartStore.Effect.Open -> containerRouter?.navigateTo(createEventsScreen())
            CartStore.Effect.Dismiss -> modelRelay.onNext(CartEffect.NavigateToCatalog)
            CartStore.Effect.Share -> modelRelay.onNext(CartEffect.ShowCartCleared)
            // Dismiss, Share and Navigate each map to one fixed view effect with no payload.
            CartStore.Effect.Navigate -> modelRelay.onNext(CartEffect.NavigateToCheckout)

            is CartStore.Effect.ShowLimitAddedMessage -> {
                // The message from the store is passed through unchanged.
                modelRelay.onNext(CartEffect.ShowLimitAddedMessage(label.message))
            }
        }
    }
}
