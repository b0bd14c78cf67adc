package app.model4

import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.order.OrderStatus

/**
 * [orderStatus] - код статуса заказа
 *
 * [cityId] - идентификатор города доставки
 * [shopId] - идентификатор магазина самовывоза
 *
 * [delivery] - код метода доставки
 * [addressId] - идентификатор адреса доставки
 * [deliveryArea] - идентификатор зоны доставки
 *
 * [payment] - код метода оплаты
 * [promocode] - промо-код
 *
 * [properties] - дополнительные свойства заказа
 * [references] - ссылки на данные заказа
 *
 * [basket] - корзина заказа
 * [sum] - сумма заказа
 */
data class OrderEditEntity(
    val id: Long = 0L,
    val orderStatus: OrderStatus = OrderStatus.UNDEFINED,
    val cityId: String = "",
    val shopId: String = "",
    val delivery: DeliveryCode = DeliveryCode.UNDEFINED,
    val addressId: Int = 0,
    val deliveryArea: String = "",
    val payment: String = "",
    val promocode: OrderEditPromocodeEntity = OrderEditPromocodeEntity(),
    val orderProperties: OrderEditOrderPropertiesEntity = OrderEditOrderPropertiesEntity(),
    val properties: OrderEditPropertiesEntity = OrderEditPropertiesEntity(),
    val references: OrderEditReferencesEntity = OrderEditReferencesEntity(),
    val basket: List<OrderEditProductEntity> = emptyList(),
    val sum: OrderEditSumEntity = OrderEditSumEntity()
) : Entity {
    /**
     * The empty companion object lets other files declare extension functions and factories as
     * OrderEditEntity.Something. Every field has a default, so OrderEditEntity() gives an order
     * with id 0, UNDEFINED status and delivery, blank strings, an empty basket and a default sum.
     * orderProperties is not listed in the KDoc above.
     */
    companion object
}
