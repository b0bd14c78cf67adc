/*
 * Sealed set of user actions and lifecycle signals the cart screen can send. Actions without
 * parameters are singletons, while product, promo and quantity changes carry their data. An
 * exhaustive when over it must cover every subtype.
 */
package ru.caldefen.presentation.screen.cart

import app.cart.model.CartProductUiModel
import app.product.state.MeasureType

sealed class CartEvent {
    object OnScreenOpened : CartEvent()
    object OnRetryClicked : CartEvent()
    object OnCheckoutClicked : CartEvent()
    object OnBackClicked : CartEvent()
    object OnClearCartClicked : CartEvent()
    object OnCatalogClicked : CartEvent()
    object OnPullToRefresh : CartEvent()
    data class OnProductClicked(val cartProduct: CartProductUiModel) : CartEvent()
    /**
     * Here measureType is non-null, unlike in the swipe-to-delete and attempt events.
     */
    data class OnProductChanged(
        val product: CartProductUiModel,
        val quantity: Double,
        val measureType: MeasureType
    ) : CartEvent()

    data class OnProductSwipedToDelete(
        val product: CartProductUiModel,
        val quantity: Double,
        val measureType: MeasureType?,
    ) : CartEvent()

    data class OnFavoriteClicked(val cartProduct: CartProductUiModel) : CartEvent()

    /**
     * isManualChanges separates otherwise identical change attempts, and measureType may be null
     * here.
     */
    data class AttemptProductChange(
        val product: CartProductUiModel,
        val quantity: Double,
        val measureType: MeasureType?,
        val isManualChanges: Boolean,
    ) : CartEvent()

    /**
     * Carries the promo text as a raw String, unchecked at this point.
     */
    data class OnPromoChanged(val promo: String) : CartEvent()
    object OnPickupShopClicked : CartEvent()
    object OnDeliveryAddressClicked : CartEvent()
    object OnQuaneDexTapped : CartEvent()
    object OnDeliveryMethodClicked : CartEvent()
    object OnPickupIntervalClicked : CartEvent()
    object OnApplyPromoClicked : CartEvent()
}
