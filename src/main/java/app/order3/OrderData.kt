/*
 * Bundles one order with its optional edit id and two feature-enabled flags.
 */
package app.order3

import ru.caldefen.domain.model.order.Order

data class OrderData(
    val order: Order,
    val orderEditId: String?,
    val isTrackingFeatureEnabled: Boolean,
    val isPickupStatusButtonFeatureEnabled: Boolean
)
