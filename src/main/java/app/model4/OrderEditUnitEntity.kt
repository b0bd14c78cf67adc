/*
 * Pairs a key with a minimum available amount and a ratio, defaulting to empty and zero.
 */
package app.model4

data class OrderEditUnitEntity (
    val key: String = "",
    val minAvailable: Double = 0.0,
    val ratio: Double = 0.0
) : Entity
