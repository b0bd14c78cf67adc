/*
 * Maps one address domain model to a list item field by field for AddressListUiMapper. Because
 * isSelected copies isDefault, the default address starts out selected in the list.
 */
package app.address.ui

import app.address2.AddressItem
import fe.Mapper
import ru.caldefen.domain.model.address.AddressModel

class AddressUiMapper() : Mapper<AddressModel, AddressItem.Item> {
    override fun invoke(model: AddressModel): AddressItem.Item =
        AddressItem.Item(
            id = model.id,
            address = model.address,
            name = model.name,
            isPrivateHouse = model.isPrivateHouse,
            flat = model.flat,
            entrance = model.entrance,
            floor = model.floor,
            intercomCode = model.intercomCode,
            addParamsDelivery = model.addParamsDelivery,
            isDefault = model.isDefault,
            isSelected = model.isDefault,
            lat = model.lat,
            lng = model.lng,
        )
}
