/*
 * Holds a promo code's name, status and discount, all nullable, defaulting null.
 */
package app.model4

data class PromocodeEntity(
    val name: String? = null,
    val status: Boolean? = null,
    val discount: Double? = null,
)
