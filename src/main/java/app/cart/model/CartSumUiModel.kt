/*
 * Cart money and weight totals as Doubles plus an item count; every field defaults to zero.
 */
package app.cart.model

data class CartSumUiModel(
    val basket:Double = 0.0,
    val discount:Double = 0.0,
    val delivery:Double = 0.0,
    val overweight:Double = 0.0,
    val weight:Double = 0.0,
    val total:Double = 0.0,
    val count:Int = 0
)
