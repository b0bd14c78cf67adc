/*
 * Assembles an order edit request from an optional order edit, an optional extra product and an
 * action, handing product and property conversion to the two injected mappers.
 */
package app.dto

import app.domain.model.OrderEdit
import app.domain.model.OrderEditAction
import orderedit.mapper.OrderEditProductsMapper
import orderedit.mapper.OrderEditPropsMapper
import ru.caldefen.data.remote.request.order.OrderEditProductsDto
import ru.caldefen.data.remote.request.order.OrderEditRequest

class OrderEditRequestMapper internal constructor(
    private val orderEditPropertiesMapper: OrderEditPropsMapper,
    private val orderEditProductMapper: OrderEditProductsMapper
) : BaseMapper() {

    fun toRequest(
        orderEditId: String,
        orderEdit: OrderEdit?,
        additionalProduct: OrderEditProductsDto?,
        action: OrderEditAction
    ): OrderEditRequest {
        // A null order edit or basket gives an empty list; the list is mutable so the extra
        // product can be appended after the mapped ones.
        val products =
            orderEdit?.basket.orEmpty().map(orderEditProductMapper::invoke).toMutableList()
        if (additionalProduct != null) {
            products.add(additionalProduct)
        }
        val actionStr = action.value
        val payment = orderEdit?.payment?.serverValue
        // Null when there is no promocode or its name is blank.
        val promoCode = nullIfBlank(orderEdit?.promocode?.name)
        val properties = orderEdit?.properties?.let(orderEditPropertiesMapper::invoke)
        return OrderEditRequest(
            orderEditId,
            actionStr,
            products,
            payment,
            promoCode,
            properties
        )
    }
}
