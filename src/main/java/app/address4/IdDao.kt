/*
 * Adds a lookup by string id, returning a nullable entity, to the base operations.
 */
package app.address4

import app.model4.OrderPickupStatusEntity

abstract class IdDao : BaseDao<OrderPickupStatusEntity>() {
    abstract suspend fun getById(id: String): OrderPickupStatusEntity?
}
