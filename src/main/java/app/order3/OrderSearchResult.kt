/*
 * A page of orders with paging and references; with no arguments it is an empty result.
 */
package app.order3

import ru.caldefen.domain.model.common.Paging
import ru.caldefen.domain.model.order.Order

class OrderSearchResult(
    val orders: List<Order> = emptyList(),
    val paging: Paging = Paging(),

    val orderReferences: OrderReferences = OrderReferences(),
)
