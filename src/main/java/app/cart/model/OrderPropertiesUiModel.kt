/*
 * Order thresholds and the basket sum as Doubles, each defaulting to zero.
 */
package app.cart.model

data class OrderPropertiesUiModel(
    val minPrice:Double = 0.0,
    val freeDeliveryFrom:Double = 0.0,
    val basketSum :Double = 0.0
)
