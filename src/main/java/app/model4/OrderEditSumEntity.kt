/*
 * Holds order-edit sums as doubles plus an integer count, all zero by default; no field is
 * computed from another here.
 */
package app.model4

data class OrderEditSumEntity(
    val basket: Double = 0.0,
    val discount: Double = 0.0,
    val delivery: Double = 0.0,
    val overweight: Double = 0.0,
    val weight: Double = 0.0,
    val total: Double = 0.0,
    val count: Int = 0,
    val oldTotal: Double = 0.0,
    val diffTotal: Double = 0.0
) : Entity
