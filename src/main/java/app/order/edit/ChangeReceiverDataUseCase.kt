/*
 * Replaces the receiver's first name, last name and phone on a stored order. It reads the order by
 * id, copies its properties with the three new values and submits the copied order back under the
 * same id.
 */
package app.order.edit

import app.api2.OrderPickupService
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class ChangeReceiverDataUseCase(
    private val orderLocalSource: OrderPickupService,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<ChangeReceiverDataUseCase.Params, Unit>(coroutineDispatcher) {

    data class Params(
        val orderId: String,
        val firstName: String,
        val lastName: String,
        val phone: String
    )

    override suspend fun execute(parameters: Params) {
        val order = orderLocalSource.getOrder(parameters.orderId)
        /**
         * Properties not named here keep the values just read, so only the receiver fields change.
         */
        val properties = order.properties.copy(
            receiverFirstName = parameters.firstName,
            receiverLastName = parameters.lastName,
            receiverPhone = parameters.phone
        )
        val updatedOrder = order.copy(properties = properties)
        /**
         * This runs only after the read succeeds, so a failing getOrder leaves nothing submitted.
         */
        orderLocalSource.submitOrderEdit(parameters.orderId, updatedOrder)
    }
}
