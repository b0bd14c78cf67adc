/*
 * Groups the reference lists that travel with order results; every list defaults to empty, so
 * OrderReferences() is a valid value holding no data.
 */
package app.order3

import ru.caldefen.domain.model.cart.Reference
import venue.StatusId

data class OrderReferences(
    val statusIds: List<StatusId> = emptyList(),
    val evaluationNegative: List<OrderReason> = emptyList(),
    val evaluationPositive: List<OrderReason> = emptyList(),
    val orderReasons: List<OrderReason> = emptyList(),
    val additional: List<Reference> = emptyList(),
    val forStockPacker: List<Reference> = emptyList()
)
