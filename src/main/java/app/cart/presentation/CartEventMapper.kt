package app.cart.presentation

import common.Mapper
import ru.caldefen.domain.feature.cart.store.CartStore
import ru.caldefen.presentation.screen.cart.CartEvent

class CartEventMapper : Mapper<CartEvent, CartStore.Intent> {
    override fun invoke(event: CartEvent) : CartStore.Intent {
        // This when is used as an expression with no else branch, so every CartEvent must be
        // matched here and a new event type will not compile until it is mapped.
        return when (event) {
            is CartEvent.OnPromoChanged -> CartStore.Intent.OnPromoChanged(event.promo)
            is CartEvent.OnProductClicked ->CartStore.Intent.OnProductClicked(event.cartProduct.itemId )
            is CartEvent.OnProductChanged -> CartStore.Intent.OnProductChanged(
                itemId = event.product.itemId,
                quantity = event.quantity,
                measureType = event.measureType
            )
            is CartEvent.OnProductSwipedToDelete -> CartStore.Intent.OnProductSwipedToDelete(
                itemId = event.product.itemId,
                quantity = event.quantity,
                measureType = event.measureType
            )
            is CartEvent.OnFavoriteClicked -> CartStore.Intent.OnFavoriteClicked(event.cartProduct.itemId )
            is CartEvent.AttemptProductChange -> CartStore.Intent.AttemptProductChange(
                itemId = event.product.itemId,
                quantity = event.quantity,
                measureType = event.measureType,
                isManualChanges = event.isManualChanges
            )

            // The remaining events carry no data and each maps to one fixed intent object.
            CartEvent.OnErrorDismissed -> CartStore.Intent.Clear
            CartEvent.OnRetryClicked -> CartStore.Intent.Refresh
            CartEvent.OnLimitDismissed -> CartStore.Intent.Load
            CartEvent.OnAddPromoClicked -> CartStore.Intent.Hide
            CartEvent.OnCheckoutClicked -> CartStore.Intent.Start
            CartEvent.OnStartCheckout -> CartStore.Intent.Select
            CartEvent.OnBackClicked -> CartStore.Intent.Back
            CartEvent.OnClearCartClicked -> CartStore.Intent.Close
            CartEvent.OnCatalogClicked -> CartStore.Intent.Confirm
            CartEvent.OnPullToRefresh -> CartStore.Intent.Dismiss
            CartEvent.OnPromoCleared -> CartStore.Intent.Retry
            CartEvent.OnScreenResumed -> CartStore.Intent.Submit
            CartEvent.OnQuaneDexTapped -> CartStore.Intent.Apply
        }
    }
}
