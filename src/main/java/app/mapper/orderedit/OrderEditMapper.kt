/*
 * Builds the order-edit request for the server from an order id, the domain order edit, extra
 * products, an action and a merge flag. The basket goes through the injected product mapper and is
 * then combined with the extra products, while the properties go through the injected properties
 * mapper. The class keeps no state beyond those two mappers.
 */
package app.mapper.orderedit

import app.domain.model.OrderEdit
import app.domain.model.OrderEditAction
import mapping.RequestMapper
import orderedit.mapper.OrderEditProductsMapper
import orderedit.mapper.OrderEditPropsMapper
import ru.caldefen.data.remote.request.order.OrderEditProductsDto
import ru.caldefen.data.remote.request.order.OrderEditRequest

class OrderEditMapper internal constructor(
    private val orderEditPropertiesMapper: OrderEditPropsMapper,
    private val orderEditProductMapper: OrderEditProductsMapper
): RequestMapper<String, OrderEdit, List<OrderEditProductsDto>, OrderEditAction, Boolean, OrderEditRequest> {

    /**
     * With incrementProductQuantity false, duplicates are kept as separate lines; with true, each
     * additional product either joins the list or replaces the existing line with the same
     * product id.
     */
    private fun mergeProducts(
        products: List<OrderEditProductsDto>,
        additionalProducts: List<OrderEditProductsDto>,
        incrementProductQuantity: Boolean
    ): List<OrderEditProductsDto> =
        if (incrementProductQuantity) {
            // Works on a mutable copy, so the input list is left unchanged. Each additional
            // product is checked against the list as it has grown so far, so two additional lines
            // with the same id are also summed into one.
            products.toMutableList().apply {
                additionalProducts.forEach { mergingProduct ->
                    val existingProduct = find { product ->
                        product.id == mergingProduct.id
                    }
                    // Both find and remove act on the first match, so if the basket already holds
                    // two lines with one id, only the first is merged.
                    if (existingProduct == null) {
                        add(mergingProduct)
                    } else {
                        // The summed line is appended at the end, so merged products move to the
                        // end of the basket: [a×2, b×1] merged with [a×3] gives [b×1, a×5].
                        remove(existingProduct)
                        add(sumProductQuantity(existingProduct, mergingProduct))
                    }
                }
            }
        } else {
            products + additionalProducts
        }

    private fun sumProductQuantity(
        product: OrderEditProductsDto,
        otherProduct: OrderEditProductsDto
    ): OrderEditProductsDto {
        // The result keeps every field except quantity from the incoming product, not from the
        // existing line.
        return otherProduct.copy(quantity = product.quantity + otherProduct.quantity)
    }

    override fun toRequest(
        orderEditId: String,
        orderEdit: OrderEdit,
        additionalProducts: List<OrderEditProductsDto>,
        action: OrderEditAction,
        incrementProductQuantity: Boolean
    ): OrderEditRequest {
        // A blank or empty promocode name is sent as null.
        return OrderEditRequest(
            id = orderEditId,
            action = action.value,
            basket = mergeProducts(
                orderEdit.basket.map(orderEditProductMapper::invoke),
                additionalProducts,
                incrementProductQuantity
            ),
            payment = orderEdit.payment.serverValue,
            promocode = orderEdit.promocode.name.ifBlank { null },
            props = orderEditPropertiesMapper(orderEdit.properties)
        )
    }

}
