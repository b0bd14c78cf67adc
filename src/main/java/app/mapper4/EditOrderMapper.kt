/*
 * Converts an OrderEdit domain object and its order id string into an OrderEditEntity for storage,
 * the reverse of what OrderMapper does for single products. invoke is the only public entry point
 * and hands each nested part to a private helper, which builds one entity from the matching domain
 * value, mostly by copying fields one to one. Nullable ids and names get default values here, and
 * each product's units map is flattened into a list, so none of those entity fields is null.
 */
package app.mapper4

import app.domain.model.OrderEdit
import app.domain.model.OrderEditCartSum
import app.domain.model.OrderEditOrderProperties
import app.domain.model.OrderEditProduct
import app.domain.model.OrderEditProperties
import app.domain.model.OrderEditPromocode
import app.domain.model.OrderEditReferences
import app.model4.OrderEditEntity
import app.model4.OrderEditOrderPropertiesEntity
import app.model4.OrderEditProductEntity
import app.model4.OrderEditPropertiesEntity
import app.model4.OrderEditReferencesEntity
import app.model4.OrderEditSumEntity
import app.model4.OrderEditUnitEntity
import app.model4.HintEntity
import app.model4.OrderEditPromocodeEntity
import app.model4.ReferenceEntity
import ru.caldefen.domain.model.cart.Reference
import ru.caldefen.domain.model.common.Hint

/**
 * Implements the two-argument function type, so an instance can be passed wherever a (OrderEdit,
 * String) -> OrderEditEntity function is expected and can be called like one.
 */
class EditOrderMapper : (OrderEdit, String) -> OrderEditEntity {


    /**
     * Maps each of the four reference lists element by element, keeping their order and length; an
     * empty list stays empty.
     */
    private fun mapCartGroups(references: OrderEditReferences): OrderEditReferencesEntity {
        return OrderEditReferencesEntity(
                payment = references.payment.map { mapReference(it) },
                forStockPacker = references.forStockPacker.map { mapReference(it) },
                additional = references.additional.map { mapReference(it) },
                addParamsDelivery = references.addParamsDelivery.map { mapReference(it) }
        )
    }

    private fun mapReference(reference: Reference): ReferenceEntity {
        return ReferenceEntity(
                code = reference.code,
                name = reference.name
        )
    }

    /**
     * Copies all nine cart totals unchanged; none of them is recomputed from the basket here.
     */
    private fun mapAddress(sum: OrderEditCartSum): OrderEditSumEntity {
        with(sum) {
            return OrderEditSumEntity(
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
        }
    }

    /**
     * Passes minPrice and dateLeft by position, so their order must match the constructor
     * parameters of OrderEditOrderPropertiesEntity.
     */
    private fun mapPayment(properties: OrderEditOrderProperties): OrderEditOrderPropertiesEntity {
        return OrderEditOrderPropertiesEntity(properties.minPrice, properties.dateLeft)
    }

    private fun mapShipment(v: OrderEditPromocode): OrderEditPromocodeEntity {

        return OrderEditPromocodeEntity(
                name = v.name,
                discount = v.discount,
                status = v.status
        )
    }

    /**
     * Copies the receiver, delivery and comment fields; the source intervalDelivery is passed as
     * the entity's internalDelivery argument.
     */
    private fun mapOrderDetails(properties: OrderEditProperties): OrderEditPropertiesEntity {
        with(properties) {
            return OrderEditPropertiesEntity(
                    address = address,
                    receiverFirstName = receiverFirstName,
                    receiverLastName = receiverLastName,
                    receiverPhone = receiverPhone,
                    receiverEmail = receiverEmail,
                    dateReceipt = dateReceipt,
                    internalDelivery = intervalDelivery,
                    comments = comments,
                    forStockPacker = forStockPacker,
                    additional = additional,
                    change = change
            )
        }
    }

    private fun mapHint(hint: Hint): HintEntity {
        return HintEntity(
                id = hint.id,
                code = hint.code,
                name = hint.name,
                color = hint.color
        )
    }

    /**
     * Builds one product entity per domain product, in the same order; a null hint stays null
     * instead of being mapped.
     */
    private fun mapItems(products: List<OrderEditProduct>): List<OrderEditProductEntity> {
        return products.map { product ->
            val units = product.units.map { (k, v) -> OrderEditUnitEntity(k, v.minAvailable, v.ratio) }
            with(product) {
                OrderEditProductEntity(
                        id = id,
                        article = article,
                        isAvailable = isAvailable,
                        name = name,
                        price = price,
                        oldPrice = oldPrice,
                        percent = percent,
                        hint = hint?.let { mapHint(it) },
                        measure = measure,
                        weight = weight,
                        dailyLimit = dailyLimit,
                        isDispPer100 = isDispPer100,
                        units = units,
                        avgWeight = avgWeight,
                        pic = pic,
                        quantity = quantity,
                        isFavorite = isFavorite
                )
            }
        }
    }

    /**
     * orderId must be a decimal number that fits a Long, because toLong throws
     * NumberFormatException otherwise; for example "42" gives id 42L. A null cityId, shopId or
     * deliveryArea becomes an empty string and a null addressId becomes 0, while payment is stored
     * as its serverValue.
     */
    override fun invoke(editOrder: OrderEdit, orderId: String): OrderEditEntity {
        return with(editOrder) {
            OrderEditEntity(
                    id = orderId.toLong(),
                    orderProperties = mapPayment(orderProperties),
                    orderStatus = orderStatus,
                    cityId = cityId ?: "",
                    shopId = shopId ?: "",
                    delivery = delivery,
                    addressId = addressId ?: 0,
                    deliveryArea = deliveryArea ?: "",
                    payment = this.payment.serverValue,
                    promocode = mapShipment(promocode),
                    properties = mapOrderDetails(properties),
                    references = mapCartGroups(cartReferences),
                    basket = mapItems(basket),
                    sum = mapAddress(sum)
            )
        }
    }
}
