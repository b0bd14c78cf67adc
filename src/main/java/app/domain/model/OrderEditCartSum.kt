/*
 * Holds cart money, weight and item-count figures; every field defaults to zero.
 */
package app.domain.model

data class OrderEditCartSum(
    val basket: Double = 0.0,
    val discount: Double = 0.0,
    val delivery: Double = 0.0,
    val overweight: Double = 0.0,
    val weight: Double = 0.0,
    val total: Double = 0.0,
    val count: Int = 0,
    val oldTotal: Double = 0.0,
    val diffTotal: Double = 0.0
)
