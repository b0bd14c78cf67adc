/*
 * Holds an id and a pickup status kept as the enum constant's name.
 */
package app.model4

import ru.caldefen.domain.model.order.OrderPickupStatus

data class OrderPickupStatusEntity(
    val id: String = "",
    val pickupStatus: String = OrderPickupStatus.NONE.name
) : Entity
