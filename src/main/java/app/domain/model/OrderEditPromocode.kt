/*
 * Holds a promo code's name, status flag and discount; every field has a default, so it can be
 * built with no arguments.
 */
package app.domain.model

data class OrderEditPromocode(
    val name: String = "",
    val status: Boolean = false,
    val discount: Double = 0.0
)
