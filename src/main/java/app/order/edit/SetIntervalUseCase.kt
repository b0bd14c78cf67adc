/*
 * Sets the receipt date and delivery interval on a stored order. It reads the order by id, copies
 * its properties with the two new strings and submits the copy back under the same id.
 */
package app.order.edit

import app.api2.OrderPickupService
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher

class SetIntervalUseCase(
    private val orderLocalSource: OrderPickupService,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<SetIntervalUseCase.Params, Unit>(coroutineDispatcher) {

    data class Params(
        val orderId: String,
        val dateReceipt: String,
        val interval: String
    )

    override suspend fun execute(parameters: Params) {
        val order = orderLocalSource.getOrder(parameters.orderId)
        /**
         * Both strings are stored as given, because no format check happens here.
         */
        val properties = order.properties.copy(
            dateReceipt = parameters.dateReceipt,
            intervalDelivery = parameters.interval
        )
        val updatedOrder = order.copy(properties = properties)
        orderLocalSource.submitOrderEdit(parameters.orderId, updatedOrder)
    }
}
