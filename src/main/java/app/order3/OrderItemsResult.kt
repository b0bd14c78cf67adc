/*
 * Holds one page of order items together with its paging and reference data.
 */
package app.order3

import ru.caldefen.domain.model.common.Paging
import ru.caldefen.domain.model.order.OrderItem

class OrderItemsResult(
    val orders: List<OrderItem>,
    val paging: Paging,
    val orderReferences: OrderReferences
)
