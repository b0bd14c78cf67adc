/*
 * Converts a domain AddressModel into an AddressEntity by copying each of its twelve fields by
 * name, as the counterpart of EntityToDomainMapper in the same package.
 */
package app.address.mapping

import app.model4.AddressEntity
import fe.Mapper
import ru.caldefen.domain.model.address.AddressModel

class DomainToEntityMapper : Mapper<AddressModel, AddressEntity> {

    /**
     * Reverse of EntityToDomainMapper: isDefault maps back to isDefault, and addParamsDelivery is
     * passed on without toList().
     */
    override fun invoke(model: AddressModel): AddressEntity = with(model) {
        // Named arguments keep each value on the right field even if the constructor's parameter
        // order changes.
        AddressEntity(
            id = id,
            address = address,
            name = name,
            isPrivateHouse = isPrivateHouse,
            flat = flat,
            entrance = entrance,
            floor = floor,
            intercomCode = intercomCode,
            addParamsDelivery = addParamsDelivery,
            isDefault = isDefault,
            lat = lat,
            lng = lng
        )
    }
}
