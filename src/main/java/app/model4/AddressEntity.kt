/*
 * Immutable value holding one address, its flat and entrance details, extra delivery options and
 * coordinates.
 */
package app.model4

/**
 * Every property has a default, so a no-argument instance is an empty address at 0.0, 0.0.
 */
data class AddressEntity(
    val id: Int = 0,
    val address: String = "",
    val name: String = "",
    val isPrivateHouse: Boolean = false,
    val flat: String = "",
    val entrance: String = "",
    val floor: String = "",
    val intercomCode: String = "",
    val addParamsDelivery: List<String> = listOf(),
    val isDefault: Boolean = false,
    val lat: Double = 0.0,
    val lng: Double = 0.0
) : Entity
