package app.api2

import app.domain.model.OrderEdit
import kotlinx.coroutines.flow.Flow
import ru.caldefen.domain.model.order.OrderPickupStatus

/**
 * Order pickup service
 */
interface OrderPickupService {
    /**
     * Observe order pickup status
     */
    fun observeOrderPickup(orderId: String): Flow<OrderEdit>
    
    /**
     * Get pickup status
     */
    suspend fun getPickupStatus(id: String): OrderPickupStatus
    
    /**
     * Cancel order
     */
    suspend fun cancelOrder(orderId: String)
    
    /**
     * Update pickup status
     */
    suspend fun updatePickupStatus(orderId: String, status: OrderPickupStatus): OrderPickupStatus
    
    /**
     * Get order by ID
     */
    suspend fun getOrder(orderId: String): OrderEdit
    
    /**
     * Submit order edit
     */
    suspend fun submitOrderEdit(orderId: String, editOrder: OrderEdit): String

    /**
     * Emits lists of OrderEdit; a null emission is distinct from an empty list.
     */
    fun observeOrders(): Flow<List<OrderEdit>>
}
