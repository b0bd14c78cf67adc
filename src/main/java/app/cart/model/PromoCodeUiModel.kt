/*
 * Promo code with a name, a discount and a nullable status that defaults to null.
 */
package app.cart.model

data class PromoCodeUiModel(
    val name: String = "",
    val status: Boolean? = null,
    val discount: Double = 0.0
)
