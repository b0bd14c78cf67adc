/*
 * Holds the editable form state of one address: text fields with their error and enabled flags,
 * private-house and default flags, extra delivery options, delete visibility, and the map position
 * with its marker. Every property has a default, so EditAddressModel() gives an empty form with no
 * id.
 */
package app.editaddress

import com.yandex.mapkit.geometry.Point

import app.address2.AddressReferenceUiModel

import ru.caldefen.common.domain.model.location.LocationData

data class EditAddressModel(
    val id: Int? = null,
    val address: String = "",
    val addressError: Boolean = false,
    val flat: String = "",
    val flatError: Boolean = false,
    val flatIsEnabled: Boolean = true,
    val entrance: String = "",
    val entranceIsEnabled: Boolean = true,
    val floor: String = "",
    val floorIsEnabled: Boolean = true,
    val intercom: String = "",
    val isPrivateHouse: Boolean = false,
    val isDefault: Boolean = false,
    val isDefaultEnabled: Boolean = true,
    val addParamsDelivery: List<AddressReferenceUiModel> = emptyList(),
    val isDeleteVisible: Boolean = false,
    val positionOnMap: LocationData? = null,
    val marker: Point? = null
) {
    /**
     * Written by hand, so it prints the name Model instead of the class name, and it must be
     * updated whenever a property is added or renamed.
     */
    override fun toString(): String =
        "Model(id=$id, address=$address, addressError=$addressError, flat=$flat, flatError=$flatError, " +
            "flatIsEnabled=$flatIsEnabled, entrance=$entrance, entranceIsEnabled=$entranceIsEnabled, " +
            "floor=$floor, floorIsEnabled=$floorIsEnabled, intercom=$intercom, isPrivateHouse=$isPrivateHouse, " +
            "isDefault=$isDefault, isDefaultEnabled=$isDefaultEnabled, addParamsDelivery=$addParamsDelivery, " +
            "isDeleteVisible=$isDeleteVisible, positionOnMap=$positionOnMap, marker=$marker)"
}
