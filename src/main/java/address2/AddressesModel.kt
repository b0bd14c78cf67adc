/*
 * Groups address items with their reference data; both default to empty.
 */
package address2

import ru.caldefen.domain.model.address.AddressModel

data class AddressesModel(
    val items: List<AddressModel> = emptyList(),
    val refs: AddressReferences = AddressReferences(),
)
