/*
 * Converts an AddressEntity into the domain AddressModel, copying each field by name so it stays
 * in step with DomainToEntityMapper.
 */
package app.address.mapping

import app.model4.AddressEntity
import fe.Mapper
import ru.caldefen.domain.model.address.AddressModel

class EntityToDomainMapper : Mapper<AddressEntity, AddressModel> {

    /**
     * Field-for-field copy. isDefault stays isDefault, and toList() gives the model its own
     * copy of addParamsDelivery.
     */
    override fun invoke(entity: AddressEntity): AddressModel = with(entity) {
        // Every field except addParamsDelivery is passed as is, and later changes to the entity's
        // list cannot reach the model's list.
        AddressModel(
            id = id,
            address = address,
            name = name,
            isPrivateHouse = isPrivateHouse,
            flat = flat,
            entrance = entrance,
            floor = floor,
            intercomCode = intercomCode,
            addParamsDelivery = addParamsDelivery.toList(),
            isDefault = isDefault,
            lat = lat,
            lng = lng
        )
    }
}
