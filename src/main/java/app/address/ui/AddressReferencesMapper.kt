/*
 * Copies the delivery add-on parameters from AddressReferences into UI reference models, keeping
 * only each entry's code and name and preserving their order.
 */
package app.address.ui

import address2.AddressReferences
import app.address2.AddressReferenceUiModel
import app.address2.AddressReferencesUiModel
import fe.Mapper

class AddressReferencesMapper() : Mapper<AddressReferences, AddressReferencesUiModel> {
    override fun invoke(refs: AddressReferences): AddressReferencesUiModel =
        AddressReferencesUiModel(
            addParamsDelivery = refs.addParamsDelivery.map { delivery ->
                AddressReferenceUiModel(
                    code = delivery.code,
                    name = delivery.name,
                )
            },
        )
}
