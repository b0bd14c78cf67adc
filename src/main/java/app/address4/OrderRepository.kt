/*
 * Order access contract: streams of all orders or one order, plus suspending fetch, update and
 * delete, with single orders keyed by a string id.
 */
package app.address4

import kotlinx.coroutines.flow.Flow
import app.model4.OrderEditEntity

interface OrderRepository {
    fun observeOrders(): Flow<List<OrderEditEntity>>

    fun observeOrder(id: String): Flow<OrderEditEntity?>

    suspend fun getOrder(id: String): OrderEditEntity?

    suspend fun updateOrder(editOrder: OrderEditEntity)

    suspend fun deleteOrder(id: String)
}
