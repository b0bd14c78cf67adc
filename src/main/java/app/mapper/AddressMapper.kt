/*
 * Converts address responses from the remote data layer into domain models. convertAddresses maps
 * an address list together with its reference data, and convertModify maps the result of an
 * address change. Both public methods only delegate to private helpers. The mapper keeps no state,
 * so calls can come in any order.
 */
package app.mapper

import address2.AddressModifyModel
import address2.AddressReference
import address2.AddressReferences
import address2.AddressesModel
import ru.caldefen.domain.model.address.AddressModel
import ru.caldefen.data.remote.response.address.AddressDto
import ru.caldefen.data.remote.response.address.AddressModifyDto
import ru.caldefen.data.remote.response.address.AddressReferenceDto
import ru.caldefen.data.remote.response.address.AddressReferencesDto
import ru.caldefen.data.remote.response.address.AddressesDto

class AddressMapper {
    private fun reference(dto: AddressReferenceDto): AddressReference {
        return AddressReference(dto.code, dto.name)
    }

    private fun references(dto: AddressReferencesDto): AddressReferences {
        // Only the single addParamsDelivery reference is wrapped, so refs always holds exactly one
        // entry.
        return AddressReferences(listOf(dto.addParamsDelivery).map(::reference))
    }

    private fun addresses(dto: AddressesDto): AddressesModel {
        return AddressesModel(
            items = dto.items.map(::address),
            refs = references(dto.refs),
        )
    }

    private fun address(dto: AddressDto): AddressModel {
        // Nullable detail fields become empty strings, and a missing name falls back to the
        // address text, so these model fields never carry null.
        return AddressModel(
            id = dto.id,
            address = dto.address,
            name = dto.name ?: dto.address,
            isPrivateHouse = dto.isPrivateHouse,
            flat = dto.flat.orEmpty(),
            entrance = dto.entrance.orEmpty(),
            floor = dto.floor.orEmpty(),
            intercomCode = dto.intercomCode.orEmpty(),
            addParamsDelivery = dto.addParamsDelivery.orEmpty(),
            isDefault = dto.isDefault,
            lat = dto.lat,
            lng = dto.lng,
        )
    }

    private fun modify(dto: AddressModifyDto): AddressModifyModel {
        return AddressModifyModel(
            id = dto.id,
            action = dto.action,
        )
    }

    fun convertModify(dto: AddressModifyDto): AddressModifyModel {
        return modify(dto)
    }

    fun convertAddresses(dto: AddressesDto): AddressesModel {
        return addresses(dto)
    }

}
