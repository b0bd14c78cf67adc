/*
 * Models an address entry as either a stateless Placeholder singleton or an Item carrying address
 * details, flags and coordinates.
 */
package app.address2

sealed class AddressItem {

    object Placeholder : AddressItem()

    /**
     * Every field has a default, so Item() builds an empty entry.
     */
    data class Item(
        val id: Int = 0,
        val address: String = "",
        val name: String = "",
        val isPrivateHouse: Boolean = false,
        val flat: String = "",
        val entrance: String = "",
        val floor: String = "",
        val intercomCode: String = "",
        val addParamsDelivery: List<String> = emptyList(),
        val isDefault: Boolean = false,
        val isSelected: Boolean = false,
        val lat: Double = 0.0,
        val lng: Double = 0.0
    ) : AddressItem()

}
