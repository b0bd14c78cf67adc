/*
 * Converts an OrderEditEntity into the domain OrderEdit by copying its plain fields and mapping
 * each nested entity through a private map() extension. Basket items go through the injected
 * OrderMapper, and payment goes through PaymentCode.fromServerValue. The class implements
 * (OrderEditEntity) -> OrderEdit, so an instance can be passed and called as a plain function.
 * Each map() overload is chosen by its receiver type.
 */
package app.mapper4

import app.domain.model.OrderEdit
import app.domain.model.OrderEditCartSum
import app.domain.model.OrderEditOrderProperties
import app.domain.model.OrderEditProperties
import app.domain.model.OrderEditPromocode
import app.domain.model.OrderEditReferences
import ru.caldefen.domain.model.cart.Reference
import ru.caldefen.domain.model.common.PaymentCode
import app.model4.OrderEditEntity
import app.model4.OrderEditOrderPropertiesEntity
import app.model4.OrderEditPromocodeEntity
import app.model4.OrderEditPropertiesEntity
import app.model4.OrderEditReferencesEntity
import app.model4.OrderEditSumEntity
import app.model4.ReferenceEntity

class OrderEditMapper(
    private val orderEditEntityToDomainMapper: OrderMapper
) : (OrderEditEntity) -> OrderEdit {

    /**
     * map() is called directly on each nested entity, which requires those fields to be non-null.
     * The basket is mapped item by item and keeps its order. The entity's references become
     * cartReferences.
     */
    override fun invoke(entity: OrderEditEntity) = OrderEdit(
        id = entity.id,
        orderProperties = entity.orderProperties.map(),
        orderStatus = entity.orderStatus,
        cityId = entity.cityId,
        shopId = entity.shopId,
        addressId = entity.addressId,
        delivery = entity.delivery,
        deliveryArea = entity.deliveryArea,
        promocode = entity.promocode.map(),
        payment = PaymentCode.fromServerValue(entity.payment),
        properties = entity.properties.map(),
        basket = entity.basket.map { orderEditEntityToDomainMapper.invoke(it) },
        sum = entity.sum.map(),
        cartReferences = entity.references.map()
    )

    /**
     * Each of the four reference lists keeps its order and length, with every element mapped by
     * the ReferenceEntity overload below.
     */
    private fun OrderEditReferencesEntity.map() = OrderEditReferences(
        payment = payment.map { it.map() },
        additional = additional.map { it.map() },
        forStockPacker = forStockPacker.map { it.map() },
        addParamsDelivery = addParamsDelivery.map { it.map() },
    )

    /**
     * The order-level limits, a minimum price and the date left, go into
     * OrderEditOrderProperties.
     */
    private fun OrderEditOrderPropertiesEntity.map() = OrderEditOrderProperties(
        minPrice = minPrice,
        dateLeft = dateLeft
    )

    /**
     * The entity's status flag becomes the domain status field.
     */
    private fun OrderEditPromocodeEntity.map() = OrderEditPromocode(
        name = name,
        status = status,
        discount = discount
    )

    /**
     * The sums are copied field by field.
     */
    private fun OrderEditSumEntity.map() = OrderEditCartSum(
        basket = basket,
        discount = discount,
        delivery = delivery,
        overweight = overweight,
        weight = weight,
        total = total,
        count = count,
        oldTotal = oldTotal,
        diffTotal = diffTotal
    )

    /**
     * The stored internal delivery interval becomes the domain intervalDelivery.
     */
    private fun OrderEditPropertiesEntity.map() = OrderEditProperties(
        address = address,
        receiverFirstName = receiverFirstName,
        receiverLastName = receiverLastName,
        receiverPhone = receiverPhone,
        receiverEmail = receiverEmail,
        dateReceipt = dateReceipt,
        intervalDelivery = internalDelivery,
        comments = comments,
        forStockPacker = forStockPacker,
        additional = additional,
        change = change
    )

    /**
     * Builds a cart Reference from the entity's code and name.
     */
    private fun ReferenceEntity.map() = Reference(
        code = code,
        name = name
    )
}
