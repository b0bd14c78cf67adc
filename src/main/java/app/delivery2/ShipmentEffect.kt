/*
 * A closed set of seven singleton shipment effects, so a when over them can be exhaustive without
 * else.
 */
package app.delivery2

sealed class ShipmentEffect {
    object Idle : ShipmentEffect()
    object Loading : ShipmentEffect()
    object Success : ShipmentEffect()
    object Failure : ShipmentEffect()
    object Cancelled : ShipmentEffect()
    object Closed : ShipmentEffect()
    object Opened : ShipmentEffect()
}
