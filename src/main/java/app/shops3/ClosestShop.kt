/*
 * Holds one nearby shop's id, city id, name and address as plain values.
 */
package app.shops3

data class ClosestShop(val id: String, val cityId: String, val name: String, val address: String)
