package app.data.local

import app.address4.OrderDao
import app.address4.OrderEditDao
import app.api2.OrderPickupService
import app.domain.model.OrderEdit
import app.mapper4.OrderEditDomainToEntityMapper
import app.mapper4.OrderEditEntityToDomainMapper
import app.mapper4.OrderEditProductEntityToDomainMapper
import app.model4.OrderPickupStatusEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ru.caldefen.domain.model.order.OrderPickupStatus

/**
 * Local source of order pickup statuses and cached edited orders,
 * backed by DAOs and entity/domain mappers.
 */
class OrderLocalSourceImpl(
    private val orderDao: OrderDao,
    private val orderEditDao: OrderEditDao,
    private val orderEditEntityToDomainMapper: OrderEditEntityToDomainMapper,
    private val orderEditProductEntityToDomainMapper: OrderEditProductEntityToDomainMapper,
    private val orderEditDomainToEntityMapper: OrderEditDomainToEntityMapper
) : OrderPickupService {

    // Pickup status; falls back to NONE when nothing is stored
    override suspend fun getPickupStatus(id: String): OrderPickupStatus {
        // valueOf throws IllegalArgumentException if the stored name matches no OrderPickupStatus
        // constant; only a missing row or null column falls back to NONE.
        return orderDao.get(id)?.pickupStatus
            ?.let { OrderPickupStatus.valueOf(it) }
            ?: OrderPickupStatus.NONE
    }

    override suspend fun updatePickupStatus(orderId: String, status: OrderPickupStatus): OrderPickupStatus {
        // The status is stored by its enum name, so renaming a constant leaves older rows
        // unreadable by getPickupStatus.
        orderDao.insert(OrderPickupStatusEntity(orderId, status.name))
        return status
    }

    // Cached order edits
    override suspend fun getOrder(orderId: String): OrderEdit? {
        return orderEditEntityToDomainMapper(orderEditDao.getById(orderId))
    }

    override fun observeOrderPickup(orderId: String): Flow<OrderEdit> =
        orderEditDao.observeOrder(orderId)
            .distinctUntilChanged()
            .map { entity -> orderEditEntityToDomainMapper(entity) }

    override suspend fun submitOrderEdit(
        orderId: String,
        editOrder: OrderEdit
    ): String {
        // The orderId argument is passed to the mapper alongside the edit; update writes through
        // it rather than inserting.
        val entity = orderEditDomainToEntityMapper(
            editOrder,
            orderId
        )
        orderEditDao.update(entity)
        // The returned id comes from editOrder itself, not from the orderId argument that keyed
        // the stored entity.
        return editOrder.orderId.toString()
    }

    override fun observeOrders(): Flow<List<OrderEdit>> {
        // distinctUntilChanged drops re-emissions of an equal entity list, so the per-item mapping
        // runs only when the list actually differs.
        return orderEditDao.observeOrders()
            .distinctUntilChanged()
            .map { entities ->
                entities.map { entity -> orderEditEntityToDomainMapper(entity) }
            }
    }

    override suspend fun cancelOrder(orderId: String) {
        orderEditDao.delete(orderId)
    }
}
