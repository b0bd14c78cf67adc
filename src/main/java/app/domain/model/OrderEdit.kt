/*
 * Holds one order's editable state as an immutable value: its status, payment and delivery codes,
 * location ids, promocode, cart sum, basket products and a warning, grouped into nested value
 * objects.
 */
package app.domain.model

import ru.caldefen.domain.model.common.PaymentCode
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.order.OrderStatus

/**
 * Every property has a default, so OrderEdit() yields id 0, UNDEFINED codes, null location fields,
 * an empty basket and an empty warning; being all vals, changes go through copy().
 */
data class OrderEdit(
    val id: Long = 0,
    val fields: List<String>? = null,
    val orderStatus: OrderStatus = OrderStatus.UNDEFINED,
    val cityId: String? = null,
    val shopId: String? = null,
    val addressId: Int? = null,
    val deliveryArea: String? = null,
    val payment: PaymentCode = PaymentCode.UNDEFINED,
    val properties: OrderEditProperties = OrderEditProperties(),
    val sum: OrderEditCartSum = OrderEditCartSum(),
    val delivery: DeliveryCode = DeliveryCode.UNDEFINED,
    val promocode: OrderEditPromocode = OrderEditPromocode(),
    val orderProperties: OrderEditOrderProperties = OrderEditOrderProperties(),
    val cartReferences: OrderEditReferences = OrderEditReferences(),
    val basket: List<OrderEditProduct> = emptyList(),
    val warning: Warning = Warning.Empty.EMPTY,
)
