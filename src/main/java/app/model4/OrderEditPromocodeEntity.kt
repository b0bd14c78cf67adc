/*
 * Promocode record of a name, discount and status flag, with zero-like defaults.
 */
package app.model4

data class   OrderEditPromocodeEntity(
    val name: String = "",
    val discount: Double = 0.0,
    val status: Boolean = false,
) : Entity
