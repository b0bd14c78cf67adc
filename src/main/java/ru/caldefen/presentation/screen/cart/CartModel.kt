/*
 * Holds one immutable snapshot of the cart screen's state: price totals and thresholds, delivery
 * and pickup form fields with their error flags, promo status, available and unavailable product
 * lists, and a warning. As a data class, copy() yields a new state with only the named fields
 * changed, and equals() compares every field, so two snapshots built from the same values are
 * equal.
 */
package ru.caldefen.presentation.screen.cart

import app.cart.model.CartItem
import app.cart.model.CartProductUiModel

/**
 * Every field has a default, so Model() is the initial state: not loading, content hidden, all
 * amounts 0.0, empty strings and lists, promo NOT_ENTERED, form SHIPMENT and warning HIDE. Only
 * isShowQuaneDex defaults to true.
 */
data class CartModel constructor(
    val isLoading: Boolean = false,

    val showContent: Boolean = false,

    val productsTotalPrice: Double = 0.0,

    val discount: Double = 0.0,

    val promocodeDiscount: Double = 0.0,

    val deliveryPrice: Double = 0.0,

    val deliveryIsVisible: Boolean = false,

    val weight: Double = 0.0,

    val overweightPrice: Double = 0.0,

    val totalPrice: Double = 0.0,

    val promo: String = "",

    val promoState: PromoState = PromoState.NOT_ENTERED,

    val valueMinOrderPrice: Double = 0.0,

    val minValueMinOrderPrice: Double = 0.0,

    val minOrderPriceIsVisible: Boolean = false,

    val valueFreeDeliveryPrice: Double = 0.0,

    val minValueFreeDeliveryPrice: Double = 0.0,

    val freeDeliveryIsVisible: Boolean = false,

    val orderButtonIsEnabled: Boolean = false,

    val dateReceiptPickupInterval: String = "",

    val intervalPickupInterval: String = "",

    val datePickupError: Boolean = false,

    val addressPickupError: Boolean = false,
    val shopNamePickup: String = "",
    val shopAddressPickup: String = "",

    val dateReceiptQuaneDex: String = "",

    val intervalQuaneDex: String = "",

    val dateDeliveryError: Boolean = false,

    val addressDeliveryError: Boolean = false,
    val addressDelivery: String = "",

    val flatDelivery: String = "",

    val deliveryFormState: DeliveryFormState = DeliveryFormState.SHIPMENT,

    val availableProducts: List<CartProductUiModel> = emptyList(),

    val unavailableProducts: List<CartItem> = emptyList(),

    val warningState: WarningState = WarningState.HIDE,
    val isShowQuaneDex: Boolean = true,

    val isPartnerCart: Boolean = false,
) {
    // No entry passes an argument, so isVisible keeps its default and is false for all five
    // entries.
    enum class DeliveryFormState constructor(val isVisible: Boolean = false) {
        DELIVERY, PICKUP, SHIPMENT, FAST_DELIVERY, PARTNER_PICKUP
    }

    // Each entry describes the promo field; the default NOT_ENTERED is the first entry, with
    // ordinal 0.
    enum class PromoState constructor() {
        NOT_ENTERED, APPLIED, NOT_APPLIED;
    }

    // HIDE is declared last, so its ordinal is 3 and it sorts after EMPTY, UNAUTHORIZED and
    // NO_SHOPS.
    enum class WarningState constructor() {
        EMPTY, UNAUTHORIZED, NO_SHOPS, HIDE;
    }
}
