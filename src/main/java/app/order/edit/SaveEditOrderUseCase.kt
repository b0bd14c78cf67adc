package app.order.edit

import app.api2.OrderPickupService
import app.api2.OrderRepository2
import app.domain.base.CoroutineUseCase
import app.domain.model.OrderEditAction
import ru.caldefen.domain.model.common.PaymentCode
import ru.caldefen.domain.model.common.Warning
import kotlinx.coroutines.CoroutineDispatcher

class SaveEditOrderUseCase(
    private val orderRemoteSource: OrderRepository2,
    private val orderLocalSource: OrderPickupService,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<SaveEditOrderUseCase.Params, Warning>(coroutineDispatcher) {

    data class Params(val orderId: String)

    /**
     * Reads the locally edited order, sends it to the server with the SAVE action, then drops the
     * local copy; a failed save throws before the local copy is cancelled.
     */
    override suspend fun execute(parameters: Params): Warning {
        val orderEdit = orderLocalSource.getOrder(parameters.orderId)
        // Change is only kept for cash payment
        val orderEditToSave = if (orderEdit.payment == PaymentCode.CASH) orderEdit
        else orderEdit.copy(
            properties = orderEdit.properties.copy(change = "")
        )
        val warning = orderRemoteSource.sessionEditOrder(parameters.orderId, orderEditToSave, OrderEditAction.SAVE)
        /**
         * Runs only after sessionEditOrder returns, so the local edit survives a failed remote save
         * and can be retried.
         */
        orderLocalSource.cancelOrder(parameters.orderId)
        return warning
    }

}
