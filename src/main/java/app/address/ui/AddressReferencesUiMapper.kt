/*
 * Builds the edit-address form model from a stored address plus reference data, reusing
 * AddressReferencesMapper for the delivery add-on options. Private-house status sets the flat flag
 * and enables or disables entrance and floor, while default status hides deletion.
 */
package app.address.ui

import address2.AddressReferences
import app.editaddress.EditAddressModel
import ru.caldefen.domain.model.address.AddressModel

class AddressReferencesUiMapper(
    private val addressReferencesUiMapper: AddressReferencesMapper,
) : Function2<AddressModel, AddressReferences, EditAddressModel> {
    override fun invoke(model: AddressModel, refs: AddressReferences): EditAddressModel {
        // An option is checked when its code appears in the address's saved addParamsDelivery; for
        // example, options A and B with saved [B] give A unchecked and B checked.
        return EditAddressModel(
            id = model.id,
            address = model.address,
            flat = model.flat,
            flatError = !model.isPrivateHouse,
            entrance = model.entrance,
            entranceIsEnabled = !model.isPrivateHouse,
            floor = model.floor,
            floorIsEnabled = !model.isPrivateHouse,
            intercom = model.intercomCode,
            isPrivateHouse = model.isPrivateHouse,
            isDefault = model.isDefault,
            isDeleteVisible = !model.isDefault,
            addParamsDelivery = addressReferencesUiMapper(refs).addParamsDelivery
                .map { param -> param.copy(isChecked = param.code in model.addParamsDelivery) },
            isDefaultEnabled = true,
        )
    }
}
