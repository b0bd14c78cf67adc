/*
 * Converts an address model into an update request, passing each field through the inherited
 * null-if-default helpers so blank text, false flags, zero coordinates and empty lists are sent as
 * null. One variant leaves the id out and the other copies it, dropping a zero id; both map the
 * remaining fields the same way. For example, lat 0.0 becomes null while 55.7 passes through.
 */
package app.dto

import ru.caldefen.data.remote.request.address.UpdateAddressRequest
import ru.caldefen.domain.model.address.AddressModel

class AddressMapper : BaseMapper() {

    /**
     * Passes no id, so the request takes the constructor's default for that field.
     */
    fun toUpdateRequest(model: AddressModel): UpdateAddressRequest {
        return UpdateAddressRequest(
            address = nullIfBlank(model.address),
            name = nullIfBlank(model.name),
            isPrivateHouse = nullIfFalse(model.isPrivateHouse),
            flat = nullIfBlank(model.flat),
            entrance = nullIfBlank(model.entrance),
            floor = nullIfBlank(model.floor),
            intercomCode = nullIfBlank(model.intercomCode),
            addParamsDelivery = nullIfEmpty(model.addParamsDelivery),
            isDefault = nullIfFalse(model.isDefault),
            lat = nullIfZero(model.lat),
            lng = nullIfZero(model.lng)
        )
    }

    /**
     * Same field mapping plus id, where an id of 0 is sent as null.
     */
    fun toRequestWithId(model: AddressModel): UpdateAddressRequest {
        return UpdateAddressRequest(
            id = nullIfZeroInt(model.id),
            address = nullIfBlank(model.address),
            name = nullIfBlank(model.name),
            isPrivateHouse = nullIfFalse(model.isPrivateHouse),
            flat = nullIfBlank(model.flat),
            entrance = nullIfBlank(model.entrance),
            floor = nullIfBlank(model.floor),
            addParamsDelivery = nullIfEmpty(model.addParamsDelivery),
            intercomCode = nullIfBlank(model.intercomCode),
            isDefault = nullIfFalse(model.isDefault),
            lat = nullIfZero(model.lat),
            lng = nullIfZero(model.lng),
        )
    }

}
