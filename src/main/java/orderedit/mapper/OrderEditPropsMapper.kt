/*
 * Copies OrderEditProperties into an OrderEditPropsDto field by field with no conversion, so the
 * request carries the domain values as they are.
 */
package orderedit.mapper

import app.functions.Mapper
import app.domain.model.OrderEditProperties
import ru.caldefen.data.remote.request.order.OrderEditPropsDto

internal class OrderEditPropsMapper : Mapper<OrderEditProperties, OrderEditPropsDto> {

    /**
     * Values pass through unchanged. The receiver's first name goes to recieverName and the date
     * to dateReciept, so renaming a field on either side means updating this mapping.
     */
    override fun invoke(properties: OrderEditProperties): OrderEditPropsDto {
        return OrderEditPropsDto(
            dateReciept = properties.dateReceipt,
            intervalDelivery = properties.intervalDelivery,
            recieverName = properties.receiverFirstName,
            recieverLastName = properties.receiverLastName,
            recieverPhone = properties.receiverPhone,
            change = properties.change,
            comments = properties.comments,
            forStockPacker = properties.forStockPacker,
            additional = properties.additional,
        )
    }
}
