/*
 * Keeps order pickup statuses and edited orders in local storage, converting between stored
 * entities and domain OrderEdit objects through injected mapper functions. Pickup statuses go
 * through orderDao as enum names, while edited orders go through orderEditDao and are mapped on
 * every read or emission. Observers get flows that skip repeated equal values.
 */
package app.data.local

import app.address4.IdDao
import app.address4.OrderRepository
import app.api2.OrderPickupService
import app.domain.model.OrderEdit
import app.mapper4.EditOrderMapper
import app.mapper4.OrderEditMapper
import app.mapper4.OrderMapper
import app.model4.OrderPickupStatusEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.caldefen.domain.model.order.OrderPickupStatus

/**
 * Local source of order pickup statuses and cached edited orders,
 * backed by DAOs and entity/domain mappers.
 */
class OrderLocalSourceImpl(
    private val orderDao: IdDao,
    private val orderEditDao: OrderRepository,
    private val orderEditEntityToDomainMapper: OrderEditMapper,
    private val orderEditProductEntityToDomainMapper: OrderMapper,
    private val orderEditDomainToEntityMapper: EditOrderMapper
) : OrderPickupService {

    // Pickup status; falls back to NONE when nothing is stored
    override suspend fun getPickupStatus(id: String): OrderPickupStatus {
        // The status is stored as the enum name and restored with valueOf, so a stored name that
        // matches no constant throws instead of falling back to NONE.
        return orderDao.getById(id)?.pickupStatus
            ?.let { OrderPickupStatus.valueOf(it) }
            ?: OrderPickupStatus.NONE
    }

    override suspend fun updatePickupStatus(orderId: String, status: OrderPickupStatus): OrderPickupStatus {
        // Writes status.name, so renaming an OrderPickupStatus constant leaves older stored rows
        // unreadable by getPickupStatus.
        orderDao.insert(OrderPickupStatusEntity(orderId, status.name))
        return status
    }

    // Cached order edits
    override suspend fun getOrder(orderId: String): OrderEdit {
        // A missing order throws IllegalArgumentException with this message rather than returning
        // null.
        val entity = requireNotNull(orderEditDao.getOrder(orderId)) { "No edited order $orderId is stored" }
        return orderEditEntityToDomainMapper(entity)
    }

    /**
     * filterNotNull drops null emissions for an absent order, so collectors wait instead of
     * failing, and distinctUntilChanged skips equal entities before mapping.
     */
    override fun observeOrderPickup(orderId: String): Flow<OrderEdit> =
        orderEditDao.observeOrder(orderId)
            .filterNotNull()
            .distinctUntilChanged()
            .map { entity -> orderEditEntityToDomainMapper(entity) }

    override suspend fun submitOrderEdit(
        orderId: String,
        editOrder: OrderEdit
    ): String {
        val entity = orderEditDomainToEntityMapper(
            editOrder,
            orderId
        )
        orderEditDao.updateOrder(entity)
        // Returns the id carried by editOrder, not the orderId argument.
        return editOrder.id.toString()
    }

    override fun observeOrders(): Flow<List<OrderEdit>> {
        return orderEditDao.observeOrders()
            .distinctUntilChanged()
            .map { entities ->
                entities.map { entity -> orderEditEntityToDomainMapper(entity) }
            }
    }

    override suspend fun cancelOrder(orderId: String) {
        // Only orderEditDao is touched, so any pickup status kept in orderDao for this id remains.
        orderEditDao.deleteOrder(orderId)
    }
}
