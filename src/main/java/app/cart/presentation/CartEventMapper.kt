/*
 * Translates cart screen UI events into cart store actions, one action per event. Events that
 * carry a product pass on only that product's itemId, together with the quantity, the measure type
 * and, for change attempts, the manual-change flag, so the store never receives UI product
 * objects. Events without a payload map to fixed action objects.
 */
package app.cart.presentation

import app.functions.Mapper
import ru.caldefen.domain.feature.cart.store.CartStore
import ru.caldefen.presentation.screen.cart.CartEvent

class CartEventMapper : Mapper<CartEvent, CartStore.Action> {
    /**
     * Because when is used here as an expression with no else branch, it must cover every
     * CartEvent case, so adding a new event type stops compilation until a branch is added here.
     */
    override fun invoke(event: CartEvent) : CartStore.Action {
        return when (event) {
            is CartEvent.OnPromoChanged -> CartStore.Action.OnPromoChanged(event.promo)
            is CartEvent.OnProductClicked ->CartStore.Action.OnProductClicked(event.cartProduct.itemId )
            is CartEvent.OnProductChanged -> CartStore.Action.OnProductChanged(
                productId = event.product.itemId,
                quantity = event.quantity,
                measureType = event.measureType
            )
            is CartEvent.OnProductSwipedToDelete -> CartStore.Action.OnProductSwipedToDelete(
                productId = event.product.itemId,
                quantity = event.quantity,
                measureType = event.measureType
            )
            is CartEvent.OnFavoriteClicked -> CartStore.Action.OnFavoriteClicked(event.cartProduct.itemId )
            is CartEvent.AttemptProductChange -> CartStore.Action.AttemptProductChange(
                productId = event.product.itemId,
                quantity = event.quantity,
                measureType = event.measureType,
                isManualChanges = event.isManualChanges
            )

            // Each event object below maps to one fixed action. The pairing is set only by this
            // table, so check it here rather than working it out from the names.
            CartEvent.OnDeliveryMethodClicked -> CartStore.Action.Store
            CartEvent.OnRetryClicked -> CartStore.Action.Refresh
            CartEvent.OnPickupIntervalClicked -> CartStore.Action.MenuAction
            CartEvent.OnApplyPromoClicked -> CartStore.Action.ActionBarBinding
            CartEvent.OnCheckoutClicked -> CartStore.Action.OnCheckoutClicked
            CartEvent.OnDeliveryAddressClicked -> CartStore.Action.OnAddressClicked
            CartEvent.OnBackClicked -> CartStore.Action.ActionBarBinding2
            CartEvent.OnClearCartClicked -> CartStore.Action.OnClearCartClicked
            CartEvent.OnCatalogClicked -> CartStore.Action.CatalogEvent
            CartEvent.OnPullToRefresh -> CartStore.Action.SpecificProductState
            CartEvent.OnPickupShopClicked -> CartStore.Action.MainViewModel
            CartEvent.OnScreenOpened -> CartStore.Action.BrineRa
            CartEvent.OnQuaneDexTapped -> CartStore.Action.OnIntervalClicked
        }
    }
}
