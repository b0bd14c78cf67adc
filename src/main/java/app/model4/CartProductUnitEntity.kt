/*
 * Immutable Entity record for a cart product unit; every field has a default, so it can be built
 * without arguments.
 */
package app.model4

data class CartProductUnitEntity(
    val key: String = "",
    val minAvailable: Double = 0.0,
    val ratio: Double = 0.0
) : Entity
