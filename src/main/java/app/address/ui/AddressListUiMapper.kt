/*
 * Converts a list of address domain models into the delivery screen model, mapping each entry
 * through AddressUiMapper and keeping list order.
 */
package app.address.ui

import delivery.DeliveryScreenModel
import fe.Mapper
import ru.caldefen.domain.model.address.AddressModel

class AddressListUiMapper(
    private val uiModelMapper: AddressUiMapper,
) : Mapper<List<AddressModel>, DeliveryScreenModel> {
    override fun invoke(list: List<AddressModel>): DeliveryScreenModel =
        DeliveryScreenModel(items = list.map { uiModelMapper(it) })
}
