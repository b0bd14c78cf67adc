/*
 * Gathers one cart's state for display: identifiers, delivery and payment strings, totals, promo
 * code, order thresholds, references and the product list.
 */
package app.cart.model

/**
 * No field has a default, so callers must pass every value, nulls included.
 */
data class CartUiModel(
    val id: Long,
    val fields :List<String>,
    val cityId : String?,
    val shopId : String?,
    val addressId : Int?,
    val partnerCode : String?,
    val deliveryArea : String,
    val payment : String,
    val props: CartPropertiesUiModel?,
    val sum: CartSumUiModel,
    val delivery : String?,
    val promoCode :PromoCodeUiModel?,
    val orderProperties: OrderPropertiesUiModel,
    val refs : CartReferencesUiModel,
    val isOrderNeeded: Boolean,
    val isPartnerCart: Boolean,
    val basket: List<CartProductUiModel>
)
