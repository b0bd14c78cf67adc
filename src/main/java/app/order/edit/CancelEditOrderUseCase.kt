/*
 * Cancels an order edit: the remote session is ended with the CANCEL action, then the local order
 * is cancelled and the server's warning is returned.
 */
package app.order.edit

import app.api2.OrderPickupService
import app.api2.OrderRepository2
import app.domain.base.CoroutineUseCase
import app.domain.model.OrderEditAction
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.common.Warning

class CancelEditOrderUseCase(
    private val orderRemoteSource: OrderRepository2,
    private val orderLocalSource: OrderPickupService,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<CancelEditOrderUseCase.Params, Warning>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params) : Warning {
        val warning = orderRemoteSource.sessionEditOrder(parameters.orderId, action = OrderEditAction.CANCEL)
        // This runs only after the remote call returns; if that call throws, the local order is
        // left as it was.
        orderLocalSource.cancelOrder(parameters.orderId)
        return warning
    }

    data class Params(val orderId: String)

}
