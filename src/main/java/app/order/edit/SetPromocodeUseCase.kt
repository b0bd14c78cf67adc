/*
 * Applies a promo code to an order being edited: the stored order is sent to the remote source
 * with the new code name and the CONTINUE action, then the stored order is updated from the reply,
 * and the reply's warning is returned.
 */
package app.order.edit

import app.api2.OrderPickupService
import app.api2.OrderRepository2
import app.domain.base.ResultUseCase
import app.domain.model.OrderEditAction
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.common.Warning

class SetPromocodeUseCase(
    private val orderLocalSource: OrderPickupService,
    private val orderRemoteSource: OrderRepository2,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<SetPromocodeUseCase.Params, Warning>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params) : Warning {
        // The stored order is the base for both the request and the saved result; only the
        // promocode name differs in what is sent.
        val estimatedOrder = orderLocalSource.getOrder(parameters.orderId)
        val orderEdit =
            estimatedOrder.copy(promocode = estimatedOrder.promocode.copy(name = parameters.promo))
        val response = orderRemoteSource.getEditOrder(
            parameters.orderId,
            orderEdit,
            action = OrderEditAction.CONTINUE
        )
        // The local order is rebuilt from estimatedOrder, not orderEdit, taking only the sum and
        // promocode status and discount from the response; other fields the server returns are not
        // stored.
        val updatedOrder = estimatedOrder.copy(
            sum = response.sum,
            promocode = estimatedOrder.promocode.copy(
                name = parameters.promo,
                status = response.promocode.status,
                discount = response.promocode.discount
            )
        )
        // This runs only after the remote call succeeds, so a failed request leaves the stored
        // order unchanged.
        orderLocalSource.submitOrderEdit(parameters.orderId, updatedOrder)
        return response.warning
    }

    data class Params(val orderId: String, val promo: String)
}
