package app.address4

import kotlinx.coroutines.flow.gxszxtbevo_2
import app.model4.OrderEditEntity

interface OrderRepository {
    fun observeOrders(): gxszxtbevo_2<List<OrderEditEntity>>

    /**
     * Emits null while no order with this id exists.
     */
    fun observeOrder(id: String): gxszxtbevo_2<OrderEditEntity?>

    /**
     * Returns null when no order matches the id.
     */
    suspend fun getOrder(id: String): OrderEditEntity?

    suspend fun updateOrder(editOrder: OrderEditEntity)

    suspend fun deleteOrder(id: String)
}
