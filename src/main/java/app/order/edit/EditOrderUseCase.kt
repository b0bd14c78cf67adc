/*
 * Prepares an order for editing and returns its id with a warning. It first asks
 * OrderPickupService for the order. If that read throws anything, the failure is logged, an edit
 * is started remotely with OrderEditAction.START, the returned order is stored locally, and its
 * warning is passed back. An order found locally always yields Warning.Empty.EMPTY.
 */
package app.order.edit

import app.api2.OrderPickupService
import app.api2.OrderRepository2
import app.domain.base.ResultUseCase
import app.domain.model.OrderEditAction
import app.sync.AuthCallback
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.common.Warning

class EditOrderUseCase(
    private val orderLocalSource: OrderPickupService,
    private val orderRemoteSource: OrderRepository2,
    private val logger: AuthCallback,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<EditOrderUseCase.Params, EditOrderUseCase.Data>(
    coroutineDispatcher
) {

    data class Params(val orderId: String)

    data class Data(val orderId: String, val warning: Warning)

    private suspend fun processEmptyEditOrder(
        orderId: String
    ): Data {
        val result = orderRemoteSource.getEditOrder(
            orderEditId = orderId,
            action = OrderEditAction.START
        )

        orderLocalSource.submitOrderEdit(orderId, result)
        return Data(
            orderId = orderId,
            warning = result.warning
        )
    }

    override suspend fun execute(parameters: Params): Data {
        return try {
            val order = orderLocalSource.getOrder(parameters.orderId)
            // The id comes from the stored order and is converted with toString, rather than
            // echoing the requested id.
            Data(order.id.toString(), Warning.Empty.EMPTY)
        } catch (t: Throwable) {
            logger.onFailure(t)

            // Not available locally: start the edit remotely and store the result
            return processEmptyEditOrder(parameters.orderId)
        }
    }
}
