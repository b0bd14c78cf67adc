/*
 * Holds cart amounts; optional charges and count default to null, but total defaults to zero.
 */
package app.model4

data class CartSumEntity(
    val basket: Double = 0.0,
    val discount: Double? = null,
    val delivery: Double? = null,
    val overweight: Double? = null,
    val weight: Double = 0.0,
    val total: Double? = 0.0,
    val count: Int? = null
) : Entity
