/*
 * Holds order pricing thresholds and basket total, all defaulting to zero.
 */
package app.model4

data class OrderPropertiesEntity(
        val minPrice: Double = 0.0,
        val freeDeliveryFrom: Double = 0.0,
        val basketSum: Double = 0.0
): Entity
