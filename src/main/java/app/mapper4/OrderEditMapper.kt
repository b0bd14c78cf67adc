package app.mapper4

import app.domain.model.OrderEdit
import app.domain.model.OrderEditCartSum
import app.domain.model.OrderEditOrderProperties
import app.domain.model.OrderEditProperties
import app.domain.model.OrderEditPromocode
import app.domain.model.OrderEditReferences
import ru.caldefen.domain.model.cart.Reference
import ru.caldefen.domain.model.common.PaymentCode
import app.model4.OrderDateLimit
import app.model4.OrderEditEntity
import app.model4.OrderEditPropertiesEntity
import app.model4.OrderEditReferencesEntity
import app.model4.OrderEditSumEntity
import app.model4.PromoCode
import app.model4.ReferenceEntity

/**
 * Maps a server order-edit entity to the domain OrderEdit, including its nested properties, sums,
 * promo code and reference lists; basket items are delegated to the injected OrderMapper.
 */
class OrderEditMapper(
    private val orderEditEntityToDomainMapper: OrderMapper
) : (OrderEditEntity) -> OrderEdit {

    /**
     * Field names differ between the two models, so each pairing is listed explicitly, and payment
     * is converted through PaymentCode.fromServerValue rather than copied.
     */
    override fun invoke(entity: OrderEditEntity) = OrderEdit(
        orderId = entity.id,
        orderProperties = entity.orderProperties.map(),
        status = entity.orderStatus,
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
        references = entity.references.map()
    )

    /**
     * Each reference list is mapped item by item, so list order and length are kept; an empty list
     * stays empty.
     */
    private fun OrderEditReferencesEntity.map() = OrderEditReferences(
        paymentItems = paymentItems.map { it.map() },
        additionalItems = additionalItems.map { it.map() },
        forStockPackerItems = forStockPackerItems.map { it.map() },
        addParamsDeliveryItems = addParamsDeliveryItems.map { it.map() },
    )

    /**
     * OrderDateLimit carries the order-level limits, a minimum price and the date left, into
     * OrderEditOrderProperties.
     */
    private fun OrderDateLimit.map() = OrderEditOrderProperties(
        minPrice = minPrice,
        dateLeft = dateLeft
    )

    /**
     * The entity's isStatus flag becomes the domain status field.
     */
    private fun PromoCode.map() = OrderEditPromocode(
        name = name,
        status = isStatus,
        discount = discount
    )

    /**
     * Several names change here: discount becomes discountSum and count becomes countProducts.
     */
    private fun OrderEditSumEntity.map() = OrderEditCartSum(
        basketSum = basketSum,
        discountSum = discount,
        deliverySum = deliverySum,
        overweight = overweight,
        easters = easters,
        total = total,
        countProducts = count,
        oldTotal = oldTotal,
        diffTotal = diffTotal
    )

    /**
     * Receiver first and last names map to receiverName and receiverSurname; forStockPacker,
     * additional and change map to forPacker, forAdditional and forChange.
     */
    private fun OrderEditPropertiesEntity.map() = OrderEditProperties(
        address = address,
        receiverName = receiverFirstName,
        receiverSurname = receiverLastName,
        receiverPhone = receiverPhone,
        receiverEmail = receiverEmail,
        dateOfReceipt = dateReceipt,
        internalDelivery = internalDelivery,
        comments = comments,
        forPacker = forStockPacker,
        forAdditional = additional,
        forChange = change
    )

    private fun ReferenceEntity.map() = Reference(
        code = code,
        name = name
    )
}
